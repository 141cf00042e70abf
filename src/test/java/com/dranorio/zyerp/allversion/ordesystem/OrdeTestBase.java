/*
 * Helpers for the order-system tests: reaching the order-system hub and the screens its rows open,
 * tapping and reading views, driving lists and dialogs, and answering screens started for a
 * result. openHub logs in, builds the main activity, adds a tile through the home-tile editor and
 * then opens that tile; fromHub builds on openHub. The list and row helpers hold the caller in
 * waitFor until an adapter reaches an expected count or a row has a view holder, so assertions
 * only read views after loading finishes. company looks up the logged-in company's stub-server
 * record from the stored companyId.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.home.HomeTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ErpServer;

/** Steps shared by the order-system tests. */
abstract class OrdeTestBase extends AppTest {
    /** The order-system hub, chosen in the home-tile editor, then opened from its home tile. */
    static OrdeSystemActivity openHub() {
        loggedIn();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tiles are tapped.
        ActivityController<EasyMainActivity> c = Robolectric.buildActivity(EasyMainActivity.class).setup();
        EasyMainActivity main = c.get();
        settle();
        HomeTest.tile(main, 16);
        Activity editor = next(main);
        HomeTest.tap(editor.findViewById(R.id.recycler), 14);
        click(editor, R.id.add);
        // The pause and resume cycle comes after adding the tile in the editor and before the
        // second tile tap, so the main screen returns to the foreground before its tiles are used
        // again.
        c.pause().resume();
        settle();
        HomeTest.tile(main, 15);
        return next(main);
    }

    /** The screen opened by the hub row `id`. */
    static <T extends Activity> T fromHub(int id) {
        // Each call builds a new main activity and logs in again, so every screen from fromHub
        // sits on a fresh hub.
        OrdeSystemActivity hub = openHub();
        click(hub, id);
        return next(hub);
    }

    /** Taps the top bar's "+". */
    static void plus(Activity a) {
        View bar = a.findViewById(R.id.topbar);
        // Every image button in the top bar except the back button is clicked, so a bar with more
        // than one such button gets all of them clicked.
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
            View v = ((ViewGroup) bar).getChildAt(i);
            if (v instanceof android.widget.ImageButton && v.getId() != R.id.qmui_topbar_item_left_back) v.performClick();
        }
    }

    static ErpServer.Company company() {
        // Companies are looked up by list position, so the company with id n must sit at index n -
        // 1; an id below 1 gives a negative index and get throws IndexOutOfBoundsException.
        return server.companies.get(SPUtils.getInstance().getInt("companyId") - 1);
    }

    static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // The condition is exact equality, so a list that holds more rows than `rows` never
        // satisfies it.
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    static View row(RecyclerView rv, int pos) {
        waitFor(() -> {
            // A view holder exists only for a row that is laid out; each failed check scrolls to
            // pos so a later check can find it.
            if (rv.findViewHolderForAdapterPosition(pos) != null) return true;
            rv.scrollToPosition(pos);
            return false;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list past its end, as the user does to load the next page, once the screen's loads are done. */
    static void loadMore(RecyclerView rv) {
        settle();
        // The scroll distance is far larger than any list the tests build, so one call reaches the
        // end.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button `text` of the dialog on screen. */
    static void dialog(String text) {
        // If no view in the latest dialog has exactly this text, withText returns null and
        // performClick throws NullPointerException.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View v, String text) {
        // The search is depth first and the first match in child order wins; any TextView, a
        // Button included, matches when its text is exactly equal.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Hands `data` back to the screen as the result of the last screen it started. */
    static void result(Activity a, Intent data) {
        // getNextStartedActivityForResult removes the entry it returns, so each call answers a
        // different started screen.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker's result for one new picture file. */
    static Intent picture() throws IOException {
        File f = File.createTempFile("car", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds only the first four bytes of a PNG signature, not a whole image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value, e.g. row("a", 1, "b", 2) gives {a=1, b=2} in that
        // order; an odd count throws ArrayIndexOutOfBoundsException and a non-String key fails the
        // cast.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
