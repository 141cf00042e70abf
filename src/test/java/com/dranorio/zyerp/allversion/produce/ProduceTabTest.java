/*
 * These tests drive the production tab's design page and the contract screens around it under
 * Robolectric, against the stub ERP server. Each test signs in and seeds approved contracts
 * through the same HTTP endpoints the app calls. It then clicks the real views to open screens,
 * answers their pickers with receiveResult, and checks both the views and the rows in the server's
 * company tables. contract() derives the new id from the size of the sale table, so seeding must
 * happen before the list is opened.
 */
package com.dranorio.zyerp.allversion.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.produce.list.Activity_Cha_Tu;
import com.dranorio.zyerp.allversion.produce.list.Activity_Shang_Tu;
import com.dranorio.zyerp.allversion.produce.list.Activity_She_Eide;
import com.dranorio.zyerp.allversion.produce.list.Activity_She_Liao;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The production tab, design drawings and materials, notifying production, contracts. */
public class ProduceTabTest extends ProduceTestBase {
    /**
     * Two parts with ids 7 and 8, needing 2 and 4. When stored as a contract's design materials,
     * the view and edit screens start with two rows.
     */
    private static final String PARTS = "[{\"partsid\":\"7\",\"need_number\":\"2\",\"part_name\":\"螺栓\",\"part_spec\":\"M8\"},"
            + "{\"partsid\":\"8\",\"need_number\":\"4\",\"part_name\":\"垫片\",\"part_spec\":\"8mm\"}]";

    /** The design list of the signed-in user, showing its one contract. */
    private static RecyclerView designRows(EasyMainActivity[] main) {
        // The one-element array works as an out parameter. Callers need the activity itself to
        // catch the screen a row opens, while the return value is the list.
        main[0] = main();
        // Page 0 is the design page. rows waits until both the adapter and the laid-out children
        // number exactly 1, so callers must have seeded exactly one contract.
        return rows(page(main[0], 0).getView(), R.id.mRecycler, 1);
    }

    /**
     * Counts designpart rows on the server whose saleid equals the contract id. The int is boxed
     * to an Integer for equals, so it matches only when the stored saleid is an Integer too.
     */
    private static int parts(int saleid) {
        int n = 0;
        for (Map<String, Object> p : company().table("designpart").values()) if (p.get("saleid").equals(saleid)) n++;
        return n;
    }

    @Test
    public void tabShowsCountsAndSearches() throws Exception {
        loggedIn();
        contract("HT-A1", "甲客户", 0);
        contract("HT-B2", "乙客户", 0);
        EasyMainActivity main = main();
        Fragment design = page(main, 0);
        // HT-B2 was created second but shows at position 0, so the newest contract comes first.
        RecyclerView list = rows(design.getView(), R.id.mRecycler, 2);
        assertEquals("HT-B2", text(list.getChildAt(0), R.id.head_name));
        // texts joins every text under the tab segment, so the design tab's label carries its row
        // count: two contracts give "设计2".
        assertTrue(texts(main.findViewById(R.id.tabSegment)).contains("设计2"));

        // The search button belongs to the parent production fragment's view, not to the design
        // page.
        design.getParentFragment().getView().findViewById(R.id.home_search).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.keywor)).setText("甲");
        pop.getContentView().findViewById(R.id.searc).performClick();
        // Waiting for one row also lets the same RecyclerView rebind, so list still refers to the
        // filtered list in the next check.
        rows(design.getView(), R.id.mRecycler, 1);
        assertEquals("HT-A1", text(list.getChildAt(0), R.id.head_name));
    }

    @Test
    public void uploadsDrawings() throws Exception {
        loggedIn();
        int id = contract("HT-C3", "丙客户", 0);
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_shang_tu);
        Activity_Shang_Tu up = next(main[0]);
        // The upload screen starts with one cell. Clicking its image opens a picker that pickImage
        // answers with a new picture.
        clickCell(rows(root(up), R.id.recycler, 1), 0, R.id.ii_img);
        pickImage(up);
        // After the pick, the list holds one more cell than before.
        rows(root(up), R.id.recycler, 2);
        click(up, R.id.add);
        waitFor(up::isFinishing);
        // After saving, the disign_drawing JSON stored on the sale row contains a thumburl entry.
        assertTrue(row("sale", id).get("disign_drawing").toString().contains("thumburl"));
    }

    @Test
    public void addsToDrawings() throws Exception {
        loggedIn();
        int id = contract("HT-D4", "丁客户", 0);
        // Writes one existing drawing straight into the server's sale row, so the screen loads it
        // as the first cell.
        row("sale", id).put("disign_drawing", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\",\"filename\":\"a.png\"}]");
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_shang_tu2);
        Activity_Cha_Tu see = next(main[0]);
        // Two cells: the stored drawing at 0, and position 1, which is clicked to pick a new
        // picture.
        clickCell(rows(root(see), R.id.recycler, 2), 1, R.id.ii_img);
        pickImage(see);
        rows(root(see), R.id.recycler, 3);
        click(see, R.id.add);
        waitFor(see::isFinishing);
        String drawing = row("sale", id).get("disign_drawing").toString();
        // Splitting on "thumburl" yields one more piece than there are drawings, so 3 pieces means
        // 2 drawings. The prefix check proves the old one is still first.
        assertTrue(drawing, drawing.startsWith("[{\"url\":\"a.png\"") && drawing.split("thumburl").length == 3);
    }

    @Test
    public void addsAFourthDrawing() throws Exception {
        loggedIn();
        int id = contract("HT-D5", "丁客户", 0);
        StringBuilder stored = new StringBuilder();
        // Builds a JSON array of three drawings. %<s reuses the previous argument, so url,
        // thumburl and filename are all "a.png", "b.png" or "c.png".
        for (String n : new String[]{"a", "b", "c"})
            stored.append(stored.length() == 0 ? "[" : ",").append(String.format("{\"url\":\"%s.png\",\"thumburl\":\"%<s.png\",\"filename\":\"%<s.png\"}", n));
        row("sale", id).put("disign_drawing", stored.append("]").toString());
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_shang_tu2);
        Activity_Cha_Tu see = next(main[0]);
        // Four cells load: the three stored drawings, then position 3, which is clicked to pick
        // another.
        clickCell(rows(root(see), R.id.recycler, 4), 3, R.id.ii_img);
        pickImage(see);
        click(see, R.id.add);
        waitFor(see::isFinishing);
        String drawing = row("sale", id).get("disign_drawing").toString();
        // 5 pieces means 4 thumburl entries, so the fourth drawing was added.
        assertEquals(drawing, 5, drawing.split("thumburl").length);
    }

    @Test
    public void designsMaterials() throws Exception {
        loggedIn();
        int id = contract("HT-E5", "戊客户", 0);
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_she);
        Activity_She_Liao she = next(main[0]);
        // The header shows the contract number of the clicked row.
        assertEquals("HT-E5", text(root(she), R.id.text_lei_name));
        click(she, R.id.add);
        // Submitting before a name is entered is refused with this toast.
        assertEquals("请添名称", toast());
        type(she, R.id.text_name, "张工");
        click(she, R.id.text_comm_sup_name);
        // The field opens another screen. The test answers that request directly with a "date"
        // extra instead of running the screen.
        shadowOf(she).receiveResult(shadowOf(she).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("date", "2024-05-01"));
        pickPart(she, 7, "螺栓", 2);
        // The row's edit button opens PriceEditActivity. Its count of 5 replaces the 2 picked for
        // part 7.
        clickCell(rows(root(she), R.id.recycler, 1), 0, R.id.edit);
        PriceEditActivity price = next(she);
        type(price, R.id.count, "5");
        click(price, R.id.ok);
        returnResult(she, price);
        // textView2 shows the edited count, 5, after the price screen's result comes back.
        assertEquals("5", text(root(she), R.id.textView2));
        click(she, R.id.add);
        waitFor(she::isFinishing);
        // Saving marks the contract as designed and stores the material with need_number 5. The
        // picking name goes to the design row, which is keyed by the contract id.
        assertEquals(1, row("sale", id).get("if_design"));
        assertEquals(5, company().table("designpart").values().iterator().next().get("need_number"));
        assertEquals("张工", row("design", id).get("picking_name"));
    }

    @Test
    public void remembersPartsForTheCarType() throws Exception {
        loggedIn();
        // Car type 3 is what the saved parts set must carry.
        contract("HT-F6", "己客户", 3);
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_she);
        Activity_She_Liao she = next(main[0]);
        pickPart(she, 9, "铰链", 6);
        // start_jizhu saves the picked parts as a set for the contract's car type.
        click(she, R.id.start_jizhu);
        waitFor(she::isFinishing);
        Map<String, Object> set = company().table("cartype_parts").values().iterator().next();
        // carid is stored as the string "3", not the int.
        assertEquals("3", set.get("carid"));
        assertTrue(set.get("list").toString().contains("铰链"));
    }

    @Test
    public void viewsAndEditsDesign() throws Exception {
        loggedIn();
        int id = contract("HT-G7", "庚客户", 0);
        // Seeds the design through the endpoint the screens post to, with the two PARTS rows and
        // 李工 as picker.
        api("POST", "api/erp/apipartsdesign/designmateriel", "id", "" + id, "parts", PARTS, "create_time", "2024-05-01", "picking_name", "李工");
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_she2);
        Activity_She_Liao view = next(main[0]);
        assertEquals("螺栓", text(rows(root(view), R.id.recycler, 2).getChildAt(0), R.id.text_name));
        assertEquals("李工", text(root(view), R.id.text_name));
        click(view, R.id.add);
        Activity_She_Eide edit = next(view);
        rows(root(edit), R.id.recycler, 2);
        // Adding part 11 to the two stored parts gives three rows, and saving stores 3 designpart
        // rows for the contract.
        pickPart(edit, 11, "角铁", 3);
        rows(root(edit), R.id.recycler, 3);
        click(edit, R.id.start);
        waitFor(edit::isFinishing);
        assertEquals(3, parts(id));
    }

    @Test
    public void deletesCheckedDesignParts() throws Exception {
        loggedIn();
        int id = contract("HT-H8", "辛客户", 0);
        api("POST", "api/erp/apipartsdesign/designmateriel", "id", "" + id, "parts", PARTS, "create_time", "2024-05-01", "picking_name", "李工");
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.start_she2);
        Activity_She_Liao view = next(main[0]);
        click(view, R.id.add);
        Activity_She_Eide edit = next(view);
        ((CheckBox) cell(rows(root(edit), R.id.recycler, 2), 1, R.id.shop_choose)).setChecked(true);
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        assertEquals(1, parts(id));
        assertEquals("螺栓", company().table("designpart").values().iterator().next().get("part_name"));
    }

    @Test
    public void notifiesProduction() throws Exception {
        loggedIn();
        int id = contract("HT-I9", "壬客户", 0);
        EasyMainActivity[] main = new EasyMainActivity[1];
        RecyclerView list = designRows(main);
        clickCell(list, 0, R.id.start);
        dialog("确定");
        // The null check covers the moment when the row is being rebound and has no holder. Hiding
        // the start button shows the notification has been applied.
        waitFor(() -> cell(list, 0, R.id.start) != null && cell(list, 0, R.id.start).getVisibility() == View.GONE);
        Map<String, Object> plan = company().table("makeplan").values().iterator().next();
        assertEquals(id, plan.get("saleid"));
        // Notifying creates a make plan for the contract with make_status 1.
        assertEquals(1, plan.get("make_status"));
    }

    @Test
    public void notifyingAfterLoadingMoreKeepsTheFirstPage() throws Exception {
        loggedIn();
        // Eleven contracts make a first page of 10 and a second page of 1, as the waits below
        // show.
        for (int i = 1; i <= 11; i++) contract("HT-Q" + i, "客户" + i, 0);
        EasyMainActivity main = main();
        RecyclerView list = page(main, 0).getView().findViewById(R.id.mRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end loads the second page, taking the list to 11 rows.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        clickCell(list, 10, R.id.start);
        dialog("确定");
        settle();
        // The refresh after notifying reloads only the first page, so the list shows 10 rows
        // rather than the 11 loaded before.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheFirstImageOfARow() throws Exception {
        loggedIn();
        int id = contract("HT-J10", "癸客户", 0);
        // The "more" field holds one picture. Clicking the row's image opens it in
        // ShowImageActivity.
        row("sale", id).put("more", "[{\"url\":\"p.png\",\"thumburl\":\"p.png\"}]");
        EasyMainActivity[] main = new EasyMainActivity[1];
        clickCell(designRows(main), 0, R.id.img);
        assertEquals(ShowImageActivity.class.getName(), shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksAContract() throws Exception {
        loggedIn();
        contract("HT-K11", "子客户", 0);
        // type 1 opens the car entry screen in the mode whose sale_no2 field opens the contract
        // picker.
        PutCarAddActivity put = start(new Intent(RuntimeEnvironment.getApplication(), PutCarAddActivity.class).putExtra("type", 1));
        click(put, R.id.sale_no2);
        SaleSelectListActivity pick = next(put);
        clickCell(rows(root(pick), R.id.recycler, 1), 0, R.id.item_head);
        // Choosing a row finishes the picker at once. Its result then fills sale_no2 with the
        // contract number.
        assertTrue(pick.isFinishing());
        returnResult(put, pick);
        waitFor(() -> text(root(put), R.id.sale_no2).equals("HT-K11"));
    }

    @Test
    public void deletesAContractFromThePicker() throws Exception {
        loggedIn();
        int id = contract("HT-L12", "丑客户", 0);
        PutCarAddActivity put = start(new Intent(RuntimeEnvironment.getApplication(), PutCarAddActivity.class).putExtra("type", 1));
        click(put, R.id.sale_no2);
        SaleSelectListActivity pick = next(put);
        clickCell(rows(root(pick), R.id.recycler, 1), 0, R.id.delete);
        dialog("确定");
        // The list is empty after the confirmed delete, and the sale row is gone from the server.
        rows(root(pick), R.id.recycler, 0);
        assertFalse(company().table("sale").containsKey(id));
    }

    @Test
    public void showsTheContractOfAPlanAndOfACarInStock() throws Exception {
        loggedIn();
        int id = contract("HT-M13", "寅客户", 0);
        // Starting production for the contract gives page 1 of the production tab one row.
        api("POST", "api/erp/apimakeplan/salemakestart", "saleid", "" + id);
        EasyMainActivity main = main();
        clickCell(rows(page(main, 1).getView(), R.id.recycler, 1), 0, R.id.head_view);
        SeeSaleActivity see = next(main);
        // principal shows take_charge_name, which contract() sets to 王经理.
        waitFor(() -> text(root(see), R.id.principal).equals("王经理"));
        // Opened directly with the contract id as spid and type 1, the screen shows the contract's
        // contact in linkman1.
        SeeSaleActivity stock = start(new Intent(RuntimeEnvironment.getApplication(), SeeSaleActivity.class)
                .putExtra("spid", "" + id).putExtra("type", 1));
        waitFor(() -> text(root(stock), R.id.linkman1).equals("寅客户"));
    }
}
