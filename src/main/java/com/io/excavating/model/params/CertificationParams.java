/*
 * Collects identity, company, owner-payment and document-picture values for a certification
 * request and turns them into a string map. Callers fill the fields through the setters, which
 * store values without checking or trimming them, and then call toMap. toMap reads every field at
 * the moment it is called and builds a new map, so later setter calls need another toMap call to
 * show up. Only non-empty fields become entries, so a null or "" field is left out of the map
 * rather than sent blank.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CertificationParams {
    private String uid;
    private String token;
    /**
     * Sent under the key "type", not "account_type", so renaming this field leaves the wire key
     * alone while editing the literal in toMap changes it.
     */
    private String accountType;
    private String realName;//姓名
    private String idCardNumber;//身份证号
    /**
     * The picture fields here and below each hold one string that toMap passes through unchanged;
     * nothing splits or joins them, so the form the caller stores is the form that is sent.
     */
    private String idCardFront;//身份证正面
    private String idCardObverse;//身份证反面
    private String handheldIdCard;//手持证件照
    private String protocolPics;//劳动合同
    private String companyName; //公司名
    private String companyPrincipal;//法人
    private String organizationCode;//机构代码
    private String businessLicense;//营业执照
    private String authorizeBook;//授权书
    /**
     * Nothing ties the owner payment fields below to this value: toMap includes each owner_* entry
     * whenever that field is non-empty, whatever ownerType holds.
     */
    private String ownerType;//车主类型
    /**
     * Listed with the owner fields, but toMap sends it as "pay_pics" under the same non-empty
     * rule, independent of ownerType.
     */
    private String payPics;//支付截图
    private String ownerAccountName;//车主 支付 收款方名称
    private String ownerOrganizationCode;//车主 支付 统一社会信用代码
    private String ownerBankNumber;//车主 支付 银行卡号
    private String ownerBankName;//车主 支付 银行卡名称
    private String ownerBankCode;/// 车主 支付 银行统一代码
    private String commitPics;//承诺书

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardObverse() {
        return idCardObverse;
    }

    public void setIdCardObverse(String idCardObverse) {
        this.idCardObverse = idCardObverse;
    }

    public String getHandheldIdCard() {
        return handheldIdCard;
    }

    public void setHandheldIdCard(String handheldIdCard) {
        this.handheldIdCard = handheldIdCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPrincipal() {
        return companyPrincipal;
    }

    public void setCompanyPrincipal(String companyPrincipal) {
        this.companyPrincipal = companyPrincipal;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getAuthorizeBook() {
        return authorizeBook;
    }

    public void setAuthorizeBook(String authorizeBook) {
        this.authorizeBook = authorizeBook;
    }

    public String getProtocolPics() {
        return protocolPics;
    }

    public void setProtocolPics(String protocolPics) {
        this.protocolPics = protocolPics;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getPayPics() {
        return payPics;
    }

    public void setPayPics(String payPics) {
        this.payPics = payPics;
    }

    public String getOwnerAccountName() {
        return ownerAccountName;
    }

    public void setOwnerAccountName(String ownerAccountName) {
        this.ownerAccountName = ownerAccountName;
    }

    public String getOwnerOrganizationCode() {
        return ownerOrganizationCode;
    }

    public void setOwnerOrganizationCode(String ownerOrganizationCode) {
        this.ownerOrganizationCode = ownerOrganizationCode;
    }

    public String getOwnerBankNumber() {
        return ownerBankNumber;
    }

    public void setOwnerBankNumber(String ownerBankNumber) {
        this.ownerBankNumber = ownerBankNumber;
    }

    public String getOwnerBankName() {
        return ownerBankName;
    }

    public void setOwnerBankName(String ownerBankName) {
        this.ownerBankName = ownerBankName;
    }

    public String getOwnerBankCode() {
        return ownerBankCode;
    }

    public void setOwnerBankCode(String ownerBankCode) {
        this.ownerBankCode = ownerBankCode;
    }

    public String getCommitPics() {
        return commitPics;
    }

    public void setCommitPics(String commitPics) {
        this.commitPics = commitPics;
    }

    /**
     * Builds a fresh HashMap on each call by testing every field with TextUtils.isEmpty, which is
     * true for null and for a zero-length string. For example, realName = "" gives no "real_name"
     * key, while realName = " " (one space) is kept, because whitespace is not treated as empty. A
     * blank-filled form therefore yields only the keys the user actually filled. HashMap gives no
     * key order, so nothing downstream may rely on the order of insertion seen here.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // uid and token go through the same emptiness test as every other field, so a missing
        // session value drops its key silently instead of failing here.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        // Key differs from the field name; see the field comment above.
        if (!TextUtils.isEmpty(accountType)) {
            map.put("type", accountType);
        }
        if (!TextUtils.isEmpty(realName)) {
            map.put("real_name", realName);
        }
        if (!TextUtils.isEmpty(idCardNumber)) {
            map.put("id_card_number", idCardNumber);
        }
        if (!TextUtils.isEmpty(idCardFront)) {
            map.put("id_card_front", idCardFront);
        }
        if (!TextUtils.isEmpty(idCardObverse)) {
            map.put("id_card_obverse", idCardObverse);
        }
        if (!TextUtils.isEmpty(handheldIdCard)) {
            map.put("handheld_id_card", handheldIdCard);
        }
        if (!TextUtils.isEmpty(companyName)) {
            map.put("company_name", companyName);
        }
        if (!TextUtils.isEmpty(companyPrincipal)) {
            map.put("company_principal", companyPrincipal);
        }
        if (!TextUtils.isEmpty(organizationCode)) {
            map.put("organization_code", organizationCode);
        }
        if (!TextUtils.isEmpty(businessLicense)) {
            map.put("business_license", businessLicense);
        }
        if (!TextUtils.isEmpty(authorizeBook)) {
            map.put("authorize_book", authorizeBook);
        }
        // Placed after the company fields even though the field is declared earlier; only the key
        // matters, since the map keeps no order.
        if (!TextUtils.isEmpty(protocolPics)) {
            map.put("protocol_pics", protocolPics);
        }
        if (!TextUtils.isEmpty(ownerType)) {
            map.put("owner_type", ownerType);
        }
        // Sent on its own when non-empty; there is no check that any owner bank field is present
        // alongside it.
        if (!TextUtils.isEmpty(payPics)) {
            map.put("pay_pics", payPics);
        }
        if (!TextUtils.isEmpty(ownerAccountName)) {
            map.put("owner_account_name", ownerAccountName);
        }
        if (!TextUtils.isEmpty(ownerOrganizationCode)) {
            map.put("owner_organization_code", ownerOrganizationCode);
        }
        if (!TextUtils.isEmpty(ownerBankNumber)) {
            map.put("owner_bank_number", ownerBankNumber);
        }
        if (!TextUtils.isEmpty(ownerBankName)) {
            map.put("owner_bank_name", ownerBankName);
        }
        if (!TextUtils.isEmpty(ownerBankCode)) {
            map.put("owner_bank_code", ownerBankCode);
        }
        if (!TextUtils.isEmpty(commitPics)) {
            map.put("commit_pics", commitPics);
        }
        // The caller receives a mutable map it owns and may add or remove keys before sending; the
        // fields of this object are not changed by that.
        return map;
    }
}
