/*
 * Models the client list reply: a DataBean whose record list holds one RecordBean per client with
 * id, contact name and mobile, region and address. Each row extends the index library's pinyin
 * bean, so the same objects that carry client data also carry what the index bar needs to sort and
 * group them.
 */
package com.dranorio.zyerp.allversion.client.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class ClientListInfo {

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

        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * A client row; the index bar sorts and groups the rows by the pinyin of the contact name.
         */
        public static class RecordBean extends BaseIndexPinyinBean {

            private int ctid;
            private String contacts_name;
            private String contacts_mobile;
            private String region;
            private String address;

            /**
             * The contact name is the text handed to pinyin indexing; returning another field
             * would regroup the list.
             */
            @Override
            public String getTarget() {
                return contacts_name;
            }

            public int getCtid() {
                return ctid;
            }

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
        }
    }
}
