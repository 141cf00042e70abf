/*
 * Holds the group-booking reply with code, msg and a data list. Each booking is keyed by an int id
 * and carries its car type, size, headcount, price, contacts and is_collage as strings. Getters
 * only.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the group-booking list (grouplists): one row per booking.
 */
public class Booking {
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
         * The only int field; a detail request would key on it.
         */
        private int id;
        /**
         * Sizes, people_number and price are text, so comparing or adding them needs parsing;
         * is_collage is text too.
         */
        private String car_type_name, people_number, hmname, length, width, height, contacts_mobile, contacts_name, price, is_collage;

        public int getId() {
            return id;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getPeople_number() {
            return people_number;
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

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_collage() {
            return is_collage;
        }
    }
}
