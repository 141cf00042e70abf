/*
 * Holds a reply of code, message and a data block with three plan counts: not started, in hand and
 * completed, each 0 if absent. The three counts are stored separately, and no total is kept or
 * derived.
 */
package com.dranorio.zyerp.easy.produce;

public class CountPlanBean {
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
        private int not_started;
        private int have_in_hand;
        private int completed;

        public int getNot_started() {
            return not_started;
        }

        public int getHave_in_hand() {
            return have_in_hand;
        }

        public int getCompleted() {
            return completed;
        }
    }
}
