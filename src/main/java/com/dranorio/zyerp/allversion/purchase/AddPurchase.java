/*
 * Holds only a reply's code and msg, with no data body.
 */
package com.dranorio.zyerp.allversion.purchase;

public class AddPurchase {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
