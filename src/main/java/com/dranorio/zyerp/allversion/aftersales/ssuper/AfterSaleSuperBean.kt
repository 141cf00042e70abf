/*
 * Holds the contract-based after-sale list response: a status code, a message and a data block
 * with a total count and a page of records. Each record has the main list record's customer and
 * vehicle fields plus a signed date and a raw image string.
 */
package com.dranorio.zyerp.allversion.aftersales.ssuper

class AfterSaleSuperBean {

    var code:Int=0
    var msg:String?=null
    var data: DataBean? = null

    class DataBean {

        var countTotal: Int = 0
        var record: List<RecordBean>? = null

        class RecordBean {

            var id: Int = 0
            var companyid: Int = 0
            var user_name: String? = null
            var mobile: String? = null
            var address: String? = null
            var car_type_name: String? = null
            var fram_number: String? = null
            var out_car_date: String? = null
            var guarantee_expire_time: String? = null
            var policy: String? = null
            var remark: String? = null
            var responsible: String? = null
            var responsiblePhone: String? = null
            var contract_no: String? = null
            var car_no: String? = null
            var guarantee: Int = 0
            /**
             * The adapter shows this string as-is, time part included.
             */
            var signed_date: String? = null
            // JSON array of uploaded images; the adapter shows the first thumbnail
            var more: String? = null
        }
    }
}
