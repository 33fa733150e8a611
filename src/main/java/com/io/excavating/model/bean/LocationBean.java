/*
 * Represents a three-level place tree in which each node holds an id and a name: the top level has
 * a list of cities, and each city has a list of areas. The top two levels also carry a check flag
 * that starts false. Setting that flag on one node never changes the nodes below it, so a caller
 * that wants a whole branch marked must walk the lists itself.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class LocationBean {

    /**
     * Each new instance starts with this flag set to false.
     */
    private boolean check;
    private int id;
    private String name;
    /**
     * Null until set, and the getter returns the stored list itself.
     */
    private List<CityBean> city;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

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

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private boolean check;
        private int id;
        private String name;
        /**
         * Null until set; an area has no check flag of its own.
         */
        private List<AreaBean> area;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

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

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean {

            private int id;
            private String name;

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
        }
    }
}
