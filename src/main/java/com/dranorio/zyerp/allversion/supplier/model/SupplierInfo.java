/*
 * Holds the reply for one supplier, with code and msg as the outcome and data holding the
 * supplier's name, contact, place and notes. There are no setters, so the getters return what was
 * written directly; an unset String reads null and an unset data leaves getData null.
 */
package com.dranorio.zyerp.allversion.supplier.model;

public class SupplierInfo {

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

    /**
     * Unlike a SupplierListInfo record, this carries no spid.
     */
    public static class DataBean {

        private String supplier_name;
        private String contacts_name;
        private String contacts_mobile;
        private String region;
        private String address;
        private String remark;
        private String more;

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }
    }
}
