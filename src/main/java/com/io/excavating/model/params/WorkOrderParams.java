/*
 * Gathers the inputs of a work order request as strings and turns them into a map with toMap.
 * Setters store values unchecked, and toMap puts a field only when it is neither null nor "". The
 * quantity and price fields are sent as text; nothing here multiplies them or computes a total.
 * Each toMap call builds a fresh map from the current values.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderParams {
    private String uid;
    private String token;
    private String type;// 类型
    private String orderId;
    private String projectId;
    private String machineId;
    /**
     * Sent as "work_model"; no check ties it to which quantity and price fields are filled.
     */
    private String workModel;// 结算类型
    private String workTime;
    /**
     * Each quantity and price pair, for work, shipping and oil, is tested field by field, so a
     * price can be sent without its quantity. For example, workNumber "10" with workPrice ""
     * yields "work_number" and no "work_price".
     */
    private String workNumber;// 工作量
    private String workPrice;
    private String shipNumber;// 运台量
    private String shipPrice;
    private String oilNumber;// 油量
    private String oilPrice;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getWorkModel() {
        return workModel;
    }

    public void setWorkModel(String workModel) {
        this.workModel = workModel;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getShipNumber() {
        return shipNumber;
    }

    public void setShipNumber(String shipNumber) {
        this.shipNumber = shipNumber;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getOilNumber() {
        return oilNumber;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    /**
     * Uses TextUtils.isEmpty, true for null or length zero, for every field, so a value of spaces
     * is still sent. Keys are the snake_case forms of the field names, such as "order_id" and
     * "oil_price", and the HashMap returned has no defined key order.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }

        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        if (!TextUtils.isEmpty(projectId)) {
            map.put("project_id", projectId);
        }
        if (!TextUtils.isEmpty(machineId)) {
            map.put("machine_id", machineId);
        }
        if (!TextUtils.isEmpty(workModel)) {
            map.put("work_model", workModel);
        }
        if (!TextUtils.isEmpty(workTime)) {
            map.put("work_time", workTime);
        }
        if (!TextUtils.isEmpty(workNumber)) {
            map.put("work_number", workNumber);
        }
        if (!TextUtils.isEmpty(workPrice)) {
            map.put("work_price", workPrice);
        }
        if (!TextUtils.isEmpty(shipNumber)) {
            map.put("ship_number", shipNumber);
        }
        if (!TextUtils.isEmpty(shipPrice)) {
            map.put("ship_price", shipPrice);
        }
        if (!TextUtils.isEmpty(oilNumber)) {
            map.put("oil_number", oilNumber);
        }
        if (!TextUtils.isEmpty(oilPrice)) {
            map.put("oil_price", oilPrice);
        }

        // The map is new and mutable; editing it leaves this object's fields unchanged.
        return map;
    }
}
