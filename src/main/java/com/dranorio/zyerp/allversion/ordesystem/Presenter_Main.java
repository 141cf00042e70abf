/*
 * Presenter that stores its activity at construction; its click handler switches on the view id
 * but has no cases.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.app.Activity;
import android.view.View;

public class Presenter_Main extends Presenter_Base {

    public Presenter_Main(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void clickItems(View view) {
        switch (view.getId()) {

        }

    }
}
