/*
 * Models a reply as a code, a message and a data block. The data block holds one sale record and
 * three lists: car stock rows, production process rows and plan rows, each row carrying a contract
 * number. Every field is private and has only a getter, and there are no setters or constructors,
 * so callers can only read. A field absent from the reply stays null for objects and lists and 0
 * for ints, so callers must check data, sale and each list before use.
 */
package com.dranorio.zyerp.easy.home.model;

import java.util.List;

/**
 * Reply of apisalespact/indexsearch: a contract with its car stock, production processes and plans.
 */
public class SaleDetailInfo {

    /**
     * Returned as read. This class gives no meaning to particular values and does no check on
     * them.
     */
    private int code;
    private String msg;
    /**
     * Stays null when the reply has no data block, and getData passes that null on.
     */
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
         * A single contract record, unlike the three members below, which are lists.
         */
        private SaleBean sale;
        /**
         * Each getter returns the list object held here, not a copy, so a caller's changes show in
         * later calls.
         */
        private List<CarstockBean> carstock;
        private List<ProcessBean> process;
        private List<PlanBean> plan;

        public SaleBean getSale() {
            return sale;
        }

        public List<CarstockBean> getCarstock() {
            return carstock;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public static class SaleBean {

            private String contacts_name;
            private String contract_no;
            /**
             * Dates are kept as strings. This class does no parsing and no format check on them.
             */
            private String signed_date;
            /**
             * car_status is a String here but an int in ProcessBean, so the two can't be compared
             * without a conversion.
             */
            private String car_status;
            private String take_charge_name;
            private String take_charge_mobile;
            private String contacts_mobile;
            private String buyer_company;
            private String region;
            private String hlabel_model_select;
            private String hlabel_model_input;
            private String car_type;
            private String specification;
            private String car_color;
            private String to_cargo_date;
            private String lift_car_location;
            private String remark;
            private String more;
            /**
             * Counts and money amounts are ints, and a value missing from the reply reads as 0,
             * the Java default.
             */
            private int car_number;
            private int decide_money;
            private int unit_price;
            /**
             * total_money is stored as given and is not computed from the other fields. For
             * example, unit_price 100 with car_number 3 does not force total_money to 300, so the
             * values may disagree.
             */
            private int total_money;

            public String getContacts_name() {
                return contacts_name;
            }

            public String getContract_no() {
                return contract_no;
            }

            public String getSigned_date() {
                return signed_date;
            }

            public String getCar_status() {
                return car_status;
            }

            public String getTake_charge_name() {
                return take_charge_name;
            }

            public String getTake_charge_mobile() {
                return take_charge_mobile;
            }

            public String getContacts_mobile() {
                return contacts_mobile;
            }

            public String getBuyer_company() {
                return buyer_company;
            }

            public String getRegion() {
                return region;
            }

            public String getHlabel_model_select() {
                return hlabel_model_select;
            }

            public String getHlabel_model_input() {
                return hlabel_model_input;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getSpecification() {
                return specification;
            }

            public String getCar_color() {
                return car_color;
            }

            public String getTo_cargo_date() {
                return to_cargo_date;
            }

            public String getLift_car_location() {
                return lift_car_location;
            }

            public String getRemark() {
                return remark;
            }

            public String getMore() {
                return more;
            }

            public int getCar_number() {
                return car_number;
            }

            public int getDecide_money() {
                return decide_money;
            }

            public int getUnit_price() {
                return unit_price;
            }

            public int getTotal_money() {
                return total_money;
            }
        }

        /**
         * One stock row with contract, car type and dates. stock_number, enter_number and
         * out_number are three separately stored counts, and none is derived from the others here.
         */
        public static class CarstockBean {

            private String contract_no;
            private String car_type;
            private String signed_date;
            private String to_cargo_date;
            private String car_color;
            private String specification;
            private int stock_number;
            private int enter_number;
            private int out_number;

            public String getContract_no() {
                return contract_no;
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

            public String getSpecification() {
                return specification;
            }

            public int getStock_number() {
                return stock_number;
            }

            public int getEnter_number() {
                return enter_number;
            }

            public int getOut_number() {
                return out_number;
            }
        }

        /**
         * One production row keyed by car_no and contract_no. Its car_status is an int, unlike the
         * String of the same name in SaleBean.
         */
        public static class ProcessBean {

            private String car_no;
            private String contract_no;
            private String car_type_name;
            private int car_status;
            private String ctmore;
            private String more;

            public String getCar_no() {
                return car_no;
            }

            public String getContract_no() {
                return contract_no;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public int getCar_status() {
                return car_status;
            }

            public String getCtmore() {
                return ctmore;
            }

            public String getMore() {
                return more;
            }
        }

        /**
         * One plan row. make_car_number and make_status are ints and read 0 when missing.
         */
        public static class PlanBean {

            private String contract_no;
            private int make_car_number;
            private String car_type_name;
            private String hmname;
            private int make_status;
            private String ctmore;
            private String more;

            public String getContract_no() {
                return contract_no;
            }

            public int getMake_car_number() {
                return make_car_number;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public String getHmname() {
                return hmname;
            }

            public int getMake_status() {
                return make_status;
            }

            public String getCtmore() {
                return ctmore;
            }

            public String getMore() {
                return more;
            }
        }
    }
}
