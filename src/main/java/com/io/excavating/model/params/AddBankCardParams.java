/*
 * Collects the fields of a bank-card binding request through setters only and turns them into a
 * string map on demand, which is the only way values leave the object. Nothing is checked when a
 * value is set; the map step decides what is sent by skipping empty values. Every field is a
 * String, so the object serializes without extra work.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request form of binding a bank card. Serializable: the add-card screen hands it to the pay
 * password screen, which sends it once the password is set.
 */
public class AddBankCardParams implements Serializable {
    /**
     * No serialVersionUID is declared, so one is computed from the class's shape. Changing the
     * fields changes it, and an object written before the change can't be read back.
     */
    private String uid;
    private String token;
    private String card_type;
    private String username;
    private String card_number;
    private String cert_type;
    private String cert_number;
    private String mobile;
    private String code;
    private String bank_id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public void setCert_number(String cert_number) {
        this.cert_number = cert_number;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    /**
     * Only the values that are set and not empty are put in, under the server's names; each call
     * builds a new map.
     */
    public Map<String, String> getParamsMap() {
        // This is a HashMap, so the keys don't come out in the order of the checks below.
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for null and for zero length, so unset values and "" are both
        // left out, while a value of only spaces is not empty and goes in. For example, uid "12",
        // token null and code "" give a map holding only uid=12.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(card_type)) {
            map.put("card_type", card_type);
        }
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        if (!TextUtils.isEmpty(card_number)) {
            map.put("card_number", card_number);
        }
        if (!TextUtils.isEmpty(cert_type)) {
            map.put("cert_type", cert_type);
        }
        if (!TextUtils.isEmpty(cert_number)) {
            map.put("cert_number", cert_number);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        // Each field reaches the map only through its own branch here, so a new field left out of
        // these checks is never sent.
        if (!TextUtils.isEmpty(bank_id)) {
            map.put("bank_id", bank_id);
        }
        return map;
    }
}
