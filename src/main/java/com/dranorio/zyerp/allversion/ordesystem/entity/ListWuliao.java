package com.dranorio.zyerp.allversion.ordesystem.entity;

/**
 * One part of a material configuration as sent to the server (JSON keys id, name, spec, num, price).
 */
public class ListWuliao {
    private String id, name, spec, num, price;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
