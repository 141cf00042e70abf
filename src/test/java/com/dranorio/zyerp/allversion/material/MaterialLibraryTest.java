/*
 * Drives the warehouse material screens against a stub company store: the requisition list,
 * issuing parts to a picker, and returning taken parts to stock. Each test first calls design to
 * seed one contract that needs 4 bolts with 10 in stock. It then reaches a screen through a
 * warehouse tile and checks both what the screen shows and how the seeded rows changed after a
 * submit. The field line holds the seeded design-part row itself, so its received and returned
 * counts can be read after a submit or changed before a screen loads.
 */
package com.dranorio.zyerp.allversion.material;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ClientPurchaseBase;
import com.dranorio.zyerp.allversion.library.Activity_Library_Datail;
import com.dranorio.zyerp.allversion.library.Activity_Library_List;
import com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.HistoryDetailActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PutHistoryActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaterialLibraryTest extends ClientPurchaseBase {
    private Map<String, Object> line;

    /** A contract whose design needs 4 bolts (`line`, `received` of them taken), 10 in stock, and a picker person. */
    private void design(int received) {
        open();
        Map<String, Object> sale = add("sale", "id", "contract_no", "HT1", "car_number", 2, "more", "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("saleid", sale.get("id"));
        d.put("create_time", "2024-05-01");
        // The design row is keyed by the sale's id, which ties the contract to its parts list.
        company.table("design").put((Integer) sale.get("id"), d);
        int bolt = (Integer) add("parts", "partsid", "parts_name", "螺丝", "unit_price", 3, "more", "").get("partsid");
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("stock_number", 10);
        // Stock is keyed by part id; 10 is the base that the issue and return tests count from (10
        // − 2 = 8, 10 + 2 = 12).
        company.table("partsstock").put(bolt, st);
        line = add("designpart", "id", "saleid", sale.get("id"), "partsid", bolt, "part_name", "螺丝", "part_spec", "M8",
                "need_number", 4, "receive_number", received);
        // Only one operation row is seeded, so the first entry of the person wheel is 王工 in every
        // test here.
        add("operation", "id", "name", "王工", "phone", "13700000000", "type", "1", "status", 1);
    }

    /** The detail screen of the first row of the list that the warehouse tile `tile` opens. */
    private <T extends Activity> T detail(int tile) {
        // Tile taps go through the warehouse fragment on tab 3, and the first row's data area
        // opens that row's detail screen.
        tap(3, EasyWarehouseFragment.class, tile);
        Activity list = next(main);
        row(list.findViewById(R.id.mRecycler), 0).findViewById(R.id.linear_data).performClick();
        T a = next(list);
        settle();
        return a;
    }

    /** Picks the person (first of the wheel) and today's date. */
    private static void person(Activity a) {
        click(a, R.id.linear_location);
        Activity pick = next(a);
        // Settles before confirming so the person wheel is filled; the date picker is then
        // confirmed with the date it opened on.
        settle();
        click(pick, R.id.okk);
        // returnResult hands the picker's result back to a, as if the picker had finished.
        returnResult(a, pick);
        click(a, R.id.linear_time);
        pick = next(a);
        click(pick, R.id.okk);
        returnResult(a, pick);
    }

    @Test
    public void requisitionsList() {
        design(0);
        tap(3, EasyWarehouseFragment.class, R.id.button_wuliao);
        Activity_Material_List list = next(main);
        View r = row(list.findViewById(R.id.mRecycler), 0);
        assertEquals("HT1", text(r, R.id.text_bian));
        // 4 needed at a unit price of 3 gives the total of 12.
        assertEquals("4", text(r, R.id.text_material_allnum));
        assertEquals("12", text(r, R.id.text_material_allpice));
    }

    @Test
    public void issueMaterialsMovesTheRowToItsStatusTab() {
        design(0);
        Activity_Material_Datail issue = detail(R.id.button_wuliao);
        RecyclerView rows = issue.findViewById(R.id.mRecycler);
        View r = row(rows, 0);
        // Two taps on the plus button set the count to 2.
        r.findViewById(R.id.iv_jia).performClick();
        r.findViewById(R.id.iv_jia).performClick();
        assertEquals("2", text(r, R.id.fragment_text_comm_num));
        person(issue);
        assertEquals("王工", text(issue.getWindow().getDecorView(), R.id.text_enter_province));
        click(issue, R.id.ordesa_receipt_ok);
        // After a successful issue the row leaves the current tab and the list shows its empty
        // view; waiting on that keeps the asserts from running before the submit's response.
        waitFor(() -> issue.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(2, line.get("receive_number"));
        // 10 in stock minus the 2 issued leaves 8.
        assertEquals(8, company.table("partsstock").get(line.get("partsid")).get("stock_number"));
        // The other tab lists the row again, now showing 2 taken.
        click(issue, R.id.text_yi);
        waitFor(() -> issue.findViewById(R.id.empty).getVisibility() == View.GONE);
        assertEquals("领取数量：2", text(row(issue.findViewById(R.id.mRecycler), 0), R.id.text_material_timenum));
    }

    @Test
    public void issueNeedsACountAPersonAndStaysWithinTheDesign() {
        design(3);
        Activity_Material_Datail issue = detail(R.id.button_wuliao);
        // With parts already taken, the row sits under the same tab that
        // issueMaterialsMovesTheRowToItsStatusTab moves its row to.
        click(issue, R.id.text_yi);
        View r = row(issue.findViewById(R.id.mRecycler), 0);
        // The rules are checked in order: first a missing count, then a missing person, then the
        // design limit.
        click(issue, R.id.ordesa_receipt_ok);
        assertEquals("请选择数量", toast());
        r.findViewById(R.id.iv_jia).performClick();
        click(issue, R.id.ordesa_receipt_ok);
        assertEquals("请选择领料人", toast());
        r.findViewById(R.id.iv_jia).performClick();
        assertEquals("2", text(r, R.id.fragment_text_comm_num));
        person(issue);
        click(issue, R.id.ordesa_receipt_ok);
        settle();
        // 3 already taken plus 2 more makes 5, which is over the 4 needed, so the issue is refused
        // and receive_number stays 3.
        assertEquals("螺丝 领取数量超出设计数量", toast());
        assertEquals(3, line.get("receive_number"));
    }

    @Test
    public void returnListHoldsRequisitionsWithTakenParts() {
        design(0);
        tap(3, EasyWarehouseFragment.class, R.id.button_huiku);
        Activity_Library_List list = next(main);
        settle();
        // With nothing taken yet, the return list has no rows.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.mRecycler)).getAdapter().getItemCount());
        // Marking 3 as taken in the live row and starting the same intent again makes the contract
        // appear in the list.
        line.put("receive_number", 3);
        list = start(list.getIntent());
        assertEquals("HT1", text(row(list.findViewById(R.id.mRecycler), 0), R.id.car_status));
    }

    @Test
    public void returnPartsToStock() {
        design(3);
        Activity_Library_Datail back = detail(R.id.button_huiku);
        View r = row(back.findViewById(R.id.mRecycler), 0);
        // Four taps stop at 3, the count already taken; one minus tap then leaves 2.
        for (int i = 0; i < 4; i++) r.findViewById(R.id.iv_jia).performClick();
        assertEquals("3", text(r, R.id.fragment_text_comm_num));
        r.findViewById(R.id.iv_jian).performClick();
        person(back);
        // The list gets a new adapter when it reloads after the submit, so a changed adapter
        // identity marks completion.
        RecyclerView.Adapter<?> before = ((RecyclerView) back.findViewById(R.id.mRecycler)).getAdapter();
        click(back, R.id.ordesa_receipt_ok);
        waitFor(() -> ((RecyclerView) back.findViewById(R.id.mRecycler)).getAdapter() != before);
        assertEquals(2, line.get("back_number"));
        // 10 in stock plus 2 returned gives 12.
        assertEquals(12, company.table("partsstock").get(line.get("partsid")).get("stock_number"));
        r = row(back.findViewById(R.id.mRecycler), 0);
        // A row that has been returned no longer shows its plus and minus controls.
        assertEquals(View.GONE, r.findViewById(R.id.linear_jiajian).getVisibility());
        assertEquals("回库数量：2", text(r, R.id.text_material_huinum));
        // The return-history tile lists the new bill, which shows its part count and the part's
        // name.
        tap(3, EasyWarehouseFragment.class, R.id.text_huiku);
        PutHistoryActivity history = next(main);
        row(history.findViewById(R.id.recycler), 0).findViewById(R.id.item).performClick();
        HistoryDetailActivity bill = next(history);
        assertEquals("配件数量：2", text(bill.getWindow().getDecorView(), R.id.total_count));
        assertEquals("螺丝", text(row(bill.findViewById(R.id.recycler), 0), R.id.title));
    }

    @Test
    public void clearingThePersonBlocksTheReturn() {
        design(3);
        Activity_Library_Datail back = detail(R.id.button_huiku);
        row(back.findViewById(R.id.mRecycler), 0).findViewById(R.id.iv_jia).performClick();
        person(back);
        click(back, R.id.linear_location);
        Activity pick = next(back);
        // The picker's other button clears the chosen person, so the submit fails with the same
        // prompt as when no person was chosen.
        click(pick, R.id.noo);
        returnResult(back, pick);
        click(back, R.id.ordesa_receipt_ok);
        assertEquals("请选择领料人", toast());
    }
}
