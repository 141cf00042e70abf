/*
 * Holds a reply as a status code, a message and a list of slide groups, each group carrying a list
 * of image strings, all read through getters only.
 */
package com.dranorio.zyerp.easy.home;

import java.util.List;

/**
 * Reply of home/slides/{id}: slide groups, each with its images.
 */
public class BannerBean {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * The string is returned as received, with no check or change.
             */
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
