/*
 * Holds one int, shop_count, through a getter and setter; it reads 0 until set.
 */
package com.io.excavating.model.bean;

public class ShoppingCartNumberBean {

    private int shop_count;

    public int getShop_count() {
        return shop_count;
    }

    public void setShop_count(int shop_count) {
        this.shop_count = shop_count;
    }
}
