/*
 * Holds the reply listing customer orders: a code and msg with a list of order rows. The rows
 * carry the id, car type, sizes, contact and price, with every value except id kept as text.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the customer-order list (orderlist).
 */
public class OrderForm {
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
     * Is null when the reply lacks data; an empty list means no orders.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The numeric key of the order, and the only non-string value in the row.
         */
        private int id;
        private String car_type_name, hmname, length, width, height, contacts_name, contacts_mobile, price;

        public int getId() {
            return id;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getHmname() {
            return hmname;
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

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getPrice() {
            return price;
        }
    }
}
