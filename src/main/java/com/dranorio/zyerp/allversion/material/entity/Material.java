/*
 * Holds a reply of requisitions: code and msg with a plain data list of rows. Each row has an int
 * id and an int count, plus contract, car, time, mobile, nickname, more and its money total as
 * strings. Getters only.
 */
package com.dranorio.zyerp.allversion.material.entity;

import java.util.List;

/**
 * Material requisitions, one per production plan.
 */
public class Material {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String contract_no;
        private String car_number;
        private String create_time;
        private String mobile;
        /**
         * count is an int but money is text, so money needs parsing first: "80.5" + "19.5" as
         * strings joins into "80.519.5".
         */
        private int count;
        private String money;
        private String user_nickname;
        private String more;

        public int getId() {
            return id;
        }

        public String getContract_no() {
            return contract_no;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMobile() {
            return mobile;
        }

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getMore() {
            return more;
        }
    }
}
