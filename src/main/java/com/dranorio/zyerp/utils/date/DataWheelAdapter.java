/*
 * Backs a wheel with a string list that setData must supply before any other call; count, text and
 * lookup all read that same list.
 */
package com.dranorio.zyerp.utils.date;

import java.util.ArrayList;

public class DataWheelAdapter extends WheelAdapter {
    private ArrayList<String> data;

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    protected int getItemsCount() {
        return data.size();
    }

    @Override
    protected String getItemText(int index) {
        return data.get(index);
    }

    @Override
    protected int indexOf(String value) {
        for (int i = 0; i < data.size(); i++) {
            // value must be non-null, since equals is called on it.
            if (value.equals(data.get(i)))
                return i;
        }

        return -1;
    }
}
