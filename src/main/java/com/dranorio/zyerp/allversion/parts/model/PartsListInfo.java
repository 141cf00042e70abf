/*
 * Holds the reply listing parts, with a code, msg and a data object carrying the records. Each
 * RecordBean describes one part: ids, number, name, supplier, specification, metering, price,
 * stock limits, remark and more. No setters exist, so fields keep their defaults (0 or null)
 * unless filled from the reply.
 */
package com.dranorio.zyerp.allversion.parts.model;

import java.util.List;

public class PartsListInfo {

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
         * Null when the reply carries no record entry; check it before iterating.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {

            private int partsid;
            /**
             * A second id stored next to partsid; this class gives it no further meaning.
             */
            private int parentid;
            private String parts_no;
            private String parts_name;
            private String supplier_name;
            private String specification;
            private String metering;
            /**
             * An int, so a fractional price cannot be held; a decimal value in the reply would not
             * fit this field.
             */
            private int unit_price;
            /**
             * Upper and lower limits are plain ints, and this class does not check that
             * upper_limit is at least lower_limit.
             */
            private int upper_limit;
            private int lower_limit;
            private String remark;
            /**
             * Free text whose format is not interpreted here.
             */
            private String more;

            public int getPartsid() {
                return partsid;
            }

            public int getParentid() {
                return parentid;
            }

            public String getParts_no() {
                return parts_no;
            }

            public String getParts_name() {
                return parts_name;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getSpecification() {
                return specification;
            }

            public String getMetering() {
                return metering;
            }

            public int getUnit_price() {
                return unit_price;
            }

            public int getUpper_limit() {
                return upper_limit;
            }

            public int getLower_limit() {
                return lower_limit;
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
