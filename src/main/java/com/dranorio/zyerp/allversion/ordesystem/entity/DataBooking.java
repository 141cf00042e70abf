/*
 * Holds one booking reply: code, msg and a single data object, not a list as in Booking. The
 * object carries the booking's fields and joinUserInfo, the list of joined users. Each joined user
 * carries only a mobile. Getters only.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

import java.util.List;

/**
 * Reply of one group booking with the users who joined it.
 */
public class DataBooking {
    private int code;
    private String msg;
    /**
     * A single object rather than a list, unlike Booking.
     */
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
        private int id;
        /**
         * The same string fields as a Booking row plus more.
         */
        private String more, car_type_name, length, width, height, hmname, people_number, price, contacts_name, contacts_mobile, is_collage;
        /**
         * The count of joined users is this list's size, e.g. three entries mean three users;
         * people_number is a separate string and is not derived from it.
         */
        private List<JoinUserInfoBean> joinUserInfo;

        public int getId() {
            return id;
        }

        public String getMore() {
            return more;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getHmname() {
            return hmname;
        }

        public String getPeople_number() {
            return people_number;
        }

        public String getPrice() {
            return price;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public String getIs_collage() {
            return is_collage;
        }

        public List<JoinUserInfoBean> getJoinUserInfo() {
            return joinUserInfo;
        }

        /**
         * Carries nothing but the mobile, so a joined user is known here by that number alone.
         */
        public static class JoinUserInfoBean {
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }
    }
}
