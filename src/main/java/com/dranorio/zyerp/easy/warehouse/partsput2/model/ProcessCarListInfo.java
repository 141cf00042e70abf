/*
 * Parses the production-car reply: a status code, a message and data.record, a list whose records
 * hold only car_no as a string. Callers reach a value through
 * getData().getRecord().get(i).getCar_no().
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model;

import java.util.List;

/**
 * Reply of the cars in production.
 */
public class ProcessCarListInfo {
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
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private String car_no;

            public String getCar_no() {
                return car_no;
            }
        }
    }
}
