package com.io.excavating.model.bean;

/**
 * One machine category on the "more vehicles" screen: its number and its name.
 */
public class VehicleBean {

    private int id;
    private String name;

    public VehicleBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
