/*
 * Parses the profile reply: code, msg and a data bean with is_sale, avatar, the real and nick
 * names, mobile, sex and birthday. Values come only from deserialization, since there are no
 * setters.
 */
package com.dranorio.zyerp.entrance;

/**
 * Reply of the profile request. The birthday is in seconds.
 */
public class UserDataBean {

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
        private String is_sale;
        private String avatar;
        private String user_realname;
        private String user_nickname;
        private String mobile;
        /**
         * sex is an int with no mapping here. birthday is a long, so it must be multiplied by 1000
         * to get milliseconds: 86400 seconds becomes 86400000.
         */
        private int sex;
        private long birthday;

        public String getIs_sale() {
            return is_sale;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }
    }
}
