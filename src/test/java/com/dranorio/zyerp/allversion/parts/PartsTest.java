/*
 * Robolectric tests of the parts screens: the paged and searchable list, a part's picture, adding
 * top-level and child parts, editing, deleting, drilling into children, and the picker that the
 * parts-put screen opens. Each test seeds rows straight into the stub server's tables of the
 * logged-in company through part and add, drives the screens, then reads the stored rows back
 * through stored. open runs the seed after warehouse() and before the parts screen opens, so the
 * screen's first load already sees the seeded rows. The child-id assertions rely on the parts
 * table handing out ids one greater than the last.
 */
package com.dranorio.zyerp.allversion.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.activity.PartsActivity;
import com.dranorio.zyerp.allversion.parts.activity.PartsAddActivity;
import com.dranorio.zyerp.allversion.parts.activity.PartsEditActivity;
import com.dranorio.zyerp.allversion.parts.activity.PartsSecondActivity;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.easy.warehouse.partsput.activity.PartsPutActivity;
import com.dranorio.zyerp.easy.warehouse.partsput.activity.SelectPartsActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class PartsTest extends ListUi {

    /** A part as the parts screens store it; returns its id. */
    private static int part(int parent, String name, String more) {
        // Fills every column the parts screens read; parentid 0 makes a top-level part and
        // parts_no is "NO-" + name, which the edit tests wait on to know the form has loaded.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("parentid", parent);
        p.put("spid", 0);
        p.put("parts_no", "NO-" + name);
        p.put("parts_name", name);
        p.put("specification", "M8");
        p.put("metering", "个");
        p.put("unit_price", 3);
        p.put("remark", "");
        p.put("more", more);
        // add returns the id stored under partsid; later tests expect the next part to get that id
        // + 1.
        return add("parts", "partsid", p);
    }

    private static Map<String, Object> stored(int id) {
        // editKeepsWhatIsNotChanged writes to the returned map to set spid before the screen
        // loads.
        return company().table("parts").get(id);
    }

    /** The parts screen, opened from the warehouse tab, after `seed` made the company's parts. */
    private PartsActivity open(Runnable seed) {
        com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment tab = warehouse();
        seed.run();
        // The tab's peijian view opens the parts screen from main, which next then returns.
        tab.getView().findViewById(R.id.peijian).performClick();
        PartsActivity parts = next(main);
        settle();
        return parts;
    }

    @Test
    public void listSearchesAndLoadsMore() {
        PartsActivity parts = open(() -> {
            // Twelve parts against the first page of ten checked below leave two for the second
            // page.
            for (int i = 1; i <= 12; i++) part(0, "件" + i, "");
        });
        RecyclerView list = list(parts.getWindow().getDecorView());
        assertEquals("件1", text(row(list, 0), R.id.item_name));
        // The first load shows 10 of the 12 parts; loadMore brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        click(parts, R.id.search);
        // The search box lives in a popup window, outside the activity's view tree, so it is found
        // through the application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.keywor)).setText("件1");
        pop.findViewById(R.id.searc).performClick();
        // The keyword 件1 matches 件1, 件10, 件11 and 件12, hence four rows, with 件12 last at position
        // 3.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("件12", text(row(list, 3), R.id.parts_name));
    }

    @Test
    public void rowShowsItsPicture() {
        // more holds a JSON array of url and thumburl pairs; tapping the row picture should open
        // ShowImageActivity with those urls in the data extra.
        PartsActivity parts = open(() -> part(0, "车架", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\"}]"));
        tap(row(list(parts.getWindow().getDecorView()), 0), R.id.parts_img);
        Intent shown = shadowOf(parts).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), shown.getComponent().getClassName());
        // endsWith allows whatever the screen puts in front of the stored a.png.
        assertTrue(shown.getStringArrayListExtra("data").get(0).endsWith("a.png"));
    }

    @Test
    public void addsTopLevelPartWithPicture() throws Exception {
        PartsActivity parts = open(() -> { });
        click(parts, R.id.add);
        PartsAddActivity add = next(parts);
        // Opened from the screen's add button rather than from a row, the add screen hides the
        // supplier section and the saved part gets parentid 0.
        assertEquals(View.GONE, add.findViewById(R.id.supplier_ll).getVisibility());
        type(add, R.id.parts_name, "底盘");
        click(add, R.id.parts_img);
        pickPicture(add);
        // Saving waits until the latest dialog has closed, so the picked picture's upload has
        // ended first.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // The company had no parts, so the new one is expected to be id 1.
        Map<String, Object> p = stored(1);
        assertEquals("底盘", p.get("parts_name"));
        assertEquals(0, p.get("parentid"));
        assertTrue(String.valueOf(p.get("more")).contains("thumburl"));
    }

    @Test
    public void addsChildPartWithSupplierAndUnit() {
        Map<String, Object> sp = new LinkedHashMap<>();
        // The supplier row gets every column as an empty string apart from its name.
        for (String k : new String[]{"contacts_name", "contacts_mobile", "region", "address", "remark", "more"}) sp.put(k, "");
        sp.put("supplier_name", "华通");
        int[] ids = new int[2];
        PartsActivity parts = open(() -> {
            ids[0] = part(0, "车架", "");
            ids[1] = add("supplier", "spid", sp);
        });
        // A row's own add button adds a child of that row's part, and this form then asks for a
        // supplier.
        tap(row(list(parts.getWindow().getDecorView()), 0), R.id.add);
        PartsAddActivity add = next(parts);
        type(add, R.id.parts_name, "横梁");
        type(add, R.id.parts_number, "HL-1");
        type(add, R.id.specification, "3m");
        type(add, R.id.unit_price, "120");
        type(add, R.id.up_limit, "50");
        type(add, R.id.down_limit, "5");
        click(add, R.id.add);
        // Saving before a supplier is chosen is refused with this toast and the form stays open.
        assertEquals("请选择供应商", toast());
        click(add, R.id.supplier);
        SupplierActivity suppliers = next(add);
        // Tapping the supplier row gives the supplier screen its result, and returnResult hands it
        // back to the add screen.
        tap(row(list(suppliers.getWindow().getDecorView()), 0), R.id.item);
        returnResult(add, suppliers);
        click(add, R.id.measurement);
        // The unit choices are a ListView inside the latest dialog; performItemClick at position 1
        // fires its item listener as a tap would, and the test expects that entry to be 米.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // The supplier lives in another table, so the child part takes the id right after the
        // frame.
        Map<String, Object> p = stored(ids[0] + 1);
        assertEquals(ids[0], p.get("parentid"));
        assertEquals(ids[1], p.get("spid"));
        assertEquals("米", p.get("metering"));
        // unit_price is compared with the Integer 120, not with the typed text.
        assertEquals(120, p.get("unit_price"));
    }

    /**
     * Returns the first ListView found depth first, or null when the tree has none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void aFailedPictureUploadIsNotSaved() throws Throwable {
        int[] id = new int[1];
        // The part starts with a picture so the test can show that a failed upload keeps it.
        PartsActivity parts = open(() -> id[0] = part(0, "车架", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\"}]"));
        tap(row(list(parts.getWindow().getDecorView()), 0), R.id.edit);
        PartsEditActivity edit = next(parts);
        // Waiting for parts_number to read NO-车架 makes sure the form holds the stored part before
        // the picture is changed.
        waitFor(() -> text(edit.getWindow().getDecorView(), R.id.parts_number).equals("NO-车架"));
        click(edit, R.id.parts_img);
        // withExpiredSession makes the upload fail, and the test waits for the login toast before
        // going on.
        withExpiredSession(() -> {
            pickPicture(edit);
            waitFor(() -> "请先登录".equals(toast()));
        });
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        // The edited part still names a.png, so the failed upload did not replace its picture
        // list.
        assertTrue(String.valueOf(stored(id[0]).get("more")).contains("a.png"));

        click(parts, R.id.add);
        PartsAddActivity add = next(parts);
        type(add, R.id.parts_name, "底盘");
        click(add, R.id.parts_img);
        withExpiredSession(() -> {
            pickPicture(add);
            waitFor(() -> "请先登录".equals(toast()));
        });
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // The new part is id[0] + 1 and its more is the empty string, with no entry for the failed
        // picture.
        assertEquals("", stored(id[0] + 1).get("more"));
    }

    @Test
    public void editKeepsWhatIsNotChanged() {
        int[] id = new int[1];
        PartsActivity parts = open(() -> {
            id[0] = part(0, "车架", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\"}]");
            // spid 7 is set on the stored row before the screen loads, so the assertion below
            // shows the edit saved it unchanged.
            stored(id[0]).put("spid", 7);
        });
        tap(row(list(parts.getWindow().getDecorView()), 0), R.id.edit);
        PartsEditActivity edit = next(parts);
        waitFor(() -> text(edit.getWindow().getDecorView(), R.id.parts_number).equals("NO-车架"));
        // The stored unit_price 3 is shown as the text 3.
        assertEquals("3", text(edit.getWindow().getDecorView(), R.id.unit_price));
        type(edit, R.id.parts_name, "大车架");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        assertEquals("大车架", stored(id[0]).get("parts_name"));
        assertEquals(7, stored(id[0]).get("spid"));
        assertTrue(String.valueOf(stored(id[0]).get("more")).contains("a.png"));
    }

    @Test
    public void deletesOnlyPartsWithoutChildren() {
        int[] id = new int[2];
        PartsActivity parts = open(() -> {
            id[0] = part(0, "车架", "");
            // The child keeps the frame from being deleted until it is removed straight from the
            // table.
            id[1] = part(id[0], "横梁", "");
        });
        RecyclerView list = list(parts.getWindow().getDecorView());
        tap(row(list, 0), R.id.delete);
        confirm("确定");
        // The first delete is refused with this toast after confirming, and the frame stays.
        waitFor(() -> "请先删除该配件的子级".equals(toast()));
        // Once its child is gone, the second delete succeeds and the list empties.
        company().table("parts").remove(id[1]);
        tap(row(list, 0), R.id.delete);
        confirm("确定");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(company().table("parts").containsKey(id[0]));
    }

    @Test
    public void drillsIntoChildrenAndSearchesThem() {
        int[] id = new int[1];
        PartsActivity parts = open(() -> {
            id[0] = part(0, "车架", "");
            part(id[0], "横梁", "");
            part(id[0], "纵梁", "");
            part(0, "轮胎", "");
        });
        RecyclerView list = list(parts.getWindow().getDecorView());
        // Top-level rows are 车架 at 0 and 轮胎 at 1; 轮胎 has no children, so asking for them only
        // shows a toast.
        tap(row(list, 1), R.id.look_child);
        waitFor(() -> "暂无子级列表".equals(toast()));
        tap(row(list, 0), R.id.item_ll);
        // The children screen is started after the tap is handled, so the test waits until the
        // start is queued before calling next.
        waitFor(() -> shadowOf(parts).peekNextStartedActivity() != null);
        PartsSecondActivity second = next(parts);
        RecyclerView children = list(second.getWindow().getDecorView());
        settle();
        // Children come in the order they were added: 横梁 at 0 and 纵梁 at 1.
        assertEquals("纵梁", text(row(children, 1), R.id.item_name));
        tap(row(children, 0), R.id.item_ll);
        // Each row is checked as expanded right after its own tap.
        assertEquals(View.VISIBLE, row(children, 0).findViewById(R.id.item_child).getVisibility());
        tap(row(children, 1), R.id.item_ll);
        assertEquals(View.VISIBLE, row(children, 1).findViewById(R.id.item_child).getVisibility());
        click(second, R.id.search);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.keywor)).setText("纵");
        pop.findViewById(R.id.searc).performClick();
        // Searching 纵 on the children screen leaves only 纵梁.
        waitFor(() -> children.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pickerReturnsThePickedPart() {
        // Here the parts are seeded after a plain login and the screens are started directly, not
        // through the warehouse tab.
        loggedIn();
        int frame = part(0, "车架", "");
        part(frame, "横梁", "");
        // The put screen opens the parts screen as a picker; a child is picked three screens deep,
        // through parts, children and select.
        PartsPutActivity put = start(PartsPutActivity.class);
        click(put, R.id.parts_add);
        PartsActivity parts = next(put);
        settle();
        tap(row(list(parts.getWindow().getDecorView()), 0), R.id.item_ll);
        waitFor(() -> shadowOf(parts).peekNextStartedActivity() != null);
        PartsSecondActivity second = next(parts);
        tap(row(list(second.getWindow().getDecorView()), 0), R.id.item_ll);
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        SelectPartsActivity select = next(second);
        settle();
        click(select, R.id.add);
        click(select, R.id.confirm);
        // Results are handed back innermost first, select to children to parts to put, so each
        // screen passes the picked part up.
        returnResult(second, select);
        returnResult(parts, second);
        returnResult(put, parts);
        // The parts screen finishes once it has handed the picked part to the put screen.
        assertTrue(parts.isFinishing());
        // startsWith allows more text after the part name on the put screen's row.
        assertTrue(text(row(list(put.getWindow().getDecorView()), 0), R.id.parts_name).startsWith("横梁"));
    }
}
