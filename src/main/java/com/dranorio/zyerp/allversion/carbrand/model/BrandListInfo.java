/*
 * Wraps one page of brand models: a DataBean with the total across all pages and this page's
 * RecordBean rows, each with id, name, remark and images text. Comparing the rows loaded so far
 * with countTotal shows whether more pages remain.
 */
package com.dranorio.zyerp.allversion.carbrand.model;

import java.util.List;

/**
 * Reply of brandList: one page of the company's brand models and their total count.
 */
public class BrandListInfo {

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
         * Counts all pages, not the size of record: e.g. 23 brands fetched 10 at a time give 23
         * here and at most 10 rows in record.
         */
        private int countTotal;
        private List<RecordBean> record;

        public int getCountTotal() {
            return countTotal;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private int hmid;
            private String hmname;
            private String remark;
            /** JSON array of {url, thumburl}, or "". */
            private String more;

            public int getHmid() {
                return hmid;
            }

            public String getHmname() {
                return hmname;
            }

            public String getRemark() {
                return remark;
            }

            public String getMore() {
                return more;
            }
        }
    }
}
