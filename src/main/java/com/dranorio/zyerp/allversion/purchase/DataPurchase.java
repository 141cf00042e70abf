/*
 * Holds a reply made of code, msg and a list of data rows. Each row gives a part's parts_name,
 * specification and an int operation_number, read only through getters.
 */
package com.dranorio.zyerp.allversion.purchase;

import java.util.List;

/**
 * The parts of one purchase order.
 */
public class DataPurchase {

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

        private String parts_name;
        private String specification;
        /**
         * operation_number is the only numeric field of a row; the name and specification stay as
         * text.
         */
        private int operation_number;

        public String getParts_name() {
            return parts_name;
        }

        public String getSpecification() {
            return specification;
        }

        public int getOperation_number() {
            return operation_number;
        }
    }
}
