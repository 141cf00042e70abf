package com.dranorio.zyerp.utils;

import java.util.List;

/**
 * Reply of the permission list: sign "1" for the company's administrator, else the names of the
 * requests the user's roles allow.
 */
public class IurisdictionBean {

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
        private String sign;
        private List<PermissionsBean> permissions;

        public String getSign() {
            return sign;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public static class PermissionsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
