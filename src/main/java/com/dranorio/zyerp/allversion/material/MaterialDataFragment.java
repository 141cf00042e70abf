/*
 * Holds one shared list of three fragments in a fixed order, built once when the class is first
 * loaded.
 */
package com.dranorio.zyerp.allversion.material;

import android.support.v4.app.Fragment;

import com.dranorio.zyerp.allversion.material.fragment.Fragment_Wei;
import com.dranorio.zyerp.allversion.material.fragment.Fragment_Xu;
import com.dranorio.zyerp.allversion.material.fragment.Fragment_Yi;

import java.util.ArrayList;
import java.util.List;

public class MaterialDataFragment {

    public static List<Fragment> FRAGMENT_MATERIAL_LIST;

    static {
        // Index 0 is Fragment_Xu, 1 is Fragment_Wei and 2 is Fragment_Yi.
        FRAGMENT_MATERIAL_LIST = new ArrayList<>();
        FRAGMENT_MATERIAL_LIST.add(Fragment_Xu.getInstance());
        FRAGMENT_MATERIAL_LIST.add(Fragment_Wei.getInstance());
        FRAGMENT_MATERIAL_LIST.add(Fragment_Yi.getInstance());
    }
}
