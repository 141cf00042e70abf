/*
 * Holds one sales-order lookup reply: a status code, a message, and a nested record of order
 * fields. SeeSaleActivity treats code 1 as success and writes the record's values into its views;
 * any other code is shown with the message as an error. Both classes are plain getters and setters
 * with no checks, so a field that is never set stays null for objects and 0 for ints.
 */
package com.dranorio.zyerp.allversion.produce.sale;

public class SeeSaleBean {

    /**
     * The screen treats 1 as success; any other value goes with msg to the error path.
     */
    private int code;
    /**
     * Text handed to the error path together with code when code is not 1.
     */
    private String msg;
    /**
     * Order record that the screen reads only when code is 1.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one order. Ints default to 0, and strings and Objects to null, when a value
     * is never set.
     */
    public static class DataBean {

        private int id;
        private int parent_id;
        private int companyid;
        private String contract_no;
        private String car_status;
        /**
         * Shown as the person in charge, with take_charge_mobile as the number beside it.
         */
        private String take_charge_name;
        private String take_charge_mobile;
        private String buyer_company;
        private String contacts_name;
        private String contacts_mobile;
        /**
         * The screen shows region directly before address, with nothing between them.
         */
        private String region;
        private String address;
        private int hmid;
        /**
         * The screen joins hlabel_model_select and hlabel_model_input with no separator to form
         * the brand line.
         */
        private String hlabel_model_select;
        private String hlabel_model_input;
        private int ctid;
        private String car_type;
        private int make_status;
        private String car_color;
        private String car_color1;
        /**
         * Typed Object rather than String, unlike the other two colors; the screen prints it
         * through string concatenation.
         */
        private Object car_color2;
        /**
         * Comma-separated length, width and height, such as "450,180,160". The screen splits it
         * and needs at least three parts.
         */
        private String specification;
        /**
         * The screen shows this followed by the unit 个, so 3 displays as 3个.
         */
        private int car_number;
        private int decide_money;
        /**
         * unit_price and total_money are whole numbers, and the screen wraps each as ￥…元, so no
         * decimals can appear.
         */
        private int unit_price;
        private int total_money;
        /**
         * signed_date and to_cargo_date are plain text, shown unchanged as the order date and the
         * delivery date.
         */
        private String signed_date;
        private String change_date;
        private String to_cargo_date;
        /**
         * Shown unchanged as the pick-up address.
         */
        private String lift_car_location;
        /**
         * Shown unchanged in the remark view.
         */
        private String remark;
        private String more;
        private int change_status;
        private int status;
        private int create_time;
        private int update_time;
        private int delete_time;
        private int creator;
        private int revision;
        private int delete_people;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getContract_no() {
            return contract_no;
        }

        public void setContract_no(String contract_no) {
            this.contract_no = contract_no;
        }

        public String getCar_status() {
            return car_status;
        }

        public void setCar_status(String car_status) {
            this.car_status = car_status;
        }

        public String getTake_charge_name() {
            return take_charge_name;
        }

        public void setTake_charge_name(String take_charge_name) {
            this.take_charge_name = take_charge_name;
        }

        public String getTake_charge_mobile() {
            return take_charge_mobile;
        }

        public void setTake_charge_mobile(String take_charge_mobile) {
            this.take_charge_mobile = take_charge_mobile;
        }

        public String getBuyer_company() {
            return buyer_company;
        }

        public void setBuyer_company(String buyer_company) {
            this.buyer_company = buyer_company;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public void setContacts_mobile(String contacts_mobile) {
            this.contacts_mobile = contacts_mobile;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getHmid() {
            return hmid;
        }

        public void setHmid(int hmid) {
            this.hmid = hmid;
        }

        public String getHlabel_model_select() {
            return hlabel_model_select;
        }

        public void setHlabel_model_select(String hlabel_model_select) {
            this.hlabel_model_select = hlabel_model_select;
        }

        public String getHlabel_model_input() {
            return hlabel_model_input;
        }

        public void setHlabel_model_input(String hlabel_model_input) {
            this.hlabel_model_input = hlabel_model_input;
        }

        public int getCtid() {
            return ctid;
        }

        public void setCtid(int ctid) {
            this.ctid = ctid;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public int getMake_status() {
            return make_status;
        }

        public void setMake_status(int make_status) {
            this.make_status = make_status;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getCar_color1() {
            return car_color1;
        }

        public void setCar_color1(String car_color1) {
            this.car_color1 = car_color1;
        }

        /**
         * Returns the stored Object as is, so a caller gets whatever type the setter was given.
         */
        public Object getCar_color2() {
            return car_color2;
        }

        public void setCar_color2(Object car_color2) {
            this.car_color2 = car_color2;
        }

        /**
         * Returns the whole string unsplit; breaking it into the three sizes is left to the
         * caller.
         */
        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public int getCar_number() {
            return car_number;
        }

        public void setCar_number(int car_number) {
            this.car_number = car_number;
        }

        public int getDecide_money() {
            return decide_money;
        }

        public void setDecide_money(int decide_money) {
            this.decide_money = decide_money;
        }

        /**
         * Returned as an int, so any calculation a caller bases on it stays in whole units.
         */
        public int getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(int unit_price) {
            this.unit_price = unit_price;
        }

        public int getTotal_money() {
            return total_money;
        }

        public void setTotal_money(int total_money) {
            this.total_money = total_money;
        }

        public String getSigned_date() {
            return signed_date;
        }

        public void setSigned_date(String signed_date) {
            this.signed_date = signed_date;
        }

        public String getChange_date() {
            return change_date;
        }

        public void setChange_date(String change_date) {
            this.change_date = change_date;
        }

        public String getTo_cargo_date() {
            return to_cargo_date;
        }

        public void setTo_cargo_date(String to_cargo_date) {
            this.to_cargo_date = to_cargo_date;
        }

        public String getLift_car_location() {
            return lift_car_location;
        }

        public void setLift_car_location(String lift_car_location) {
            this.lift_car_location = lift_car_location;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public int getChange_status() {
            return change_status;
        }

        public void setChange_status(int change_status) {
            this.change_status = change_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        public int getCreator() {
            return creator;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public int getRevision() {
            return revision;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public int getDelete_people() {
            return delete_people;
        }

        public void setDelete_people(int delete_people) {
            this.delete_people = delete_people;
        }
    }
}
