/*
 * Holds a reply made of code, msg and a data body whose record list has one row per entry, each
 * with id, name, need_days and more. Only getters exist, so rows are read-only here. getRecord
 * returns null, not an empty list, when record was never filled.
 */
package com.dranorio.zyerp.allversion.produce.process;

import java.util.List;

public class ProcessListBean {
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
            private int id;
            private String name;
            private String need_days;
            private String more;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNeed_days() {
                return need_days;
            }

            public String getMore() {
                return more;
            }
        }
    }
}
