/*
 * Holds a list of DataBean rows, each giving a part's id, count, price, remark and extra text as
 * strings, all fixed at construction.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows an old stock bill sends as its child list.
 */
public class PartsChildInfo {
    /**
     * Starts as an empty list and has no setter. getData hands out this same list, so a caller
     * that adds to it changes this object's rows.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String partsId;
        private String partsCount;
        private String partsPrice;
        private String remark;
        private String more;

        public DataBean(String partsId, String partsCount, String partsPrice, String remark, String more) {
            this.partsId = partsId;
            this.partsCount = partsCount;
            this.partsPrice = partsPrice;
            this.remark = remark;
            this.more = more;
        }

        public String getPartsId() {
            return partsId;
        }

        public String getPartsCount() {
            return partsCount;
        }

        public String getPartsPrice() {
            return partsPrice;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }

    }
}
