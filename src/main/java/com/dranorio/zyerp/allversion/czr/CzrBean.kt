/*
 * Models the list response as a status code and message plus data, which holds countTotal and a
 * nullable list of RecordBean rows. CzrListAdapter binds each row's name and phone.
 */
package com.dranorio.zyerp.allversion.czr

class CzrBean {

    var code: Int = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {

        var countTotal: Int = 0
        var record: List<RecordBean>? = null

        class RecordBean {

            var id: Int = 0
            var companyid: Int = 0
            var name: String? = null
            var phone: String? = null
            var status: Int = 0
            var creator: Int = 0
            var create_time: String? = null
            var update_time: String? = null
            var delete_people: Int = 0
            var revision: Int = 0
            var delete_time: Any? = null
        }
    }
}
