/*
 * Checks whether a permission response grants a given permission name.
 */
package com.dranorio.zyerp.utils;

import java.util.List;

public class Iurisdiction {
    private static boolean isConter = false;

    public static boolean iurisdiction(IurisdictionBean iurisdictionBean,String name) {
        isConter = false;
        // The sign is compared as text to 1, which grants everything. Otherwise the result is true
        // only when some permission name equals name exactly, and an empty list gives false.
        if (!"1".equals(iurisdictionBean.getData().getSign()+"")) {//1是超级管理员
            List<IurisdictionBean.DataBean.PermissionsBean> permissions = iurisdictionBean.getData().getPermissions();
            for (int i = 0; i < permissions.size(); i++) {
                if (name.equals(permissions.get(i).getName()+"")) {
                    isConter = true;
                }
            }
        } else {
            isConter = true;
        }
        return isConter;
    }

}
