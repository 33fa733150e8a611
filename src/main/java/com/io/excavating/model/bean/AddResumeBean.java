/*
 * Carries a single job_id value, held as a String.
 */
package com.io.excavating.model.bean;

public class AddResumeBean {

    private String job_id;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }
}
