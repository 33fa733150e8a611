/*
 * Holds a list of BankListBean entries, each with an icon, a name and an int id, behind plain
 * accessors. The list is null until it is set.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class BankNameBean {

    private List<BankListBean> bank_list;

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean {

        private String bank_icon;
        private String bank_name;
        /**
         * This entry has the same icon, name and id fields as BankCardListBean.CardListBean, minus
         * the card number. The two are still unrelated types, so neither can be passed where the
         * other is expected.
         */
        private int id;

        public String getBank_icon() {
            return bank_icon;
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
