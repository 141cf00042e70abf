/*
 * Models the reply listing employee accounts: code and message around a DataBean whose record list
 * holds one RecordBean per account, with user id, mobile, real name, status and two timestamps.
 * Callers read it top-down through getData, getRecord and then each row's getters.
 */
package com.dranorio.zyerp.allversion.account;

import java.util.List;

/**
 * Reply of accountList: the company's employee accounts. Times are in seconds.
 */
public class AccountListBean {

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
        /**
         * Null when the reply lacks a record field; nothing here substitutes an empty list.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private int userid;
            private String mobile;
            /**
             * Kept as long seconds; multiply by 1000 before passing it to java.util.Date, which
             * expects milliseconds.
             */
            private long create_time;
            private long last_login_time;
            private String user_realname;
            private int user_status;

            public int getUserid() {
                return userid;
            }

            public String getMobile() {
                return mobile;
            }

            public long getCreate_time() {
                return create_time;
            }

            public long getLast_login_time() {
                return last_login_time;
            }

            public String getUser_realname() {
                return user_realname;
            }

            public int getUser_status() {
                return user_status;
            }
        }
    }
}
