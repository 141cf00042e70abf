/*
 * Holds a reply made of code, msg and a data body whose record list carries scheduled rows. Each
 * row ties its id to a planid and a ctid. It also holds name, need_days, remark, more, a
 * start_date and end_date pair, and an int speed_status.
 */
package com.dranorio.zyerp.allversion.produce.schedule;

import java.util.List;

public class ProduceScheduleManageBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private int id;
            private int planid;
            private int ctid;
            private String name;
            private String need_days;
            private String remark;
            private String more;
            /**
             * start_date and end_date are plain Strings, so ordering them or measuring a span
             * between them needs parsing by whoever reads them.
             */
            private String start_date;
            private String end_date;
            /**
             * speed_status is a bare int, and this class gives its values no names.
             */
            private int speed_status;

            public int getId() {
                return id;
            }

            public int getPlanid() {
                return planid;
            }

            public int getCtid() {
                return ctid;
            }

            public String getName() {
                return name;
            }

            public String getNeed_days() {
                return need_days;
            }

            public String getRemark() {
                return remark;
            }

            public String getMore() {
                return more;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public int getSpeed_status() {
                return speed_status;
            }
        }
    }
}
