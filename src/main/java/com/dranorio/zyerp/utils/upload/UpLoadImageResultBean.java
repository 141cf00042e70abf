package com.dranorio.zyerp.utils.upload;

import com.google.gson.Gson;

/**
 * Reply of a one-file upload. The data's toString() is the JSON object sent back to the server.
 */
public class UpLoadImageResultBean {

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
        private String url;
        private String thumburl;
        private String filename;

        public String getThumburl() {
            return thumburl;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
