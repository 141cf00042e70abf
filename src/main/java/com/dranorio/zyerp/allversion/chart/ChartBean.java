/*
 * Models the report reply as a two-level list: each DataBeanX is one chart with its own msg and a
 * list of DataBean points, each a float value with its time label. A chart's point list is the
 * only part that can be replaced, through setData.
 */
package com.dranorio.zyerp.allversion.chart;

import java.util.List;

/**
 * Reply of the report requests: one entry per chart (title in msg) holding its bars.
 */
public class ChartBean {

    private int code;
    private String msg;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String msg;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private float datas;
            private String time;

            public float getDatas() {
                return datas;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
