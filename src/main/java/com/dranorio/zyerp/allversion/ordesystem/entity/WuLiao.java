/*
 * Holds a car type's material configuration reply and doubles as the row model of the
 * configuration screen. Rows read from the reply and rows built through the ListBean constructor
 * share the same fields. setCount changes the quantity that both getCount and getNumber report.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of a car type's material configuration (apicartype/list); its rows are also the rows the
 * configuration screen builds from picked parts.
 */
public class WuLiao {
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
         * A top-level number plus remark for the whole configuration; its meaning is not set by
         * this class.
         */
        private int num;
        private String remark;
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * stork is stored by the constructor but has no getter here.
             */
            private int partsid, count, stork;
            private String name, specification, remark, more;
            /**
             * Boxed, so it can be null; unboxing a missing price into a double throws
             * NullPointerException.
             */
            private Double price;

            /**
             * Takes the arguments in a different order from the field declarations: price comes
             * before count and stork. Callers must match this order exactly, because count and
             * stork are both ints and swapping them would not fail to compile.
             */
            public ListBean(int partsid, String name, String specification, Double price, int count, int stork, String remark, String more) {
                this.partsid = partsid;
                this.name = name;
                this.specification = specification;
                this.price = price;
                this.count = count;
                this.stork = stork;
                this.remark = remark;
                this.more = more;
            }

            public int getPartsid() {
                return partsid;
            }

            public String getName() {
                return name;
            }

            public String getSpecification() {
                return specification;
            }

            public Double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            /**
             * Replaces the quantity in place; getNumber reads the same field, so the list shows
             * the new value immediately.
             */
            public void setCount(int count) {
                this.count = count;
            }

            /** The row's quantity as the list shows it. */
            public int getNumber() {
                // Returns the same count field as getCount.
                return count;
            }
        }
    }
}
