/*
 * Holds the full detail of one machine together with basic info about a user, as two nested
 * objects under one wrapper. Callers read getMachine_detail() and getUser_info() separately and
 * must null-check each, since both stay null until their setters run. The wrapper and both nested
 * classes implement Serializable, so the whole object graph can pass through Java object
 * serialization. That works only while every field type is serializable, which holds here because
 * all fields are ints, Strings or these nested classes.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a member changes that value, and bytes written before the change then fail to
 * deserialize with an InvalidClassException.
 */
public class FindDetailsBean implements Serializable {


    /**
     * Both fields hold references shared with whoever set them, and the getters return the same
     * objects, not copies.
     */
    private MachineDetailBean machine_detail;
    private UserInfoBean user_info;

    public MachineDetailBean getMachine_detail() {
        return machine_detail;
    }

    /**
     * The setter keeps the passed object as is, so passing null makes getMachine_detail return
     * null.
     */
    public void setMachine_detail(MachineDetailBean machine_detail) {
        this.machine_detail = machine_detail;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Replaces the whole user object in this wrapper. Any other holder of the previous object is
     * unaffected.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Must stay Serializable because it is a field of a Serializable class. A non-serializable
     * field value would make writing the wrapper throw NotSerializableException.
     */
    public static class UserInfoBean implements Serializable {


        /**
         * This uid and the uid inside MachineDetailBean are separate values, and nothing in these
         * classes checks that they match.
         */
        private int uid;
        private String avatar;
        private String real_name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * avatar and real_name are plain strings, null until set, with no check on format or
         * length.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    /**
     * Static nested class with one field per machine attribute and one plain getter and setter for
     * each. No method computes, validates or converts anything, so int fields read 0 and String
     * fields read null until set.
     */
    public static class MachineDetailBean implements Serializable {

        /**
         * id and uid are distinct ints with their own accessors, and nothing links them.
         */
        private int id;
        private int uid;
        private String system_number_plate;
        /**
         * name and name_remark are independent strings, and neither is derived from the other.
         */
        private String name;
        private String name_remark;
        private int cate_id;
        private int type_id;
        private String special_type;
        /**
         * use_year is an int, so it holds whole numbers only and reads 0 when never set.
         */
        private int use_year;
        /**
         * Every price field is a String, so values are kept exactly as given and callers must
         * parse them before any sum or comparison. Double.parseDouble throws NullPointerException
         * on null and NumberFormatException on non-numeric text.
         */
        private String price_hour;
        private String price_day;
        private String price_month;
        private String price_root;
        private String price_square;
        private String price_cube;
        /**
         * From here on, the status-like fields are plain ints with no range check, so an unset
         * value and a stored 0 look the same.
         */
        private int work_status;
        /**
         * is_camera and camera_status are set separately, and nothing here keeps them consistent
         * with each other.
         */
        private int is_camera;
        private int camera_status;
        /**
         * The locator group mixes int codes (is_locator, locator_type, locator_status,
         * locator_perfect) with String values, and no method relates them.
         */
        private int is_locator;
        private int locator_type;
        private String locator_imei;
        private String locator_mobile;
        private int locator_status;
        private int locator_perfect;
        /**
         * These province, city and county ints and the matching name strings near the end of the
         * class are stored independently, so updating a code leaves its name unchanged.
         */
        private int province;
        private int city;
        private int county;
        /**
         * other_contact is free text with no format check.
         */
        private String other_contact;
        /**
         * review_status, status and the two time fields carry no logic. The times stay as unparsed
         * text, so ordering them needs parsing unless their format happens to sort as text.
         */
        private int review_status;
        private String review_time;
        private int status;
        private String create_time;
        /**
         * Each raw image field, such as front_image, has a show_ counterpart further down. The two
         * are separate strings, and setting one does not fill the other.
         */
        private String front_image;
        private String back_image;
        private String side_image;
        private String engine_image;
        /**
         * engine_number and number_plate are kept as strings, so any characters they contain are
         * preserved.
         */
        private String engine_number;
        private String number_plate;
        /**
         * travel_license and driving_license each come with separate _front and _copy strings,
         * plus show_ variants below, and all of them are independent fields.
         */
        private String travel_license;
        private String travel_license_front;
        private String travel_license_copy;
        private String driving_license;
        private String driving_license_front;
        private String driving_license_copy;
        private String cate_pic;
        private String show_front_image;
        private String show_back_image;
        private String show_side_image;
        private String show_engine_image;
        private String show_travel_license_front;
        private String show_travel_license_copy;
        private String show_driving_license_front;
        private String show_driving_license_copy;
        /**
         * cate_name, type_name and the place names are strings held separately from cate_id,
         * type_id and the location ints above.
         */
        private String cate_name;
        private String type_name;
        private String province_name;
        private String city_name;
        /**
         * With format_name just below, these name fields end the declarations. format_name has no
         * numeric id counterpart in this class.
         */
        private String county_name;
        private String format_name;

        /**
         * format_name's accessors come first, out of field order. Accessor order has no effect on
         * behaviour.
         */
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getIs_camera() {
            return is_camera;
        }

        public void setIs_camera(int is_camera) {
            this.is_camera = is_camera;
        }

        public int getCamera_status() {
            return camera_status;
        }

        public void setCamera_status(int camera_status) {
            this.camera_status = camera_status;
        }

        public int getIs_locator() {
            return is_locator;
        }

        public void setIs_locator(int is_locator) {
            this.is_locator = is_locator;
        }

        public int getLocator_type() {
            return locator_type;
        }

        public void setLocator_type(int locator_type) {
            this.locator_type = locator_type;
        }

        public String getLocator_imei() {
            return locator_imei;
        }

        /**
         * Stores the IMEI text unchanged, so leading zeros are kept where a numeric type would
         * drop them.
         */
        public void setLocator_imei(String locator_imei) {
            this.locator_imei = locator_imei;
        }

        public String getLocator_mobile() {
            return locator_mobile;
        }

        public void setLocator_mobile(String locator_mobile) {
            this.locator_mobile = locator_mobile;
        }

        public int getLocator_status() {
            return locator_status;
        }

        public void setLocator_status(int locator_status) {
            this.locator_status = locator_status;
        }

        public int getLocator_perfect() {
            return locator_perfect;
        }

        public void setLocator_perfect(int locator_perfect) {
            this.locator_perfect = locator_perfect;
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

        public String getOther_contact() {
            return other_contact;
        }

        public void setOther_contact(String other_contact) {
            this.other_contact = other_contact;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getReview_time() {
            return review_time;
        }

        public void setReview_time(String review_time) {
            this.review_time = review_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * create_time comes back as the same String it was set with, and no time zone or format
         * handling happens here.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFront_image() {
            return front_image;
        }

        public void setFront_image(String front_image) {
            this.front_image = front_image;
        }

        public String getBack_image() {
            return back_image;
        }

        public void setBack_image(String back_image) {
            this.back_image = back_image;
        }

        public String getSide_image() {
            return side_image;
        }

        public void setSide_image(String side_image) {
            this.side_image = side_image;
        }

        public String getEngine_image() {
            return engine_image;
        }

        public void setEngine_image(String engine_image) {
            this.engine_image = engine_image;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public String getNumber_plate() {
            return number_plate;
        }

        /**
         * The plate text stored here is independent of system_number_plate, declared near the top,
         * and the two can differ.
         */
        public void setNumber_plate(String number_plate) {
            this.number_plate = number_plate;
        }

        public String getTravel_license() {
            return travel_license;
        }

        public void setTravel_license(String travel_license) {
            this.travel_license = travel_license;
        }

        public String getTravel_license_front() {
            return travel_license_front;
        }

        public void setTravel_license_front(String travel_license_front) {
            this.travel_license_front = travel_license_front;
        }

        public String getTravel_license_copy() {
            return travel_license_copy;
        }

        public void setTravel_license_copy(String travel_license_copy) {
            this.travel_license_copy = travel_license_copy;
        }

        public String getDriving_license() {
            return driving_license;
        }

        public void setDriving_license(String driving_license) {
            this.driving_license = driving_license;
        }

        public String getDriving_license_front() {
            return driving_license_front;
        }

        public void setDriving_license_front(String driving_license_front) {
            this.driving_license_front = driving_license_front;
        }

        public String getDriving_license_copy() {
            return driving_license_copy;
        }

        public void setDriving_license_copy(String driving_license_copy) {
            this.driving_license_copy = driving_license_copy;
        }

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
        }

        /**
         * The setter stores exactly what it is given; the value is not computed from front_image.
         */
        public String getShow_front_image() {
            return show_front_image;
        }

        public void setShow_front_image(String show_front_image) {
            this.show_front_image = show_front_image;
        }

        public String getShow_back_image() {
            return show_back_image;
        }

        public void setShow_back_image(String show_back_image) {
            this.show_back_image = show_back_image;
        }

        public String getShow_side_image() {
            return show_side_image;
        }

        public void setShow_side_image(String show_side_image) {
            this.show_side_image = show_side_image;
        }

        public String getShow_engine_image() {
            return show_engine_image;
        }

        public void setShow_engine_image(String show_engine_image) {
            this.show_engine_image = show_engine_image;
        }

        public String getShow_travel_license_front() {
            return show_travel_license_front;
        }

        public void setShow_travel_license_front(String show_travel_license_front) {
            this.show_travel_license_front = show_travel_license_front;
        }

        public String getShow_travel_license_copy() {
            return show_travel_license_copy;
        }

        public void setShow_travel_license_copy(String show_travel_license_copy) {
            this.show_travel_license_copy = show_travel_license_copy;
        }

        public String getShow_driving_license_front() {
            return show_driving_license_front;
        }

        public void setShow_driving_license_front(String show_driving_license_front) {
            this.show_driving_license_front = show_driving_license_front;
        }

        public String getShow_driving_license_copy() {
            return show_driving_license_copy;
        }

        public void setShow_driving_license_copy(String show_driving_license_copy) {
            this.show_driving_license_copy = show_driving_license_copy;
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

        /**
         * This is the last accessor pair. Like all the others, the setter overwrites with no
         * check, so passing null clears the stored name.
         */
        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

    }
    
}
