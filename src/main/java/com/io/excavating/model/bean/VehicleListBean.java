/*
 * Holds a list of machines with their full record: category, place as both codes and names,
 * licence and engine numbers, locator details, several prices, review and work status, and image
 * fields. Only the inner machine class is Serializable. Single machine entries can therefore be
 * written out or passed where a Serializable is needed, while the wrapper holding the list cannot.
 * Each inner field is a primitive or a String, both serializable, so writing one entry needs
 * nothing more. No method computes or validates anything; values come back exactly as set, with 0
 * for unset ints and null for unset strings.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class VehicleListBean {

    /**
     * This is null until set, and the setter keeps the given list reference.
     */
    private List<MachineListBean> machine_list;

    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    public void setMachine_list(List<MachineListBean> machine_list) {
        this.machine_list = machine_list;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape. Adding,
     * removing or retyping a field changes it, and an entry written with the old shape then fails
     * to read back with an InvalidClassException.
     */
    public static class MachineListBean implements Serializable {

        private String cate_name;
        /**
         * Place is held twice, as int codes (province, city, county) and as names. The setters
         * don't tie a code to its name, so setting one leaves the other unchanged.
         */
        private int city;
        private String city_name;
        private int county;
        private String county_name;
        /**
         * driving_license and travel_license hold text and are separate fields from the show_
         * strings for the same documents; setting one doesn't touch the others.
         */
        private String driving_license;
        private String engine_number;
        private String format_name;
        private int id;
        /**
         * is_locator, locator_perfect and locator_status are plain ints, while locator_imei and
         * locator_mobile are strings. Nothing here requires the strings to be filled when
         * is_locator is non-zero.
         */
        private int is_locator;
        private String locator_imei;
        private String locator_mobile;
        private int locator_perfect;
        private int locator_status;
        private String name_remark;
        /**
         * number_plate and system_number_plate are two separate fields, and neither is derived
         * from the other.
         */
        private String number_plate;
        private String other_contact;
        /**
         * price is text while the per-unit prices below are ints, and nothing here derives one
         * from another.
         */
        private String price;
        /**
         * Each per-unit price (cube, day, hour, month, root, square) is an int, so a fractional
         * amount can't be stored. A 0 may mean unset as well as zero.
         */
        private int price_cube;
        private int price_day;
        private int price_hour;
        private int price_month;
        private int price_root;
        private int price_square;
        private int province;
        private String province_name;
        /**
         * Review and work status are plain int codes with no named constants here; an unset value
         * reads 0.
         */
        private int review_status;
        /**
         * The show_ strings, one per image or document view, are stored as given with no check of
         * their form.
         */
        private String show_back_image;
        private String show_driving_license_copy;
        private String show_driving_license_front;
        private String show_engine_image;
        private String show_front_image;
        private String show_side_image;
        private String show_travel_license_copy;
        private String show_travel_license_front;
        private String system_number_plate;
        private String travel_license;
        private String type_name;
        /**
         * Stored as an int; nothing here computes it from a date.
         */
        private int use_year;
        private int work_status;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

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

        public String getDriving_license() {
            return driving_license;
        }

        public void setDriving_license(String driving_license) {
            this.driving_license = driving_license;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_locator() {
            return is_locator;
        }

        public void setIs_locator(int is_locator) {
            this.is_locator = is_locator;
        }

        public String getLocator_imei() {
            return locator_imei;
        }

        public void setLocator_imei(String locator_imei) {
            this.locator_imei = locator_imei;
        }

        public String getLocator_mobile() {
            return locator_mobile;
        }

        public void setLocator_mobile(String locator_mobile) {
            this.locator_mobile = locator_mobile;
        }

        public int getLocator_perfect() {
            return locator_perfect;
        }

        public void setLocator_perfect(int locator_perfect) {
            this.locator_perfect = locator_perfect;
        }

        public int getLocator_status() {
            return locator_status;
        }

        public void setLocator_status(int locator_status) {
            this.locator_status = locator_status;
        }

        public String getName_remark() {
            return name_remark;
        }

        public void setName_remark(String name_remark) {
            this.name_remark = name_remark;
        }

        public String getNumber_plate() {
            return number_plate;
        }

        public void setNumber_plate(String number_plate) {
            this.number_plate = number_plate;
        }

        public String getOther_contact() {
            return other_contact;
        }

        public void setOther_contact(String other_contact) {
            this.other_contact = other_contact;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPrice_cube() {
            return price_cube;
        }

        public void setPrice_cube(int price_cube) {
            this.price_cube = price_cube;
        }

        public int getPrice_day() {
            return price_day;
        }

        public void setPrice_day(int price_day) {
            this.price_day = price_day;
        }

        public int getPrice_hour() {
            return price_hour;
        }

        public void setPrice_hour(int price_hour) {
            this.price_hour = price_hour;
        }

        public int getPrice_month() {
            return price_month;
        }

        public void setPrice_month(int price_month) {
            this.price_month = price_month;
        }

        public int getPrice_root() {
            return price_root;
        }

        public void setPrice_root(int price_root) {
            this.price_root = price_root;
        }

        public int getPrice_square() {
            return price_square;
        }

        public void setPrice_square(int price_square) {
            this.price_square = price_square;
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

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getShow_back_image() {
            return show_back_image;
        }

        public void setShow_back_image(String show_back_image) {
            this.show_back_image = show_back_image;
        }

        public String getShow_driving_license_copy() {
            return show_driving_license_copy;
        }

        public void setShow_driving_license_copy(String show_driving_license_copy) {
            this.show_driving_license_copy = show_driving_license_copy;
        }

        public String getShow_driving_license_front() {
            return show_driving_license_front;
        }

        public void setShow_driving_license_front(String show_driving_license_front) {
            this.show_driving_license_front = show_driving_license_front;
        }

        public String getShow_engine_image() {
            return show_engine_image;
        }

        public void setShow_engine_image(String show_engine_image) {
            this.show_engine_image = show_engine_image;
        }

        public String getShow_front_image() {
            return show_front_image;
        }

        public void setShow_front_image(String show_front_image) {
            this.show_front_image = show_front_image;
        }

        public String getShow_side_image() {
            return show_side_image;
        }

        public void setShow_side_image(String show_side_image) {
            this.show_side_image = show_side_image;
        }

        public String getShow_travel_license_copy() {
            return show_travel_license_copy;
        }

        public void setShow_travel_license_copy(String show_travel_license_copy) {
            this.show_travel_license_copy = show_travel_license_copy;
        }

        public String getShow_travel_license_front() {
            return show_travel_license_front;
        }

        public void setShow_travel_license_front(String show_travel_license_front) {
            this.show_travel_license_front = show_travel_license_front;
        }

        public String getSystem_number_plate() {
            return system_number_plate;
        }

        public void setSystem_number_plate(String system_number_plate) {
            this.system_number_plate = system_number_plate;
        }

        public String getTravel_license() {
            return travel_license;
        }

        public void setTravel_license(String travel_license) {
            this.travel_license = travel_license;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getUse_year() {
            return use_year;
        }

        public void setUse_year(int use_year) {
            this.use_year = use_year;
        }

        public int getWork_status() {
            return work_status;
        }

        public void setWork_status(int work_status) {
            this.work_status = work_status;
        }
    }
}
