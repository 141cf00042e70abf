/*
 * Holds the consult-list response: a status code, a message and a data block whose records become
 * one adapter row each.
 */
package com.dranorio.zyerp.allversion.aftersales.details

class AfterSaleDetailsListBean {
    /**
     * The activity treats 1 as success; any other value goes with msg to httpError.
     */
    var code: Int = 0
    var data: DataBean? = null
    var msg: String? = null

    class DataBean {
        var countTotal: Int = 0
        var record: List<RecordBean>? = null

        class RecordBean {
            var id: Int = 0
            var companyid: Int = 0
            var car_ser_id: Int = 0
            var remark: String? = null
            var more: String? = null
            var consult_time: String? = null
            var status: Int = 0
            var create_time: String? = null
        }
    }
}
