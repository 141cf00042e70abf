/*
 * Holds a reply made of code, msg and a data body whose record list has one row per role, with id,
 * name, remark and an int status. getRecord returns null, not an empty list, when record was never
 * filled.
 */
package com.dranorio.zyerp.allversion.role;

import java.util.List;

/**
 * Reply of roleList: one page of the company's roles.
 */
public class RoleListBean {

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

        public static class RecordBean {
            private int id;
            private String name;
            private String remark;
            private int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
