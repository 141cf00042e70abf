/*
 * Plain mutable holder pairing an operation number with a part id, both kept as strings with no
 * checks; each getter returns what its setter last stored, or null before any set.
 */
package com.dranorio.zyerp.allversion.material.entity;

public class Matterback {
    //操作编号
    private String operation_number;
    //零部件Id
    private String partsid;

    public String getPartsid() {
        return partsid;
    }

    public void setPartsid(String partsid) {
        this.partsid = partsid;
    }

    public String getOperation_number() {
        return operation_number;
    }

    public void setOperation_number(String operation_number) {
        this.operation_number = operation_number;
    }
}
