package com.dranorio.zyerp.retrofit;

/**
 * Reply of the requests that return no data: a code (1 = success) and a message.
 */
public class UnifiedBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
