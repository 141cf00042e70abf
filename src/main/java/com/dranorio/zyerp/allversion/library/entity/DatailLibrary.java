package com.dranorio.zyerp.allversion.library.entity;

import java.util.List;

/**
 * The parts of one requisition, with what was received and what can go back.
 */
public class DatailLibrary {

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

        private int partsid;
        private String part_name;
        private String part_spec;
        private int receive_number;
        private int need_number;
        /**
         * "2" once the part has gone back to stock.
         */
        private String back_status;
        private String more;
        /**
         * The count chosen on the screen; never sent by the server.
         */
        private Integer quantity = 0;

        public int getPartsid() {
            return partsid;
        }

        public String getPart_name() {
            return part_name;
        }

        public String getPart_spec() {
            return part_spec;
        }

        public int getReceive_number() {
            return receive_number;
        }

        public int getNeed_number() {
            return need_number;
        }

        public String getBack_status() {
            return back_status;
        }

        public String getMore() {
            return more;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
