/*
 * Holds the reply for one order: code, msg and a single data object with an int id and, as
 * strings, the car type, size, number, price and contact. Getters only.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * Reply of one grab order.
 */
public class DataSingle {
    private int code;
    private String msg;
    /**
     * A single object, not a list.
     */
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
        private int id;
        /**
         * number is a string like the size fields, so any counting has to parse it first.
         */
        private String car_type_name, length, width, height, number, price, contacts_name, contacts_mobile;

        public int getId() {
            return id;
        }

        public String getCar_type_name() {
            return car_type_name;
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

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }
    }
}
