/*
 * Models the history-list reply as nested beans: code and msg give the status, and data.record
 * gives the bills. Each record carries psmainid, bill_date, a supplier name, an operator and a
 * picker with their phones, and a remark. Nothing here supplies defaults, so callers must check
 * data and record for null before reading them.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model;

import java.util.List;

/**
 * Reply of the stock-in, stock-out and stocktake history lists: one record per bill.
 */
public class PartsOperationInfo {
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
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            /**
             * psmainid is the only int field on a record and stays 0 unless the reply sets it. The
             * rest are strings exactly as received, bill_date included, so any date formatting
             * falls to the reader.
             */
            private int psmainid;
            private String bill_date;
            private String supplier_name;
            private String eoperation_name;
            private String eoperation_phone;
            private String picking_name;
            private String picking_phone;
            private String remark;

            public int getPsmainid() {
                return psmainid;
            }

            public String getBill_date() {
                return bill_date;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getEoperation_name() {
                return eoperation_name;
            }

            public String getEoperation_phone() {
                return eoperation_phone;
            }

            public String getPicking_name() {
                return picking_name;
            }

            public String getPicking_phone() {
                return picking_phone;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
