/*
 * Models a reply listing contracts: a DataBean whose record list holds one RecordBean per
 * contract. Each row pairs the contract number, signed_date and to_cargo_date, car type,
 * specification and three colour fields with four counts: car_number, enter_number, stock_number
 * and out_number. Every field is read-only here and comes from the parsed reply.
 */
package com.dranorio.zyerp.allversion.carhouse.bean;

import java.util.List;

public class PutCarListBean {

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

            private int csmainid;
            private String contract_no;
            /**
             * The four counts are independent ints from the reply; nothing here derives one from
             * the others, and an absent count reads as 0.
             */
            private int car_number;
            private int enter_number;
            private int stock_number;
            private int out_number;
            private String car_type;
            /**
             * Dates stay as the reply's text, unparsed and unchecked.
             */
            private String signed_date;
            private String to_cargo_date;
            /**
             * The three colour fields are kept side by side; none is filled from another here.
             */
            private String car_color;
            private String car_color1;
            private String car_color2;
            private String specification;

            public int getCsmainid() {
                return csmainid;
            }

            public String getContract_no() {
                return contract_no;
            }

            public int getCar_number() {
                return car_number;
            }

            public int getEnter_number() {
                return enter_number;
            }

            public int getStock_number() {
                return stock_number;
            }

            public int getOut_number() {
                return out_number;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getSigned_date() {
                return signed_date;
            }

            public String getTo_cargo_date() {
                return to_cargo_date;
            }

            public String getCar_color() {
                return car_color;
            }

            public String getCar_color1() {
                return car_color1;
            }

            public String getCar_color2() {
                return car_color2;
            }

            public String getSpecification() {
                return specification;
            }
        }
    }
}
