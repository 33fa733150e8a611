/*
 * Holds a list of project entries, each with an id, a name and a select flag that callers can set
 * to mark a choice.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectBean {

    private List<ProjectListBean> project_list;

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ProjectListBean> project_list) {
        this.project_list = project_list;
    }

    /**
     * Only the nested entry implements Serializable, so single entries can go through Java
     * serialization while the outer holder cannot.
     */
    public static class ProjectListBean implements Serializable {

        private int id;
        private String name;
        /**
         * False until set, so every entry starts unselected.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
