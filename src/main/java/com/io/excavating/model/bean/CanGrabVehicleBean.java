/*
 * Wraps a list of machine records, each a flat set of ids, category and type fields, names and a
 * count. Callers read the list and then each record's getters. No accessor checks or converts
 * anything, so unset fields keep their Java defaults: null for strings and the list, and 0 for
 * ints.
 */
package com.io.excavating.model.bean;

import java.util.List;

/**
 * 可抢机车bean
 */
public class CanGrabVehicleBean {

    /**
     * Null until setMachine_list is called, so code that loops over it must handle null as well as
     * an empty list.
     */
    private List<MachineListBean> machine_list;

    /**
     * Returns the stored list reference, so changes the caller makes to it change this bean's
     * contents too.
     */
    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    public void setMachine_list(List<MachineListBean> machine_list) {
        this.machine_list = machine_list;
    }

    /**
     * A static nested class, so records are created on their own and then placed into the machine
     * list.
     */
    public static class MachineListBean {

        /**
         * Ids are ints with no range check. Zero is the default and cannot mark a missing id.
         */
        private int id;
        private int uid;
        private String system_number_plate;
        private String name_remark;
        private int cate_id;
        private int type_id;
        private String special_type;
        /**
         * An int with no check, so a negative or zero year can be stored.
         */
        private int use_year;
        /**
         * Names and the picture field are strings that are stored as given and can be null when
         * unset.
         */
        private String cate_pic;
        private String cate_name;
        private String type_name;
        private String format_name;
        /**
         * An int here, while AmountDetailsBean.AmountDetailBean keeps its order_number as a
         * string, so the two cannot be compared without converting.
         */
        private int order_number;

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

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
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

        public int getOrder_number() {
            return order_number;
        }

        public void setOrder_number(int order_number) {
            this.order_number = order_number;
        }
    }
}
