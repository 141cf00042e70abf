/*
 * Holds one part's id, name, specification, price, stork value, remark, extra text and supplier.
 * These are set once in the constructor and only read afterwards. Dish does not override equals or
 * hashCode, so a map keyed by Dish, like the picker's cart, matches by instance: a lookup needs
 * the very object that was put in.
 */
package com.dranorio.zyerp.easy.warehouse.eleme.model;

import java.io.Serializable;

/**
 * A part offered by a parts picker; the pickers return a map of these to the picked counts.
 */
public class Dish implements Serializable {
    private int dishId;
    private String dishName;
    private String specification;
    private Double dishPrice;
    /**
     * When the stock-in picker builds a Dish, this is filled from the record's stock number.
     */
    private int stork;
    private String remark;
    private String more;
    private String supplier;

    public Dish(int dishId, String dishName, String specification, Double dishPrice, int stork, String remark, String more, String supplier) {
        this.dishId = dishId;
        this.dishName = dishName;
        this.specification = specification;
        this.dishPrice = dishPrice;
        this.stork = stork;
        this.remark = remark;
        this.more = more;
        this.supplier = supplier;
    }

    public int getDishId() {
        return dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public String getSpecification() {
        return specification;
    }

    public Double getDishPrice() {
        return dishPrice;
    }

    public int getStork() {
        return stork;
    }

    public String getRemark() {
        return remark;
    }

    public String getMore() {
        return more;
    }

    public String getSupplier() {
        return supplier;
    }
}
