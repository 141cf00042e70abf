/*
 * Models the reply for one car type: code and message around a DataBean with the type's name,
 * remark and more text. It carries no id, so the caller must keep track of which type it asked
 * for.
 */
package com.dranorio.zyerp.allversion.cartype;

/**
 * Reply of getCarTypeData: one car type.
 */
public class CarTypeItemData {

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
        private String car_type_name;
        private String remark;
        private String more;

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }
    }
}
