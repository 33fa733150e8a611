/*
 * Wraps a list of invoice record rows, each with an id, a creation time, an amount kept as text,
 * and kind and style int codes. The row class has the same simple name as nested classes in
 * InvoiceDataBean and InvoicesListBean, so references to it must name the outer class.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class OpenInvoiceRecordBean {

    /**
     * Null until set, and the getter returns the stored list rather than a copy.
     */
    private List<InvoiceListBean> invoice_list;

    public List<InvoiceListBean> getInvoice_list() {
        return invoice_list;
    }

    public void setInvoice_list(List<InvoiceListBean> invoice_list) {
        this.invoice_list = invoice_list;
    }

    public static class InvoiceListBean {

        /**
         * Kept as text, so it must be parsed before sorting by date.
         */
        private String create_time;
        private int id;
        private String invoice_amount;
        private int kind;
        private int style;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvoice_amount() {
            return invoice_amount;
        }

        public void setInvoice_amount(String invoice_amount) {
            this.invoice_amount = invoice_amount;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
