/*
 * Collects the fields of an invoice-title request through setters and turns them into a map of
 * request parameters with toMap. Each field is a plain string held until toMap reads it, and
 * nothing is checked or converted. Fields are never reset, so an instance reused for a second
 * request keeps sending whatever earlier setters put in.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request form of an invoice title (add or modify). The sibling InvoiceParams2 is the service-fee
 * invoice form and has neither these fields nor toMap().
 */
public class InvoiceParams {
    /**
     * Every field stays null until its setter runs; null and "" both leave the key out of toMap,
     * so either one clears a value set before.
     */
    private String userId;
    private String token;
    private String userType;
    private String companyId;
    private String invoiceId;
    private String type;
    private String title;
    private String taxesNumber;
    private String content;
    private String bankName;
    private String bankAccount;
    private String companyAddress;
    private String companyPhone;
    private String kind;
    private String style;
    private String email;
    private String addressId;
    private String remark;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaxesNumber(String taxesNumber) {
        this.taxesNumber = taxesNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * The only getter; every other value can be read only through toMap.
     */
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Only the values that are set and not empty are put in, under the server's names; each call
     * builds a new map.
     */
    public Map<String, String> toMap() {
        // A HashMap keeps no order, so keys come out in no fixed sequence; callers must not rely
        // on the order of the put calls below.
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true only for null and zero length, so a title of "" is dropped but
        // a title of " " (one space) is sent as is.
        if (!TextUtils.isEmpty(userId)) {
            // Only userId changes its name, to uid; every other key is its field name in snake
            // case, e.g. taxesNumber to taxes_number.
            map.put("uid", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(userType)) {
            map.put("user_type", userType);
        }
        if (!TextUtils.isEmpty(companyId)) {
            map.put("company_id", companyId);
        }
        if (!TextUtils.isEmpty(invoiceId)) {
            map.put("invoice_id", invoiceId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(taxesNumber)) {
            map.put("taxes_number", taxesNumber);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(bankName)) {
            map.put("bank_name", bankName);
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            map.put("bank_account", bankAccount);
        }
        if (!TextUtils.isEmpty(companyAddress)) {
            map.put("company_address", companyAddress);
        }
        if (!TextUtils.isEmpty(companyPhone)) {
            map.put("company_phone", companyPhone);
        }
        if (!TextUtils.isEmpty(kind)) {
            map.put("kind", kind);
        }
        if (!TextUtils.isEmpty(style)) {
            map.put("style", style);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        // An empty map comes back when no field was set.
        return map;
    }
}
