/*
 * Wraps a single account record, not a list, made of string fields for avatar, names and an
 * organization code. The inner object is null until setMain_account is called, so readers should
 * check getMain_account before using it.
 */
package com.io.excavating.model.bean;

public class MainAccountDataBean {

    /**
     * The getter returns the stored object itself, so edits made through it change this bean.
     */
    private MainAccountBean main_account;

    public MainAccountBean getMain_account() {
        return main_account;
    }

    public void setMain_account(MainAccountBean main_account) {
        this.main_account = main_account;
    }

    public static class MainAccountBean {

        /**
         * avatar is stored exactly as given, and this class neither loads nor checks it.
         */
        private String avatar;
        private String company_name;
        private String name;
        private String nick_name;
        private String organization_code;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
