package com.dranorio.zyerp.easy.warehouse.eleme.imp;

import android.view.View;

/**
 * Told when a picker row's count goes up or down.
 */
public interface ShopCartImp {
    void add(View view, int position);

    void remove(View view, int position);
}
