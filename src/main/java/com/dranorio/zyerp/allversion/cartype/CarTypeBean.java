/*
 * Models one page of car types: the DataBean's record list holds one RecordBean per type with its
 * id, name, remark, more text and owning company id. Only getters exist, so rows are read exactly
 * as parsed.
 */
package com.dranorio.zyerp.allversion.cartype;

import java.util.List;

/**
 * Reply of getCarTypeList: one page of car types. companyid 0 marks a type shared by every
 * company.
 */
public class CarTypeBean {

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
            private int ctid;
            private String car_type_name;
            private String remark;
            private String more;
            /**
             * An int, so a reply that omits it also reads as 0, the same value that marks a shared
             * type.
             */
            private int companyid;

            public int getCtid() {
                return ctid;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getMore() {
                return more;
            }

            public int getCompanyid() {
                return companyid;
            }
        }
    }
}
