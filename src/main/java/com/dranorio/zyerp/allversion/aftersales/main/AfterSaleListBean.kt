/*
 * Holds the after-sale list response: a status code and message, plus a data block with a total
 * count and one page of customer vehicle records, all mutable with null or zero defaults.
 */
package com.dranorio.zyerp.allversion.aftersales.main

class AfterSaleListBean {

    var code:Int=0
    var msg:String?=null
    var data: DataBean? = null

    class DataBean {

        var countTotal: Int = 0
        /**
         * Left null, not empty, when no list is set, so readers must check for null.
         */
        var record: List<RecordBean>? = null

        class RecordBean {

            var id: Int = 0
            var companyid: Int = 0
            var user_name: String? = null
            var mobile: String? = null
            var address: String? = null
            var car_type_name: String? = null
            var fram_number: String? = null
            /**
             * Kept raw, date and time together; the list adapter shows only the part before the
             * first space.
             */
            var out_car_date: String? = null
            var guarantee_expire_time: String? = null
            var policy: String? = null
            var remark: String? = null
            var responsible: String? = null
            var responsiblePhone: String? = null
            var contract_no: String? = null
            var car_no: String? = null
            var guarantee: Int = 0
        }
    }
}
