package com.dranorio.zyerp.allversion.account;

import java.util.List;

/**
 * Reply of accountSelectRole: the roles an account has, as a bare list.
 */
public class AccountSelectRoleBean {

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
        private int role_id;

        public int getRole_id() {
            return role_id;
        }
    }
}
