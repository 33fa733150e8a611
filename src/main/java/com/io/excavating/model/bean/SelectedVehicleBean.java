/*
 * Holds a list of chosen categories, each with an id, a name, a picture string and a price string,
 * exposed through plain getters and setters.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class SelectedVehicleBean {

    private List<ChooseCateListBean> choose_cate_list;

    public List<ChooseCateListBean> getChoose_cate_list() {
        return choose_cate_list;
    }

    public void setChoose_cate_list(List<ChooseCateListBean> choose_cate_list) {
        this.choose_cate_list = choose_cate_list;
    }

    public static class ChooseCateListBean {

        private int id;
        private String name;
        /**
         * pic is stored as given, and nothing here loads or checks it.
         */
        private String pic;
        /**
         * The price is text rather than a number; a missing price is null, while a missing id
         * reads as 0.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
