/*
 * Holds one response for a parts storage list as plain mutable fields: a result code and message,
 * plus a DataBean that carries a total count and the per-part RecordBean rows. Number fields
 * default to 0 and reference fields to null, so any value never set reads as 0 or null.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.model

class PartsStorageListInfo {
    var code = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {
        var countTotal = 0
        var record: List<RecordBean>? = null

        /**
         * One part row. It mixes the part's own attributes (number, name, price, limits) with
         * quantity counters and bookkeeping fields, all as Int or nullable String.
         */
        class RecordBean {
            var parts_no: String? = null
            var unit_price = 0
            var parts_name: String? = null
            var specification: String? = null
            var metering: String? = null
            var upper_limit = 0
            var lower_limit = 0
            var parts_remark: String? = null
            var parts_more: String? = null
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
            var create_time = 0
            var update_time = 0
            var delete_time = 0
            var creator = 0
            var revision = 0
            var delete_people = 0
        }
    }
}
