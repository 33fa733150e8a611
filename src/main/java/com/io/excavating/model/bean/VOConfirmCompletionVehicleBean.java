/*
 * Wraps a list of machine entries with more detail than the clock bean: a picture reference, a
 * finish time, a format name, a plate string and a year count besides the id, names, remark and
 * status. The outer class only holds the list, and each entry is a flat record read and written
 * through getters and setters. This MachineListBean is a separate nested class from
 * VOClockVehicleBean.MachineListBean, so entries of one cannot be passed where the other is
 * expected.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VOConfirmCompletionVehicleBean {

    /**
     * Null until setMachine_list runs, so callers iterating it must handle that case.
     */
    private List<MachineListBean> machine_list;

    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    public void setMachine_list(List<MachineListBean> machine_list) {
        this.machine_list = machine_list;
    }

    public static class MachineListBean {

        private String cate_name;
        private String cate_pic;
        /**
         * Text, not a number, so sorting by finish time needs parsing.
         */
        private String finish_time;
        private String format_name;
        /**
         * An int status; 0 when never set.
         */
        private int is_status;
        private String machine_id;
        private String name_remark;
        private String system_number_plate;
        private String type_name;
        /**
         * A plain int; it accepts negatives and nothing here bounds it.
         */
        private int use_year;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getFormat_name() {
            return format_name;
        }

        public void setFormat_name(String format_name) {
            this.format_name = format_name;
        }

        public int getIs_status() {
            return is_status;
        }

        public void setIs_status(int is_status) {
            this.is_status = is_status;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getName_remark() {
            return name_remark;
        }

        public void setName_remark(String name_remark) {
            this.name_remark = name_remark;
        }

        public String getSystem_number_plate() {
            return system_number_plate;
        }

        public void setSystem_number_plate(String system_number_plate) {
            this.system_number_plate = system_number_plate;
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
    }
}
