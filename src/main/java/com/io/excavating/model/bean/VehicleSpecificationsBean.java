/*
 * A two-level list of machine formats: each parent entry has a name and a list of child entries,
 * and each child has an id and a name. Nothing here searches or flattens the tree. Callers walk
 * the parent list, then each child list, checking each for null because unset lists are null.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VehicleSpecificationsBean {

    private List<MachineFormatFatherListBean> machine_format_father_list;

    public List<MachineFormatFatherListBean> getMachine_format_father_list() {
        return machine_format_father_list;
    }

    public void setMachine_format_father_list(List<MachineFormatFatherListBean> machine_format_father_list) {
        this.machine_format_father_list = machine_format_father_list;
    }

    public static class MachineFormatFatherListBean {

        private String name;
        /**
         * The setter stores the given list reference, and the field is null if never set.
         */
        private List<MachineFormatChildListBean> machine_format_child_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MachineFormatChildListBean> getMachine_format_child_list() {
            return machine_format_child_list;
        }

        public void setMachine_format_child_list(List<MachineFormatChildListBean> machine_format_child_list) {
            this.machine_format_child_list = machine_format_child_list;
        }

        /**
         * Child entries have an int id but the parent has none, so parents can be told apart only
         * by name or position.
         */
        public static class MachineFormatChildListBean {

            private int id;
            private String name;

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
        }
    }
}
