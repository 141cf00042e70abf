/*
 * Holds a static list of three fragments, built once when the class loads, in the order Xu, Wei,
 * Yi; callers rely on these positions when they index into it.
 */
package com.dranorio.zyerp.allversion.library;

import android.support.v4.app.Fragment;

import com.dranorio.zyerp.allversion.material.fragment.Fragment_Library_Wei;
import com.dranorio.zyerp.allversion.material.fragment.Fragment_Library_Xu;
import com.dranorio.zyerp.allversion.material.fragment.Fragment_Library_Yi;

import java.util.ArrayList;
import java.util.List;

public class LibraryDataFragment {


    public static List<Fragment> FRAGMENT_Library_LIST = new ArrayList<Fragment>();
    static {
        FRAGMENT_Library_LIST.add(Fragment_Library_Xu.getInstance());
        FRAGMENT_Library_LIST.add(Fragment_Library_Wei.getInstance());
        FRAGMENT_Library_LIST.add(Fragment_Library_Yi.getInstance());
    }

}
