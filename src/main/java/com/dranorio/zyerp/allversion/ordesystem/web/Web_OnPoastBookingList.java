/*
 * Holds an Android Context and an Interface_OnPoastBookingList callback, both passed in through
 * the only constructor, alongside data, code and msg fields that the shown code never assigns.
 */
package com.dranorio.zyerp.allversion.ordesystem.web;

import android.content.Context;

import com.dranorio.zyerp.allversion.ordesystem.web.initer.Interface_OnPoastBookingList;

public class Web_OnPoastBookingList {
    private Context context;
    private String data;
    private int code;
    private String msg;

    private Interface_OnPoastBookingList interface_onPoastBookingList;

    public Web_OnPoastBookingList(Context context, Interface_OnPoastBookingList interface_onPoastBookingList) {
        this.context = context;
        this.interface_onPoastBookingList = interface_onPoastBookingList;
    }
}
