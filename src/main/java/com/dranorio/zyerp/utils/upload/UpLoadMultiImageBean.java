package com.dranorio.zyerp.utils.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of a multi-file upload. Each item's toString() is a JSON object, so the list's toString()
 * is the JSON array sent back to the server.
 */
public class UpLoadMultiImageBean {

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
        private String url;
        private String thumburl;
        private String filename;

        public String getUrl() {
            return url;
        }

        public String getThumburl() {
            return thumburl;
        }

        public String getFilename() {
            return filename;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
