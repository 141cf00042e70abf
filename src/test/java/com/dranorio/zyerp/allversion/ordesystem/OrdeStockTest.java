/*
 * Exercises the order system's stock-car, new-trailer, car-type material and booking-detail
 * screens against stub server tables. Helpers seed truck rows and look rows up again afterwards.
 * Each test opens a screen, most of them from the hub, drives it, and then checks both the
 * rendered rows and the table rows that the submit wrote. Paging is checked as 10 rows on the
 * first page, with the rest appearing after loadMore.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.ordesystem.orde.*;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.OrderSystemModule;

/** Stock cars, new trailers, a car type's material configuration, the data-binding detail. */
public class OrdeStockTest extends OrdeTestBase {
    /**
     * Adds a complete truck row; car_type "1" rows appear in the stock list and "2" rows in the
     * new-trailer list, and trunck_status "0" shows as on sale.
     */
    private static Map<String, Object> truck(String type, String car) {
        return company().table("truck").add("id", row("car_type", type, "car_type_name", car, "length", "9", "width", "2.5",
                "height", "3", "color", "白", "province", "河北", "city", "邢台", "area", "", "address", "一号", "company_name", "公司",
                "telephone", "13800000000", "remark", "", "price", "20", "more", "", "trunck_status", "0"));
    }

    private static Map<String, Object> find(String table, String key, Object value) {
        // Linear scan that returns the first row whose key equals value, or null; value must not
        // be null.
        for (Map<String, Object> m : company().table(table).values()) if (value.equals(m.get(key))) return m;
        return null;
    }

    @Test
    public void stockCarsPage() {
        OrdeSystemActivity hub = openHub();
        for (int i = 0; i < 12; i++) truck("1", "库" + i);
        click(hub, R.id.linear_kucun_list);
        Activity_Inventory_List a = next(hub);
        // 12 rows are seeded: 10 show on the first page and all 12 after loading more.
        RecyclerView rv = list(a, R.id.mRecycler, 10);
        assertEquals("车辆类型：库存车", text(row(rv, 0), R.id.text_leixing));
        assertEquals("在售", text(row(rv, 0), R.id.text_status));
        loadMore(rv);
        list(a, R.id.mRecycler, 12);
    }

    @Test
    public void markStockCarSold() {
        OrdeSystemActivity hub = openHub();
        Map<String, Object> t = truck("1", "售");
        click(hub, R.id.linear_kucun_list);
        Activity_Inventory_List a = next(hub);
        clickIn(row(list(a, R.id.mRecycler, 1), 0), R.id.ordesa_receipt_ok);
        dialog("确定");
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        // Waits until both the stored status has become "1" and the row text has updated.
        waitFor(() -> "1".equals(t.get("trunck_status")) && text(row(rv, 0), R.id.text_status).equals("已售"));
    }

    @Test
    public void markSoldOnPageTwoReloadsPageOne() {
        OrdeSystemActivity hub = openHub();
        for (int i = 0; i < 12; i++) truck("1", "库" + i);
        click(hub, R.id.linear_kucun_list);
        Activity_Inventory_List a = next(hub);
        RecyclerView rv = list(a, R.id.mRecycler, 10);
        loadMore(rv);
        list(a, R.id.mRecycler, 12);
        // Row 11 is on the second page; marking it sold reloads from page one, which leaves 10
        // rows.
        clickIn(row(rv, 11), R.id.ordesa_receipt_ok);
        dialog("确定");
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void addStockCarFromStock() {
        OrdeSystemActivity hub = openHub();
        // The sale's specification packs length, width and height as comma-separated values; the
        // new truck's width of 2.5 comes from the middle value.
        Object sale = company().table("sale").add("id", row("contract_no", "HT1", "car_type", "平板", "specification", "9,2.5,3",
                "car_color", "红", "address", "北京", "contacts_name", "王五", "contacts_mobile", "13700000000")).get("id");
        // The add screen lists this stock entry, which links to the sale; the new truck is later
        // found by its csviceid.
        Object car = company().table("carstockvice").add("csviceid", row("csmainid", 1, "saleid", sale, "carry_car_status", 0, "remark", "")).get("csviceid");
        click(hub, R.id.linear_kucun_list);
        Activity_Inventory_List list = next(hub);
        plus(list);
        Activity_Inventory_Add a = next(list);
        RecyclerView rv = list(a, R.id.mRecycler, 1);
        assertEquals("联  系  人：王五", text(row(rv, 0), R.id.text_name));
        clickIn(row(rv, 0), R.id.ordesa_receipt_ok);
        dialog("确定");
        waitFor(a::isFinishing);
        Map<String, Object> t = find("truck", "csviceid", car);
        assertNotNull(t);
        assertEquals("2.5", t.get("width"));
        assertEquals("红", t.get("color"));
    }

    @Test
    public void newTrailerShowcasePages() {
        OrdeSystemActivity hub = openHub();
        for (int i = 0; i < 12; i++) truck("2", "挂" + i);
        // The type "1" row is left out of the trailer list, so the count reads 12.
        truck("1", "不展示");
        click(hub, R.id.linear_newcar_list);
        Activity_Vehicle_List a = next(hub);
        RecyclerView rv = list(a, R.id.mRecycler, 10);
        assertEquals("共有12条车辆信息", text(a.getWindow().getDecorView(), R.id.text_cheliang));
        // The last row added, 挂11, heads the list.
        assertEquals("挂11", text(row(rv, 0), R.id.fragment_main_name));
        loadMore(rv);
        list(a, R.id.mRecycler, 12);
    }

    @Test
    public void addTrailer() throws Exception {
        OrdeSystemActivity hub = openHub();
        click(hub, R.id.linear_newcar_list);
        Activity_Vehicle_List list = next(hub);
        plus(list);
        Activity_Vehicle_Add a = next(list);
        click(a, R.id.text_enter_province);
        // Type id "4" is picked here, yet the stored car_type is "2", the value that the trailer
        // list filters on.
        result(a, new Intent().putExtra("typeId", "4").putExtra("typeName", "仓栅车"));
        click(a, R.id.linear_xinghao);
        result(a, new Intent().putExtra("brandId", "1").putExtra("brandName", "解放"));
        type(a, R.id.edittext_comm_chang, "12");
        type(a, R.id.edittext_comm_kuan, "2.5");
        type(a, R.id.edittext_comm_gao, "3.2");
        type(a, R.id.edittext_comm_da, "18");
        clickIn(row(a.findViewById(R.id.recycler), 0), R.id.ii_img);
        // picture() supplies an image result; after the upload, the stored more text holds a url
        // field.
        result(a, picture());
        click(a, withText(a.findViewById(R.id.topbar), "添加").getId());
        waitFor(a::isFinishing);
        Map<String, Object> t = find("truck", "car_type_name", "仓栅车");
        assertEquals("2", t.get("car_type"));
        assertEquals("解放", t.get("hmname"));
        assertTrue(t.get("more").toString().contains("\"url\""));
    }

    @Test
    public void configureCarTypeMaterials() {
        loggedIn();
        Object ctid = company().table("cartype").add("ctid", row("car_type_name", "平板", "companyid", company().companyid,
                "specification", "", "remark", "", "more", "")).get("ctid");
        CarTypeActivity types = start(CarTypeActivity.class);
        clickIn(row(list(types, R.id.mRecycler, 1), 0), R.id.wuliao);
        Activity_Wo_WuPei a = next(types);
        click(a, R.id.linear_location);
        HashMap<Dish, Integer> picked = new HashMap<>();
        // One part is picked with a count of 3; the Dish's first argument becomes the partsid 5
        // that is checked after saving.
        picked.put(new Dish(5, "螺栓", "M8", 1.5, 100, "", "", "供应商"), 3);
        Bundle b = new Bundle();
        b.putSerializable("dish", picked);
        result(a, new Intent().putExtra("bundle", b));
        RecyclerView rv = list(a, R.id.recycler, 1);
        assertEquals("3", text(row(rv, 0), R.id.price_count));
        // The total reads 3, the sum of the counts for the single part.
        assertEquals("3", text(a.getWindow().getDecorView(), R.id.textView2));
        type(a, R.id.text_comm_me, "标配");
        click(a, withText(a.findViewById(R.id.topbar), "确定").getId());
        waitFor(a::isFinishing);
        // The configuration is stored under the car type id, written as a string.
        Map<String, Object> conf = find("cartype_parts", "carid", String.valueOf(ctid));
        assertEquals("标配", conf.get("remark"));
        assertEquals(5, ((Map<?, ?>) ((List<?>) conf.get("list")).get(0)).get("partsid"));
        // Opening the same car type again shows the saved part, its count and the remark.
        clickIn(row(list(types, R.id.mRecycler, 1), 0), R.id.wuliao);
        Activity_Wo_WuPei again = next(types);
        assertEquals("螺栓", text(row(list(again, R.id.recycler, 1), 0), R.id.text_name));
        assertEquals("3", text(row(again.findViewById(R.id.recycler), 0), R.id.price_count));
        assertEquals("标配", text(again.getWindow().getDecorView(), R.id.text_comm_me));
    }

    @Test
    public void myBookingRowOpensItsDetail() {
        OrdeSystemActivity hub = openHub();
        OrderSystemModule.shared(server, "booking").add("id", row("companyid", company().companyid, "car_type_name", "详情",
                "hmname", "东风", "length", "9", "width", "2.5", "height", "3",
                "people_number", "2", "end_date", "1900000000", "group_status", "1", "joins", new java.util.ArrayList<>()));
        click(hub, R.id.linear_pintuan_me);
        Activity_MeBooking_Liast a = next(hub);
        clickIn(row(list(a, R.id.m_recycler, 1), 0), R.id.linear_data);
        Activity_MeBooking_Datail d = next(a);
        assertNotNull(withText(d.findViewById(R.id.topbar), "拼团详情"));
        assertEquals("详情", text(d.getWindow().getDecorView(), R.id.text_lei_name));
        // Length, width and height are joined with X.
        assertEquals("9X2.5X3", text(d.getWindow().getDecorView(), R.id.text_comm_sup_name));
        assertEquals("东风", text(d.getWindow().getDecorView(), R.id.text_enter_loca));
    }
}
