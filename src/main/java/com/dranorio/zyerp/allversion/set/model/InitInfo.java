/*
 * Plain data holder for a response made of an integer status code, a message and a nested DataBean
 * of string settings. The setters fill the holder and the getters read it back. Each accessor name
 * repeats its field name exactly, underscores included. There is no logic, validation or
 * defaulting here: a field that is never set stays null, or 0 for code.
 */
package com.dranorio.zyerp.allversion.set.model;

public class InitInfo {

    /**
     * Only stored here; this class gives no meaning to any particular value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so readers must check it before calling getData().getVersion()
     * or any other DataBean getter.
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
     * Static nested class, so it can be created and filled on its own without an enclosing
     * InitInfo instance.
     */
    public static class DataBean {

        private String version;
        /**
         * Version codes are held as text, not numbers: String.compareTo puts "10" before "9", so
         * any numeric comparison must parse the value first.
         */
        private String android_version_code;
        private String android_version_name;
        private String android_update_url;
        /**
         * Same text-not-number rule as the Android version code.
         */
        private String iphone_version_code;
        private String iphone_version_name;
        private String iphone_update_url;
        /**
         * All fields from here down are free text with no format enforced by this class.
         */
        private String service_phone;
        private String aboutme;
        private String web_service;
        private String upload_path;
        private String start_img;
        private String terms_of_service_url;
        private String download_share_url;
        private String download_share_text;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getAndroid_version_code() {
            return android_version_code;
        }

        public void setAndroid_version_code(String android_version_code) {
            this.android_version_code = android_version_code;
        }

        public String getAndroid_version_name() {
            return android_version_name;
        }

        public void setAndroid_version_name(String android_version_name) {
            this.android_version_name = android_version_name;
        }

        public String getAndroid_update_url() {
            return android_update_url;
        }

        public void setAndroid_update_url(String android_update_url) {
            this.android_update_url = android_update_url;
        }

        public String getIphone_version_code() {
            return iphone_version_code;
        }

        public void setIphone_version_code(String iphone_version_code) {
            this.iphone_version_code = iphone_version_code;
        }

        public String getIphone_version_name() {
            return iphone_version_name;
        }

        public void setIphone_version_name(String iphone_version_name) {
            this.iphone_version_name = iphone_version_name;
        }

        public String getIphone_update_url() {
            return iphone_update_url;
        }

        public void setIphone_update_url(String iphone_update_url) {
            this.iphone_update_url = iphone_update_url;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getAboutme() {
            return aboutme;
        }

        public void setAboutme(String aboutme) {
            this.aboutme = aboutme;
        }

        public String getWeb_service() {
            return web_service;
        }

        public void setWeb_service(String web_service) {
            this.web_service = web_service;
        }

        public String getUpload_path() {
            return upload_path;
        }

        public void setUpload_path(String upload_path) {
            this.upload_path = upload_path;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getTerms_of_service_url() {
            return terms_of_service_url;
        }

        public void setTerms_of_service_url(String terms_of_service_url) {
            this.terms_of_service_url = terms_of_service_url;
        }

        public String getDownload_share_url() {
            return download_share_url;
        }

        public void setDownload_share_url(String download_share_url) {
            this.download_share_url = download_share_url;
        }

        public String getDownload_share_text() {
            return download_share_text;
        }

        public void setDownload_share_text(String download_share_text) {
            this.download_share_text = download_share_text;
        }
    }
}
