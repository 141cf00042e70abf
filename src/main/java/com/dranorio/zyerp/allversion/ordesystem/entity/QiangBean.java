package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * Reply of accepting or rejecting a grab order.
 */
public class QiangBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
