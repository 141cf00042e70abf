package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * A row of the data-binding booking list.
 */
public class OrdeList {
    private String name;

    public String getName() {
        return name;
    }
}
