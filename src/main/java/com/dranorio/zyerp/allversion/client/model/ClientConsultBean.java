/*
 * Models a reply listing consultation records: a DataBean whose record list holds rows of a
 * consult time and a remark. Only getters exist, so rows are read as parsed.
 */
package com.dranorio.zyerp.allversion.client.model;

import java.util.List;

public class ClientConsultBean {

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

            /**
             * Kept as the reply's text; no date parsing happens here.
             */
            private String consult_time;
            private String remark;

            public String getConsult_time() {
                return consult_time;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
