/*
 * Holds the partsEarly reply: code and msg, then data, which wraps a record list of parts one
 * level down. Every record field is a string, including the stock count and both limits. The class
 * has getters only.
 */
package com.dranorio.zyerp.allversion.early;

import java.util.List;

/**
 * Reply of partsEarly: the parts whose stock lies outside their limits. wanging_status 1 means
 * below the lower limit, 2 above the upper one.
 */
public class Early {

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
         * Each row is one part with its name, specification, stock, status and limits; reaching it
         * takes getData().getRecord().
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private String parts_name;
            private String specification;
            /**
             * The stock and both limits are text, so they have to be parsed before comparing: as
             * strings "9" sorts after "10".
             */
            private String stock_number;
            /**
             * A string, so a check has to compare against "1" or "2", not the numbers.
             */
            private String wanging_status;
            private String lower_limit;
            private String upper_limit;
            private String more;

            public String getParts_name() {
                return parts_name;
            }

            public String getSpecification() {
                return specification;
            }

            public String getStock_number() {
                return stock_number;
            }

            public String getWanging_status() {
                return wanging_status;
            }

            public String getLower_limit() {
                return lower_limit;
            }

            public String getUpper_limit() {
                return upper_limit;
            }

            public String getMore() {
                return more;
            }
        }
    }
}
