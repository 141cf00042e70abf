/*
 * Models the reply for one brand model: code and message around a DataBean with its name, remark
 * and more text. Nothing here writes the fields, so anything the reply omits stays null or 0.
 */
package com.dranorio.zyerp.allversion.carbrand.model;

/**
 * Reply of getBrand: one brand model.
 */
public class BrandInfo {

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
        private String hmname;
        private String remark;
        private String more;

        public String getHmname() {
            return hmname;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }
    }
}
