/*
 * Generic reply wrapper: public status, info and timestamp fields, plus a payload of type T.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    public int status;
    public String info;
    public long timestamp;
    public T data;
}
