/*
 * Holds app-wide values: server address parts, upload paths built from BASE_URL, the WeChat app
 * ID, result codes and a local save folder, plus the WX_API slot that BaseApp fills during
 * startup.
 */
package com.dranorio.zyerp.base;

import com.blankj.utilcode.util.SDCardUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

//全局常量
public class Constants {

    public static final boolean LOG_TYPE = false;//日志开关
    public static final String FILEPROVIDER = "com.dranorio.zyerp.fileprovider";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public static final int RESULT_CODE_1 = 101;
    public static final int RESULT_CODE_2 = 102;
    public static final int RESULT_CODE_3 = 103;
    public static final int RESULT_CODE_4 = 104;
    public static final int RESULT_CODE_5 = 105;

    /**
     * Null until BaseApp registers with WeChat in onCreate.
     */
    public static IWXAPI WX_API;

    public static final String BASE_URL = "http://erp.shop.example/";
    public static final String BASEURL_ROOT = "api/";
    /**
     * Built once, when the class loads, by appending to BASE_URL, so changing BASE_URL moves both
     * image paths and the terms page with it.
     */
    public static String BASEURL_IMAGE = BASE_URL.concat("zy_erp_php/public/upload/");
    public static String BASEURL_IMAGE_DUO = BASE_URL.concat("upload/");

    public static final String WX_ID = "YOUR_WX_APP_ID";//微信ID


    public static final String SAVE_REAL_PATH = SDCardUtils.getSDCardPath() + "Zyerp";//本地保存路径
    public static String SERVICE_PHONE = "4001234567";//客服电话
    public static String TERMS_OF_SERVICE_URL = BASE_URL.concat("web/index/download.html");

}
