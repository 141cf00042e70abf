/*
 * Robolectric tests drive the sales tab of the main screen and the contract add, edit, change,
 * change-order and review screens against the ErpServer from stubserver. Data is seeded by posting
 * straight to the server's API through call, as the logged-in user. Results are checked both in
 * the tab's SaleAdapter data and in the current company's sale table from sales(). The row helpers
 * work on adapter position 0 only, so tests depend on the list order, newest contract first, as
 * the delete of XS2 shows. Screens that return results get them passed to their caller by
 * returnResult before the list reloads.
 */
package com.dranorio.zyerp.allversion.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.adapter.SaleAdapter;
import com.dranorio.zyerp.easy.EasyMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import stubserver.ErpServer;

/** Sales tab: list, review filter, search, add, row actions, edit, change, change orders, review. */
public class SaleTest extends AppTest {

    /** A request of the app's own server API, as the logged-in user. */
    public static String call(String method, String path, String form) throws Exception {
        // The request goes to the server's base URL plus the given path, carrying the token the
        // app stored under "token" as XX-Token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("XX-Token", SPUtils.getInstance().getString("token"));
        if (form != null) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            // Form bodies always start with the current companyid, so callers pass only the rest,
            // already form-encoded. For example, "id=1&status=1&refuse_reason=" is sent as
            // "companyid=<id>&id=1&status=1&refuse_reason=".
            c.getOutputStream().write(("companyid=" + SPUtils.getInstance().getInt("companyId") + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token. An empty body
            // makes next throw NoSuchElementException, and an error status makes getInputStream
            // throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public static void addSale(String no, String name) throws Exception {
        // Fixed fields such as specification 1,2,3 and car_number 2 are what the edit and change
        // screens later show: width 2 and count 2.
        call("POST", "api/erp/apisalespact/save", "contract_no=" + no + "&contacts_name=" + name
                + "&contacts_mobile=13900000000&take_charge_name=钱八&take_charge_mobile=13500000000&lift_car_location=厂内&car_type=厢式&car_number=2&unit_price=100&signed_date=2024-1-1&to_cargo_date=2024-2-1&specification=1,2,3");
    }

    /**
     * Returns the sale table of the company whose id matches the app's stored companyId; contracts
     * are keyed from 1 in the order saved.
     */
    public static ErpServer.Table sales() {
        for (ErpServer.Company c : server.companies)
            if (c.companyid == SPUtils.getInstance().getInt("companyId")) return c.table("sale");
        throw new AssertionError("no company");
    }

    static SaleFragment saleTab(EasyMainActivity main) {
        // Switches the pager to page 1, then takes the SaleFragment from the fragment manager; it
        // fails if none is attached.
        main.setCurrentPager(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SaleFragment) return (SaleFragment) f;
        throw new AssertionError("no sale tab");
    }

    /** The main screen on the sales tab, its list holding n rows. */
    static SaleFragment tab(EasyMainActivity main, int n) {
        SaleFragment sale = saleTab(main);
        // Waits rather than asserting, because the list loads asynchronously after the switch.
        waitFor(() -> sale.recycler.getAdapter().getItemCount() == n);
        return sale;
    }

    static SaleAdapter adapter(SaleFragment f) {
        return (SaleAdapter) f.recycler.getAdapter();
    }

    static View row(SaleFragment f, int id) {
        // Reads position 0 only, and throws NullPointerException if no holder is laid out there.
        return f.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    static void clickRow(SaleFragment f, int id) {
        row(f, id).performClick();
        // settle after the click lets posted work and any dialog appear before the test goes on.
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses 确定 on the dialog shown last. */
    public static void confirm() {
        // Fails the test unless some view in the latest dialog's tree with the text 确定 took the
        // click.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        settle();
    }

    static boolean clickText(View v, String text) {
        // A depth-first search that clicks the first TextView whose text matches. If performClick
        // returns false, for example with no listener, the search goes on to later siblings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        // The loop condition also guards the cast, so a view that is not a group runs no
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void listsByReviewAndSearches() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        addSale("XS2", "李四");
        // Marks contract 1 as reviewed directly on the server, so the default unreviewed filter
        // shows only XS2.
        call("POST", "api/erp/apisalespact/examinecontract", "id=1&status=1&refuse_reason=");
        SaleFragment sale = tab(main, 1);
        assertEquals("XS2", ((TextView) row(sale, R.id.order_number)).getText().toString());
        sale.text_yi_shenhe.performClick();
        // The reviewed filter reloads the adapter, which then holds XS1.
        waitFor(() -> "XS1".equals(adapter(sale).getData().get(0).getContract_no()));

        addSale("XS3", "王五");
        sale.text_wei_shenhe.performClick();
        // Back on the unreviewed filter, XS2 and the new XS3 make two rows.
        waitFor(() -> adapter(sale).getData().size() == 2);
        sale.mHomeSearch.performClick();
        // The search box is a popup window, fetched from the application shadow as the latest one
        // shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.keywor)).setText("王");
        pop.findViewById(R.id.searc).performClick();
        // The keyword 王 matches only XS3's contact, leaving one row.
        waitFor(() -> adapter(sale).getData().size() == 1);
        assertEquals("XS3", adapter(sale).getData().get(0).getContract_no());
    }

    @Test
    public void rowActionsExpandStartAndDelete() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        // Expanding shows the detail block and flips the toggle text to 收起.
        clickRow(sale, R.id.detail);
        assertEquals(View.VISIBLE, row(sale, R.id.detail_ll).getVisibility());
        assertEquals("收起", ((TextView) row(sale, R.id.look_detail)).getText().toString());

        // Starting production needs confirming; afterwards make_status is 1 in the adapter and on
        // the server, and delete is hidden.
        clickRow(sale, R.id.manufacture);
        confirm();
        waitFor(() -> adapter(sale).getData().get(0).getMake_status() == 1);
        assertEquals(View.GONE, row(sale, R.id.delete).getVisibility());
        assertEquals(1, sales().get(1).get("make_status"));

        addSale("XS2", "李四");
        // Picking the unreviewed filter again reloads the list, so the new XS2 takes position 0,
        // where the delete click lands.
        sale.text_wei_shenhe.performClick();
        waitFor(() -> adapter(sale).getData().size() == 2);
        clickRow(sale, R.id.delete);
        confirm();
        waitFor(() -> adapter(sale).getData().size() == 1);
        // Only contract 2 is gone; contract 1 stays.
        assertTrue(sales().containsKey(1) && !sales().containsKey(2));
    }

    @Test
    public void addsContractWithSalesman() throws Exception {
        EasyMainActivity main = openMain();
        // Registers one person through the operation API, so the salesman picker has an entry to
        // confirm.
        call("POST", "api/erp/apiEoperation/save", "name=赵六&phone=13700000000&type=2");
        SaleFragment sale = saleTab(main);
        // With no contracts yet, the test waits for the empty view before using the add button.
        waitFor(() -> sale.mEmpty.getVisibility() == View.VISIBLE);
        sale.mHomeAdd.performClick();
        Activity add = next(main);
        // The contract number arrives asynchronously and starts with XS; the test keeps it to
        // compare with what is saved.
        waitFor(() -> text(add, R.id.order_number).startsWith("XS"));
        String no = text(add, R.id.order_number);
        type(add, R.id.contacts, "孙七");
        type(add, R.id.contacts_mobile, "13600000000");
        type(add, R.id.car_type, "厢式");
        type(add, R.id.car_long, "6000");
        type(add, R.id.car_width, "2400");
        type(add, R.id.car_height, "2500");
        type(add, R.id.car_count, "3");
        type(add, R.id.car_price, "1000");
        // The total is count times price: 3 × 1000 = 3000.
        assertEquals("3000", text(add, R.id.total_payment));
        type(add, R.id.delivery_date, "2099-1-1");
        click(add, R.id.principal);
        Activity ywy = next(add);
        settle();
        click(ywy, R.id.okk);
        // Hands the picker's result back to the add screen, which fills in the salesman's mobile.
        returnResult(add, ywy);
        assertEquals("13700000000", text(add, R.id.principal_mobile));
        click(add, R.id.add);
        waitFor(add::isFinishing);
        // The add screen's result reaches the main screen, which reloads the list to one row.
        returnResult(main, add);
        waitFor(() -> adapter(sale).getData().size() == 1);
        Map<String, Object> m = sales().get(1);
        assertEquals(no, m.get("contract_no"));
        assertEquals("赵六", m.get("take_charge_name"));
        assertEquals(3000, m.get("total_money"));
        // Length, width and height are saved joined by commas as specification, and the total as
        // 3000.
        assertEquals("6000,2400,2500", m.get("specification"));
    }

    @Test
    public void detailsOfEachRowOpenOnTheirOwn() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        addSale("XS2", "李四");
        SaleFragment sale = tab(main, 2);
        // Expands row 1 first; row 0 must still expand on its own click, showing its detail block
        // and 收起.
        sale.recycler.scrollToPosition(1);
        settle();
        sale.recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.detail).performClick();
        sale.recycler.scrollToPosition(0);
        settle();
        clickRow(sale, R.id.detail);
        assertEquals(View.VISIBLE, row(sale, R.id.detail_ll).getVisibility());
        assertEquals("收起", ((TextView) row(sale, R.id.look_detail)).getText().toString());
    }

    @Test
    public void imagesDoNotSkipTheDeliveryDateCheck() throws Exception {
        EasyMainActivity main = openMain();
        SaleFragment sale = saleTab(main);
        sale.mHomeAdd.performClick();
        Activity add = next(main);
        RecyclerView images = add.findViewById(R.id.recycler);
        // Tapping the first image cell starts a picker for a result. The test answers it with a
        // 40×30 PNG written to the cache directory.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ii_img).performClick();
        File image = new File(add.getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        type(add, R.id.contacts, "孙七");
        type(add, R.id.contacts_mobile, "13600000000");
        type(add, R.id.car_type, "厢式");
        type(add, R.id.car_long, "6000");
        type(add, R.id.car_width, "2400");
        type(add, R.id.car_height, "2500");
        type(add, R.id.car_count, "3");
        type(add, R.id.principal, "赵六");
        type(add, R.id.principal_mobile, "13700000000");
        // A delivery date of 2000-1-1, before the order date, must be refused with a toast even
        // with an image attached, and nothing is saved.
        type(add, R.id.delivery_date, "2000-1-1");
        click(add, R.id.add);
        settle();
        assertEquals("交货日期不能小于订单日期", toast());
        assertTrue(sales().isEmpty());
    }

    @Test
    public void editsContract() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        clickRow(sale, R.id.edit);
        Activity edit = next(main);
        waitFor(() -> "张三".equals(text(edit, R.id.contacts)));
        // Width shows 2, the second value of the stored specification 1,2,3.
        assertEquals("2", text(edit, R.id.car_width));
        type(edit, R.id.contacts, "张三丰");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        returnResult(main, edit);
        // Once the edit screen's result reaches the main screen, the list reloads with the new
        // contact name, which also matches the server.
        waitFor(() -> "张三丰".equals(adapter(sale).getData().get(0).getContacts_name()));
        assertEquals("张三丰", sales().get(1).get("contacts_name"));
    }

    @Test
    public void editOrChangeOfADeletedContractSaysWhy() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        clickRow(sale, R.id.edit);
        Activity edit = next(main);
        waitFor(() -> "张三".equals(text(edit, R.id.contacts)));
        // Deletes the contract on the server while the edit screen is open. Saving must then show
        // 合同不存在 and leave the screen open.
        call("DELETE", "api/erp/apisalespact/1", null);
        click(edit, R.id.add);
        waitFor(() -> "合同不存在".equals(toast()));
        assertFalse(edit.isFinishing());

        // The change screen for the deleted contract loads nothing, so the contact field stays
        // empty.
        clickRow(sale, R.id.change);
        Activity late = next(main);
        assertEquals("", text(late, R.id.contacts));
        type(late, R.id.order_number, "XS1");
        type(late, R.id.principal, "钱八");
        type(late, R.id.principal_mobile, "13500000000");
        type(late, R.id.contacts, "张三");
        type(late, R.id.car_type, "厢式");
        type(late, R.id.car_count, "2");
        type(late, R.id.order_date, "2024-1-1");
        type(late, R.id.delivery_date, "2024-2-1");
        type(late, R.id.get_address, "厂内");
        // Even with every field typed by hand, saving without loaded details is refused, and no
        // contract is recreated.
        click(late, R.id.add);
        settle();
        assertEquals("合同详情未加载", toast());
        assertTrue(sales().isEmpty());
    }

    @Test
    public void changesContractAndListsChangeOrders() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        clickRow(sale, R.id.change);
        Activity change = next(main);
        // Waits for the loaded car count of 2 before raising it to 5.
        waitFor(() -> "2".equals(text(change, R.id.car_count)));
        type(change, R.id.car_count, "5");
        type(change, R.id.remark, "加两台");
        click(change, R.id.add);
        waitFor(change::isFinishing);
        returnResult(main, change);
        // A saved change sets change_status 1 on the contract and updates car_number on the
        // server.
        waitFor(() -> adapter(sale).getData().get(0).getChange_status() == 1);
        assertEquals(5, sales().get(1).get("car_number"));

        clickRow(sale, R.id.change_sale);
        Activity list = next(main);
        RecyclerView changes = list.findViewById(R.id.recycler);
        waitFor(() -> changes.getAdapter().getItemCount() == 1);
        View item = changes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("加两台", ((TextView) item.findViewById(R.id.remark)).getText().toString());
        // Deleting the only change order empties the list and resets change_status to 0.
        item.findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> changes.getAdapter().getItemCount() == 0);
        assertEquals(0, sales().get(1).get("change_status"));
    }

    @Test
    public void reviewsContract() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        clickRow(sale, R.id.item_head);
        Activity review = next(main);
        // Submitting an approval with no remark is refused first.
        click(review, R.id.add);
        assertEquals("请输入备注", toast());
        click(review, R.id.ordesa_lianxi);
        assertEquals(View.GONE, review.findViewById(R.id.linear_data).getVisibility());
        // After ordesa_lianxi hides linear_data, the same submit goes through.
        click(review, R.id.add);
        waitFor(review::isFinishing);
        returnResult(main, review);
        // Approved contracts leave the unreviewed list, which becomes empty, and the server's
        // if_examine becomes 1.
        waitFor(() -> adapter(sale).getData().isEmpty());
        assertEquals(1, sales().get(1).get("if_examine"));
    }

    @Test
    public void rejectsContractAndKeepsNumbersUnique() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleFragment sale = tab(main, 1);
        clickRow(sale, R.id.item_head);
        Activity review = next(main);
        // Submitting with a reason rejects the contract: if_examine becomes -1, the rejection
        // marker shows and edit is hidden.
        type(review, R.id.edit_shop_name, "价格不对");
        click(review, R.id.add);
        waitFor(review::isFinishing);
        returnResult(main, review);
        waitFor(() -> adapter(sale).getData().get(0).getIf_examine() == -1);
        assertEquals(View.VISIBLE, row(sale, R.id.jujue).getVisibility());
        assertEquals(View.GONE, row(sale, R.id.edit).getVisibility());
        assertEquals("价格不对", sales().get(1).get("refuse_reason"));
        // Saving another contract numbered XS1 is refused with 合同编号已存在, checked in the raw
        // response body.
        assertTrue(call("POST", "api/erp/apisalespact/save", "contract_no=XS1&contacts_name=李四").contains("合同编号已存在"));
    }
}
