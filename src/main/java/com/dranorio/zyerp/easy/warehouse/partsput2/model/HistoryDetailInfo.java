/*
 * Holds the parsed reply of a bill-detail request: a status code, a message and a list of part
 * rows. Each row gives parts_name, metering, unit_price and operation_number. There are only
 * getters, so values come from deserialization and a missing list stays null.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model;

import java.util.List;

/**
 * Reply of a bill's detail: the parts of one stock-in, stock-out or stocktake.
 */
public class HistoryDetailInfo {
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
        private String metering;
        private double unit_price;
        private int operation_number;

        public String getParts_name() {
            return parts_name;
        }

        public String getMetering() {
            return metering;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public int getOperation_number() {
            return operation_number;
        }
    }
}
