/*
 * Holds a reply made of code, msg and one data body with the role's name, remark and int status,
 * all read only through getters.
 */
package com.dranorio.zyerp.allversion.role;

/**
 * Reply of roleData: one role; status 0 (disabled) or 1 (enabled).
 */
public class RoleItemDataBean {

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
        private String name;
        private String remark;
        /**
         * status is a bare int, and nothing in this class checks its range.
         */
        private int status;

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
