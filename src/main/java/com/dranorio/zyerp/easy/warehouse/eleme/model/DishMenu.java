/*
 * Pairs a category name with its parts list; the same list reference is stored and returned, so a
 * change made by either side shows through the other.
 */
package com.dranorio.zyerp.easy.warehouse.eleme.model;

import java.util.ArrayList;

/**
 * A category of parts in a parts picker.
 */
public class DishMenu {
    private String menuName;
    private ArrayList<Dish> dishList;

    public DishMenu(String menuName, ArrayList<Dish> dishList) {
        this.menuName = menuName;
        this.dishList = dishList;
    }

    public String getMenuName() {
        return menuName;
    }

    public ArrayList<Dish> getDishList() {
        return dishList;
    }
}
