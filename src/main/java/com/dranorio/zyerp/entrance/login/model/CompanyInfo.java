/*
 * Holds the company list reply: a code and a message, and a data part with a total count and one
 * record per company, giving its numeric id and name.
 */
package com.dranorio.zyerp.entrance.login.model;

import java.util.List;

/**
 * Reply of the company list: the companies of the signed-in user.
 */
public class CompanyInfo {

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
        /**
         * countTotal is kept as the server sends it and is not derived from record. A reply that
         * leaves out record leaves the list null.
         */
        private int countTotal;
        private List<RecordBean> record;

        public int getCountTotal() {
            return countTotal;
        }

        public List<RecordBean> getRecord() {
            return record;
        }
    }

    public static class RecordBean {
        private int companyid;
        private String company_name;

        public int getCompanyid() {
            return companyid;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
