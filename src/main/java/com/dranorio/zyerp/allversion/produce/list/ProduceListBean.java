/*
 * Holds the reply listing production plans: a code and msg with data carrying countTotal and one
 * page of records. Each record ties a plan to a sale and a car type through planid, saleid and
 * ctid. It also carries the car number, contact, statuses, dates, needed days and a ctmore text.
 * The dates and need_days are kept as text, while into_warehouse_status is an int.
 */
package com.dranorio.zyerp.allversion.produce.list;

import java.util.List;

public class ProduceListBean {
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
         * Counts all matching records, so it can exceed the size of record when only part is
         * returned.
         */
        private int countTotal;
        /**
         * Null when the reply has no record entry.
         */
        private List<RecordBean> record;

        public int getCountTotal() {
            return countTotal;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            /**
             * Three integer ids link a record to its plan, its sale and its car type.
             */
            private int planid;
            private int saleid;
            private int ctid;
            private String car_no;
            private String contacts_name;
            private String sale_car_status;
            private String car_type;
            private String to_cargo_date;
            /**
             * Text, so it must be parsed before any date arithmetic; a null or non-numeric value
             * fails that parse.
             */
            private String need_days;
            /**
             * Start and end dates are strings in whatever format the reply uses; this class never
             * converts them.
             */
            private String start_date;
            private String end_date;
            private String ctmore;
            /**
             * An int status, unlike sale_car_status, which is text, so the two are compared in
             * different ways.
             */
            private int into_warehouse_status;

            public int getPlanid() {
                return planid;
            }

            public int getSaleid() {
                return saleid;
            }

            public int getCtid() {
                return ctid;
            }

            public String getCar_no() {
                return car_no;
            }

            public String getContacts_name() {
                return contacts_name;
            }

            public String getSale_car_status() {
                return sale_car_status;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getTo_cargo_date() {
                return to_cargo_date;
            }

            public String getNeed_days() {
                return need_days;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getCtmore() {
                return ctmore;
            }

            public int getInto_warehouse_status() {
                return into_warehouse_status;
            }
        }
    }
}
