package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.SelectOutActivity;

import java.util.HashMap;

/**
 * Stocktake picker: each part in stock counts from its stock, and every part whose count was
 * changed is returned with the counted amount (0 included).
 */
public class SelectCheckActivity extends SelectOutActivity {

    @Override
    protected void addDish(Dish dish) {
    }

    @Override
    protected HashMap<Dish, Integer> picked() {
        return new HashMap<>(shopCart.getShoppingSingleMap());
    }
}
