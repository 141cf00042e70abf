package com.dranorio.zyerp.allversion;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.easy.EasyMainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ErpServer;

/** Steps of the client, supplier, purchase and requisition tests: the user's company, tabs, rows. */
public abstract class ClientPurchaseBase extends AppTest {
    protected EasyMainActivity main;
    protected ErpServer.Company company;

    /** The main screen of a new user; `company` is the user's company. */
    protected void open() {
        main = openMain();
        for (ErpServer.Company c : server.companies)
            if (c.companyid == SPUtils.getInstance().getInt("companyId")) company = c;
    }

    /** Taps the view `id` of the main screen's page `page` (3 warehouse, 4 me). */
    protected void tap(int page, Class<? extends Fragment> cls, int id) {
        main.setCurrentPager(page);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) f.getView().findViewById(id).performClick();
    }

    /** A row of the company table, keyed by idKey; values given as key, value, key, value... */
    protected Map<String, Object> add(String table, String idKey, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return company.table(table).add(idKey, row);
    }

    /** Row `i` of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Scrolls a list 600 px high to its end, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        settle();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the button of the open dialog that shows this text. */
    protected static void dialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
        settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
