/*
 * Holds a reply that carries only a total count, countTotal, under data, alongside code and msg.
 */
package com.dranorio.zyerp.allversion.parts.model;

public class PartsListInfo1 {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int countTotal;

        public int getCountTotal() {
            return countTotal;
        }
    }
}
