/*
 * Holds a parsed server reply for a parts storage listing: an integer code, a message and a
 * payload typed as PartsStorageListInfo1.DataBean. The nested DataBean, FirstBean and RecordBean
 * classes are plain getter/setter holders. RecordBean also implements Parcelable, so a single
 * record can be passed between Android components in an Intent or Bundle. Its writeToParcel method
 * and its Parcel constructor must handle all 31 fields in exactly the same order and with the same
 * read/write type, because a Parcel carries no field names.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The accessors read and write the three fields directly with no validation. Until they are set,
 * code, msg and data keep their defaults of 0, null and null.
 */
public class Test {

    private int code;
    private String msg;
    /**
     * getData and setData work with the DataBean nested in PartsStorageListInfo1. The DataBean
     * declared inside this class further down is a separate class.
     */
    private PartsStorageListInfo1.DataBean data;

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

    public PartsStorageListInfo1.DataBean getData() {
        return data;
    }

    public void setData(PartsStorageListInfo1.DataBean data) {
        this.data = data;
    }




    /**
     * Holds a count and two lists. Both lists are raw List types, so elements come out as Object
     * and callers must cast them. FirstBean and RecordBean give element shapes, but nothing in
     * this class ties either list to them.
     */
    public static final class DataBean {

        private int countTotal;
        private List first;
        private List record;

        public int getCountTotal() {
            return countTotal;
        }

        public void setCountTotal(int countTotal) {
            this.countTotal = countTotal;
        }

        public List getFirst() {
            return first;
        }

        public void setFirst(List first) {
            this.first = first;
        }

        public List getRecord() {
            return record;
        }

        public void setRecord(List record) {
            this.record = record;
        }

        /**
         * Pairs a name string with an integer id. It is a plain holder without Parcelable support,
         * unlike RecordBean.
         */
        public static final class FirstBean {

            private String parts_name;
            private int partsid;

            public String getParts_name() {
                return parts_name;
            }

            public void setParts_name(String parts_name) {
                this.parts_name = parts_name;
            }

            public int getPartsid() {
                return partsid;
            }

            public void setPartsid(int partsid) {
                this.partsid = partsid;
            }
        }

        /**
         * Mutable record made only of String and int fields. Adding or removing a field means
         * changing writeToParcel and the Parcel constructor at the same position, or every later
         * value is read back into the wrong field.
         */
        public static final class RecordBean implements Parcelable {

            private String parts_no;
            private int parentid;
            private int spid;
            /**
             * Kept as an int in the field, the getter, the setter and the parcel, so the price
             * cannot hold a fractional part in this class.
             */
            private int unit_price;
            private String parts_name;
            private String specification;
            private String metering;
            private int upper_limit;
            private int lower_limit;
            private String parts_remark;
            private String parts_more;
            private String parentName;
            private String supplier_name;
            private int psid;
            private int companyid;
            private int partsid;
            private int stock_number;
            private int enter_number;
            private int inventory_number;
            private int out_number;
            private String remark;
            private String more;
            private int status;
            private int eoperationid;
            private String car_no;
            /**
             * The three time fields are stored and parcelled as plain ints. The class does no
             * conversion to or from dates.
             */
            private int create_time;
            private int update_time;
            private int delete_time;
            private int creator;
            private int revision;
            private int delete_people;

            public String getParts_no() {
                return parts_no;
            }

            public void setParts_no(String parts_no) {
                this.parts_no = parts_no;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public int getSpid() {
                return spid;
            }

            public void setSpid(int spid) {
                this.spid = spid;
            }

            public int getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(int unit_price) {
                this.unit_price = unit_price;
            }

            public String getParts_name() {
                return parts_name;
            }

            public void setParts_name(String parts_name) {
                this.parts_name = parts_name;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getMetering() {
                return metering;
            }

            public void setMetering(String metering) {
                this.metering = metering;
            }

            public int getUpper_limit() {
                return upper_limit;
            }

            public void setUpper_limit(int upper_limit) {
                this.upper_limit = upper_limit;
            }

            public int getLower_limit() {
                return lower_limit;
            }

            public void setLower_limit(int lower_limit) {
                this.lower_limit = lower_limit;
            }

            public String getParts_remark() {
                return parts_remark;
            }

            public void setParts_remark(String parts_remark) {
                this.parts_remark = parts_remark;
            }

            public String getParts_more() {
                return parts_more;
            }

            public void setParts_more(String parts_more) {
                this.parts_more = parts_more;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public int getPsid() {
                return psid;
            }

            public void setPsid(int psid) {
                this.psid = psid;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public int getPartsid() {
                return partsid;
            }

            public void setPartsid(int partsid) {
                this.partsid = partsid;
            }

            public int getStock_number() {
                return stock_number;
            }

            public void setStock_number(int stock_number) {
                this.stock_number = stock_number;
            }

            public int getEnter_number() {
                return enter_number;
            }

            public void setEnter_number(int enter_number) {
                this.enter_number = enter_number;
            }

            public int getInventory_number() {
                return inventory_number;
            }

            public void setInventory_number(int inventory_number) {
                this.inventory_number = inventory_number;
            }

            public int getOut_number() {
                return out_number;
            }

            public void setOut_number(int out_number) {
                this.out_number = out_number;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getEoperationid() {
                return eoperationid;
            }

            public void setEoperationid(int eoperationid) {
                this.eoperationid = eoperationid;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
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

            /**
             * Returns 0 because no file descriptor is written. Only strings and ints go into the
             * parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field in declaration order, strings with writeString and numbers with
             * writeInt; flags is not used. This sequence is the contract the Parcel constructor
             * reads back. For example, parts_no comes first as a string, then parentid, spid and
             * unit_price as three ints.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.parts_no);
                dest.writeInt(this.parentid);
                dest.writeInt(this.spid);
                dest.writeInt(this.unit_price);
                dest.writeString(this.parts_name);
                dest.writeString(this.specification);
                dest.writeString(this.metering);
                dest.writeInt(this.upper_limit);
                dest.writeInt(this.lower_limit);
                dest.writeString(this.parts_remark);
                dest.writeString(this.parts_more);
                dest.writeString(this.parentName);
                dest.writeString(this.supplier_name);
                dest.writeInt(this.psid);
                dest.writeInt(this.companyid);
                dest.writeInt(this.partsid);
                dest.writeInt(this.stock_number);
                dest.writeInt(this.enter_number);
                dest.writeInt(this.inventory_number);
                dest.writeInt(this.out_number);
                dest.writeString(this.remark);
                dest.writeString(this.more);
                dest.writeInt(this.status);
                dest.writeInt(this.eoperationid);
                dest.writeString(this.car_no);
                dest.writeInt(this.create_time);
                dest.writeInt(this.update_time);
                dest.writeInt(this.delete_time);
                dest.writeInt(this.creator);
                dest.writeInt(this.revision);
                dest.writeInt(this.delete_people);
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit default constructor. This
             * one is kept so an empty record can still be built and then filled through the
             * setters.
             */
            public RecordBean() {
            }

            /**
             * Reads the fields back in the same order and with the same types that writeToParcel
             * used. A mismatch shifts every later value; for instance, reading a string where an
             * int was written corrupts the rest of the record. Because the constructor is
             * protected, code outside the package and hierarchy rebuilds records through CREATOR.
             */
            protected RecordBean(Parcel in) {
                this.parts_no = in.readString();
                this.parentid = in.readInt();
                this.spid = in.readInt();
                this.unit_price = in.readInt();
                this.parts_name = in.readString();
                this.specification = in.readString();
                this.metering = in.readString();
                this.upper_limit = in.readInt();
                this.lower_limit = in.readInt();
                this.parts_remark = in.readString();
                this.parts_more = in.readString();
                this.parentName = in.readString();
                this.supplier_name = in.readString();
                this.psid = in.readInt();
                this.companyid = in.readInt();
                this.partsid = in.readInt();
                this.stock_number = in.readInt();
                this.enter_number = in.readInt();
                this.inventory_number = in.readInt();
                this.out_number = in.readInt();
                this.remark = in.readString();
                this.more = in.readString();
                this.status = in.readInt();
                this.eoperationid = in.readInt();
                this.car_no = in.readString();
                this.create_time = in.readInt();
                this.update_time = in.readInt();
                this.delete_time = in.readInt();
                this.creator = in.readInt();
                this.revision = in.readInt();
                this.delete_people = in.readInt();
            }

            /**
             * Android finds this public static field by its name when it rebuilds RecordBean
             * objects from a Parcel. createFromParcel delegates to the Parcel constructor, and
             * newArray only allocates an array of the requested size filled with nulls.
             */
            public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
                @Override
                public RecordBean createFromParcel(Parcel source) {
                    return new RecordBean(source);
                }

                @Override
                public RecordBean[] newArray(int size) {
                    return new RecordBean[size];
                }
            };
        }
    }
}
