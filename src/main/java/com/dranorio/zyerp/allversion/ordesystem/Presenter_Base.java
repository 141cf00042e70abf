/*
 * Holds a presenter's host references: the activity, data-binding object and fragment are public
 * fields with matching getters and setters. clickItems is an empty hook that subclasses override
 * to handle view clicks.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

public class Presenter_Base {
    public Activity activity;
    public ViewDataBinding binding;
    public Fragment fragment;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void clickItems(View view) {
    }
}
