/*
 * Holds a list of machine models, each with an int id, a name and a remark. Values are only stored
 * and returned, and the list is null until set.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VehicleTypeBean {

    private List<MachineModelListBean> machine_model_list;

    public List<MachineModelListBean> getMachine_model_list() {
        return machine_model_list;
    }

    public void setMachine_model_list(List<MachineModelListBean> machine_model_list) {
        this.machine_model_list = machine_model_list;
    }

    public static class MachineModelListBean {

        private int id;
        private String name;
        /**
         * Text stored as given; it is null if never set.
         */
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
