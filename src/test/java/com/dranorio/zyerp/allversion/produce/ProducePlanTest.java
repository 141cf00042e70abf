/*
 * Robolectric tests of production plans on the not-started, in-progress and finished pages, of
 * changing a plan's processes while starting it and while tracking its progress, and of a car
 * type's process templates. Setup goes through the stub server's endpoints with api, so each plan
 * is made from a new contract and moved on by status. Tests then drive the screens and check the
 * makeplan, makeprocess and process tables, with names giving the stored order by listorder. New
 * ids are taken as the table size, which holds while a table only grows from empty.
 */
package com.dranorio.zyerp.allversion.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.produce.list.ProduceStart;
import com.dranorio.zyerp.allversion.produce.process.ProcessAddActivity;
import com.dranorio.zyerp.allversion.produce.process.ProcessListActivity;
import com.dranorio.zyerp.allversion.produce.schedule.ProduceScheduleManageActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plans, their processes and progress, car-type process templates. */
public class ProducePlanTest extends ProduceTestBase {

    /** A plan of a new contract of car type ctid, brought to make_status `status`; returns its id. */
    private static int plan(String no, int ctid, int status) throws Exception {
        // status 1 only creates the plan from the contract, 2 also starts it with fixed dates and
        // need_days 10, and 3 ends it as well; plan("X", 0, 3) makes all three calls.
        int sale = contract(no, "客户" + no, ctid);
        api("POST", "api/erp/apimakeplan/salemakestart", "saleid", "" + sale);
        // The plan id is the makeplan table size, so it assumes ids run 1, 2, 3 with nothing
        // deleted; it stays a string because api takes string arguments.
        String id = "" + company().table("makeplan").size();
        if (status > 1) api("POST", "api/erp/apimakeplan/makestart", "planid", id, "start_date", "2024-01-01",
                "end_date", "2024-01-10", "need_days", "10", "ctid", "" + ctid);
        if (status > 2) api("POST", "api/erp/apimakeplan/end", "planid", id);
        return Integer.parseInt(id);
    }

    private static void template(int ctid, String name) throws Exception {
        // Each template gets need_days 2; the plan tests expect a plan of this car type to list
        // these templates as its processes.
        api("POST", "api/erp/apiprocess/save", "ctid", "" + ctid, "name", name, "need_days", "2", "remark", "");
    }

    /** The names of a table's rows of one plan or car type, in their order. */
    private static List<Object> names(String table, String key, int id) {
        List<Map<String, Object>> l = new ArrayList<>();
        // Only rows whose key column equals id are kept; a row missing that column throws
        // NullPointerException.
        for (Map<String, Object> m : company().table(table).values()) if (m.get(key).equals(id)) l.add(m);
        // Rows are sorted ascending by listorder, so rows with listorder 2 and 1 come back in the
        // order 1, 2.
        l.sort((a, b) -> (Integer) a.get("listorder") - (Integer) b.get("listorder"));
        List<Object> n = new ArrayList<>();
        for (Map<String, Object> m : l) n.add(m.get("name"));
        return n;
    }

    private static RecyclerView grid(Activity a, int n) {
        return rows(root(a), R.id.recycler, n);
    }

    private static ProduceStart startScreen() {
        EasyMainActivity main = main();
        // Page 1 holds the not-started plans; the start button of its only row opens ProduceStart.
        clickCell(rows(page(main, 1).getView(), R.id.recycler, 1), 0, R.id.start);
        return next(main);
    }

    private static ProduceScheduleManageActivity progress() {
        EasyMainActivity main = main();
        // Page 2 holds the plans in progress; its only row's schedule_manager button opens the
        // progress screen.
        clickCell(rows(page(main, 2).getView(), R.id.recycler, 1), 0, R.id.schedule_manager);
        return next(main);
    }

    /** The templates screen of a new car type with two templates, reached from 我的 → 车辆类型. */
    private static ProcessListActivity templates(int[] ctid) throws Exception {
        api("POST", "api/erp/apicartype/save", "car_type_name", "厢式车");
        // As in plan, the new car type's id is taken as the cartype table size.
        ctid[0] = company().table("cartype").size();
        template(ctid[0], "焊接");
        template(ctid[0], "喷漆");
        EasyMainActivity main = main();
        tab(main, 4);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.car_type) != null) f.getView().findViewById(R.id.car_type).performClick();
        CarTypeActivity types = next(main);
        // The row's btn_leixing on the car type screen opens that type's template list.
        clickCell(rows(root(types), R.id.mRecycler, 1), 0, R.id.btn_leixing);
        return next(types);
    }

    private static void date(Activity a, int id, String date) {
        click(a, id);
        // The date picker started by the click is answered at once with an OK result carrying the
        // date extra.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("date", date));
    }

    @Test
    public void listsNotStartedPlansAndSearches() throws Exception {
        loggedIn();
        plan("HT-N1", 0, 1);
        plan("HT-N2", 0, 1);
        // Two unstarted plans and one started plan; the not-started page should list two, with
        // HT-N2 first.
        plan("HT-N3", 0, 2);
        EasyMainActivity main = main();
        android.support.v4.app.Fragment notBegun = page(main, 1);
        View page = notBegun.getView();
        assertEquals("HT-N2", text(rows(page, R.id.recycler, 2).getChildAt(0), R.id.head_name));
        // The tab segment shows the page counts, two not started and one in progress.
        assertTrue(texts(main.findViewById(R.id.tabSegment)).contains("排产2进行中1"));
        // The search button sits in the parent fragment's view, not in the page.
        notBegun.getParentFragment().getView().findViewById(R.id.home_search).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) pop.getContentView().findViewById(R.id.keywor)).setText("N1");
        pop.getContentView().findViewById(R.id.searc).performClick();
        // After searching N1 the same page holds only HT-N1.
        assertEquals("HT-N1", text(rows(page, R.id.recycler, 1).getChildAt(0), R.id.head_name));
    }

    @Test
    public void startsAPlan() throws Exception {
        loggedIn();
        // Templates are saved under ctid 21 without creating a car type first.
        template(21, "焊接");
        int id = plan("HT-S1", 21, 1);
        ProduceStart start = startScreen();
        // One template gives two cells: the process, then the cell that adds one.
        assertEquals("焊接", text(grid(start, 2).getChildAt(0), R.id.ii_title));
        date(start, R.id.enddate, "2000-01-01");
        // An end date before the start date is refused with this toast; a valid one is set next.
        assertEquals("截止日期不能早于开始日期", toast());
        date(start, R.id.enddate, "2099-01-10");
        // With valid dates the total field is filled in.
        assertTrue(text(root(start), R.id.total_payment).length() > 0);
        click(start, R.id.add);
        waitFor(start::isFinishing);
        // Saving moves make_status from 1 to 2 and stores the chosen end date.
        assertEquals(2, row("makeplan", id).get("make_status"));
        assertEquals("2099-01-10", row("makeplan", id).get("end_date"));
    }

    @Test
    public void managesProcessesWhileStarting() throws Exception {
        loggedIn();
        template(22, "焊接");
        template(22, "喷漆");
        int id = plan("HT-S2", 22, 1);
        ProduceStart start = startScreen();
        RecyclerView grid = grid(start, 3);
        drag(grid, 0, 1);
        // Dragging cell 0 onto cell 1 swaps the two processes, and the new listorder reaches the
        // server.
        waitFor(() -> names("makeprocess", "planid", id).toString().equals("[喷漆, 焊接]"));
        clickCell(grid, 0, R.id.ii_del);
        dialog("确定");
        // After the swap cell 0 is 喷漆; deleting it leaves one process and the add cell, which
        // grid(start, 2) waits for.
        grid(start, 2);
        assertEquals("[焊接]", names("makeprocess", "planid", id).toString());
        // ii_img on a process cell opens it for editing with its name filled in.
        clickCell(grid, 0, R.id.ii_img);
        ProcessAddActivity edit = next(start);
        waitFor(() -> text(root(edit), R.id.et_name).equals("焊接"));
        // ii_img on the trailing cell opens an empty form that adds a process.
        clickCell(grid, 1, R.id.ii_img);
        ProcessAddActivity add = next(start);
        type(add, R.id.et_name, "打磨");
        type(add, R.id.et_tianshu, "1");
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // The new process is placed after the existing one.
        assertEquals("[焊接, 打磨]", names("makeprocess", "planid", id).toString());
    }

    @Test
    public void listsPlansInProgress() throws Exception {
        loggedIn();
        plan("HT-P1", 0, 2);
        EasyMainActivity main = main();
        RecyclerView list = rows(page(main, 2).getView(), R.id.recycler, 1);
        assertEquals("HT-P1", text(list.getChildAt(0), R.id.head_name));
        // need_days 10 comes from the start call in plan.
        assertEquals("10", text(list.getChildAt(0), R.id.need_days));
    }

    @Test
    public void managesProgress() throws Exception {
        loggedIn();
        template(23, "焊接");
        template(23, "喷漆");
        int id = plan("HT-P2", 23, 2);
        ProduceScheduleManageActivity progress = progress();
        // The progress list has no add cell, so two processes give two rows.
        RecyclerView list = grid(progress, 2);
        clickCell(list, 0, R.id.edit);
        dialog("进行中");
        // Choosing this option sets the row's status label and fills a start date beginning with
        // 20.
        waitFor(() -> text(list.getChildAt(0), R.id.head_type).equals("进行中"));
        assertTrue(text(list.getChildAt(0), R.id.start_date).startsWith("20"));
        drag(list, 0, 1);
        waitFor(() -> names("makeprocess", "planid", id).toString().equals("[喷漆, 焊接]"));
        // After the swap row 1 holds 焊接, so deleting it leaves [喷漆].
        clickCell(list, 1, R.id.delete);
        dialog("确定");
        grid(progress, 1);
        assertEquals("[喷漆]", names("makeprocess", "planid", id).toString());
    }

    @Test
    public void draggingTheOnlyProcessLeavesNoProgressShowing() throws Exception {
        loggedIn();
        template(25, "焊接");
        plan("HT-P6", 25, 2);
        RecyclerView list = grid(progress(), 1);
        // Dragging the only row onto itself must leave no dialog showing.
        drag(list, 0, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishesAllProcesses() throws Exception {
        loggedIn();
        int id = plan("HT-P3", 0, 2);
        ProduceScheduleManageActivity progress = progress();
        // all_ok is confirmed, the screen closes and the plan reaches make_status 3.
        click(progress, R.id.all_ok);
        dialog("确定");
        waitFor(progress::isFinishing);
        assertEquals(3, row("makeplan", id).get("make_status"));
    }

    @Test
    public void addsAProcessWithAPictureToAPlan() throws Exception {
        loggedIn();
        // No templates exist for car type 0, so the first makeprocess row is taken to be the one
        // added here.
        int id = plan("HT-P4", 0, 2);
        ProduceScheduleManageActivity progress = progress();
        click(progress, R.id.add);
        ProcessAddActivity add = next(progress);
        type(add, R.id.et_name, "装配");
        type(add, R.id.et_tianshu, "3");
        click(add, R.id.img);
        pickImage(add);
        // pickImage answers the picture picker and settle lets the upload end before saving.
        settle();
        click(add, R.id.add);
        waitFor(add::isFinishing);
        Map<String, Object> step = company().table("makeprocess").values().iterator().next();
        assertEquals(id, step.get("planid"));
        // A thumburl in more shows the picture was uploaded and stored with the process.
        assertTrue(step.get("more").toString().contains("thumburl"));
    }

    @Test
    public void editsAProcessOfAPlan() throws Exception {
        loggedIn();
        template(24, "焊接");
        int id = plan("HT-P5", 24, 2);
        ProduceScheduleManageActivity progress = progress();
        clickCell(grid(progress, 1), 0, R.id.editprocess);
        ProcessAddActivity edit = next(progress);
        // Waiting for the name makes sure the form has loaded the process before it is renamed.
        waitFor(() -> text(root(edit), R.id.et_name).equals("焊接"));
        type(edit, R.id.et_name, "精焊");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        assertEquals("[精焊]", names("makeprocess", "planid", id).toString());
    }

    @Test
    public void listsFinishedPlans() throws Exception {
        loggedIn();
        plan("HT-O1", 0, 3);
        EasyMainActivity main = main();
        RecyclerView list = rows(page(main, 3).getView(), R.id.recycler, 1);
        assertEquals("HT-O1", text(list.getChildAt(0), R.id.head_name));
        // A finished plan not yet in stock shows the in button and hides del.
        assertEquals(View.VISIBLE, cell(list, 0, R.id.in).getVisibility());
        assertEquals(View.GONE, cell(list, 0, R.id.del).getVisibility());
    }

    @Test
    public void putsAFinishedCarIntoStock() throws Exception {
        loggedIn();
        int id = plan("HT-O2", 0, 3);
        EasyMainActivity main = main();
        clickCell(rows(page(main, 3).getView(), R.id.recycler, 1), 0, R.id.in);
        PutCarAddActivity put = next(main);
        // The stock form is filled from the plan's contract number before it is saved.
        waitFor(() -> text(root(put), R.id.sale_no).equals("HT-O2"));
        click(put, R.id.add);
        waitFor(put::isFinishing);
        // The saved carstockvice row points back to the plan.
        assertEquals(id, company().table("carstockvice").values().iterator().next().get("planid"));
    }

    @Test
    public void deletesAFinishedPlanInStock() throws Exception {
        loggedIn();
        int id = plan("HT-O3", 0, 3);
        // The car is put into stock through the API with the plan's saleid, so the row shows del.
        api("POST", "api/erp/apicarstock/save", "saleid", "" + row("makeplan", id).get("saleid"), "planid", "" + id, "car_number", "1");
        EasyMainActivity main = main();
        View page = page(main, 3).getView();
        clickCell(rows(page, R.id.recycler, 1), 0, R.id.del);
        dialog("确定");
        // rows with 0 waits for the list to empty after the delete is confirmed.
        rows(page, R.id.recycler, 0);
        assertTrue(company().table("makeplan").isEmpty());
    }

    @Test
    public void listsAndReordersTemplates() throws Exception {
        loggedIn();
        int[] ctid = new int[1];
        ProcessListActivity list = templates(ctid);
        // Clicking add after the drag saves the new order and closes the list.
        drag(grid(list, 3), 0, 1);
        click(list, R.id.add);
        waitFor(list::isFinishing);
        assertEquals("[喷漆, 焊接]", names("process", "ctid", ctid[0]).toString());
    }

    @Test
    public void addsATemplate() throws Exception {
        loggedIn();
        int[] ctid = new int[1];
        ProcessListActivity list = templates(ctid);
        // Cell 2 is the add cell after the two templates.
        clickCell(grid(list, 3), 2, R.id.ii_img);
        ProcessAddActivity add = next(list);
        type(add, R.id.et_name, "打磨");
        click(add, R.id.add);
        waitFor(add::isFinishing);
        assertEquals("[焊接, 喷漆, 打磨]", names("process", "ctid", ctid[0]).toString());
    }

    @Test
    public void editsATemplate() throws Exception {
        loggedIn();
        int[] ctid = new int[1];
        ProcessListActivity list = templates(ctid);
        // Cell 1 is 喷漆, the second template saved.
        clickCell(grid(list, 3), 1, R.id.ii_img);
        ProcessAddActivity edit = next(list);
        waitFor(() -> text(root(edit), R.id.et_name).equals("喷漆"));
        type(edit, R.id.et_name, "烤漆");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        assertEquals("[焊接, 烤漆]", names("process", "ctid", ctid[0]).toString());
    }

    @Test
    public void deletesATemplate() throws Exception {
        loggedIn();
        int[] ctid = new int[1];
        ProcessListActivity list = templates(ctid);
        clickCell(grid(list, 3), 0, R.id.ii_del);
        dialog("确定");
        // Deleting cell 0 removes 焊接; grid(list, 2) waits for one template plus the add cell.
        grid(list, 2);
        assertEquals("[喷漆]", names("process", "ctid", ctid[0]).toString());
    }
}
