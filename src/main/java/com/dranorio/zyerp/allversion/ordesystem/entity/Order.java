/*
 * Holds the reply for a single customer order. Unlike the list replies, data is one object rather
 * than a list. All its values, including the sizes, price and status, are plain strings.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * Reply of one customer order (orderinfo); more is the JSON array of its pictures.
 */
public class Order {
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
     * Has no id field, so the order's id has to come from wherever the request was made.
     */
    public static class DataBean {
        private String more, car_type_name, length, width, height, hmname, number, price, contacts_name, contacts_mobile, order_status;

        /**
         * The pictures array arrives as raw text and must be parsed separately; it may be null or
         * empty when the order has none.
         */
        public String getMore() {
            return more;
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

        public String getHmname() {
            return hmname;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Price is text, so totals or comparisons need parsing first.
         */
        public String getPrice() {
            return price;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
