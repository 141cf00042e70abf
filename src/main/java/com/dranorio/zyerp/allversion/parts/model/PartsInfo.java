/*
 * Carries a single-part response: an int code, a msg string and one DataBean with the part's
 * fields, each reached through a plain getter and setter that neither checks nor converts values.
 * Until a setter or a deserializer fills them, int fields read 0 and object fields read null.
 * Callers therefore have to check getData() for null before reading any part field.
 */
package com.dranorio.zyerp.allversion.parts.model;

public class PartsInfo {

    /**
     * Left at 0 when never set, so an unset code cannot be told apart from a code of 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, and getData().getParts_no() on a bean with no data throws
     * NullPointerException.
     */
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
     * Holds one part's values. parentid and spid have accessors like every other field, and none
     * of the setters relate one field to another.
     */
    public static class DataBean {

        private int companyid;
        private int partsid;
        private String parts_no;
        private String parts_name;
        private String specification;
        private String metering;
        /**
         * Price and both limits are ints, so they hold whole numbers only, and nothing checks the
         * limits against each other: an upper_limit of 5 with a lower_limit of 10 is stored as
         * given.
         */
        private int unit_price;
        private int upper_limit;
        private int lower_limit;
        private String remark;
        /**
         * Kept as raw text; nothing in this class parses it or checks that it is JSON.
         */
        private String more;
        private int create_time;
        private int parentid;
        /**
         * Declared as Object rather than String, so a caller must check its runtime type before
         * treating it as text. String.valueOf on a null value gives "null".
         */
        private Object supplier_name;
        private int spid;

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public Object getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(Object supplier_name) {
            this.supplier_name = supplier_name;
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

        public String getParts_no() {
            return parts_no;
        }

        public void setParts_no(String parts_no) {
            this.parts_no = parts_no;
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

        public int getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(int unit_price) {
            this.unit_price = unit_price;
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

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
