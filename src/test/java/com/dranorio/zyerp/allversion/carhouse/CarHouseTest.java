/*
 * Tests putting a sale's cars into stock and picking them up, from the warehouse tab, the sale
 * detail screen and the stock record screens, against the stub server. A test seeds a reviewed
 * sale contract straight into the company's sale table and, where stock must already exist, puts
 * cars in through the app's own Retrofit service so the rows are made by the same request the
 * screens use. Screens are then walked as a user would, with results handed back by returnResult,
 * and checks cover both the row texts and the carstockvice table, whose carry_car_status goes from
 * 0 to 1 when a car is picked up. Car numbers are expected as the contract number followed by the
 * car's place, as in HT-1-2.
 */
package com.dranorio.zyerp.allversion.carhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailEditActivity;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailsActivity;
import com.dranorio.zyerp.allversion.carhouse.fragment.NotCarListFragment;
import com.dranorio.zyerp.allversion.carhouse.fragment.PutCarListFragment;
import com.dranorio.zyerp.allversion.carhouse.liste.NotPutCarFragment;
import com.dranorio.zyerp.allversion.carhouse.liste.OkPutCarFragment;
import com.dranorio.zyerp.allversion.carhouse.liste.PutCarManagerActivity;
import com.dranorio.zyerp.allversion.carhouse.listp.PutCarListActivity;
import com.dranorio.zyerp.allversion.parts.ListUi;
import com.dranorio.zyerp.allversion.produce.SaleSelectListActivity;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
import com.dranorio.zyerp.easy.home.activity.SaleSearchDetailActivity;
import com.dranorio.zyerp.easy.home.fragment.SaleInventoryFragment;
import com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CarHouseTest extends ListUi {
    /**
     * The warehouse tab of the current main screen; its car_storage and car_put buttons open the
     * stock screens.
     */
    private EasyWarehouseFragment tab;

    /** A reviewed sale contract of the user's company (as the sale screens store it); returns its id. */
    private static int sale(String no, int cars, String due) {
        // Every other column starts at 0 or the empty string, so the row has the same keys as a
        // sale saved through the app.
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"hmid", "ctid", "decide_money", "unit_price", "total_money", "parent_id", "make_status"}) m.put(k, 0);
        for (String k : new String[]{"car_status", "take_charge_name", "take_charge_mobile", "buyer_company", "contacts_name",
                "contacts_mobile", "region", "address", "hlabel_model_select", "hlabel_model_input", "car_color", "car_color1",
                "car_color2", "signed_date", "lift_car_location", "remark", "more", "refuse_reason", "change_date"}) m.put(k, "");
        m.put("status", 1);
        m.put("if_examine", 1);
        m.put("contract_no", no);
        m.put("car_number", cars);
        m.put("car_type", "厢式货车");
        // Length, width and height in mm, comma separated: the put screen shows the middle value
        // as the width and the stock list joins all three.
        m.put("specification", "6000,2400,2500");
        m.put("to_cargo_date", due);
        // The key the table gives the new row, counted from 1 in a new company.
        return add("sale", "id", m);
    }

    /** Puts cars of a sale into stock through the app's own request. */
    private static void putCars(int saleid, int n, String more) {
        // All values go as strings, the map type the service takes.
        Map<String, String> m = new HashMap<>();
        m.put("companyid", "" + company().companyid);
        m.put("saleid", "" + saleid);
        m.put("planid", "0");
        // The stock date given here is the one the due list shows back.
        m.put("enter_stock_date", "2024-05-01");
        m.put("remark", "");
        m.put("car_number", "" + n);
        m.put("more", more);
        // blockingFirst waits on the test thread for the server's answer, so the rows exist before
        // any screen opens; code 1 is the success answer.
        assertEquals(1, RetrofitClient.getInstance().gService.putHouse(m).blockingFirst().getCode());
    }

    /**
     * carry_car_status of a stock row: 0 while the car is in stock, 1 once picked up, as the
     * pick-up tests check.
     */
    private int status(int csviceid) {
        return (Integer) company().table("carstockvice").get(csviceid).get("carry_car_status");
    }

    /** The car stock list of a new user whose company has put `n` cars of a due sale in stock. */
    private PutCarListActivity carList(int n, String more) {
        tab = warehouse();
        // The contract has 3 cars but only n go into stock, and its delivery date is already past.
        putCars(sale("HT-1", 3, "2020-01-01"), n, more);
        tab.getView().findViewById(R.id.car_storage).performClick();
        // next starts the screen the tab's button asked for, which Robolectric only records.
        PutCarListActivity list = next(main);
        settle();
        return list;
    }

    /** The record manager opened from the first row of the car stock list. */
    private PutCarManagerActivity manager(String more) {
        // Two cars in stock, so the manager lists HT-1-1 and HT-1-2 and its tab counts 2.
        PutCarListActivity list = carList(2, more);
        tap(row(list(fragment(list, PutCarListFragment.class).getView()), 0), R.id.manager);
        PutCarManagerActivity manager = next(list);
        settle();
        return manager;
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text; used to read the
     * counts in tab titles.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void putsCarsOfAPickedSaleWithPhotos() throws Exception {
        tab = warehouse();
        int saleid = sale("HT-7", 2, "2030-01-01");
        // car_put opens an empty put screen; the sale is then picked through sale_no2.
        tab.getView().findViewById(R.id.car_put).performClick();
        PutCarAddActivity put = next(main);
        click(put, R.id.sale_no2);
        SaleSelectListActivity sales = next(put);
        tap(row(list(sales.getWindow().getDecorView()), 0), R.id.item_head);
        // Robolectric does not hand results back by itself, so the picked sale goes back to the
        // put screen here.
        returnResult(put, sales);
        // The form fills from the picked sale: 2 cars from car_number, 2400 from the middle of
        // 6000,2400,2500.
        waitFor(() -> "2".equals(text(put.getWindow().getDecorView(), R.id.car_num)));
        assertEquals("2400", text(put.getWindow().getDecorView(), R.id.car_width));
        tap(row(list(put.getWindow().getDecorView()), 0), R.id.ii_img);
        pickPicture(put);
        click(put, R.id.add);
        waitFor(put::isFinishing);
        // One stock row per car, so the contract's 2 cars give 2 rows.
        assertEquals(2, company().table("carstockvice").size());
        Map<String, Object> car = company().table("carstockvice").get(1);
        assertEquals(saleid, car.get("saleid"));
        assertTrue(String.valueOf(car.get("more")).contains("thumburl"));
    }

    @Test
    public void putsOneCarFromTheSaleInventoryTab() {
        loggedIn();
        int saleid = sale("HT-8", 2, "2030-01-01");
        // The sale detail is opened directly with the sale id as a string extra.
        SaleSearchDetailActivity detail = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SaleSearchDetailActivity.class)
                .putExtra("id", "" + saleid));
        settle();
        fragment(detail, SaleInventoryFragment.class).getView().findViewById(R.id.add_data).performClick();
        PutCarAddActivity put = next(detail);
        waitFor(() -> "HT-8".equals(text(put.getWindow().getDecorView(), R.id.sale_no)));
        // Opened from the sale's inventory tab, the form puts in one car.
        assertEquals("1", text(put.getWindow().getDecorView(), R.id.car_num));
        click(put, R.id.add);
        waitFor(put::isFinishing);
        // The first car of contract HT-8 is numbered HT-8-1.
        assertEquals("HT-8-1", company().table("carstockvice").get(1).get("car_no"));
    }

    @Test
    public void refusesMoreCarsThanTheContractHas() {
        loggedIn();
        int saleid = sale("HT-9", 1, "2030-01-01");
        putCars(saleid, 1, "");
        // Started as a caller would, with the sale id and an empty plan id; the contract's only
        // car is already in stock.
        PutCarAddActivity put = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PutCarAddActivity.class)
                .putExtra("saleid", "" + saleid).putExtra("planid", ""));
        waitFor(() -> "HT-9".equals(text(put.getWindow().getDecorView(), R.id.sale_no)));
        click(put, R.id.add);
        // The toast is polled for rather than read once, since it can show after the click
        // returns.
        waitFor(() -> "入库数量超出合同车辆数".equals(toast()));
        // The car beyond the contract's count was not stored.
        assertEquals(1, company().table("carstockvice").size());
    }

    @Test
    public void listsStockRecordsWithExpandableRows() {
        PutCarListActivity list = carList(2, "");
        View row = row(list(fragment(list, PutCarListFragment.class).getView()), 0);
        // The first record shows HT-1-3 and its stocked count, 2.
        assertEquals("HT-1-3", text(row, R.id.contract_no));
        assertEquals("2", text(row, R.id.stock_number0));
        tap(row, R.id.head_view);
        assertEquals(View.VISIBLE, row.findViewById(R.id.content_view).getVisibility());
        // An expanded row formats the specification as length, width and height in mm.
        assertEquals("长 6000 mm*宽 2400 mm*高 2500 mm", text(row, R.id.specification));
    }

    @Test
    public void dueRowsExpandEachOnItsOwn() {
        PutCarListActivity list = carList(2, "");
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.mPager)).setCurrentItem(1);
        settle();
        RecyclerView due = list(fragment(list, NotCarListFragment.class).getView());
        tap(row(due, 0), R.id.head_view);
        // Opening row 1 must leave row 0 open: rows expand independently.
        tap(row(due, 1), R.id.head_view);
        assertEquals(View.VISIBLE, row(due, 0).findViewById(R.id.content_view).getVisibility());
        assertEquals(View.VISIBLE, row(due, 1).findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void dueCarIsPickedUpAndOffersAfterSales() {
        // One car of an overdue contract, listed on the due page.
        PutCarListActivity list = carList(1, "");
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.mPager)).setCurrentItem(1);
        settle();
        RecyclerView due = list(fragment(list, NotCarListFragment.class).getView());
        assertEquals("2024-05-01", text(row(due, 0), R.id.enter_stock_date));
        tap(row(due, 0), R.id.getcar);
        // The first dialog confirms the pick-up.
        confirm("确定");
        // The server's table must show car 1 picked up before the after-sales offer is answered.
        waitFor(() -> status(1) == 1);
        // 去完善 opens the after-sales form for the car just picked up.
        confirm("去完善");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterSaleDetailEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT-1-1", next.getStringExtra("car_no"));
    }

    @Test
    public void managerListsCarsNotPickedUpWithCount() {
        PutCarManagerActivity manager = manager("");
        RecyclerView cars = list(fragment(manager, NotPutCarFragment.class).getView());
        // Row 1 is the second car, HT-1-2, and the tab title counts the 2 cars not yet picked up.
        assertEquals("HT-1-2", text(row(cars, 1), R.id.contract_no));
        assertTrue(shows(manager.findViewById(R.id.tabSegment), "2"));
    }

    @Test
    public void picksUpOneCar() {
        PutCarManagerActivity manager = manager("");
        RecyclerView cars = list(fragment(manager, NotPutCarFragment.class).getView());
        tap(row(cars, 0), R.id.getcar);
        confirm("提车");
        // Picking up one of 2 cars leaves 1 listed, and only car 1's status changes.
        waitFor(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals(1, status(1));
        assertEquals(0, status(2));
        // The tab count follows the list, 2 - 1 = 1.
        assertTrue(shows(manager.findViewById(R.id.tabSegment), "1"));
    }

    @Test
    public void picksUpAllCars() {
        PutCarManagerActivity manager = manager("");
        View page = fragment(manager, NotPutCarFragment.class).getView();
        // get_all picks up every listed car after a single confirm.
        page.findViewById(R.id.get_all).performClick();
        confirm("确定");
        waitFor(() -> status(1) == 1 && status(2) == 1);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().isEmpty());
        // With no cars left the tab no longer shows the count 2.
        assertFalse(shows(manager.findViewById(R.id.tabSegment), "2"));
    }

    @Test
    public void seeOpensTheSaleOfACar() {
        PutCarManagerActivity manager = manager("");
        tap(row(list(fragment(manager, NotPutCarFragment.class).getView()), 0), R.id.see);
        SeeSaleActivity see = next(manager);
        // The sale goes over as spid, the stock row's saleid as a string.
        assertEquals("" + company().table("carstockvice").get(1).get("saleid"), see.getIntent().getStringExtra("spid"));
    }

    @Test
    public void pickedUpCarOpensItsAfterSales() {
        PutCarManagerActivity manager = manager("");
        // Car 2 is marked picked up straight in the server's table, without a request, before the
        // second page is shown.
        company().table("carstockvice").get(2).put("carry_car_status", 1);
        ((android.support.v4.view.ViewPager) manager.findViewById(R.id.pager)).setCurrentItem(1);
        settle();
        // The picked-up page lists only car 2, so its row 0 is HT-1-2.
        tap(row(list(fragment(manager, OkPutCarFragment.class).getView()), 0), R.id.sh);
        AfterSaleDetailsActivity after = next(manager);
        assertEquals("HT-1-2", after.getIntent().getStringExtra("car_no"));
    }

    @Test
    public void carRowShowsItsPicture() {
        // The stock rows carry a one-picture list.
        PutCarManagerActivity manager = manager("[{\"url\":\"c.png\",\"thumburl\":\"c.png\"}]");
        tap(row(list(fragment(manager, NotPutCarFragment.class).getView()), 0), R.id.img);
        Intent shown = shadowOf(manager).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), shown.getComponent().getClassName());
        // Tapping the picture opens the image viewer on that picture's URL.
        assertTrue(shown.getStringArrayListExtra("data").get(0).endsWith("c.png"));
    }

    @Test
    public void carRowWithAnEmptyPictureListSaysItHasNone() {
        // The stock rows carry an empty picture list.
        PutCarManagerActivity manager = manager("[]");
        tap(row(list(fragment(manager, NotPutCarFragment.class).getView()), 0), R.id.img);
        // An empty list gets the no-picture toast.
        assertEquals("暂无图片", toast());
    }
}
