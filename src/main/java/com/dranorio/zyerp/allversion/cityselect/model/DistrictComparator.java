/*
 * Orders cities by their letter with "@" first and "#" last: "@" against "A" gives -1, "B" against
 * "A" gives a positive String.compareTo result, and equal letters give 0.
 */
package com.dranorio.zyerp.allversion.cityselect.model;

import java.util.Comparator;

/** 按首字母排序，"@" 排在最前，"#" 排在最后 **/
public class DistrictComparator implements Comparator<CityInfo.DataBean> {
    @Override
    public int compare(CityInfo.DataBean cityInfo,CityInfo.DataBean t1){
    if (cityInfo.getLetter().equals(t1.getLetter())) {
        return 0;
    } else if (cityInfo.getLetter().equals("@")
            || t1.getLetter().equals("#")) {
        return -1;
    } else if (cityInfo.getLetter().equals("#")
            || t1.getLetter().equals("@")) {
        return 1;
    } else {
        return cityInfo.getLetter().compareTo(t1.getLetter());
    }
}
}
