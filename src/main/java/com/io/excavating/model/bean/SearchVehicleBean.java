/*
 * Holds the results of a machine search as a list of entries, each an id, a name and a price, with
 * getters and setters only.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class SearchVehicleBean {

    private List<MachineDataBean> machine_data;

    public List<MachineDataBean> getMachine_data() {
        return machine_data;
    }

    public void setMachine_data(List<MachineDataBean> machine_data) {
        this.machine_data = machine_data;
    }

    public static class MachineDataBean {

        private int id;
        private String name;
        /**
         * The price is text, so numeric use needs parsing and must handle null.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
