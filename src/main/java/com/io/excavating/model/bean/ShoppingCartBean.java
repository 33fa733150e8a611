/*
 * Holds cart entries in a list, each describing one item with its category, address, quantity,
 * work times and a select flag. The select flag is a plain boolean that starts false, so a freshly
 * read cart shows every entry unselected until something calls setSelect. Nothing here totals
 * quantities or filters selected entries; callers walk the list for that.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class ShoppingCartBean {

    private List<ShopListBean> shop_list;

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<ShopListBean> shop_list) {
        this.shop_list = shop_list;
    }

    public static class ShopListBean {

        private String cate_name;
        private String cate_pic;
        private String detail_address;
        private int id;
        /**
         * Quantity is an int with no bounds check, so 0 or a negative value passed to the setter
         * is stored as given.
         */
        private int number;
        /**
         * Each entry keeps its own checked state, so replacing the list with setShop_list drops
         * every selection made so far.
         */
        private boolean select;
        private String special_type_name;
        private String type_name;
        private String work_end_time;
        /**
         * An int code that is not interpreted here; it reads 0 when unset.
         */
        private int work_model;
        /**
         * Start and end times are independent strings with no check on their order.
         */
        private String work_start_time;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSpecial_type_name() {
            return special_type_name;
        }

        public void setSpecial_type_name(String special_type_name) {
            this.special_type_name = special_type_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(String work_end_time) {
            this.work_end_time = work_end_time;
        }

        public int getWork_model() {
            return work_model;
        }

        public void setWork_model(int work_model) {
            this.work_model = work_model;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(String work_start_time) {
            this.work_start_time = work_start_time;
        }
    }
}
