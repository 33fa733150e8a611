/*
 * Holds the result of a pay-way request as two text fields and one nested object of seven values,
 * filled by Gson and read through getters. Nothing here decides which of the three top fields is
 * present, so any of them may be null and a reader should check the one it needs before use.
 */
package com.io.excavating.model.bean;

import com.google.gson.annotations.SerializedName;

public class PayWayResultBean {

    private String alipay_info;
    private String valbedor_info;
    /**
     * Null unless the response carries this nested object; getWxpay_info then returns null, and
     * calls chained on it throw NullPointerException.
     */
    private WxpayInfoBean wxpay_info;

    public String getAlipay_info() {
        return alipay_info;
    }

    public void setAlipay_info(String alipay_info) {
        this.alipay_info = alipay_info;
    }

    public String getValbedor_info() {
        return valbedor_info;
    }

    public void setValbedor_info(String valbedor_info) {
        this.valbedor_info = valbedor_info;
    }

    public WxpayInfoBean getWxpay_info() {
        return wxpay_info;
    }

    public void setWxpay_info(WxpayInfoBean wxpay_info) {
        this.wxpay_info = wxpay_info;
    }

    public static class WxpayInfoBean {

        private String appid;
        private String noncestr;
        /**
         * package is a reserved word in Java, so the field is named packageX and this annotation
         * makes Gson read and write it under the key package; without the annotation the value
         * would stay null after parsing.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Held as an int, so the incoming number must fit the int range for parsing to succeed.
         */
        private int timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
