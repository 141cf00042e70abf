package com.dranorio.zyerp.allversion.sale.model;

/**
 * Reply of apisalespact/getNo: data is the next free contract number.
 */
public class SaleNumberInfo {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
