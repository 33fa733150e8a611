package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class InvoiceParams2 {
    private String uid;
    private String token;
    private String invoiceAmount;
    private String billIds;
    private String kind;
    private String type;
    private String style;
    private String title;
    private String taxesNumber;
    private String content;
    private String bankName;
    private String bankAccount;
    private String companyAddress;
    private String companyPhone;
    private String email;
    private String addressId;
    private String remark;

    public InvoiceParams2() {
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

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getBillIds() {
        return billIds;
    }

    public void setBillIds(String billIds) {
        this.billIds = billIds;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxesNumber() {
        return taxesNumber;
    }

    public void setTaxesNumber(String taxesNumber) {
        this.taxesNumber = taxesNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Map<String, String> toParamMap() {
        Map<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(uid))
            paramMap.put("uid", uid);
        if (!TextUtils.isEmpty(token))
            paramMap.put("token", token);
        if (!TextUtils.isEmpty(invoiceAmount))
            paramMap.put("invoice_amount", invoiceAmount);
        if (!TextUtils.isEmpty(billIds))
            paramMap.put("bill_ids", billIds);
        if (!TextUtils.isEmpty(kind))
            paramMap.put("kind", kind);
        if (!TextUtils.isEmpty(type))
            paramMap.put("type", type);
        if (!TextUtils.isEmpty(style))
            paramMap.put("style", style);
        if (!TextUtils.isEmpty(title))
            paramMap.put("title", title);
        if (!TextUtils.isEmpty(taxesNumber))
            paramMap.put("taxes_number", taxesNumber);
        if (!TextUtils.isEmpty(content))
            paramMap.put("content", content);
        if (!TextUtils.isEmpty(bankName))
            paramMap.put("bank_name", bankName);
        if (!TextUtils.isEmpty(bankAccount))
            paramMap.put("bank_account", bankAccount);
        if (!TextUtils.isEmpty(companyAddress))
            paramMap.put("company_address", companyAddress);
        if (!TextUtils.isEmpty(companyPhone))
            paramMap.put("company_phone", companyPhone);
        if (!TextUtils.isEmpty(email))
            paramMap.put("email", email);
        if (!TextUtils.isEmpty(addressId))
            paramMap.put("address_id", addressId);
        if (!TextUtils.isEmpty(remark))
            paramMap.put("remark", remark);

        return paramMap;
    }
}
