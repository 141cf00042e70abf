/*
 * Holds a reply made of code, msg and a data body. The data body has a base block (contract_no,
 * create_time, mobile, count, money) and a part_info list of parts, each with its need_number.
 * Most fields are read only through getters. PartInfoBean alone can also be built by hand and
 * changed, since its count and tick state are writable.
 */
package com.dranorio.zyerp.allversion.produce.list;

import java.util.List;

public class SheLiao {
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
        private BaseBean base;
        private List<PartInfoBean> part_info;

        public BaseBean getBase() {
            return base;
        }

        public List<PartInfoBean> getPart_info() {
            return part_info;
        }

        public static class BaseBean {
            private String contract_no;
            private String create_time;
            private String mobile;
            /**
             * count is an int while money stays a String, so money reaches callers as text that
             * must be parsed before any arithmetic.
             */
            private int count;
            private String money;

            public String getContract_no() {
                return contract_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public int getCount() {
                return count;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * One part row. need_number is its only quantity field: getNeed_number and getCount both
         * read it, and setCount writes it. A count set by hand is therefore what later reads of
         * either getter return.
         */
        public static class PartInfoBean {
            private int id;
            private int partsid;
            private String part_name;
            private String part_spec;
            private int need_number;
            /**
             * transient, so serialization leaves it out; it holds only the tick state set through
             * setSubChecked and starts false.
             */
            private transient boolean subChecked;

            /**
             * Fills partsid, part_name and part_spec, and puts count into need_number; id stays 0
             * and subChecked stays false.
             */
            public PartInfoBean(int partsid, String part_name, String part_spec, double price, int count, int stork, String remark, String more) {
                this.partsid = partsid;
                this.part_name = part_name;
                this.part_spec = part_spec;
                this.need_number = count;
            }

            public int getId() {
                return id;
            }

            public int getPartsId() {
                return partsid;
            }

            public String getPart_name() {
                return part_name;
            }

            public String getPart_spec() {
                return part_spec;
            }

            public int getNeed_number() {
                return need_number;
            }

            public int getCount() {
                return need_number;
            }

            public void setCount(int count) {
                need_number = count;
            }

            public boolean isSubChecked() {
                return subChecked;
            }

            public void setSubChecked(boolean subChecked) {
                this.subChecked = subChecked;
            }
        }
    }
}
