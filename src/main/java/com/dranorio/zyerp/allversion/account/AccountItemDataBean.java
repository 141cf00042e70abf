/*
 * Holds one account read from a reply: code and message at the top, and a nested DataBean with
 * mobile number, real name, status and sex. No setters or constructors exist, so a field the reply
 * omits stays null, or 0 for the ints.
 */
package com.dranorio.zyerp.allversion.account;

/**
 * Reply of accountGetData: one account. Status is 0/1 and sex 0..2 (indexes into the screen's
 * labels).
 */
public class AccountItemDataBean {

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
        private String mobile;
        private String user_realname;
        private int user_status;
        private int sex;

        public String getMobile() {
            return mobile;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public int getUser_status() {
            return user_status;
        }

        public int getSex() {
            return sex;
        }
    }
}
