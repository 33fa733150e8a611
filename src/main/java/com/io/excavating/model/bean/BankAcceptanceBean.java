/*
 * Wraps a single AcceptanInfoBean that holds a picture, an amount, the account holder, bank
 * details and an organization code, all as strings behind plain getters and setters.
 */
package com.io.excavating.model.bean;

public class BankAcceptanceBean {

    /**
     * This field is null until it is set, so callers must check it before reading any inner field.
     */
    private AcceptanInfoBean acceptan_info;

    public AcceptanInfoBean getAcceptan_info() {
        return acceptan_info;
    }

    public void setAcceptan_info(AcceptanInfoBean acceptan_info) {
        this.acceptan_info = acceptan_info;
    }

    public static class AcceptanInfoBean {

        private String acceptan_pic;
        /**
         * The amount is a String, so formatting or arithmetic needs a parse first, and that parse
         * fails on non-numeric text.
         */
        private String acceptance_price;
        private String account_name;
        private String bank_code;
        private String bank_name;
        /**
         * bank_number and bank_code are Strings, so leading zeros and long runs of digits are kept
         * exactly. An int or long could drop those zeros or overflow.
         */
        private String bank_number;
        private String organization_code;
        private String real_name;

        /**
         * acceptan_pic is only a String, and nothing in the bean loads or checks it.
         */
        public String getAcceptan_pic() {
            return acceptan_pic;
        }

        public void setAcceptan_pic(String acceptan_pic) {
            this.acceptan_pic = acceptan_pic;
        }

        public String getAcceptance_price() {
            return acceptance_price;
        }

        public void setAcceptance_price(String acceptance_price) {
            this.acceptance_price = acceptance_price;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
