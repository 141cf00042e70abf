/*
 * Holds a response made of a status code, a message and a list of stock rows, with plain getters
 * and setters and no logic. Each DataBean pairs part details (number, name, price, specification,
 * unit, limits, remarks and extra data) with stock counts and record bookkeeping ints. Field names
 * are spelled in snake case exactly as they stand, which matters for name-based mapping such as
 * Gson's.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.model;

import java.util.List;

public class PartsStorageInfo {

    /**
     * Nothing in this class checks code or msg, so callers decide what a given code means.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData is called or a mapper fills it, so callers must check it
     * before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, so a mapper can build it without an enclosing PartsStorageInfo
     * instance.
     */
    public static class DataBean {

        private String parts_no;
        /**
         * The unit price is an int, so it can't hold fractional prices. Gson rejects a value such
         * as 12.5 for this field instead of rounding it.
         */
        private int unit_price;
        private String parts_name;
        private String specification;
        private String metering;
        /**
         * upper_limit and lower_limit are stored as given, and nothing here checks that lower is
         * at most upper.
         */
        private int upper_limit;
        private int lower_limit;
        private String parts_remark;
        /**
         * parts_more is kept as a raw string and is not parsed here. Any parsing, like the
         * image-JSON handling in the storage list adapter, happens outside this class.
         */
        private String parts_more;
        private int psid;
        private int companyid;
        private int partsid;
        /**
         * stock_number, enter_number, inventory_number and out_number are independent ints. No
         * rule here ties stock to entered minus out, so the values may disagree.
         */
        private int stock_number;
        private int enter_number;
        private int inventory_number;
        private int out_number;
        private String remark;
        private String more;
        private int status;
        /**
         * The time fields are ints, so they can't exceed 2147483647. Like every int field here,
         * they read 0 when never set, and that can't be told apart from a real zero.
         */
        private int create_time;
        private int update_time;
        private int delete_time;
        private int creator;
        private int revision;
        private int delete_people;

        public String getParts_no() {
            return parts_no;
        }

        public void setParts_no(String parts_no) {
            this.parts_no = parts_no;
        }

        public int getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(int unit_price) {
            this.unit_price = unit_price;
        }

        public String getParts_name() {
            return parts_name;
        }

        public void setParts_name(String parts_name) {
            this.parts_name = parts_name;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getMetering() {
            return metering;
        }

        public void setMetering(String metering) {
            this.metering = metering;
        }

        public int getUpper_limit() {
            return upper_limit;
        }

        public void setUpper_limit(int upper_limit) {
            this.upper_limit = upper_limit;
        }

        public int getLower_limit() {
            return lower_limit;
        }

        public void setLower_limit(int lower_limit) {
            this.lower_limit = lower_limit;
        }

        public String getParts_remark() {
            return parts_remark;
        }

        public void setParts_remark(String parts_remark) {
            this.parts_remark = parts_remark;
        }

        public String getParts_more() {
            return parts_more;
        }

        public void setParts_more(String parts_more) {
            this.parts_more = parts_more;
        }

        public int getPsid() {
            return psid;
        }

        public void setPsid(int psid) {
            this.psid = psid;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public int getPartsid() {
            return partsid;
        }

        public void setPartsid(int partsid) {
            this.partsid = partsid;
        }

        public int getStock_number() {
            return stock_number;
        }

        public void setStock_number(int stock_number) {
            this.stock_number = stock_number;
        }

        public int getEnter_number() {
            return enter_number;
        }

        public void setEnter_number(int enter_number) {
            this.enter_number = enter_number;
        }

        public int getInventory_number() {
            return inventory_number;
        }

        public void setInventory_number(int inventory_number) {
            this.inventory_number = inventory_number;
        }

        public int getOut_number() {
            return out_number;
        }

        public void setOut_number(int out_number) {
            this.out_number = out_number;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        public int getCreator() {
            return creator;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public int getRevision() {
            return revision;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public int getDelete_people() {
            return delete_people;
        }

        public void setDelete_people(int delete_people) {
            this.delete_people = delete_people;
        }
    }
}
