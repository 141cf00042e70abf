/*
 * Holds a reply of purchase orders: code and msg, then data, which wraps the rows in a record list
 * one level down. Each row has an int id and an int all_count, while its money total and other
 * values are strings. Getters only.
 */
package com.dranorio.zyerp.allversion.library.entity;

import java.util.List;

/**
 * A page of purchase orders.
 */
public class Purchase {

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
         * A row is reached as getData().getRecord().get(i), one step deeper than Library's list.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {

            private int id;
            private String purchase_no;
            private String create_time;
            private String eoperation_name;
            private String eoperation_phone;
            /**
             * all_count is an int but all_money is text, so money totals have to be parsed before
             * arithmetic: "80.5" + "19.5" as strings joins into "80.519.5".
             */
            private int all_count;
            private String all_money;
            private String remark;

            public int getId() {
                return id;
            }

            public String getPurchase_no() {
                return purchase_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEoperation_name() {
                return eoperation_name;
            }

            public String getEoperation_phone() {
                return eoperation_phone;
            }

            public int getAll_count() {
                return all_count;
            }

            public String getAll_money() {
                return all_money;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
