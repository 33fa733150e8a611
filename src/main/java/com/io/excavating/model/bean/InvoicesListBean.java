/*
 * Carries a list of invoice profiles: title and tax details, bank and company contact fields,
 * several int codes and an attached postal address. Both nested levels implement Serializable but
 * the outer wrapper does not. A single entry, with its address, can therefore go through Java
 * serialization, while the wrapper cannot. The accessors only store and return values.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class InvoicesListBean {

    /**
     * Null until set, and the getter returns the stored list rather than a copy.
     */
    private List<InvoiceListBean> invoice_list;

    public List<InvoiceListBean> getInvoice_list() {
        return invoice_list;
    }

    public void setInvoice_list(List<InvoiceListBean> invoice_list) {
        this.invoice_list = invoice_list;
    }

    /**
     * It declares no serialVersionUID, so Java computes one from the class's members, and changing
     * those members makes instances written earlier fail to read back. Its address_info field must
     * stay Serializable too, or writing an entry that has an address throws
     * NotSerializableException.
     */
    public static class InvoiceListBean implements Serializable {

        /**
         * address_id is a plain int kept beside the address_info object, and the class does not
         * keep the two in step.
         */
        private int address_id;
        private String bank_account;
        private String bank_name;
        private String company_address;
        private String company_phone;
        private String email;
        private int id;
        /**
         * is_default is an int, not a boolean, and this class gives its values no meaning.
         */
        private int is_default;
        /**
         * kind, style and type are three separate int codes with no range checks, and any that are
         * unset read as 0.
         */
        private int kind;
        private String remark;
        private int style;
        /**
         * The tax number is held as text, so leading zeros and letters are kept as given.
         */
        private String taxes_number;
        private String title;
        private int type;
        /**
         * Can be null when no address was set, so callers reading its parts should check it first.
         */
        private AddressInfoBean address_info;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
         * Holds the address parts as separate strings, and joining them for display is left to
         * callers. It also has no serialVersionUID, so changing its fields breaks reading
         * instances written earlier.
         */
        public static class AddressInfoBean implements Serializable {

            private String city_name;
            private String county_name;
            private String mobile;
            private String name;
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
