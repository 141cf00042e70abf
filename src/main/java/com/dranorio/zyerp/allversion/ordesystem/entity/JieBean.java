package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * Reply of the order system's requests that return no data.
 */
public class JieBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
