/*
 * Tests the order-system hub and its group-booking, grab-order and customer-order screens against
 * a stub server. Helpers seed booking and grab rows in the server's module stores and order rows
 * in the current company's table, and other() creates a second company to own bookings that the
 * current company can join. Tests that use the module stores tag car names with System.nanoTime()
 * and locate rows by name through cars and robRow, so rows left by other tests don't disturb the
 * checks. Most tests open a list, drive a row or its detail screen, and then assert on both the
 * screen and the stored row that the action changed.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.AdapterBookingList;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Single_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.Booking;
import com.dranorio.zyerp.allversion.ordesystem.entity.Single;
import com.dranorio.zyerp.allversion.ordesystem.orde.*;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ErpServer;
import stubserver.OrderSystemModule;

/** The hub, group bookings, grab orders and customer orders. */
public class OrdeSystemTest extends OrdeTestBase {
    private static int other() {
        // Creates a new company with the next id and a fresh user and registers it on the server,
        // so that rows can belong to a company other than the logged-in one.
        ErpServer.Company c = new ErpServer.Company(server.companies.size() + 1, "拼团公司", server.addUser("", "").id);
        server.companies.add(c);
        return c.companyid;
    }

    private static Map<String, Object> booking(int companyid, String car, String people) {
        // end_date is one day ahead, in seconds (currentTimeMillis / 1000 + 86400); group_status
        // "1" marks an open group and "2" an ended one, and joins starts empty.
        return OrderSystemModule.shared(server, "booking").add("id", row("companyid", companyid, "car_type_name", car,
                "hmname", "东风", "length", "9", "width", "2.5", "height", "3", "price", "12", "people_number", people,
                "contacts_name", "李四", "contacts_mobile", "13900000000", "more", "",
                "end_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "group_status", "1", "joins", new ArrayList<>()));
    }

    private static Map<String, Object> rob(String type, String car) {
        // Type "1" rows show on the grab list's first tab, and type "2" rows on the text_yonghu
        // tab.
        return OrderSystemModule.shared(server, "rob").add("id", row("type", type, "car_type_name", car, "length", "9",
                "width", "2.5", "height", "3", "number", "2", "price", "20", "contacts_name", "赵六", "contacts_mobile", "13600000000"));
    }

    private static Map<String, Object> order(String car, String status) {
        // order_status "0" rows show on the list's first tab and "1" rows on the text_yi tab, and
        // rejecting an order stores "2".
        return company().table("customer_order").add("id", row("car_type_name", car, "hmname", "解放", "length", "9", "width", "2.5",
                "height", "3", "number", "1", "price", "30", "contacts_name", "钱七", "contacts_mobile", "13500000000", "more", "", "order_status", status));
    }

    private static boolean joined(Map<String, Object> b) {
        // Matches against the joins list's text form; the trailing comma keeps companyid 1 from
        // matching 12, so another entry must follow companyid in each join's text.
        return ((List<?>) b.get("joins")).toString().contains("companyid=" + company().companyid + ",");
    }

    private static List<String> cars(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Returns the car names of every row the adapter currently holds, including rows from
        // loaded pages.
        for (Object o : ((AdapterBookingList) rv.getAdapter()).getData()) l.add(((Booking.DataBean) o).getCar_type_name());
        return l;
    }

    private static int robRow(RecyclerView rv, String car) {
        List<Single.DataBean> l = ((Adapter_Single_List) rv.getAdapter()).getData();
        // Returns the index of the first row named car, or -1 when there is none.
        for (int i = 0; i < l.size(); i++) if (car.equals(l.get(i).getCar_type_name())) return i;
        return -1;
    }

    @Test
    public void hubOpensEachList() {
        OrdeSystemActivity hub = openHub();
        int[] rows = {R.id.linear_pintuan_list, R.id.linear_pintuan_me, R.id.linear_qiangdan_list, R.id.linear_dingdan_list,
                R.id.linear_kucun_list, R.id.linear_newcar_list};
        Class<?>[] screens = {Activity_Booking_List.class, Activity_MeBooking_Liast.class, Activity_Single_List.class,
                Activity_OrderForm_List.class, Activity_Inventory_List.class, Activity_Vehicle_List.class};
        // rows and screens pair up by index, and each click must start the matching screen.
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bookingListPagesAndTabs() {
        int other = other();
        String tag = "拼" + System.nanoTime();
        // Seeds 12 open bookings plus one ended booking (status "2").
        for (int i = 0; i < 12; i++) booking(other, tag + i, "3");
        booking(other, tag + "E", "3").put("group_status", "2");
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        RecyclerView rv = list(a, R.id.mRecycler, 10);
        // Newest first: the last one added, tag11, heads page one.
        assertEquals("车辆类型：" + tag + "11", text(row(rv, 0), R.id.fragment_main_pro_out_tv));
        assertEquals("规格型号：9X2.5X3", text(row(rv, 0), R.id.text_guige));
        loadMore(rv);
        // tag0 is only on the second page, and the ended booking stays off the open tab.
        waitFor(() -> cars(rv).contains(tag + "0"));
        assertTrue(!cars(rv).contains(tag + "E"));
        click(a, R.id.text_yi);
        // The other tab shows the ended booking and none of the open ones.
        waitFor(() -> cars(rv).contains(tag + "E") && !cars(rv).contains(tag + "0"));
    }

    @Test
    public void acceptBookingFromList() {
        Map<String, Object> b = booking(other(), "接" + System.nanoTime(), "2");
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        View r = row(list(a, R.id.mRecycler, 10), 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.ordesa_receipt_ok).getVisibility());
        clickIn(r, R.id.ordesa_receipt_ok);
        waitFor(() -> "参团成功".equals(toast()));
        assertTrue(joined(b));
    }

    @Test
    public void joiningAfterPageTwoReloadsPageOne() {
        String tag = "页" + System.nanoTime();
        int other = other();
        for (int i = 0; i < 12; i++) booking(other, tag + i, "3");
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        RecyclerView rv = list(a, R.id.mRecycler, 10);
        loadMore(rv);
        waitFor(() -> cars(rv).contains(tag + "0"));
        // Joining from a list paged out to 12 rows reloads page one, giving 10 rows with tag10
        // among them.
        clickIn(row(rv, 0), R.id.ordesa_receipt_ok);
        waitFor(() -> "参团成功".equals(toast()));
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(cars(rv).contains(tag + "10"));
    }

    @Test
    public void dialBookingContact() {
        booking(other(), "拨" + System.nanoTime(), "2");
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        clickIn(row(list(a, R.id.mRecycler, 10), 0), R.id.image_dianhua);
        // Confirming the dialog starts a dial intent for the booking's contact number.
        dialog("拨打电话");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
    }

    @Test
    public void bookingDetailShowsJoinedUsers() {
        Map<String, Object> b = booking(other(), "详" + System.nanoTime(), "1");
        ((List<Object>) b.get("joins")).add(row("companyid", other(), "mobile", "13700000000"));
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        clickIn(row(list(a, R.id.mRecycler, 10), 0), R.id.linear_data);
        Activity_Booking_Datail d = next(a);
        RecyclerView users = list(d, R.id.mRecycler, 1);
        assertEquals(b.get("car_type_name"), text(d.getWindow().getDecorView(), R.id.text_lei_name));
        assertEquals("9X2.5X3", text(d.getWindow().getDecorView(), R.id.text_comm_sup_name));
        assertEquals("13700000000", text(row(users, 0), R.id.text_moster));
        assertEquals(View.GONE, d.findViewById(R.id.ordesa_receipt_ok).getVisibility());
    }

    @Test
    public void acceptBookingFromDetail() {
        Map<String, Object> b = booking(other(), "详接" + System.nanoTime(), "3");
        Activity_Booking_List a = fromHub(R.id.linear_pintuan_list);
        clickIn(row(list(a, R.id.mRecycler, 10), 0), R.id.linear_data);
        Activity_Booking_Datail d = next(a);
        // Waits for the detail to load its booking before accepting; the screen then finishes and
        // the join is stored.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.text_lei_name).equals(b.get("car_type_name")));
        click(d, R.id.ordesa_receipt_ok);
        waitFor(d::isFinishing);
        assertTrue(joined(b));
    }

    @Test
    public void myBookingsPagesAndTabs() {
        OrdeSystemActivity hub = openHub();
        // An end_date of 1900000000 seconds is shown as the date for 1900000000000 ms, formatted
        // in the default time zone.
        for (int i = 0; i < 12; i++) booking(company().companyid, "我" + i, "3").put("end_date", "1900000000");
        booking(company().companyid, "已结束", "3").put("group_status", "2");
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast a = next(hub);
        RecyclerView rv = list(a, R.id.m_recycler, 10);
        assertEquals("结束日期：" + new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(1900000000000L)),
                text(row(rv, 0), R.id.text_pice));
        loadMore(rv);
        list(a, R.id.m_recycler, 12);
        click(a, R.id.text_yi);
        assertEquals("车辆类型：已结束", text(row(list(a, R.id.m_recycler, 1), 0), R.id.fragment_main_pro_out_tv));
    }

    @Test
    public void endMyBooking() {
        OrdeSystemActivity hub = openHub();
        Map<String, Object> b = booking(company().companyid, "退出", "3");
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast a = next(hub);
        clickIn(row(list(a, R.id.m_recycler, 1), 0), R.id.ordesa_receipt_ok);
        // Ending the booking empties the open tab and stores group_status "2".
        list(a, R.id.m_recycler, 0);
        assertEquals("2", b.get("group_status"));
    }

    @Test
    public void startBooking() throws Exception {
        OrdeSystemActivity hub = openHub();
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast list = next(hub);
        plus(list);
        Activity_MeBooking_Add a = next(list);
        click(a, R.id.text_enter_province);
        result(a, new Intent().putExtra("typeId", "3").putExtra("typeName", "平板车"));
        click(a, R.id.linear_xinghao);
        result(a, new Intent().putExtra("brandId", "2").putExtra("brandName", "东风"));
        click(a, R.id.linear_location_notime);
        result(a, new Intent().putExtra("date", "2030-01-05"));
        String[][] fields = {{"edittext_comm_chang", "9"}, {"edittext_comm_kuan", "2.5"}, {"edittext_comm_gao", "3"},
                {"text_comm_sup_unm", "5"}, {"edittext_comm_da", "12"}, {"text_comm_name", "张三"}, {"text_comm_morest", "13800001111"},
                {"text_comm_me", "五人成团"}};
        // Each field is looked up by the name of its id resource.
        for (String[] f : fields) type(a, a.getResources().getIdentifier(f[0], "id", a.getPackageName()), f[1]);
        clickIn(row(a.findViewById(R.id.recycler), 0), R.id.ii_img);
        result(a, picture());
        click(a, withText(a.findViewById(R.id.topbar), "开团").getId());
        waitFor(a::isFinishing);
        Map<String, Object> b = null;
        // Keeps the last booking owned by the logged-in company, which here is the one just
        // created.
        for (Map<String, Object> x : OrderSystemModule.shared(server, "booking").values())
            if (x.get("companyid").equals(company().companyid)) b = x;
        assertNotNull(b);
        assertEquals("平板车", b.get("car_type_name"));
        assertEquals("东风", b.get("hmname"));
        // The uploaded picture leaves a thumburl in more.
        assertTrue(b.get("more").toString().contains("thumburl"));
    }

    @Test
    public void fourthPictureOpensPreview() throws Exception {
        OrdeSystemActivity hub = openHub();
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast list = next(hub);
        plus(list);
        Activity_MeBooking_Add a = next(list);
        RecyclerView pics = a.findViewById(R.id.recycler);
        clickIn(row(pics, 0), R.id.ii_img);
        Intent four = picture();
        // newRawUri makes the first clip item, and three more items bring the pick to four images.
        four.setClipData(ClipData.newRawUri("", four.getData()));
        for (int i = 0; i < 3; i++) four.getClipData().addItem(new ClipData.Item(picture().getData()));
        result(a, four);
        // The grid then shows four pictures; tapping the fourth opens the preview with all four
        // paths.
        clickIn(row(list(a, R.id.recycler, 4), 3), R.id.ii_img);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getStringArrayListExtra("data").size());
    }

    @Test
    public void grabListTabs() {
        String tag = "抢" + System.nanoTime();
        rob("1", tag + "业务");
        rob("2", tag + "用户");
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        // Waits until this test's business row is at the top of the first tab.
        waitFor(() -> robRow(rv, tag + "业务") == 0);
        assertEquals("规格：9X2.5X3", text(row(rv, 0), R.id.text_guige));
        settle();
        click(a, R.id.text_yonghu);
        // After the switch, the user row heads the list and the business row is gone.
        waitFor(() -> robRow(rv, tag + "用户") == 0 && robRow(rv, tag + "业务") < 0);
    }

    @Test
    public void dialGrabContact() {
        String car = "拨抢" + System.nanoTime();
        rob("1", car);
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        waitFor(() -> robRow(rv, car) == 0);
        clickIn(row(rv, 0), R.id.image_dianhua);
        dialog("拨打电话");
        assertEquals("tel:13600000000", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void grabTheTappedOrder() {
        String tag = "抢单" + System.nanoTime();
        // A is added first, so B takes row 0 and A takes row 1; tapping row 1 must open and grab
        // A, not the top row.
        Map<String, Object> first = rob("1", tag + "A");
        rob("1", tag + "B");
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        waitFor(() -> robRow(rv, tag + "A") == 1);
        clickIn(row(rv, 1), R.id.linear_data);
        Activity_Single_Datail d = next(a);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.text_lei_name).equals(tag + "A"));
        click(d, R.id.ordesa_receipt_ok);
        waitFor(d::isFinishing);
        // Grabbing sets the order's companyid to the logged-in company.
        assertEquals(company().companyid, first.get("companyid"));
    }

    @Test
    public void theUnclaimedTabStillLetsAnOrderBeGrabbed() {
        Map<String, Object> o = rob("1", "未抢" + System.nanoTime());
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        settle();
        // The text_wei tab still lists the order, and its detail shows the accept button.
        click(a, R.id.text_wei);
        waitFor(() -> robRow(rv, (String) o.get("car_type_name")) == 0);
        clickIn(row(rv, 0), R.id.linear_data);
        Activity_Single_Datail d = next(a);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ordesa_receipt_ok).getVisibility());
    }

    @Test
    public void grabTakenByAnotherFails() {
        Map<String, Object> o = rob("1", "被抢" + System.nanoTime());
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        waitFor(() -> robRow(rv, (String) o.get("car_type_name")) == 0);
        clickIn(row(rv, 0), R.id.linear_data);
        Activity_Single_Datail d = next(a);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.text_lei_name).equals(o.get("car_type_name")));
        // Another company takes the order after the detail has loaded; accepting then shows the
        // already-handled toast and keeps the screen open.
        o.put("companyid", other());
        click(d, R.id.ordesa_receipt_ok);
        waitFor(() -> "该订单已被处理".equals(toast()));
        assertTrue(!d.isFinishing());
    }

    @Test
    public void orderListPagesAndTabs() {
        OrdeSystemActivity hub = openHub();
        for (int i = 0; i < 12; i++) order("单" + i, "0");
        order("通过", "1");
        click(hub, R.id.linear_dingdan_list);
        Activity_OrderForm_List a = next(hub);
        // 12 pending orders: 10 show on the first page and 12 after loading more, while the
        // handled one shows only on the other tab.
        RecyclerView rv = list(a, R.id.m_recycler, 10);
        assertEquals("车辆规格：9X2.5X3", text(row(rv, 0), R.id.text_guige));
        loadMore(rv);
        list(a, R.id.m_recycler, 12);
        click(a, R.id.text_yi);
        assertEquals("车辆类型：通过", text(row(list(a, R.id.m_recycler, 1), 0), R.id.text_leixing));
    }

    @Test
    public void orderListShowsPageOneAgainOnReturn() {
        OrdeSystemActivity hub = openHub();
        for (int i = 0; i < 12; i++) order("返" + i, "0");
        click(hub, R.id.linear_dingdan_list);
        // The activity is built by hand from the hub's started intent so the test can drive its
        // lifecycle directly.
        ActivityController<Activity_OrderForm_List> c = Robolectric.buildActivity(Activity_OrderForm_List.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        RecyclerView rv = list(c.get(), R.id.m_recycler, 10);
        loadMore(rv);
        list(c.get(), R.id.m_recycler, 12);
        // Leaving the screen and coming back reloads page one: 10 rows, with the newest, 返11, on
        // top.
        c.pause().stop().restart().resume();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("车辆类型：返11", text(row(rv, 0), R.id.text_leixing));
    }

    @Test
    public void acceptOnAVanishedGrabOrderKeepsTheScreen() {
        Map<String, Object> o = rob("1", "撤" + System.nanoTime());
        Activity_Single_List a = fromHub(R.id.linear_qiangdan_list);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        waitFor(() -> robRow(rv, (String) o.get("car_type_name")) == 0);
        clickIn(row(rv, 0), R.id.linear_data);
        // Removes the row after the tap but before the detail is taken, so the detail's load finds
        // nothing and shows a not-found toast; accepting then leaves the screen open.
        OrderSystemModule.shared(server, "rob").values().remove(o);
        Activity_Single_Datail d = next(a);
        assertEquals("该订单不存在", toast());
        click(d, R.id.ordesa_receipt_ok);
        assertTrue(!d.isFinishing());
    }

    @Test
    public void rejectOrderInDetail() {
        OrdeSystemActivity hub = openHub();
        Map<String, Object> o = order("拒绝单", "0");
        click(hub, R.id.linear_dingdan_list);
        Activity_OrderForm_List a = next(hub);
        clickIn(row(list(a, R.id.m_recycler, 1), 0), R.id.linear_data);
        Activity_OrderForm_Datail d = next(a);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.text_lei_name).equals("拒绝单"));
        assertEquals("钱七", text(d.getWindow().getDecorView(), R.id.text_name));
        // The reject button stores order_status "2" and closes the detail.
        click(d, R.id.ordesa_receipt_on);
        waitFor(d::isFinishing);
        assertEquals("2", o.get("order_status"));
    }

    @Test
    public void handledOrderHasNoButtons() {
        OrdeSystemActivity hub = openHub();
        order("已处理", "1");
        click(hub, R.id.linear_dingdan_list);
        Activity_OrderForm_List a = next(hub);
        click(a, R.id.text_yi);
        clickIn(row(list(a, R.id.m_recycler, 1), 0), R.id.linear_data);
        Activity_OrderForm_Datail d = next(a);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.text_lei_name).equals("已处理"));
        // A handled order's detail hides linear_data, so neither the accept nor the reject button
        // shows.
        assertEquals(View.GONE, d.findViewById(R.id.linear_data).getVisibility());
    }

    @Test
    public void startBookingNeedsItsFields() {
        OrdeSystemActivity hub = openHub();
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast list = next(hub);
        plus(list);
        Activity_MeBooking_Add a = next(list);
        // Submitting with nothing filled stops at the first missing field, the car type, and the
        // screen stays open.
        click(a, withText(a.findViewById(R.id.topbar), "开团").getId());
        assertEquals("请输入车辆类型", toast());
        assertTrue(!a.isFinishing());
    }
}
