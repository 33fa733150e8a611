/*
 * Wraps a list of saved addresses, each pairing int codes for province, city and county with their
 * display names, plus an id, an int default marker, a contact name and phone, and a street line.
 * Only the inner entry class is Serializable, so one entry can be serialized on its own while the
 * wrapper cannot. Entries are flat records with getters and setters and no logic.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressListBean {

    /**
     * Null until setAddress_list runs; the getter returns this same list reference.
     */
    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM derives one from the class
     * shape; adding or removing a field changes it, and entries serialized before the change then
     * fail to read back.
     */
    public static class AddressListBean implements Serializable {

        /**
         * Each region is kept twice, as an int code and as a name; setting one does not update the
         * other, so callers must set both together.
         */
        private int city;
        private String city_name;
        private int county;
        private String county_name;
        private int id;
        /**
         * An int, not a boolean; a new entry holds 0 until set.
         */
        private int is_default;
        /**
         * Kept as a String, so leading zeros and symbols stay exactly as given.
         */
        private String mobile;
        private String name;
        private int province;
        private String province_name;
        private String street;

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getCounty() {
            return county;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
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

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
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
