package com.dranorio.zyerp.allversion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.EasyMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import stubserver.ErpServer;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the small modules: the My tab's entries, list rows, seeded rows. */
public abstract class SmallTest extends AppTest {

    /** The screen that an entry of the My tab opens, for a new logged-in user whose data `seed` adds. */
    protected static <T extends Activity> T my(int id, Runnable... seed) {
        EasyMainActivity main = openMain();
        for (Runnable r : seed) r.run();
        ViewPager pager = main.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        click(main, id);
        return next(main);
    }

    protected static ErpServer.Company company() {
        return server.companies.get(SPUtils.getInstance().getInt("companyId") - 1);
    }

    /** A row for a company table: alternating keys and values. */
    protected static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    protected static List<?> data(Activity a, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData();
    }

    /** Waits until the list holds n rows. */
    protected static void rows(Activity a, int list, int n) {
        waitFor(() -> data(a, list).size() == n);
    }

    /** Row `pos` of the list, laid out. */
    protected static View rowView(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** Clicks the view `id` in row `pos` of the list (the row itself when id is 0). */
    protected static void clickRow(Activity a, int list, int pos, int id) {
        View row = rowView(a, list, pos);
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    /** Lays the list out in a short window and scrolls it to its end, which asks for the next page. */
    protected static void loadMore(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 100000);
        settle();
    }

    /** Clicks the button or list item of the open dialog that shows this text. */
    protected static void dialog(String text) {
        View[] found = new View[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View v = found[0];
        if (v instanceof ListView) ((ListView) v).performItemClick(null, item((ListView) v, text), 0);
        else v.performClick();
        settle();
    }

    private static int item(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) if (text.equals(String.valueOf(list.getItemAtPosition(i)))) return i;
        return -1;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ListView) return item((ListView) v, text) < 0 ? null : v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks the image view `id`, then hands a picked PNG back as the image picker would. */
    protected static void pickImage(Activity a, int id) throws IOException {
        File f = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, id);
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }
}
