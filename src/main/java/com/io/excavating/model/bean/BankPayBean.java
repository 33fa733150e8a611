package com.io.excavating.model.bean;

/**
 * One row of the bank-card pay list: the card's display name and its bank logo (a drawable id).
 * Built by the screen, not read from the server.
 */
public class BankPayBean {

    private String bankName;
    private int bankImg;

    public BankPayBean(String bankName, int bankImg) {
        this.bankName = bankName;
        this.bankImg = bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBankImg() {
        return bankImg;
    }
}
