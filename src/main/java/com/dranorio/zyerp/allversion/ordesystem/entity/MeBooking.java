/*
 * Holds the reply listing the user's group bookings: a code and msg with a list of booking rows.
 * It has no setters or constructor, so every field keeps its default (0 or null) unless it is
 * filled from the reply.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of my group bookings (mygroup); end_date is in Unix seconds.
 */
public class MeBooking {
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
     * Is null when the reply has no data entry, so callers should check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Sizes, price, counts, status and end_date are all text, so any arithmetic or date
         * conversion must parse them first, and that fails on null or non-numeric values.
         */
        private String car_type_name, hmname, length, width, height, people_number, price, join_count, group_status, end_date;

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

        public String getPeople_number() {
            return people_number;
        }

        public String getPrice() {
            return price;
        }

        public String getJoin_count() {
            return join_count;
        }

        public String getGroup_status() {
            return group_status;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
