/*
 * Holds a response with a numeric code, a message and a list of part rows. Each row carries the
 * part's id, name, spec, unit price, default quantity and stock number. The row constructor fills
 * most row fields, while stock_number is set afterwards through its setter.
 */
package com.dranorio.zyerp.allversion.purchase;

import java.util.List;

public class MoPurchase {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called.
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

    public static class DataBean {

        private int partsid;
        private String part_name;
        private String part_spec;
        /**
         * Boxed Double, so a price can be null, unlike the int fields, which default to 0.
         */
        private Double unit_price;
        private int default_number;
        private int check;
        private String remark;
        private String more;
        private int count;
        /**
         * The constructor does not set it, so it reads 0 until setStock_number is called.
         */
        private int stock_number;
        private String partsName;
        private String specification;

        /**
         * Fills eight of the twelve fields; count, stock_number, partsName and specification keep
         * their defaults of 0 or null.
         */
        public DataBean(int partsid, String part_name, String part_spec, Double unit_price, int default_number, int check, String remark, String more) {
            this.partsid = partsid;
            this.part_name = part_name;
            this.part_spec = part_spec;
            this.unit_price = unit_price;
            this.default_number = default_number;
            this.check = check;
            this.remark = remark;
            this.more = more;
        }

        public int getPartsid() {
            return partsid;
        }

        public void setPartsid(int partsid) {
            this.partsid = partsid;
        }

        public int getDefault_number() {
            return default_number;
        }

        public void setDefault_number(int default_number) {
            this.default_number = default_number;
        }

        public String getPart_name() {
            return part_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public String getPart_spec() {
            return part_spec;
        }

        public void setPart_spec(String part_spec) {
            this.part_spec = part_spec;
        }

        /**
         * Returns the boxed value; unboxing it to a double throws if it is null.
         */
        public Double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(Double unit_price) {
            this.unit_price = unit_price;
        }

        public int getStock_number() {
            return stock_number;
        }

        public void setStock_number(int stock_number) {
            this.stock_number = stock_number;
        }

    }
}
