/*
 * Models a two-level tree: a list of named parent groups, each owning a list of child entries with
 * an id, a name, a price kept as text and an is_choose int. The class only stores and returns
 * values, and building or walking the tree is left to callers.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class JobPositionListBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<MachineCateFatherListBean> machine_cate_father_list;

    public List<MachineCateFatherListBean> getMachine_cate_father_list() {
        return machine_cate_father_list;
    }

    public void setMachine_cate_father_list(List<MachineCateFatherListBean> machine_cate_father_list) {
        this.machine_cate_father_list = machine_cate_father_list;
    }

    public static class MachineCateFatherListBean {

        private String name;
        /**
         * Each group owns its own child list, which is also null until set.
         */
        private List<MachineCateChildListBean> machine_cate_child_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MachineCateChildListBean> getMachine_cate_child_list() {
            return machine_cate_child_list;
        }

        public void setMachine_cate_child_list(List<MachineCateChildListBean> machine_cate_child_list) {
            this.machine_cate_child_list = machine_cate_child_list;
        }

        public static class MachineCateChildListBean {

            private int id;
            /**
             * is_choose is an int that the class never checks or updates by itself; calling the
             * setter changes the shared object that every holder of this entry sees.
             */
            private int is_choose;
            private String name;
            /**
             * The price is kept as text, and parsing it is up to the caller.
             */
            private String price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_choose() {
                return is_choose;
            }

            public void setIs_choose(int is_choose) {
                this.is_choose = is_choose;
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
}
