/*
 * Holds a reply made of code, msg and one data body with name, need_days, remark and more.
 * need_days is kept as a String, so any arithmetic on it needs parsing first.
 */
package com.dranorio.zyerp.allversion.produce.process;

public class ProcessItemDataBean {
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
        private String name;
        private String need_days;
        private String remark;
        private String more;

        public String getName() {
            return name;
        }

        public String getNeed_days() {
            return need_days;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }
    }
}
