/*
 * Holds a reply of cars with code, msg and a data list. Each car is keyed by the int csviceid and
 * carries type, specification, color, address, contact name, contact mobile and remark as strings.
 * Getters only.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the cars that can become stock cars (notLiftCar).
 */
public class AddInventory {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only int field and the only key a row carries.
         */
        private int csviceid;
        /**
         * Seven strings declared in one statement; each has its own getter below and none has a
         * setter.
         */
        private String car_type, specification, car_color, address, contacts_name, contacts_mobile, remark;

        public int getCsviceid() {
            return csviceid;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getSpecification() {
            return specification;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getAddress() {
            return address;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getRemark() {
            return remark;
        }
    }
}
