/*
 * Carries the inputs of a settlement request as strings and turns them into a map with toMap.
 * Setters store values unchecked, and toMap adds a field only when it is neither null nor "". Each
 * call builds a new map from the current field values.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SettlementParams {
    private String uid;
    private String token;
    private String orderId;
    /**
     * Sent under the plain key "type"; the field is not interpreted here.
     */
    private String type;// 类型
    private String workStartTime;
    private String workEndTime;
    /**
     * Sent as "invoice_id"; the value is passed through as text.
     */
    private String invoiceId;// 發票類型
    /**
     * payModel and paymentModel are separate fields sent under separate keys, "pay_model" and
     * "payment_model", and neither is checked against the other.
     */
    private String payModel;// 结算方式
    private String paymentModel;// 付款方式
    private String remark;// 备注
    private String machineId;// 车辆信息
    private String ownerId;// 车主id

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getPaymentModel() {
        return paymentModel;
    }

    public void setPaymentModel(String paymentModel) {
        this.paymentModel = paymentModel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Uses TextUtils.isEmpty, true for null and for length zero, to decide each entry. For
     * example, with orderId "12" and remark "", the map holds "order_id" but no "remark". Work
     * start and end times are copied as text with no ordering check. The resulting HashMap has no
     * defined key order.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(workStartTime)) {
            map.put("work_start_time", workStartTime);
        }
        if (!TextUtils.isEmpty(workEndTime)) {
            map.put("work_end_time", workEndTime);
        }
        if (!TextUtils.isEmpty(invoiceId)) {
            map.put("invoice_id", invoiceId);
        }
        if (!TextUtils.isEmpty(payModel)) {
            map.put("pay_model", payModel);
        }
        if (!TextUtils.isEmpty(paymentModel)) {
            map.put("payment_model", paymentModel);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        if (!TextUtils.isEmpty(machineId)) {
            map.put("machine_id", machineId);
        }
        if (!TextUtils.isEmpty(ownerId)) {
            map.put("owner_id", ownerId);
        }

        // The caller owns this fresh map and may add keys before sending.
        return map;
    }
}
