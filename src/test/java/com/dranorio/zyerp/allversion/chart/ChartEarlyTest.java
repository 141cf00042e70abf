/*
 * Robolectric tests for the report screen and the stock warning list; each test seeds rows in the
 * in-memory company tables, opens the screen from EasyMainActivity, and checks the rows the
 * screen's recycler ends up holding.
 */
package com.dranorio.zyerp.allversion.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.SmallTest;
import com.dranorio.zyerp.allversion.early.Activity_Early_List;
import com.dranorio.zyerp.easy.EasyMainActivity;

import org.junit.Test;

import java.util.List;

/** Reports and the stock warning list (jobs 43-44). */
public class ChartEarlyTest extends SmallTest {

    @Test
    public void showsReportsAndSwitchesARowToMonths() {
        loggedIn();
        // One sale with status 1, created now and stored in seconds since the epoch, so it falls
        // in the newest time bucket of the sales report.
        company().table("sale").add("id", row("status", 1, "create_time", System.currentTimeMillis() / 1000));
        SPUtils.getInstance().put("hsm", "1#0#");
        EasyMainActivity main = start(EasyMainActivity.class);
        settle();
        clickRow(main, R.id.recycler, 0, R.id.content_view);
        ChartActivity a = next(main);
        rows(a, R.id.recycler, 4);
        List<?> rows = data(a, R.id.recycler);
        ChartBean.DataBeanX sales = (ChartBean.DataBeanX) rows.get(0);
        assertEquals("销售合同", sales.getMsg());
        // The point at index 6 of the sales row counts the single seeded sale as 1.
        assertEquals(1f, sales.getData().get(6).getDatas(), 0);
        clickRow(a, R.id.recycler, 0, R.id.chart_cg_month);
        // Switching to months reloads asynchronously; the wait ends once the label at index 6 is
        // seven characters, the length of a year-month label such as yyyy-MM, so the assert below
        // reads the reloaded data.
        waitFor(() -> ((ChartBean.DataBeanX) data(a, R.id.recycler).get(0)).getData().get(6).getTime().length() == 7);
        assertEquals(1f, ((ChartBean.DataBeanX) data(a, R.id.recycler).get(0)).getData().get(6).getDatas(), 0);
    }

    @Test
    public void listsPartsOutsideTheirLimits() {
        EasyMainActivity main = openMain();
        company().table("parts").add("partsid", row("parts_name", "螺栓", "specification", "M8", "lower_limit", 10, "upper_limit", 100, "more", ""));
        // This part has both limits at zero; only the first part, with limits 10 to 100, is
        // expected in the warning list below.
        company().table("parts").add("partsid", row("parts_name", "垫片", "specification", "", "lower_limit", 0, "upper_limit", 0, "more", ""));
        ViewPager pager = main.findViewById(R.id.pager);
        // setCurrentItem needs the adapter to exist, so wait for it before turning to page 3,
        // where the warning entry lives.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(3);
        settle();
        click(main, R.id.text_yujing);
        Activity_Early_List a = next(main);
        rows(a, R.id.mRecycler, 1);
        View row = rowView(a, R.id.mRecycler, 0);
        assertEquals("库存下限：10", ((TextView) row.findViewById(R.id.text_material_dian)).getText().toString());
        assertTrue(row.findViewById(R.id.text_status_ji).getVisibility() == View.VISIBLE);
    }
}
