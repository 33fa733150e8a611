/*
 * Holds one wallet balance as text, with no parsing or checks.
 */
package com.io.excavating.model.bean;

public class MyWalletBean {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
