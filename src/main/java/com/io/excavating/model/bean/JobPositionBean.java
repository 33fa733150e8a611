/*
 * Builds a two-level checkable list: each position has a name, a checked flag and a list of child
 * entries, and each child has its own name and flag.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class JobPositionBean {

    private String name;
    /**
     * The parent flag and the child flags are independent, and no method here updates one when the
     * other changes.
     */
    private boolean isCheck;
    private List<JobPositionChildBean> jobPositionChildBeanList;

    /**
     * This is the only constructor, so every instance needs a name, a flag and a list. The list
     * reference is stored as given, null included.
     */
    public JobPositionBean(String name, boolean isCheck, List<JobPositionChildBean> jobPositionChildBeanList) {
        this.name = name;
        this.isCheck = isCheck;
        this.jobPositionChildBeanList = jobPositionChildBeanList;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<JobPositionChildBean> getJobPositionChildBeanList() {
        return jobPositionChildBeanList;
    }

    public void setJobPositionChildBeanList(List<JobPositionChildBean> jobPositionChildBeanList) {
        this.jobPositionChildBeanList = jobPositionChildBeanList;
    }

    public static class JobPositionChildBean {

        private String childName;
        private boolean childCheck;

        /**
         * The child constructor takes both values up front, and there is no no-argument
         * constructor.
         */
        public JobPositionChildBean(String childName, boolean childCheck) {
            this.childName = childName;
            this.childCheck = childCheck;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public boolean isChildCheck() {
            return childCheck;
        }

        public void setChildCheck(boolean childCheck) {
            this.childCheck = childCheck;
        }
    }

}
