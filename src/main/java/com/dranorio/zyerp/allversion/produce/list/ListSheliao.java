/*
 * Holds one part of a design-material submission, with every value kept as a string. outParts
 * fills it from the parts list, and Gson uses the field names partsid, need_number, part_name and
 * part_spec as the JSON keys in the parts parameter.
 */
package com.dranorio.zyerp.allversion.produce.list;

public class ListSheliao {
    private String partsid;
    private String need_number;

    private String part_name;

    private String part_spec;

    public String getPartsid() {
        return partsid;
    }

    public void setPartsid(String partsid) {
        this.partsid = partsid;
    }

    public String getNeed_number() {
        return need_number;
    }

    public void setNeed_number(String need_number) {
        this.need_number = need_number;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getPart_spec() {
        return part_spec;
    }

    public void setPart_spec(String part_spec) {
        this.part_spec = part_spec;
    }
}
