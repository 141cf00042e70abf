package com.dranorio.zyerp.allversion.produce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.produce.EasyProduceFragment;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.ErpServer;

/** Steps shared by the production tests: requests of the signed-in user, the production tab, rows, dialogs. */
abstract class ProduceTestBase extends AppTest {
    /** A request as the app sends it (with companyid and the token); fails unless the reply's code is 1. */
    static String api(String method, String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("companyid=" + SPUtils.getInstance().getInt("companyId"));
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        boolean post = method.equals("POST");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + (post ? "" : "?" + q)).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("XX-Token", SPUtils.getInstance().getString("token"));
        if (post) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(q.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        String reply = b.toString("UTF-8");
        assertTrue(reply, reply.contains("\"code\":1"));
        return reply;
    }

    static ErpServer.Company company() {
        for (ErpServer.Company c : server.companies) if (c.companyid == SPUtils.getInstance().getInt("companyId")) return c;
        throw new AssertionError("no company");
    }

    static Map<String, Object> row(String table, int id) {
        return company().table(table).get(id);
    }

    /** An approved contract of car type ctid; returns its id. */
    static int contract(String no, String client, int ctid) throws Exception {
        api("POST", "api/erp/apisalespact/save", "contract_no", no, "contacts_name", client, "ctid", "" + ctid,
                "car_type", "厢式车", "car_number", "1", "take_charge_name", "王经理", "car_status", "普通");
        int id = company().table("sale").size();
        api("POST", "api/erp/apisalespact/examinecontract", "id", "" + id, "status", "1");
        return id;
    }

    /** The main screen of the signed-in user, its first page loaded. */
    static EasyMainActivity main() {
        EasyMainActivity main = start(EasyMainActivity.class);
        settle();
        return main;
    }

    /** The production tab of the main screen, and its page `page` (0 design .. 3 finished) shown. */
    static Fragment page(EasyMainActivity main, int page) {
        tab(main, 2);
        EasyProduceFragment produce = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof EasyProduceFragment) produce = (EasyProduceFragment) f;
        ((ViewGroup) produce.getView().findViewById(R.id.tabSegment)).getChildAt(page).performClick();
        settle();
        android.support.v4.view.ViewPager pager = produce.getView().findViewById(R.id.viewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** Shows page `index` of the main screen. */
    static void tab(EasyMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        settle();
    }

    /** Waits for the list to show n rows, then returns it. */
    static RecyclerView rows(View root, int recyclerId, int n) {
        RecyclerView list = root.findViewById(recyclerId);
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void clickCell(RecyclerView list, int position, int id) {
        cell(list, position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views under v, joined. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Presses the button of the latest dialog that reads `label`, or picks that item of its list. */
    static void dialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        View found = find(d.getWindow().getDecorView(), label);
        if (found instanceof Button) found.performClick();
        else {
            ListView list = (ListView) found.getParent();
            int i = list.indexOfChild(found);
            list.performItemClick(found, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }

    /** Picks `count` of part `id` in the parts picker that `a` opens, as the picker returns them. */
    static void pickPart(Activity a, int id, String name, int count) {
        click(a, R.id.linear_location);
        Intent asked = shadowOf(a).getNextStartedActivity();
        java.util.HashMap<Dish, Integer> dish = new java.util.HashMap<>();
        dish.put(new Dish(id, name, "M8", 2.5, 10, "", "", ""), count);
        android.os.Bundle b = new android.os.Bundle();
        b.putSerializable("dish", dish);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("bundle", b));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags row `from` onto row `to`, as the item touch helper does. */
    static void drag(RecyclerView list, int from, int to) {
        BaseItemDraggableAdapter<?, ?> a = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder s = list.findViewHolderForAdapterPosition(from);
        a.onItemDragStart(s);
        a.onItemDragMoving(s, list.findViewHolderForAdapterPosition(to));
        a.onItemDragEnd(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Answers the picker that `a` opened last with a new PNG picture, as the system's picker would. */
    static void pickImage(Activity a) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
