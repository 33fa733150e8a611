/*
 * Groups machines under their owners. It holds a list of users, each with an avatar, a name, an
 * unread marker and a list of machines; each machine carries its own unread marker, order id and
 * uid. Nothing here rolls the machines' unread values up into the user's is_unread, so the two
 * levels are set separately and can disagree. Lists are null until set, and setters keep the
 * passed references.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VehicleOwnerMachineBean {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public static class UserListBean {

        private String avatar;
        /**
         * An int marker that is 0 when unset. It is separate from each machine's is_unread.
         */
        private int is_unread;
        private String real_name;
        private List<MachineListBean> machine_list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_unread() {
            return is_unread;
        }

        public void setIs_unread(int is_unread) {
            this.is_unread = is_unread;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public List<MachineListBean> getMachine_list() {
            return machine_list;
        }

        public void setMachine_list(List<MachineListBean> machine_list) {
            this.machine_list = machine_list;
        }

        /**
         * Static and nested two levels deep, so it is named
         * VehicleOwnerMachineBean.UserListBean.MachineListBean and can be made without outer
         * instances. It shares its simple name with other MachineListBean classes in this package,
         * so imports must pick the right one.
         */
        public static class MachineListBean {

            private String cate_name;
            private int is_unread;
            private String machine_id;
            private String name_remark;
            /**
             * An int order id kept alongside a String machine_id; it is 0 when unset.
             */
            private int order_id;
            private String type_name;
            /**
             * Each machine holds its own uid, and nothing here checks it against the enclosing
             * user entry.
             */
            private int uid;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public int getIs_unread() {
                return is_unread;
            }

            public void setIs_unread(int is_unread) {
                this.is_unread = is_unread;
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

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
