/*
 * Holds a parts storage list response with the same envelope of code, message and DataBean.
 * DataBean also carries a list of FirstBean name and id pairs next to the RecordBean rows.
 * RecordBean implements Android's Parcelable, so a single row can be flattened into a Parcel and
 * rebuilt from it. writeToParcel and the Parcel constructor must walk the fields in one identical
 * order, and CREATOR is the entry point Android uses to rebuild a row. Unset fields default to 0
 * or null.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.model

import android.os.Parcel
import android.os.Parcelable

class PartsStorageListInfo1 {
    var code = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {
        var countTotal = 0
        /**
         * A separate list of part names with their ids, held apart from the full rows in record;
         * either list may be null rather than empty.
         */
        var first: List<FirstBean>? = null
        var record: List<RecordBean>? = null

        class FirstBean {
            var parts_name: String? = null
            var partsid = 0
        }

        /**
         * The empty primary constructor leaves every field at its default, and the Parcel
         * constructor below builds on it before it overwrites each field.
         */
        class RecordBean() : Parcelable {
            var parts_no: String? = null
            var parentid = 0
            var spid = 0
            var unit_price = 0
            var parts_name: String? = null
            var specification: String? = null
            var metering: String? = null
            var upper_limit = 0
            var lower_limit = 0
            var parts_remark: String? = null
            var parts_more: String? = null
            var parentName: String? = null
            var supplier_name:String? = null
            var psid = 0
            var companyid = 0
            var partsid = 0
            var stock_number = 0
            var enter_number = 0
            var inventory_number = 0
            var out_number = 0
            var remark: String? = null
            var more: String? = null
            var status = 0
            var eoperationid = 0
            var car_no: String? = null
            var create_time = 0
            var update_time = 0
            var delete_time = 0
            var creator = 0
            var revision = 0
            var delete_people = 0

            /**
             * Reads values back by position, not by name, so the order and the read type must
             * match writeToParcel exactly. For example, the first read is a string into parts_no
             * and the second an int into parentid. A field added to one side only, or moved,
             * shifts every later value onto the wrong field. readString returns null for any
             * string that was written as null.
             */
            constructor(parcel: Parcel) : this() {
                parts_no = parcel.readString()
                parentid = parcel.readInt()
                spid = parcel.readInt()
                unit_price = parcel.readInt()
                parts_name = parcel.readString()
                specification = parcel.readString()
                metering = parcel.readString()
                upper_limit = parcel.readInt()
                lower_limit = parcel.readInt()
                parts_remark = parcel.readString()
                parts_more = parcel.readString()
                parentName = parcel.readString()
                supplier_name = parcel.readString()
                psid = parcel.readInt()
                companyid = parcel.readInt()
                partsid = parcel.readInt()
                stock_number = parcel.readInt()
                enter_number = parcel.readInt()
                inventory_number = parcel.readInt()
                out_number = parcel.readInt()
                remark = parcel.readString()
                more = parcel.readString()
                status = parcel.readInt()
                eoperationid = parcel.readInt()
                car_no = parcel.readString()
                create_time = parcel.readInt()
                update_time = parcel.readInt()
                delete_time = parcel.readInt()
                creator = parcel.readInt()
                revision = parcel.readInt()
                delete_people = parcel.readInt()
            }

            /**
             * Writes 31 values, 11 strings and 20 ints, in the fixed order that the Parcel
             * constructor reads them back. The flags argument is not used.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(parts_no)
                parcel.writeInt(parentid)
                parcel.writeInt(spid)
                parcel.writeInt(unit_price)
                parcel.writeString(parts_name)
                parcel.writeString(specification)
                parcel.writeString(metering)
                parcel.writeInt(upper_limit)
                parcel.writeInt(lower_limit)
                parcel.writeString(parts_remark)
                parcel.writeString(parts_more)
                parcel.writeString(parentName)
                parcel.writeString(supplier_name)
                parcel.writeInt(psid)
                parcel.writeInt(companyid)
                parcel.writeInt(partsid)
                parcel.writeInt(stock_number)
                parcel.writeInt(enter_number)
                parcel.writeInt(inventory_number)
                parcel.writeInt(out_number)
                parcel.writeString(remark)
                parcel.writeString(more)
                parcel.writeInt(status)
                parcel.writeInt(eoperationid)
                parcel.writeString(car_no)
                parcel.writeInt(create_time)
                parcel.writeInt(update_time)
                parcel.writeInt(delete_time)
                parcel.writeInt(creator)
                parcel.writeInt(revision)
                parcel.writeInt(delete_people)
            }

            /**
             * Returning 0 reports that the parcel holds no special objects such as file
             * descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Because this companion object is named CREATOR, it is exposed as the static CREATOR
             * field that Android looks up when it unparcels a RecordBean.
             */
            companion object CREATOR : Parcelable.Creator<RecordBean> {
                override fun createFromParcel(parcel: Parcel): RecordBean {
                    return RecordBean(parcel)
                }

                /**
                 * Returns an array of the requested size filled with nulls, which Parcel fills in
                 * when it reads an array of rows.
                 */
                override fun newArray(size: Int): Array<RecordBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
