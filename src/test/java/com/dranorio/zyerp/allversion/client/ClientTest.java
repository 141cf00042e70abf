/*
 * Robolectric tests for the client screens: the bought and consult tabs, search, adding and
 * editing clients with area and pictures, consult records, and each contract's history actions.
 * Each test seeds customer, sale or consult rows through add, opens the client list from the "me"
 * page, and acts on rows. The maps that add returns are the stored rows, so later asserts read
 * them after a screen saves or deletes. The private helpers build those rows and find the tabs'
 * recyclers.
 */
package com.dranorio.zyerp.allversion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ClientPurchaseBase;
import com.dranorio.zyerp.allversion.client.activity.ClientActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientAddActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientConsultActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientConsultAddActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientEditActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientSaleActivity;
import com.dranorio.zyerp.allversion.client.fragment.ClientConsultFragment;
import com.dranorio.zyerp.allversion.client.fragment.ClientSaleFragment;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleChangeActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleEditActivity;
import com.dranorio.zyerp.easy.my.EasyMyFragment;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.date.WheelView;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

public class ClientTest extends ClientPurchaseBase {
    /**
     * Set by openClients and read by list and fromBought, so those helpers work only after
     * openClients has run.
     */
    private ClientActivity clients;

    /** The client screen, reached from the "me" page, over the clients and contracts given. */
    private void openClients() {
        tap(4, EasyMyFragment.class, R.id.client);
        clients = next(main);
        settle();
    }

    /**
     * A customer row with a fixed region and address; the more field holds the picture JSON, or an
     * empty string for none.
     */
    private Map<String, Object> client(String name, String mobile, String more) {
        return add("customer", "ctid", "contacts_name", name, "contacts_mobile", mobile, "region", "广东省,广州市", "address", "一路1号", "remark", "", "more", more);
    }

    /**
     * A sale row with every listed text column set to "" and every numeric column set to 0, so the
     * screens find all the fields they read. It starts with make_status 0, not yet in production.
     * It is linked to a client only by contact name and mobile.
     */
    private Map<String, Object> sale(String no, String name, String mobile) {
        Map<String, Object> m = add("sale", "id", "parent_id", 0, "status", 1, "if_examine", 0, "make_status", 0, "change_status", 0);
        for (String k : new String[]{"car_status", "take_charge_name", "take_charge_mobile", "buyer_company", "region", "address",
                "hlabel_model_select", "hlabel_model_input", "car_type", "car_color", "car_color1", "car_color2", "specification",
                "signed_date", "to_cargo_date", "lift_car_location", "remark", "more"}) m.put(k, "");
        for (String k : new String[]{"hmid", "ctid", "car_number", "decide_money", "unit_price", "total_money"}) m.put(k, 0);
        m.put("contract_no", no);
        m.put("contacts_name", name);
        m.put("contacts_mobile", mobile);
        return m;
    }

    /**
     * Finds the recycler inside whichever attached fragment is an instance of the given tab class;
     * it fails the test with "no tab" when none is attached.
     */
    private RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment f : clients.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError("no tab");
    }

    /** The first row of the bought clients' tab, after tapping its view `id`. */
    private <T extends Activity> T fromBought(int id) {
        // The row must already be laid out, so the bought tab needs at least one sale for its
        // first row to exist.
        row(list(ClientSaleFragment.class), 0).findViewById(id).performClick();
        T a = next(clients);
        settle();
        return a;
    }

    @Test
    public void clientsListInTwoTabsByPinyin() {
        open();
        client("张三", "13900000001", "");
        client("李四", "13900000002", "");
        client("王五", "13900000003", "");
        sale("HT1", "张三", "13900000001");
        sale("HT2", "李四", "13900000002");
        openClients();
        RecyclerView bought = list(ClientSaleFragment.class);
        // Rows sort by pinyin: 李四 (li) comes before 张三 (zhang). 王五 has no sale, so it shows only
        // in the consult tab.
        assertEquals("李四", text(row(bought, 0), R.id.contacts_name));
        assertEquals("张三", text(row(bought, 1), R.id.contacts_name));
        assertEquals(2, bought.getAdapter().getItemCount());
        View consult = row(list(ClientConsultFragment.class), 0);
        assertEquals("王五", text(consult, R.id.contacts_name));
        assertEquals("咨询记录", text(consult, R.id.btn_click));
    }

    @Test
    public void searchNarrowsBothTabs() {
        open();
        client("张三", "13900000001", "");
        client("张飞", "13900000002", "");
        client("李四", "13900000003", "");
        openClients();
        // Waits for all three unbought clients to reach the consult tab before searching.
        waitFor(() -> list(ClientConsultFragment.class).getAdapter().getItemCount() == 3);
        click(clients, R.id.search);
        // The search box is a popup window, so it is reached through the shadow application's
        // latest popup rather than through the activity's views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.keywor)).setText("张");
        pop.findViewById(R.id.searc).performClick();
        // The keyword 张 matches 张三 and 张飞, so the count drops from 3 to 2; 张飞 (zhangfei) sorts
        // before 张三 (zhangsan).
        waitFor(() -> list(ClientConsultFragment.class).getAdapter().getItemCount() == 2);
        assertEquals("张飞", text(row(list(ClientConsultFragment.class), 0), R.id.contacts_name));
    }

    @Test
    public void addClientWithAreaAndPicture() throws Exception {
        open();
        openClients();
        click(clients, R.id.add);
        ClientAddActivity add = next(clients);
        type(add, R.id.linkman_name, "赵六");
        type(add, R.id.linkman_mobile, "13700000000");
        click(add, R.id.area);
        Activity city = next(add);
        // The area picker is not driven; it is given a result and finished by hand, and that
        // result is then passed back to the add screen.
        city.setResult(Activity.RESULT_OK, new Intent().putExtra("address", "广东省,广州市,天河区"));
        city.finish();
        returnResult(add, city);
        row(add.findViewById(R.id.recycler), 0).findViewById(R.id.ii_img).performClick();
        File png = File.createTempFile("car", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        // The image chooser started by the grid tap is answered with a three-byte temp file, whose
        // name starts with car and ends with .png.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(add, R.id.add);
        waitFor(add::isFinishing);
        Map<String, Object> c = company.table("customer").values().iterator().next();
        assertEquals("广东省,广州市,天河区", c.get("region"));
        // The stored more value is a one-element JSON array; its filename keeps the temp file's
        // car<digits>.png name, while url and thumburl are other generated names.
        assertTrue(c.get("more").toString().matches("\\[\\{\"url\":\"\\w+\\.png\",\"thumburl\":\"\\w+\\.png\",\"filename\":\"car\\d+\\.png\"}]"));
    }

    @Test
    public void editClientKeepsItsPicture() {
        open();
        Map<String, Object> c = client("张三", "13900000001", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\",\"filename\":\"a.png\"}]");
        sale("HT1", "张三", "13900000001");
        openClients();
        ClientEditActivity edit = fromBought(R.id.item);
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.linkman_name));
        // Two grid cells for a client with one stored picture: the picture plus one more cell.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recycler)).getAdapter().getItemCount());
        type(edit, R.id.remark, "老客户");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        assertEquals("老客户", c.get("remark"));
        // Saving without touching the pictures leaves the more JSON unchanged, character for
        // character.
        assertEquals("[{\"url\":\"a.png\",\"thumburl\":\"a.png\",\"filename\":\"a.png\"}]", c.get("more"));
    }

    @Test
    public void editClientAddsATwelfthPicture() throws Exception {
        open();
        StringBuilder more = new StringBuilder();
        // Builds 11 comma-prefixed picture objects; substring(1) below drops the first comma.
        for (int i = 0; i < 11; i++) more.append(",{\"url\":\"a").append(i).append(".png\",\"thumburl\":\"a").append(i).append(".png\",\"filename\":\"a.png\"}");
        Map<String, Object> c = client("张三", "13900000001", "[" + more.substring(1) + "]");
        sale("HT1", "张三", "13900000001");
        openClients();
        ClientEditActivity edit = fromBought(R.id.item);
        RecyclerView grid = edit.findViewById(R.id.recycler);
        // With 11 pictures, the cell at index 11 is the one that starts the chooser.
        row(grid, 11).findViewById(R.id.ii_img).performClick();
        File png = File.createTempFile("car", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // After the twelfth picture the count stays 12, so no further chooser cell follows, and
        // the same cell now opens the image viewer.
        assertEquals(12, grid.getAdapter().getItemCount());
        row(grid, 11).findViewById(R.id.ii_img).performClick();
        assertEquals(ShowImageActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        // Splitting on "url" gives one more piece than there are pictures, so 13 means 12 pictures
        // were saved.
        assertEquals(13, c.get("more").toString().split("\"url\"").length);
        assertTrue(c.get("more").toString().contains("car"));
    }

    @Test
    public void consultRecordsListAndAdd() {
        open();
        Map<String, Object> c = client("王五", "13900000003", "");
        add("consult", "id", "ctid", c.get("ctid"), "consult_time", "2024-05-01 10:00:00", "remark", "问价格");
        openClients();
        row(list(ClientConsultFragment.class), 0).findViewById(R.id.btn_click).performClick();
        ClientConsultActivity records = next(clients);
        View first = row(records.findViewById(R.id.recycler), 0);
        // The list shows only the date part of the stored consult_time.
        assertEquals("2024-05-01", text(first, R.id.client_data));
        assertEquals("问价格", text(first, R.id.client_content));
        click(records, R.id.add);
        ClientConsultAddActivity add = next(records);
        click(add, R.id.add);
        // Saving with no content is refused with this toast and the screen stays open.
        assertEquals("请输入咨询内容！", toast());
        click(add, R.id.date);
        DatePickActivity pick = next(add);
        ((WheelView) pick.findViewById(R.id.loop_month)).setCurrentItem(3);
        ((WheelView) pick.findViewById(R.id.loop_date)).setCurrentItem(30);
        click(pick, R.id.okk);
        returnResult(add, pick);
        // Per the wheel positions above, the picked date is April 30 of the current year; it is
        // stored below with a 00:00:00 time.
        String april = Calendar.getInstance().get(Calendar.YEAR) + "-04-30";
        assertEquals(april, text(add.getWindow().getDecorView(), R.id.date));
        type(add, R.id.data, "再次到访");
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // One seeded record plus the one just added.
        assertEquals(2, company.table("consult").size());
        assertTrue(company.table("consult").values().stream().anyMatch(r -> r.get("consult_time").equals(april + " 00:00:00")));
    }

    @Test
    public void orderHistoryExpandsARow() {
        open();
        client("张三", "13900000001", "");
        sale("HT1", "张三", "13900000001");
        sale("HT2", "张三", "13900000001");
        // HT9 belongs to another contact, so the history lists only this client's two contracts,
        // with HT2 first.
        sale("HT9", "别人", "13900000009");
        openClients();
        ClientSaleActivity history = fromBought(R.id.btn_click);
        RecyclerView list = history.findViewById(R.id.recycler);
        View r = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("HT2", text(r, R.id.order_number));
        r.findViewById(R.id.detail).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.detail_ll).getVisibility());
        // Expanding swaps the label to 收起; the second row then expands as well, so expanded rows
        // are tracked per row.
        assertEquals("收起", text(r, R.id.look_detail));
        View other = row(list, 1);
        other.findViewById(R.id.detail).performClick();
        assertEquals(View.VISIBLE, other.findViewById(R.id.detail_ll).getVisibility());
    }

    @Test
    public void orderEditAndChangeOpenTheSaleScreens() {
        open();
        client("张三", "13900000001", "");
        Map<String, Object> s = sale("HT1", "张三", "13900000001");
        String id = s.get("id") + "";
        openClients();
        ClientSaleActivity history = fromBought(R.id.btn_click);
        RecyclerView list = history.findViewById(R.id.recycler);
        row(list, 0).findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(history).getNextStartedActivity();
        assertEquals(SaleEditActivity.class.getName(), edit.getComponent().getClassName());
        // The sale id goes to the edit screen as a string extra.
        assertEquals(id, edit.getStringExtra("saleId"));
        s.put("contract_no", "HT1-改");
        // The row is changed in the table first, so the list shows the new number only if the
        // refresh result makes it reload.
        shadowOf(history).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("refresh", "refresh"));
        settle();
        assertEquals("HT1-改", text(row(list, 0), R.id.order_number));
        row(list, 0).findViewById(R.id.change).performClick();
        assertEquals(SaleChangeActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteOrder() {
        open();
        client("张三", "13900000001", "");
        sale("HT1", "张三", "13900000001");
        openClients();
        ClientSaleActivity history = fromBought(R.id.btn_click);
        RecyclerView list = history.findViewById(R.id.recycler);
        row(list, 0).findViewById(R.id.delete).performClick();
        // Deletion happens only after the confirm dialog is accepted.
        dialog("确定");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(company.table("sale").isEmpty());
    }

    @Test
    public void startProductionOfAnOrder() {
        open();
        client("张三", "13900000001", "");
        Map<String, Object> s = sale("HT1", "张三", "13900000001");
        openClients();
        ClientSaleActivity history = fromBought(R.id.btn_click);
        row(history.findViewById(R.id.recycler), 0).findViewById(R.id.manufacture).performClick();
        dialog("确定");
        // Confirming sets make_status on the stored sale to 1 and adds one makeplan row.
        waitFor(() -> s.get("make_status").equals(1));
        assertEquals(1, company.table("makeplan").size());
    }

    @Test
    public void newSaleStartsWithTheClientsContact() {
        open();
        add("customer", "ctid", "contacts_name", "张三", "contacts_mobile", "13900000001", "region", "广东省", "address", "一路1号", "remark", "", "more", "");
        sale("HT1", "张三", "13900000001");
        openClients();
        // Tapping the car view of a bought row opens a new sale prefilled from the client's
        // contact and address.
        SaleAddActivity sale = fromBought(R.id.car);
        assertEquals("张三", text(sale.getWindow().getDecorView(), R.id.contacts));
        assertEquals("13900000001", text(sale.getWindow().getDecorView(), R.id.contacts_mobile));
        assertEquals("一路1号", text(sale.getWindow().getDecorView(), R.id.address_info));
        assertFalse(sale.isFinishing());
    }
}
