/*
 * Robolectric tests for the salesman and operator lists and the after-sales screens. Both kinds of
 * people share the operation table and differ by a type of "2" or "1". The list, add, edit and
 * delete checks are written once with the entry view id as a parameter, then run for both lists.
 * car() seeds a sale and a stocked car linked by saleid 1, which the details and edit screens load
 * by car number.
 */
package com.dranorio.zyerp.allversion.czr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.SmallTest;
import com.dranorio.zyerp.allversion.aftersales.addItem.AfterAddItemActivity;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailEditActivity;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailsActivity;
import com.dranorio.zyerp.allversion.aftersales.ssuper.AfterSaleSuperActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Salesmen, operators and after-sales records (jobs 29-40). */
public class OperatorAfterSaleTest extends SmallTest {

    /**
     * Seeds one person of each type; each list shows only its own type, so each list is expected
     * to show one row.
     */
    private static Runnable people() {
        return () -> {
            company().table("operation").add("id", row("name", "业务员甲", "phone", "131", "type", "2"));
            company().table("operation").add("id", row("name", "领料人乙", "phone", "132", "type", "1"));
        };
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void lists(int entry, String name) {
        // my comes from SmallTest; here it gets the seeding step along with the entry id.
        Activity a = my(entry, people());
        rows(a, R.id.recycler, 1);
        assertEquals(name, ((TextView) rowView(a, R.id.recycler, 0).findViewById(R.id.name)).getText().toString());
    }

    private static void adds(int entry, String type) {
        Activity list = my(entry);
        click(list, R.id.add);
        Activity a = next(list);
        type(a, R.id.name, "新人");
        click(a, R.id.add);
        // With a name but no phone, saving is refused with a toast about the phone.
        assertTrue(toast().endsWith("电话"));
        type(a, R.id.phone, "13300000000");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // The table starts empty, so the new person is stored under key 1 with the type of the
        // list it was added from.
        assertEquals(type, company().table("operation").get(1).get("type"));
    }

    private static void edits(int entry) {
        Activity list = my(entry, people());
        rows(list, R.id.recycler, 1);
        clickRow(list, R.id.recycler, 0, R.id.edit);
        Activity a = next(list);
        type(a, R.id.phone, "13900000000");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // The salesman was seeded first and the operator second, so the edited row is key 1 for
        // the salesman list and key 2 for the operator list.
        Map<String, Object> p = company().table("operation").get(entry == R.id.ywy ? 1 : 2);
        assertEquals("13900000000", p.get("phone"));
    }

    private static void deletes(int entry) {
        Activity a = my(entry, people());
        rows(a, R.id.recycler, 1);
        clickRow(a, R.id.recycler, 0, R.id.delete);
        dialog("确定");
        rows(a, R.id.recycler, 0);
        // Of the two seeded people, only the one from the other list is left.
        assertEquals(1, company().table("operation").size());
    }

    @Test public void listsSalesmen() { lists(R.id.ywy, "业务员甲"); }
    @Test public void addsSalesman() { adds(R.id.ywy, "2"); }
    @Test public void editsSalesman() { edits(R.id.ywy); }
    @Test public void deletesSalesman() { deletes(R.id.ywy); }
    @Test public void listsOperators() { lists(R.id.czr, "领料人乙"); }
    @Test public void addsOperator() { adds(R.id.czr, "1"); }
    @Test public void editsOperator() { edits(R.id.czr); }
    @Test public void deletesOperator() { deletes(R.id.czr); }

    /** A stocked car HT9-1 of contract HT9, delivered on 2024-03-01. */
    private static void car() {
        company().table("sale").add("id", row("contract_no", "HT9", "contacts_name", "张三", "contacts_mobile", "13800000000",
                "address", "济南", "car_type", "厢式车", "signed_date", "2024-01-02", "more", ""));
        // saleid 1 points at the sale added just above, the first row of an empty table.
        company().table("carstockvice").add("csviceid", row("car_no", "HT9-1", "saleid", 1, "out_car_date", "2024-03-01", "remark", ""));
    }

    private static AfterSaleDetailsActivity details() {
        return start(new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailsActivity.class).putExtra("car_no", "HT9-1"));
    }

    @Test
    public void listsAfterSalesRecords() {
        AfterSaleSuperActivity a = my(R.id.aftersales, () -> company().table("carserver").add("id",
                row("car_no", "HT9-1", "contract_no", "HT9", "signed_date", "2024-01-02", "car_type_name", "厢式车", "more", "")));
        rows(a, R.id.recycler, 1);
        clickRow(a, R.id.recycler, 0, 0);
        assertEquals("HT9-1", shadowOf(a).getNextStartedActivity().getStringExtra("car_no"));
    }

    @Test
    public void showsDetailsWithConsults() {
        loggedIn();
        car();
        company().table("carserver").add("id", row("car_no", "HT9-1", "user_name", "李四", "out_car_date", "2024-03-01 00:00:00"));
        company().table("carconsult").add("id", row("car_ser_id", 1, "consult_time", "2024-04-01 00:00:00", "remark", "换灯"));
        AfterSaleDetailsActivity a = details();
        rows(a, R.id.recycler, 1);
        assertEquals("换灯", ((TextView) rowView(a, R.id.recycler, 0).findViewById(R.id.remark)).getText().toString());
        assertEquals("李四", text(a, R.id.user_name));
        assertEquals("2024-03-01", text(a, R.id.out_car_date));
    }

    @Test
    public void editsRecordWithCarTypeAndDatePickers() {
        loggedIn();
        car();
        company().table("cartype").add("ctid", row("car_type_name", "冷藏车", "remark", "", "more", "", "companyid", 1));
        AfterSaleDetailsActivity d = details();
        // The owner name comes from the linked sale, so its arrival shows that the details have
        // loaded.
        waitFor(() -> text(d, R.id.user_name).equals("张三"));
        click(d, R.id.add);
        AfterSaleDetailEditActivity a = next(d);
        waitFor(() -> text(a, R.id.mobile).equals("13800000000"));
        click(a, R.id.car_type_name);
        CarTypeActivity pick = next(a);
        rows(pick, R.id.mRecycler, 1);
        // Confirming the only car type fills 冷藏车 into the edit screen once its result is passed
        // back.
        clickRow(pick, R.id.mRecycler, 0, R.id.confirm);
        returnResult(a, pick);
        click(a, R.id.out_car_date);
        // The date picker's result is supplied directly with a date extra.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("date", "2024-05-01"));
        type(a, R.id.fram_number, "LZ123");
        type(a, R.id.guarantee, "12");
        type(a, R.id.policy, "整车一年");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        Map<String, Object> r = company().table("carserver").get(1);
        assertEquals("冷藏车", r.get("car_type_name"));
        // A 12-month guarantee from the delivery date of 2024-05-01 expires on 2025-05-01, stored
        // with a midnight time.
        assertEquals("2025-05-01 00:00:00", r.get("guarantee_expire_time"));
    }

    @Test
    public void detailsWithoutCarNumberSaysSo() {
        loggedIn();
        // Started with no car_no extra, so the screen can only report the missing car number.
        start(new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailsActivity.class));
        settle();
        assertEquals("获取车辆编号失败", toast());
    }

    @Test
    public void addsConsult() {
        loggedIn();
        car();
        AfterSaleDetailsActivity d = details();
        waitFor(() -> text(d, R.id.user_name).equals("张三"));
        click(d, R.id.add_sh);
        AfterAddItemActivity a = next(d);
        type(a, R.id.data, "车门异响");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // The consult is the first row of carconsult, so it is stored under key 1.
        assertEquals("车门异响", company().table("carconsult").get(1).get("remark"));
    }
}
