/*
 * The outer class has no state and only groups the row type DataBean used by the stock lists.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model;

/**
 * Rows of the stock-in, stock-out and stocktake lists, built from the parts a picker returns.
 */
public class PartsAddInfo1 {

    public static class DataBean {
        private int partsId;
        private String partsName;
        private String specification;
        private double unit_price;
        private int count;
        private int stock;
        private String remark;
        private String more;

        /**
         * unit_price arrives boxed and is unboxed on assignment, so a null price throws a
         * NullPointerException here. stock and more are stored but have no getter. Price and count
         * are the only values with setters, so they are the only ones that change after
         * construction; for example, an edited quantity goes through setCount.
         */
        public DataBean(int partsId, String partsName, String specification, Double unit_price, int count, int stock, String remark, String more) {
            this.partsId = partsId;
            this.partsName = partsName;
            this.specification = specification;
            this.unit_price = unit_price;
            this.count = count;
            this.stock = stock;
            this.remark = remark;
            this.more = more;
        }

        public int getPartsId() {
            return partsId;
        }

        public String getPartsName() {
            return partsName;
        }

        public String getSpecification() {
            return specification;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRemark() {
            return remark;
        }
    }
}
