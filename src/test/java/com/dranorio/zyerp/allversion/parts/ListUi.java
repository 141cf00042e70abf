package com.dranorio.zyerp.allversion.parts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.ErpServer;

/** Steps shared by the parts and car stock tests: lists, rows, dialogs, the picture picker. */
public abstract class ListUi extends AppTest {
    protected EasyMainActivity main;

    /** The warehouse tab of a new user. */
    protected EasyWarehouseFragment warehouse() {
        main = openMain();
        main.setCurrentPager(3);
        settle();
        return fragment(main, EasyWarehouseFragment.class);
    }

    protected static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static ErpServer.Company company() {
        for (ErpServer.Company c : server.companies)
            if (c.companyid == SPUtils.getInstance().getInt("companyId")) return c;
        throw new AssertionError("no company");
    }

    /** Adds a row to a table of the user's company; returns its id. */
    protected static int add(String table, String idKey, Map<String, Object> row) {
        return (Integer) company().table(table).add(idKey, row).get(idKey);
    }

    protected static RecyclerView list(View root) {
        return root.findViewById(com.dranorio.zyerp.R.id.recycler);
    }

    /** Row `i` of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Scrolls a list to its end, which asks its refresh layout for more. */
    protected static void loadMore(RecyclerView list) {
        row(list, 0);
        list.scrollBy(0, 100000);
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected static void confirm(String label) {
        Button[] b = new Button[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (b[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)) != null);
        b[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button find(View v, String label) {
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        return null;
    }

    /** Answers the picture picker that `a` opened last with one PNG file. */
    protected static void pickPicture(Activity a) throws Exception {
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(f)));
    }
}
