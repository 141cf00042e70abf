package com.dranorio.zyerp.easy.warehouse.partsput2.model;

/**
 * Reply of the parts that can be put in stock: the categories (first) and their parts (record).
 */
public class PutPartsInfo {
    private int code;
    private String msg;
    private PartsStorageListInfo1.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PartsStorageListInfo1.DataBean getData() {
        return data;
    }
}
