/*
 * Holds a list of invoice entries, each with an int id, a number string and an amount kept as
 * text, and the outer object only wraps that list.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class InvoiceDataBean {

    /**
     * Null until setInvoice_list is called, and the getter hands back this same list, so a caller
     * that edits it changes the bean.
     */
    private List<InvoiceListBean> invoice_list;

    public List<InvoiceListBean> getInvoice_list() {
        return invoice_list;
    }

    public void setInvoice_list(List<InvoiceListBean> invoice_list) {
        this.invoice_list = invoice_list;
    }

    public static class InvoiceListBean {

        private String amount;
        private int id;
        private String number;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
