/*
 * Holds one user's profile: identity fields, company name and code, an int review status, four
 * separate token strings and a list of companies, each with its own role code. It and its nested
 * company class are both Serializable, so the whole object can be written out, provided the list
 * stored in company_list is itself a serializable implementation. All members are plain fields
 * with getters and setters; nothing checks or links them.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the stream identity is computed from the class shape and
 * changes when fields are added or removed.
 */
public class UserInfoBean implements Serializable {

    private String avatar;
    /**
     * company_name and organization_code also appear in each CompanyListBean; nothing keeps these
     * top-level copies in step with the list entries.
     */
    private String company_name;
    private int id;
    /**
     * An int flag; a new object holds 0.
     */
    private int is_company_child;
    private String mobile;
    private String nick_name;
    private String organization_code;
    private String real_name;
    /**
     * A plain int code; this class attaches no meaning to its values.
     */
    private int review_status;
    /**
     * Four independent token fields, one per role word in their names; each is set and read on its
     * own, and a new object holds null for all four.
     */
    private String rongcloud_carowner_token;
    private String rongcloud_company_token;
    private String rongcloud_jobhunter_token;
    private String rongcloud_person_token;
    private int type;
    /**
     * A String, while company ids in company_list are ints, so comparing them needs converting one
     * side, e.g. "7" against 7.
     */
    private String verify_company_id;
    /**
     * Declared as the List interface, which is not itself Serializable; serializing this object
     * works only when the actual list, such as an ArrayList, is serializable, and fails with
     * NotSerializableException otherwise.
     */
    private List<CompanyListBean> company_list;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_company_child() {
        return is_company_child;
    }

    public void setIs_company_child(int is_company_child) {
        this.is_company_child = is_company_child;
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

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getRongcloud_carowner_token() {
        return rongcloud_carowner_token;
    }

    public void setRongcloud_carowner_token(String rongcloud_carowner_token) {
        this.rongcloud_carowner_token = rongcloud_carowner_token;
    }

    public String getRongcloud_company_token() {
        return rongcloud_company_token;
    }

    public void setRongcloud_company_token(String rongcloud_company_token) {
        this.rongcloud_company_token = rongcloud_company_token;
    }

    public String getRongcloud_jobhunter_token() {
        return rongcloud_jobhunter_token;
    }

    public void setRongcloud_jobhunter_token(String rongcloud_jobhunter_token) {
        this.rongcloud_jobhunter_token = rongcloud_jobhunter_token;
    }

    public String getRongcloud_person_token() {
        return rongcloud_person_token;
    }

    public void setRongcloud_person_token(String rongcloud_person_token) {
        this.rongcloud_person_token = rongcloud_person_token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerify_company_id() {
        return verify_company_id;
    }

    public void setVerify_company_id(String verify_company_id) {
        this.verify_company_id = verify_company_id;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<CompanyListBean> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<CompanyListBean> company_list) {
        this.company_list = company_list;
    }

    /**
     * Static nested class, so entries can be created and serialized without an enclosing
     * UserInfoBean.
     */
    public static class CompanyListBean implements Serializable {

        private int company_id;
        private String company_name;
        private String organization_code;
        /**
         * Each company entry carries its own role code, so one user can hold different roles in
         * different companies of the list.
         */
        private int role_id;

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }
    }
}
