package com.dranorio.zyerp.allversion.cartype;

/**
 * Reply of addCarType: the new car type's id, passed on as the String extra "ctid".
 */
public class CarTypeAddBean {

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
        private String ctid;

        public String getCtid() {
            return ctid;
        }
    }
}
