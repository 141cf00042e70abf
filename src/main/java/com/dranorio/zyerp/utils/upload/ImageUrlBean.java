package com.dranorio.zyerp.utils.upload;

import java.util.List;

/**
 * The images stored with a record, read from its "more" text wrapped as {"data":[...]}.
 */
public class ImageUrlBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String thumburl;

        public String getUrl() {
            return url;
        }

        public String getThumburl() {
            return thumburl;
        }
    }
}
