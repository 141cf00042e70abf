/*
 * Robolectric tests for the easy edition's home page: the banner and tile grid, choosing tiles
 * (saved under the "hsm" preference), contract search, and the contract detail with its progress
 * and stock tabs. The helpers home, tap and tile find the EasyHomeFragment's view and click list
 * rows by adapter position. The detail helper goes from the search button to a row click and waits
 * for SaleSearchDetailActivity to load its saleDetail. Contracts are seeded with SaleTest.addSale,
 * and server state is set and checked with SaleTest.call, before or after the screens run.
 */
package com.dranorio.zyerp.easy.home;

import static com.dranorio.zyerp.allversion.sale.SaleTest.addSale;
import static com.dranorio.zyerp.allversion.sale.SaleTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.carhouse.listp.PutCarListActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.home.activity.SaleSearchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home: dashboard and tiles, tile customising, contract search, detail, stock from the detail. */
public class HomeTest extends AppTest {

    /**
     * Looks through the fragments attached to the main activity and returns the home fragment's
     * root view. If none is attached it throws an AssertionError, so the test fails with a clear
     * message instead of a NullPointerException later.
     */
    static View home(EasyMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof EasyHomeFragment) return f.getView();
        throw new AssertionError("no home page");
    }

    /** Taps the item of the list at index (scrolled into view). */
    public static void tap(RecyclerView list, int index) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder. The list is therefore scrolled to the index and settled first, so a row far down
        // the list can still be clicked.
        list.scrollToPosition(index);
        settle();
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
    }

    /** Taps the home tile with this number. */
    public static void tile(EasyMainActivity main, int pos) {
        // Tiles are matched by the number each bean carries (getPos), not by where they sit in the
        // adapter. The first bean with that number is the one tapped.
        RecyclerView tiles = home(main).findViewById(R.id.recycler);
        java.util.List<EasyHomeListBean> data = ((EasyHomeAdapter) tiles.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).getPos() == pos) {
            tap(tiles, i);
            return;
        }
        throw new AssertionError("no tile " + pos);
    }

    /**
     * Throws a ClassCastException if the id is not a TextView in this activity.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsBannerAndOpensTiles() {
        EasyMainActivity main = openMain();
        ViewGroup banner = home(main).findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager. The test polls until that pager has
        // an adapter with three pages, rather than assuming the banner is filled when the page
        // first shows.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        RecyclerView tiles = home(main).findViewById(R.id.recycler);
        assertEquals(10, tiles.getAdapter().getItemCount());
        // Tile 3 is expected to switch the main pager to its second page (index 1) without
        // starting an activity. Tiles 2 and 7 each start a new screen.
        tile(main, 3);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        tile(main, 2);
        assertTrue(next(main) instanceof SaleAddActivity);
        tile(main, 7);
        assertTrue(next(main) instanceof PutCarListActivity);
    }

    @Test
    public void customisesTiles() {
        loggedIn();
        // The "hsm" preference is overwritten before the activity is built. This way the value
        // compared later can only have been written by the selection screen in this test.
        SPUtils.getInstance().put("hsm", "");
        // The ActivityController is kept so the same activity can be paused and resumed later to
        // show the new tile selection.
        ActivityController<EasyMainActivity> c = Robolectric.buildActivity(EasyMainActivity.class).setup();
        EasyMainActivity main = c.get();
        settle();
        // Tile 16 opens the tile-selection screen. Rows 0 and 13 are toggled, and the add button
        // is expected to save the choice and finish that screen.
        tile(main, 16);
        Activity select = next(main);
        RecyclerView rows = select.findViewById(R.id.recycler);
        tap(rows, 0);
        tap(rows, 13);
        click(select, R.id.add);
        assertTrue(select.isFinishing());
        // The saved value is tile numbers joined by '#'. It holds twelve entries, which matches
        // the twelve tiles counted after the resume.
        assertEquals("1#2#3#5#7#8#9#11#12#13#14#14", SPUtils.getInstance().getString("hsm"));
        // The pause/resume cycle is what the test relies on to make the home page show the saved
        // selection.
        c.pause().resume();
        settle();
        RecyclerView tiles = home(main).findViewById(R.id.recycler);
        assertEquals(12, tiles.getAdapter().getItemCount());
        tile(main, 14);
        Activity notices = next(main);
        assertTrue(notices instanceof InquirieHomeActivity);
    }

    @Test
    public void searchesContracts() throws Exception {
        EasyMainActivity main = openMain();
        // Both contracts exist before the search screen opens. The wait for two rows confirms that
        // the unfiltered list holds both.
        addSale("XS1", "张三");
        addSale("XS2", "李四");
        home(main).findViewById(R.id.search).performClick();
        Activity search = next(main);
        RecyclerView list = search.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The keyword matches only the second contract's linkman, so after the search the list is
        // expected to narrow to the single row XS2.
        type(search, R.id.search, "李");
        click(search, R.id.search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("XS2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_number)).getText().toString());
    }

    /** The detail of the only contract, opened from the search screen. */
    static SaleSearchDetailActivity detail(EasyMainActivity main) {
        home(main).findViewById(R.id.search).performClick();
        Activity search = next(main);
        RecyclerView list = search.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SaleSearchDetailActivity detail = next(search);
        // Waits until the detail screen has its saleDetail, so the views read by callers already
        // show the contract.
        waitFor(() -> detail.saleDetail != null);
        settle();
        return detail;
    }

    @Test
    public void showsContractDetailAndProgress() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        // Starts the make plan for sale id 1, so the progress tab has one step to list. The first
        // added contract is expected to get that id, as the stock test also asserts through the
        // intent extra.
        call("POST", "api/erp/apimakeplan/salemakestart", "saleid=1");
        SaleSearchDetailActivity detail = detail(main);
        assertEquals("XS1", text(detail, R.id.order_number));
        assertEquals("张三", text(detail, R.id.linkman));
        assertEquals("厢式", text(detail, R.id.car_type));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle();
        // The pager child at index 1 is taken as the progress page's view.
        RecyclerView steps = pager.getChildAt(1).findViewById(R.id.recycler);
        assertEquals(1, steps.getAdapter().getItemCount());
        assertEquals("未开始", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void addsStockFromInventoryTab() throws Exception {
        EasyMainActivity main = openMain();
        addSale("XS1", "张三");
        SaleSearchDetailActivity detail = detail(main);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(2).findViewById(R.id.add_data).performClick();
        // The inventory page's add button is expected to open PutCarAddActivity with the
        // contract's id in the "saleid" string extra.
        Activity put = next(detail);
        assertTrue(put instanceof PutCarAddActivity);
        assertEquals("1", put.getIntent().getStringExtra("saleid"));
        settle();
        click(put, R.id.add);
        waitFor(put::isFinishing);
        assertEquals("入库成功", toast());
        // The trailing comma keeps the match exact. For example, "\"saleid\":1," does not match
        // "\"saleid\":10,".
        assertTrue(call("GET", "api/erp/apicarstock/search?page=1", null).contains("\"saleid\":1,"));
    }
}
