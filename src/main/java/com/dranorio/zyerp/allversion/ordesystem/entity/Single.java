/*
 * Holds the reply listing grab orders that can be accepted or rejected: a code and msg with a list
 * of rows. Each row carries an id and the order's car type, price, contact, number and sizes, with
 * every value except id kept as text.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the grab-order list (roblists).
 */
public class Single {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Is null when the reply has no data entry, so check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The integer id of the grab order, distinct from the text field number below.
         */
        private int id;
        private String car_type_name, price, contacts_name, number, length, width, height, contacts_mobile;

        public int getId() {
            return id;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getPrice() {
            return price;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getNumber() {
            return number;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }
    }
}
