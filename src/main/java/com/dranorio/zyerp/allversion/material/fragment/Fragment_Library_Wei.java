/*
 * Shows five placeholder Material rows in the pull-to-refresh list from the fragment_material_yi
 * layout, and callers reach it through one shared instance held in a static field. initViews
 * inflates the binding first, and initView then fills groups, registers this class for both list
 * callbacks and attaches an Adapter_Fragment_Xu over groups. onDestroyView drops the adapter and
 * binding. The refresh and load-more callbacks are empty, so those gestures change nothing.
 */
package com.dranorio.zyerp.allversion.material.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.material.Fragment_Base;
import com.dranorio.zyerp.allversion.material.adapter.Adapter_Fragment_Xu;
import com.dranorio.zyerp.allversion.material.entity.Material;
import com.dranorio.zyerp.databinding.FragmentMaterialYiBinding;
import com.dranorio.zyerp.utils.swipetoloadlayout.OnLoadMoreListener;
import com.dranorio.zyerp.utils.swipetoloadlayout.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Library_Wei extends Fragment_Base implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Created when the class loads; getInstance hands back this same object on every call, so
     * groups and the other fields persist between uses.
     */
    private static Fragment_Library_Wei fragment = new Fragment_Library_Wei();
    private Adapter_Fragment_Xu adapter_fragment_xu;
    private FragmentMaterialYiBinding binding;
    private List<Material> groups = new ArrayList<>();

    public static Fragment_Library_Wei getInstance() {
        return fragment;
    }

    @Override
    protected void initVariable()
    {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_yi, null, false);
        return binding.getRoot();
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void initView() {


        // Adds five blank Material rows; groups is cleared first, so each initView run starts
        // with exactly five.
        groups.clear();
        for (int i = 0; i < 5; i++) {
            Material store = new Material();
            groups.add(store);
        }
        // This fragment serves as both the refresh and the load-more listener, and the layout
        // manager is built from the static instance's activity.
        binding.purchaseRecyData.init(new LinearLayoutManager(fragment.getActivity()), this, this);
        binding.purchaseRecyData.setRefreshEnabled(true);
        binding.purchaseRecyData.setLoadingMoreEnable(true);
        // The adapter receives the static instance and the same groups list filled just above.
        adapter_fragment_xu = new Adapter_Fragment_Xu(fragment, groups);
        binding.purchaseRecyData.setAdapter(adapter_fragment_xu);
        binding.purchaseRecyData.showData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view tree be released; binding stays null until initViews
        // runs again, so initView must not be called in between.
        adapter_fragment_xu = null;
        binding = null;
    }

    @Override
    protected void loaderData()
    {

    }

    /**
     * Empty: a pull-to-refresh does no loading and leaves groups unchanged.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
