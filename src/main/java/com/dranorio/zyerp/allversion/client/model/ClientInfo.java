/*
 * Models the reply for one client: code and message around a DataBean with contact name and
 * mobile, region, address, remark and the images text in more. It carries no id, so the caller
 * must keep track of which client it asked for.
 */
package com.dranorio.zyerp.allversion.client.model;

public class ClientInfo {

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

        private String contacts_name;
        private String contacts_mobile;
        /**
         * Region and address are separate texts; nothing here joins them.
         */
        private String region;
        private String address;
        private String remark;
        /**
         * The images as the text of a JSON array of {url, thumburl}, or "" when there are none.
         */
        private String more;

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getMore() {
            return more;
        }
    }
}
