/*
 * Inflates the fragment_material_yi layout into a data binding and returns its root, and callers
 * reach it through one shared instance kept in a static field. The other lifecycle hooks are
 * empty, so the layout appears with no data or adapter set.
 */
package com.dranorio.zyerp.allversion.material.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.material.Fragment_Base;
import com.dranorio.zyerp.databinding.FragmentMaterialYiBinding;

import java.security.acl.Group;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Yi extends Fragment_Base {
    /**
     * Created at class load; getInstance always returns this object.
     */
    private static Fragment_Yi fragment = new Fragment_Yi();
    private GridLayoutManager activity_group_def_manager;
    private FragmentMaterialYiBinding binding;
    /**
     * Holds java.security.acl.Group entries, per the import, and starts empty.
     */
    private List<Group> groups = new ArrayList<>();

    public static Fragment_Yi getInstance(){
        return fragment;
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_yi, null, false);
        return binding.getRoot();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Empty, so the list in this layout gets no adapter or rows.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void loaderData() {

    }
}
