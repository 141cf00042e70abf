package com.dranorio.zyerp.easy.warehouse.partsput2.model;

import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;

import java.util.HashMap;

/**
 * The counts picked per part. A part not yet in the map counts from its stock, as a stocktake
 * does; the stock-in and stock-out pickers put their parts in at 0 first.
 */
public class CheckShopCart {
    private HashMap<Dish, Integer> shoppingSingleMap = new HashMap<>();

    public HashMap<Dish, Integer> getShoppingSingleMap() {
        return shoppingSingleMap;
    }

    public boolean addShoppingSingle(Dish dish) {
        shoppingSingleMap.put(dish, count(dish) + 1);
        return true;
    }

    public boolean subShoppingSingle(Dish dish) {
        int count = count(dish);
        if (count <= 0) {
            return false;
        }
        shoppingSingleMap.put(dish, count - 1);
        return true;
    }

    private int count(Dish dish) {
        Integer count = shoppingSingleMap.get(dish);
        return count == null ? dish.getStork() : count;
    }
}
