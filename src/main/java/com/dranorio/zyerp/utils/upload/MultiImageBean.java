package com.dranorio.zyerp.utils.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * The images of a record being edited. Each item's toString() is a JSON object, so the list's
 * toString() is the JSON array sent back to the server.
 */
public class MultiImageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String thumburl;
        private String filename;

        public DataBean(String url, String thumburl, String filename) {
            this.url = url;
            this.thumburl = thumburl;
            this.filename = filename;
        }

        public String getThumburl() {
            return thumburl;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
