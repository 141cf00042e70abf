/*
 * Robolectric tests for the easy edition's warehouse tab: stock in, stock out, stocktake, the
 * stock list, permission limits, and the put, return, out and check history lists. tab() opens the
 * main screen, finds the logged-in user's company on the stub server by the "companyId"
 * preference, seeds one parts category and switches to the warehouse page. part() and bill() write
 * rows straight into that company's tables in the shape the screens store. Tests can therefore
 * seed data and then read stock_number or bill rows to check what a screen saved. The fields main,
 * company and cat are set by tab(), which every test calls first.
 */
package com.dranorio.zyerp.easy.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.allversion.parts.activity.PartsActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.CheckHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.HistoryDetailActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.OutHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsCheckActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsPutActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsStorageActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PutHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectCarActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectCheckActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectOperatorActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectPutActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectSupplierActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SortSelectActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.PartsOutActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.SelectOutActivity;
import com.dranorio.zyerp.utils.date.WheelView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ErpServer;

public class WarehouseTest extends AppTest {
    private EasyMainActivity main;
    private ErpServer.Company company;
    /**
     * Id of the category created in tab(); test parts are added as its children.
     */
    private int cat;

    /** The warehouse tab of a new user, whose company has one parts category. */
    private EasyWarehouseFragment tab() {
        main = openMain();
        for (ErpServer.Company c : server.companies)
            if (c.companyid == SPUtils.getInstance().getInt("companyId")) company = c;
        // The category is itself a part row with parentid 0 and no price or stock. The pickers are
        // expected to list it ahead of its parts, which is why the tests take the first part at
        // row 1.
        cat = part(0, "车架", 0, 0);
        // Page index 3, the fourth pager page, is the warehouse tab.
        main.setCurrentPager(3);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof EasyWarehouseFragment) return (EasyWarehouseFragment) f;
        throw new AssertionError("no warehouse tab");
    }

    /** A part of the company (as the parts screens store it) and its stock; returns its id. */
    private int part(int parent, String name, int price, int stock) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("parentid", parent);
        p.put("spid", 0);
        p.put("parts_name", name);
        // The part number is "NO-" plus the name, e.g. "NO-螺丝" for that name.
        p.put("parts_no", "NO-" + name);
        p.put("specification", "M8");
        p.put("metering", "个");
        p.put("remark", "");
        p.put("more", "");
        p.put("unit_price", price);
        // create_time is in seconds, as the millisecond clock is divided by 1000.
        p.put("create_time", System.currentTimeMillis() / 1000);
        // The row returned by add is read for the id stored under "partsid"; that id keys the
        // stock row too.
        int id = (Integer) company.table("parts").add("partsid", p).get("partsid");
        Map<String, Object> st = new LinkedHashMap<>();
        // The stock row is keyed by the part id. The enter, out and inventory counters start at 0,
        // and only stock_number takes the given amount.
        for (String f : new String[]{"enter_number", "out_number", "inventory_number"}) st.put(f, 0);
        st.put("stock_number", stock);
        company.table("partsstock").put(id, st);
        return id;
    }

    private int stock(int id) {
        // Reads back the amount the screens update, so a test can poll it until a save has been
        // applied.
        return (Integer) company.table("partsstock").get(id).get("stock_number");
    }

    private static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        settle();
    }

    /** Row `i` of a list, laid out. */
    private static View row(RecyclerView list, int i) {
        // Waits until the adapter has more than i items. It then measures the list at 1080 px wide
        // and at most 4000 px tall and lays it out, so that holders exist for rows within that
        // height.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A stock bill of the company with one line, as the stock screens store them; returns its id. */
    private int bill(String type, String date, int spid, int partsid, int count, double price) {
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : new String[]{"remark", "more", "eoperationid", "eoperation_phone", "picking_phone", "car_no"}) b.put(k, "");
        b.put("type", type);
        b.put("spid", spid);
        b.put("bill_date", date);
        b.put("eoperation_name", "小李");
        b.put("picking_name", "老王");
        int id = (Integer) company.table("partsstockop").add("psmainid", b).get("psmainid");
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("psmainid", id);
        l.put("partsid", partsid);
        l.put("operation_number", count);
        l.put("eoperation_price", price);
        company.table("partsstockvice").add("id", l);
        return id;
    }

    /** Whether a TextView under v shows the text. */
    private static boolean shows(View v, String text) {
        // Depth-first search that is true when any TextView at or under v shows exactly this text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void stockInPutsPickedPartsInStock() {
        EasyWarehouseFragment tab = tab();
        // Bolt with a unit price of 3 and a stock of 1.
        int bolt = part(cat, "螺丝", 3, 1);
        tap(tab, R.id.parts_put);
        PartsPutActivity1 put = next(main);
        click(put, R.id.parts_add);
        SelectPutActivity picker = next(put);
        View dish = row(picker.findViewById(R.id.recycler), 1);
        assertEquals("螺丝", text(dish, R.id.right_dish_name));
        dish.findViewById(R.id.right_dish_add).performClick();
        // The holder for row 1 is fetched again before the second tap, so the second tap goes to
        // the row as it is laid out after the first.
        dish = row(picker.findViewById(R.id.recycler), 1);
        dish.findViewById(R.id.right_dish_add).performClick();
        click(picker, R.id.confirm);
        returnResult(put, picker);
        View line = row(put.findViewById(R.id.recycler), 0);
        // Two taps on the add button give a count of 2.
        assertEquals("2", text(line, R.id.price_count));
        line.findViewById(R.id.edit).performClick();
        PriceEditActivity edit = next(put);
        // The part's price of 3 shows as "3.0" in the editor.
        assertEquals("3.0", text(edit.getWindow().getDecorView(), R.id.price));
        type(edit, R.id.price, "4.5");
        type(edit, R.id.count, "3");
        click(edit, R.id.ok);
        returnResult(put, edit);
        // A price of 4.5 times a count of 3 gives 13.5, shown with two decimals as "¥13.50".
        assertEquals("¥13.50", text(put.getWindow().getDecorView(), R.id.count_price));
        click(put, R.id.add);
        // The starting stock of 1 plus the 3 put in gives 4.
        waitFor(() -> stock(bolt) == 4);
        assertEquals("入库成功", toast());
        // The saved line keeps the edited price as the Double 4.5.
        assertEquals(4.5, company.table("partsstockvice").values().iterator().next().get("eoperation_price"));
    }

    @Test
    public void tabOpensOnlyWhatThePermissionsAllow() {
        EasyWarehouseFragment tab = tab();
        tap(tab, R.id.peijian);
        // The company's own user may open the parts screen from this tab.
        assertEquals(PartsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The phone number is "139" plus nanoTime mod 100000000, which is not zero-padded. For
        // example, a remainder of 4567 gives "1394567".
        ErpServer.User clerk = server.addUser("139" + System.nanoTime() % 100000000, "123456");
        company.members.add(clerk.id);
        // A plain member of the same company is logged in by storing its token, and the main
        // screen is started again for that user.
        SPUtils.getInstance().put("token", server.login(clerk));
        main = start(EasyMainActivity.class);
        main.setCurrentPager(3);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof EasyWarehouseFragment) tab = (EasyWarehouseFragment) f;
        tap(tab, R.id.parts_storage);
        // The member is refused the stock list with a toast but may open stock in.
        assertEquals("对不起您还没有权限", toast());
        tap(tab, R.id.parts_put);
        assertEquals(PartsPutActivity1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stockListShowsPartsSortedAndExpands() {
        EasyWarehouseFragment tab = tab();
        // Parts are added in this order with stocks 4 and 9. The default list shows the first
        // added part first.
        part(cat, "螺丝", 3, 4);
        part(cat, "垫片", 1, 9);
        tap(tab, R.id.parts_storage);
        PartsStorageActivity1 list = next(main);
        View first = row(list.findViewById(R.id.recycler), 0);
        assertEquals("螺丝", text(first, R.id.parts_name));
        assertEquals("4", text(first, R.id.count));
        // Each row expands on its own: both first and second show their child views after their
        // header is clicked.
        first.findViewById(R.id.item_parent).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_child).getVisibility());
        View second = row(list.findViewById(R.id.recycler), 1);
        second.findViewById(R.id.item_parent).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_child).getVisibility());
        click(list, R.id.sort);
        SortSelectActivity sort = next(list);
        ((WheelView) sort.findViewById(R.id.screen)).setCurrentItem(2);
        click(sort, R.id.okk);
        returnResult(list, sort);
        settle();
        assertEquals("最新数据", text(list.getWindow().getDecorView(), R.id.sort));
        assertEquals("垫片", text(row(list.findViewById(R.id.recycler), 0), R.id.parts_name));
        click(list, R.id.add);
        assertEquals(PartsPutActivity1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stockOutTakesPartsForACarAndAPicker() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 5);
        // One make plan with a car number and one operator of type "1" are seeded. The test relies
        // on confirming each picker without moving it to choose these single rows.
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("make_status", 2);
        plan.put("car_no", "HT-001");
        company.table("makeplan").add("planid", plan);
        Map<String, Object> man = new LinkedHashMap<>();
        man.put("name", "老王");
        man.put("phone", "13900000001");
        man.put("type", "1");
        company.table("operation").add("id", man);
        tap(tab, R.id.parts_out);
        PartsOutActivity1 out = next(main);
        click(out, R.id.parts_add);
        SelectOutActivity picker = next(out);
        row(picker.findViewById(R.id.recycler), 1).findViewById(R.id.right_dish_add).performClick();
        click(picker, R.id.confirm);
        returnResult(out, picker);
        click(out, R.id.select_car);
        SelectCarActivity car = next(out);
        settle();
        click(car, R.id.okk);
        returnResult(out, car);
        click(out, R.id.ll_person);
        SelectOperatorActivity person = next(out);
        settle();
        click(person, R.id.okk);
        returnResult(out, person);
        click(out, R.id.add);
        // One bolt is taken out of 5, leaving 4. The bill must record the chosen car number and
        // picker name.
        waitFor(() -> stock(bolt) == 4);
        Map<String, Object> bill = company.table("partsstockop").values().iterator().next();
        assertEquals("HT-001", bill.get("car_no"));
        assertEquals("老王", bill.get("picking_name"));
    }

    @Test
    public void stocktakeSetsTheCountedAmount() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 5);
        tap(tab, R.id.parts_check);
        PartsCheckActivity1 check = next(main);
        click(check, R.id.parts_add);
        SelectCheckActivity picker = next(check);
        View dish = row(picker.findViewById(R.id.recycler), 1);
        // The picker shows the current stock of 5. One remove tap makes the counted amount 4.
        assertEquals("5", text(dish, R.id.right_dish_account));
        dish.findViewById(R.id.right_dish_remove).performClick();
        click(picker, R.id.confirm);
        returnResult(check, picker);
        View line = row(check.findViewById(R.id.recycler), 0);
        assertEquals("4", text(line, R.id.stock));
        line.findViewById(R.id.edit).performClick();
        PriceEditActivity edit = next(check);
        // The stocktake editor hides the price field and edits only the count.
        assertEquals(View.GONE, edit.findViewById(R.id.price).getVisibility());
        type(edit, R.id.count, "7");
        click(edit, R.id.ok);
        returnResult(check, edit);
        click(check, R.id.add);
        // A stocktake sets the stock to the counted amount: 7, not 5 + 7 = 12.
        waitFor(() -> stock(bolt) == 7);
    }

    @Test
    public void stockOutBeyondTheStockIsRefused() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 1);
        tap(tab, R.id.parts_out);
        PartsOutActivity1 out = next(main);
        click(out, R.id.parts_add);
        SelectOutActivity picker = next(out);
        View dish = row(picker.findViewById(R.id.recycler), 1);
        dish.findViewById(R.id.right_dish_add).performClick();
        row(picker.findViewById(R.id.recycler), 1).findViewById(R.id.right_dish_add).performClick();
        click(picker, R.id.confirm);
        returnResult(out, picker);
        click(out, R.id.add);
        // Two are requested with only 1 in stock. The save is refused with a toast naming the
        // part, stock stays 1 and no bill header is written.
        waitFor(() -> "螺丝 库存不足".equals(toast()));
        assertEquals(1, stock(bolt));
        assertTrue(company.table("partsstockop").isEmpty());
    }

    @Test
    public void putHistoryFiltersBySupplierAndOpensABill() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 0);
        Map<String, Object> sp = new LinkedHashMap<>();
        sp.put("supplier_name", "甲厂");
        int spid = (Integer) company.table("supplier").add("spid", sp).get("spid");
        // The first bill has no supplier (spid 0) with 1 at 1. The second is from the supplier,
        // with 3 at 2.5.
        bill("enter", "2024-01-01", 0, bolt, 1, 1);
        bill("enter", "2024-01-02", spid, bolt, 3, 2.5);
        tap(tab, R.id.parts_put_history);
        PutHistoryActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        click(list, R.id.supplier);
        SelectSupplierActivity pick = next(list);
        settle();
        click(pick, R.id.okk);
        returnResult(list, pick);
        // Confirming the only supplier filters the list down to that supplier's bill.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("供应商：甲厂", text(row, R.id.supplier));
        row.findViewById(R.id.item).performClick();
        HistoryDetailActivity bill = next(list);
        waitFor(() -> text(bill.getWindow().getDecorView(), R.id.total_count).equals("配件数量：3"));
        // The detail totals 3 parts and 2.5 * 3 = 7.5, and its line shows the price and count as
        // "2.5*3".
        assertEquals("总金额：7.5", text(bill.getWindow().getDecorView(), R.id.total_price));
        assertEquals("2.5*3", text(row(bill.findViewById(R.id.recycler), 0), R.id.price_count));
    }

    @Test
    public void returnHistoryIsTitledAsSuch() {
        EasyWarehouseFragment tab = tab();
        bill("enter", "2024-01-01", 0, part(cat, "螺丝", 3, 0), 1, 1);
        tap(tab, R.id.text_huiku);
        PutHistoryActivity list = next(main);
        assertTrue(shows(list.getWindow().getDecorView(), "回库历史"));
        // The return history screen reuses PutHistoryActivity with its own title and is expected
        // to list none of the "enter" bills.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void outHistoryShowsThePicker() {
        EasyWarehouseFragment tab = tab();
        bill("out", "2024-01-01", 0, part(cat, "螺丝", 3, 0), 1, 1);
        tap(tab, R.id.parts_out_history);
        OutHistoryActivity list = next(main);
        // The picker name comes from the fixed value bill() writes.
        assertEquals("领料人：老王", text(row(list.findViewById(R.id.recycler), 0), R.id.operation_name_));
    }

    @Test
    public void checkHistorySortsByBillDate() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 0);
        bill("inventory", "2024-01-01", 0, bolt, 1, 1);
        bill("inventory", "2024-02-01", 0, bolt, 1, 1);
        tap(tab, R.id.parts_check_history);
        CheckHistoryActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // By default the later bill date is listed first. Wheel item 1 is expected to list the
        // earlier date first.
        assertEquals("业务日期：2024-02-01", text(row(rows, 0), R.id.bill_date));
        click(list, R.id.sort);
        SortSelectActivity sort = next(list);
        ((WheelView) sort.findViewById(R.id.screen)).setCurrentItem(1);
        click(sort, R.id.okk);
        returnResult(list, sort);
        waitFor(() -> text(row(rows, 0), R.id.bill_date).equals("业务日期：2024-01-01"));
    }

    @Test
    public void historyLoadsTheNextPageAtTheEnd() {
        EasyWarehouseFragment tab = tab();
        int bolt = part(cat, "螺丝", 3, 0);
        // Twelve "enter" bills dated on days 11 to 22 of the same month.
        for (int i = 1; i <= 12; i++) bill("enter", "2024-01-" + (10 + i), 0, bolt, 1, 1);
        tap(tab, R.id.parts_put_history);
        PutHistoryActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.recycler);
        assertEquals("业务日期：2024-01-22", text(row(rows, 0), R.id.date));
        // The first page holds 10 bills, the newest (day 22) first.
        assertEquals(10, rows.getAdapter().getItemCount());
        // A 600 px tall layout makes the list shorter than its content, so scrolling can reach the
        // end and ask for the next page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 600);
        String token = SPUtils.getInstance().getString("token");
        // With a bad token the first next-page request fails with the login toast.
        SPUtils.getInstance().put("token", "expired");
        rows.scrollBy(0, 100000);
        waitFor(() -> "请先登录".equals(toast()));
        SPUtils.getInstance().put("token", token);
        // After the token is restored, scrolling up and back down to the end asks again. The last
        // two bills then bring the count to 12.
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void supplierPickerWithNoSuppliersStaysOpenOnConfirm() {
        EasyWarehouseFragment tab = tab();
        tap(tab, R.id.parts_put);
        PartsPutActivity1 put = next(main);
        click(put, R.id.supplier);
        SelectSupplierActivity pick = next(put);
        // With no supplier to pick, confirming leaves the picker open, while the cancel button
        // closes it.
        click(pick, R.id.okk);
        assertFalse(pick.isFinishing());
        click(pick, R.id.noo);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void stockInListFoldsAgainAsRowsChange() {
        EasyWarehouseFragment tab = tab();
        for (int i = 1; i <= 5; i++) part(cat, "件" + i, 1, 0);
        tap(tab, R.id.parts_put);
        PartsPutActivity1 put = next(main);
        click(put, R.id.parts_add);
        SelectPutActivity picker = next(put);
        // One of each of the five parts is added, from picker row 1 to row 5, giving five lines.
        for (int i = 1; i <= 5; i++) row(picker.findViewById(R.id.recycler), i).findViewById(R.id.right_dish_add).performClick();
        click(picker, R.id.confirm);
        returnResult(put, picker);
        // Unfolding changes the toggle's label.
        click(put, R.id.unfold);
        assertEquals("收起", text(put.getWindow().getDecorView(), R.id.unfold_tv));
        // Deleting a line is expected to reset the toggle to its folded label. After a second
        // delete, with three lines left, the toggle is hidden.
        row(put.findViewById(R.id.recycler), 0).findViewById(R.id.delete).performClick();
        assertEquals("展开", text(put.getWindow().getDecorView(), R.id.unfold_tv));
        row(put.findViewById(R.id.recycler), 0).findViewById(R.id.delete).performClick();
        assertEquals(View.GONE, put.findViewById(R.id.unfold).getVisibility());
    }
}
