/*
 * Contract for a wheel's items: count, text by index, index by text.
 */
package com.dranorio.zyerp.utils.date;

public abstract class WheelAdapter {

    protected abstract String getItemText(int index);

    protected abstract int indexOf(String value);

    protected abstract int getItemsCount();
}
