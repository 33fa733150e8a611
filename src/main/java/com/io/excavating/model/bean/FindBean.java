/*
 * Holds a list of machine entries, one MachineListBean per machine, each with ids, prices,
 * location, image and name fields. The outer class only wraps the list. Callers read
 * getMachine_list() and iterate it, but must null-check first because the field stays null until
 * setMachine_list runs. Neither class implements Serializable, unlike FindDetailsBean, so as they
 * stand instances cannot go through Java object serialization.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class FindBean {

    /**
     * The getter hands back this exact list, not a copy, so adding or removing entries through it
     * changes the bean's contents.
     */
    private List<MachineListBean> machine_list;

    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    /**
     * Stores the given reference as is, so passing null clears the list.
     */
    public void setMachine_list(List<MachineListBean> machine_list) {
        this.machine_list = machine_list;
    }

    /**
     * Static nested class, so rows can be built without an outer FindBean. Every int field starts
     * at 0 and every String field starts at null.
     */
    public static class MachineListBean {

        /**
         * id and uid are two separate ints, and nothing here ties them together or checks either
         * one.
         */
        private int id;
        private int uid;
        private String system_number_plate;
        private String name_remark;
        private int cate_id;
        private int type_id;
        private String special_type;
        private int use_year;
        /**
         * All price values, including the plain price field below, are Strings, so they must be
         * parsed before any comparison or arithmetic. A null or non-numeric value makes such
         * parsing fail; for example, Integer.parseInt throws NumberFormatException.
         */
        private String price_hour;
        private String price_day;
        private String price_month;
        private String price_root;
        private String price_square;
        private String price_cube;
        private String price;
        /**
         * work_status is an int code with no range check. An unset row reads 0, which cannot be
         * told apart from a stored 0.
         */
        private int work_status;
        /**
         * The numeric province, city and county values and the matching name strings below are set
         * independently, and nothing keeps a code and its name in step.
         */
        private int province;
        private int city;
        private int county;
        /**
         * front_image and show_front_image are two separate string fields, and no code here
         * derives one from the other.
         */
        private String front_image;
        private String cate_pic;
        private String show_front_image;
        private String cate_name;
        private String type_name;
        private String format_name;
        private String province_name;
        private String city_name;
        private String county_name;
        /**
         * order_number is a plain int set only through its setter, so it reads 0 for rows where it
         * was never supplied.
         */
        private int order_number;

        /**
         * price has its own accessor pair, separate from price_hour, price_day and the other
         * per-unit fields, so setting one leaves the others unchanged.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getSystem_number_plate() {
            return system_number_plate;
        }

        public void setSystem_number_plate(String system_number_plate) {
            this.system_number_plate = system_number_plate;
        }

        public String getName_remark() {
            return name_remark;
        }

        public void setName_remark(String name_remark) {
            this.name_remark = name_remark;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getSpecial_type() {
            return special_type;
        }

        public void setSpecial_type(String special_type) {
            this.special_type = special_type;
        }

        public int getUse_year() {
            return use_year;
        }

        public void setUse_year(int use_year) {
            this.use_year = use_year;
        }

        public String getPrice_hour() {
            return price_hour;
        }

        public void setPrice_hour(String price_hour) {
            this.price_hour = price_hour;
        }

        public String getPrice_day() {
            return price_day;
        }

        public void setPrice_day(String price_day) {
            this.price_day = price_day;
        }

        public String getPrice_month() {
            return price_month;
        }

        public void setPrice_month(String price_month) {
            this.price_month = price_month;
        }

        public String getPrice_root() {
            return price_root;
        }

        public void setPrice_root(String price_root) {
            this.price_root = price_root;
        }

        public String getPrice_square() {
            return price_square;
        }

        public void setPrice_square(String price_square) {
            this.price_square = price_square;
        }

        public String getPrice_cube() {
            return price_cube;
        }

        public void setPrice_cube(String price_cube) {
            this.price_cube = price_cube;
        }

        public int getWork_status() {
            return work_status;
        }

        public void setWork_status(int work_status) {
            this.work_status = work_status;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCounty() {
            return county;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public String getFront_image() {
            return front_image;
        }

        public void setFront_image(String front_image) {
            this.front_image = front_image;
        }

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
        }

        public String getShow_front_image() {
            return show_front_image;
        }

        public void setShow_front_image(String show_front_image) {
            this.show_front_image = show_front_image;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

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

        /**
         * This is the last accessor pair. As with every other field, the setter overwrites without
         * checks and the getter returns the stored value.
         */
        public int getOrder_number() {
            return order_number;
        }

        public void setOrder_number(int order_number) {
            this.order_number = order_number;
        }
    }
}
