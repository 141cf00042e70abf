package com.dranorio.zyerp.allversion.cityselect.model;

import java.util.List;

/**
 * Reply of getCity: the provinces, or the children of one place, as a bare list.
 */
public class CityInfo {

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
        private int id;
        private String name;
        /** Initial of the name's pinyin, e.g. "B" for 北京. */
        private String letter;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLetter() {
            return letter;
        }
    }
}
