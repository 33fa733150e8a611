/*
 * Wraps a list of machine entries, each with a machine id, a category name, a type name, a remark
 * and an int status, exposed through plain getters and setters with no logic.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VOClockVehicleBean {

    /**
     * Null until set; the getter hands back the same list reference, not a copy.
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
        /**
         * An int code; a new entry holds 0, so an unset entry cannot be told apart from one set to
         * 0.
         */
        private int is_status;
        /**
         * A String, unlike the int ids in other beans, so compare values with equals rather than
         * ==.
         */
        private String machine_id;
        private String name_remark;
        private String type_name;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
