/*
 * Holds the stock-car reply: code, msg and a data list. Each car has an int id and, as strings,
 * its type, size, color, location in four parts, company, telephone, remark and trunck_status.
 * Getters only.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the stock-car list (trucklist).
 */
public class Inventory {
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
        private int id;
        /**
         * The location comes as province, city, area and address, so a full address means joining
         * them in that order; trunck_status is text and has to be compared as a string.
         */
        private String car_type, length, width, height, color, province, city, area, address, company_name, telephone, remark, trunck_status;

        public int getId() {
            return id;
        }

        public String getCar_type() {
            return car_type;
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

        public String getColor() {
            return color;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getRemark() {
            return remark;
        }

        public String getTrunck_status() {
            return trunck_status;
        }
    }
}
