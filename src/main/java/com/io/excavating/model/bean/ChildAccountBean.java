/*
 * Holds a list of child accounts, each with an avatar, a uid, a mobile number, a nick name, a
 * role, and a list of projects. ChildListBean and ProjectListBean implement Serializable while
 * ChildAccountBean itself does not. So one child entry, together with its projects, can be passed
 * as a Serializable, for example in a Bundle, but the whole wrapper cannot.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChildAccountBean {

    /**
     * The list is null until it is set, so check it before iterating.
     */
    private List<ChildListBean> child_list;

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    /**
     * Serialization works because each field is a String, an int, or a List of the Serializable
     * ProjectListBean. The list object itself must also be serializable, such as an ArrayList,
     * when the entry is written.
     */
    public static class ChildListBean implements Serializable {

        private String avatar;
        private int child_uid;
        /**
         * mobile is a String, so leading zeros and a leading plus sign are kept.
         */
        private String mobile;
        private String nick_name;
        /**
         * role_id and role_name are stored separately, so setting one does not update the other.
         */
        private int role_id;
        private String role_name;
        private List<ProjectListBean> project_list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getChild_uid() {
            return child_uid;
        }

        public void setChild_uid(int child_uid) {
            this.child_uid = child_uid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public void setProject_list(List<ProjectListBean> project_list) {
            this.project_list = project_list;
        }

        public static class ProjectListBean implements Serializable {

            private String project_name;
            /**
             * rel_project_id is an int, so an absent value reads as 0.
             */
            private int rel_project_id;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public int getRel_project_id() {
                return rel_project_id;
            }

            public void setRel_project_id(int rel_project_id) {
                this.rel_project_id = rel_project_id;
            }
        }
    }
}
