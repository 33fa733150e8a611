/*
 * Wraps the details of one invoice: text fields for bill ids, creation time, email, amount, tax
 * number and title, three int codes and a nested postal address. None of these classes implement
 * Serializable, unlike the invoice classes in InvoicesListBean and OrderDetailsBean. This object
 * therefore cannot go through Java serialization as it is.
 */
package com.io.excavating.model.bean;

public class OpenInvoiceDetailsBean {

    /**
     * Null until set, so callers should check it before reading any invoice details.
     */
    private InvoiceInfoBean invoice_info;

    public InvoiceInfoBean getInvoice_info() {
        return invoice_info;
    }

    public void setInvoice_info(InvoiceInfoBean invoice_info) {
        this.invoice_info = invoice_info;
    }

    public static class InvoiceInfoBean {

        /**
         * bill_ids is a single string, and splitting it into separate ids is left to callers.
         */
        private String bill_ids;
        /**
         * The creation time is kept as text, not a number, so any date handling needs parsing.
         */
        private String create_time;
        private String email;
        /**
         * The amount is text, so sums or comparisons need the caller to parse it.
         */
        private String invoice_amount;
        /**
         * kind, style and type are plain ints with no checks, and any that are unset read as 0.
         */
        private int kind;
        private int style;
        private String taxes_number;
        private String title;
        private int type;
        /**
         * Can be null, so callers that build an address line should check it first.
         */
        private AddressInfoBean address_info;

        public String getBill_ids() {
            return bill_ids;
        }

        public void setBill_ids(String bill_ids) {
            this.bill_ids = bill_ids;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInvoice_amount() {
            return invoice_amount;
        }

        public void setInvoice_amount(String invoice_amount) {
            this.invoice_amount = invoice_amount;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getTaxes_number() {
            return taxes_number;
        }

        public void setTaxes_number(String taxes_number) {
            this.taxes_number = taxes_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        /**
         * Holds four address parts with no name or mobile, unlike the address classes in
         * InvoicesListBean and OrderDetailsBean. It has the same simple name as those classes, so
         * references to it must be qualified by its outer classes.
         */
        public static class AddressInfoBean {

            private String city_name;
            private String county_name;
            private String province_name;
            private String street;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCounty_name() {
                return county_name;
            }

            public void setCounty_name(String county_name) {
                this.county_name = county_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }
        }
    }
}
