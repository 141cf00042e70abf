/*
 * Holds a paged reply of car records as plain fields with getters and setters and no logic: a
 * numeric code, a message, and a data part with countTotal and a record list. Its RecordBean
 * declares the same fields and accessors as NotCarListBean's RecordBean, but the two are separate
 * types, so a list of one can't be handed to NotCarListAdapter, which is typed on the other.
 * Values are stored exactly as given, and any field may be null or 0.
 */
package com.dranorio.zyerp.allversion.carhouse.bean;

import java.util.List;

public class PutCarManagerBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page payload: a total count and one page's records.
     */
    public static class DataBean {

        private int countTotal;
        private List<RecordBean> record;

        public int getCountTotal() {
            return countTotal;
        }

        public void setCountTotal(int countTotal) {
            this.countTotal = countTotal;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * Keeps the caller's list by reference rather than copying it, so edits to that list show
         * through getRecord.
         */
        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * One car record. Dates, specification and more are kept as text, and ids and statuses as
         * ints.
         */
        public static class RecordBean {

            private int csmainid;
            private int csviceid;
            private int companyid;
            private int saleid;
            private String car_no;
            private int carry_car_status;
            private String remark;
            private String more;
            private String specification;
            private String car_color;
            private String contract_no;//合同编号
            private String signed_date;//车辆签收日期
            private String to_cargo_date;//车辆到货日期
            private String car_type;//车型
            private String enter_stock_date;//入库时间
            private String out_car_date;//出车日期

            /**
             * Field order differs from NotCarListBean's record, which changes nothing for access
             * through the getters.
             */
            private int status;
            private int create_time;


            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getContract_no() {
                return contract_no;
            }

            public void setContract_no(String contract_no) {
                this.contract_no = contract_no;
            }

            public String getSigned_date() {
                return signed_date;
            }

            public void setSigned_date(String signed_date) {
                this.signed_date = signed_date;
            }

            public String getTo_cargo_date() {
                return to_cargo_date;
            }

            public void setTo_cargo_date(String to_cargo_date) {
                this.to_cargo_date = to_cargo_date;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getCar_color() {
                return car_color;
            }

            public void setCar_color(String car_color) {
                this.car_color = car_color;
            }

            public int getCsviceid() {
                return csviceid;
            }

            public void setCsviceid(int csviceid) {
                this.csviceid = csviceid;
            }

            public int getCsmainid() {
                return csmainid;
            }

            public void setCsmainid(int csmainid) {
                this.csmainid = csmainid;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public int getSaleid() {
                return saleid;
            }

            public void setSaleid(int saleid) {
                this.saleid = saleid;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public int getCarry_car_status() {
                return carry_car_status;
            }

            public void setCarry_car_status(int carry_car_status) {
                this.carry_car_status = carry_car_status;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getMore() {
                return more;
            }

            public void setMore(String more) {
                this.more = more;
            }


            /**
             * Returned as stored; no parsing or formatting of dates happens here.
             */
            public String getEnter_stock_date() {
                return enter_stock_date;
            }

            public void setEnter_stock_date(String enter_stock_date) {
                this.enter_stock_date = enter_stock_date;
            }

            public String getOut_car_date() {
                return out_car_date;
            }

            public void setOut_car_date(String out_car_date) {
                this.out_car_date = out_car_date;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * create_time is an int; no unit conversion happens in this class.
             */
            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }
        }
    }
}
