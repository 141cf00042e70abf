/*
 * Holds only a reply's code and msg; it carries no data body.
 */
package com.dranorio.zyerp.allversion.purchase;

public class TongList {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
