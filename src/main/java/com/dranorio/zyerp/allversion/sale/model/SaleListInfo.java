/*
 * Holds a paged search reply, with code and msg as the outcome and data holding the matching total
 * plus the records of the current page. The page's record list and countTotal are independent
 * values, so knowing whether more pages remain means comparing the records loaded so far with
 * countTotal, not reading record.size() alone. There are no setters; unset ints read 0, and unset
 * Strings and lists read null.
 */
package com.dranorio.zyerp.allversion.sale.model;

import java.util.List;

/**
 * Reply of apisalespact/search: one page of sale contracts (or change orders) and the total.
 */
public class SaleListInfo {

    /**
     * Nothing here interprets code, so callers decide which values mean success and when msg is
     * worth showing.
     */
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

        private int countTotal;
        /**
         * getRecord returns this list itself, not a copy, so a caller's changes show up in the
         * reply object; it is null when unset, so check it before iterating.
         */
        private List<RecordBean> record;

        public int getCountTotal() {
            return countTotal;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * One contract or change order in the list. It repeats the contract fields of
         * SaleInfo.DataBean except companyid, hmid and ctid, and adds change_date, total_money and
         * three status codes.
         */
        public static class RecordBean {

            private int id;
            private String contacts_name;
            private String contract_no;
            private String signed_date;
            private String car_status;
            private String take_charge_name;
            private String take_charge_mobile;
            private String contacts_mobile;
            private String buyer_company;
            private String region;
            private String address;
            private String hlabel_model_select;
            private String hlabel_model_input;
            private String car_type;
            private String specification;
            private String car_color;
            private String car_color1;
            private String car_color2;
            private String to_cargo_date;
            private String lift_car_location;
            private String remark;
            private String more;
            /**
             * change_date is a raw string with no format check; it reads null when unset.
             */
            private String change_date;
            private int car_number;
            private int decide_money;
            private int unit_price;
            /**
             * Stored as given; nothing here computes it from car_number times unit_price, so a
             * record with car_number 2 and unit_price 100 can carry any total_money.
             */
            private int total_money;
            /**
             * change_status, make_status and if_examine are plain int codes with no named
             * constants here, and an unset one reads 0, the same as a real code of 0.
             */
            private int change_status;
            private int make_status;
            private int if_examine;

            public int getId() {
                return id;
            }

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

            public String getAddress() {
                return address;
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

            public String getCar_color1() {
                return car_color1;
            }

            public String getCar_color2() {
                return car_color2;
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

            public String getChange_date() {
                return change_date;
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

            public int getChange_status() {
                return change_status;
            }

            public int getMake_status() {
                return make_status;
            }

            public int getIf_examine() {
                return if_examine;
            }
        }
    }
}
