/*
 * Holds a list of saved cards. Each card has a bank icon, a bank name, a card number and an int
 * id.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class BankCardListBean {

    private List<CardListBean> card_list;

    public List<CardListBean> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<CardListBean> card_list) {
        this.card_list = card_list;
    }

    public static class CardListBean {

        private String bank_icon;
        private String bank_name;
        /**
         * The full card number is kept digit for digit as a String, and the bean does no masking.
         */
        private String card_number;
        /**
         * id is an int, so an absent value reads as 0.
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

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
