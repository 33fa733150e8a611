package com.io.excavating.model.bean;

/**
 * One row of a price breakdown: name, unit price, quantity and subtotal, as the text to show.
 * The callers pass bare numbers and add the subtotals up with getSubtotal().substring(1), so the
 * subtotal is given out with its currency sign in front.
 */
public class PriceDetailsBean {

    private String name;
    private String unitPrice;
    private String number;
    private String subtotal;

    public PriceDetailsBean(String name, String unitPrice, String number, String subtotal) {
        this.name = name;
        this.unitPrice = unitPrice;
        this.number = number;
        this.subtotal = subtotal;
    }

    public String getName() {
        return name;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getNumber() {
        return number;
    }

    public String getSubtotal() {
        return "¥" + subtotal;
    }
}
