/*
 * Wraps DataBean, a row of seven strings in which price and count are held as text, so any
 * arithmetic on them needs parsing first.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.model;

/**
 * Rows of the old stock-in list, as the part picker returns them.
 */
public class PartsAddInfo {

    /**
     * The getters do not all match the field names: getSpecification reads spe, getPartsCount
     * reads count and getMeasurement reads meter.
     */
    public static class DataBean {
        private String partsId;
        private String partsName;
        private String partsNumber;
        private String spe;
        private String unit_price;
        private String count;
        private String meter;

        /**
         * Arguments go in the order id, name, number, spe, unit_price, count, meter; all are
         * strings, so swapping two still compiles.
         */
        public DataBean(String partsId, String partsName, String partsNumber, String spe, String unit_price, String count, String meter) {
            this.partsId = partsId;
            this.partsName = partsName;
            this.partsNumber = partsNumber;
            this.spe = spe;
            this.unit_price = unit_price;
            this.count = count;
            this.meter = meter;
        }

        public String getPartsId() {
            return partsId;
        }

        public String getPartsName() {
            return partsName;
        }

        public String getPartsNumber() {
            return partsNumber;
        }

        public String getSpecification() {
            return spe;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getPartsCount() {
            return count;
        }

        public String getMeasurement() {
            return meter;
        }

        /**
         * Count and unit price are the only values that can change after construction.
         */
        public void setPartsCount(String count) {
            this.count = count;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }
}
