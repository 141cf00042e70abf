/*
 * Holds the reply for the new-trailer showcase, which nests one level deeper than the other
 * replies. data carries a count and the list of trailers returned this time. Each ListBean is one
 * trailer with its type, price, sizes and a more text.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of the new-trailer showcase (newTruck): one page of trailers and the total.
 */
public class Vehicle {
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
        /**
         * Counts the whole result set, so it can be larger than list.size() when only part is
         * returned.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * more holds the trailer's picture data as text, and sizes and price are also strings.
             */
            private String car_type_name, price, length, width, height, more;

            public String getCar_type_name() {
                return car_type_name;
            }

            public String getPrice() {
                return price;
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

            public String getMore() {
                return more;
            }
        }
    }
}
