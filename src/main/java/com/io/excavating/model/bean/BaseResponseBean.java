/*
 * Holds a status code and info text, is serializable with a fixed serial id, and each
 * toResponseBean call copies both fields into a new ResponseBean.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int status;

    public String info;

    public ResponseBean toResponseBean() {
        ResponseBean responseBean = new ResponseBean();
        responseBean.status = status;
        responseBean.info = info;
        return responseBean;
    }
}
