/*
 * Drives the brand, car type and colour screens against the stub server and checks both what the
 * screens show and what the company tables hold afterwards. Most tests open a screen through the
 * My tab, passing seed Runnables that add rows only once the new user's company exists; a few
 * start a screen directly with the extras a caller would pass. Rows are numbered from 1 in each
 * new company, which is why tests read get(1) and expect id "2" for the second seeded brand. MORE
 * is the stored picture list that edits and failed uploads must leave as it was.
 */
package com.dranorio.zyerp.allversion.carbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.SmallTest;
import com.dranorio.zyerp.allversion.carbrand.activity.AddBrandActivity;
import com.dranorio.zyerp.allversion.carbrand.activity.CarBrandActivity;
import com.dranorio.zyerp.allversion.carbrand.activity.EditBrandActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeAddActivity;
import com.dranorio.zyerp.allversion.color.ColorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Brand models, car types and colours (jobs 1-6, 17-24, 45). */
public class CarBrandTest extends SmallTest {
    /**
     * A one-picture list in the form kept in a row's more column; an edit that leaves the picture
     * alone must store this exact string again.
     */
    private static final String MORE = "[{\"url\":\"a.png\",\"thumburl\":\"a.png\"}]";

    /**
     * Returned as a Runnable so my can run it after logging the new user in; company() reads the
     * saved companyId, so it only finds the right company at that point.
     */
    private static Runnable brands(int n) {
        return () -> {
            // Brand i gets key i and the name 厂牌i, since the table numbers rows from 1 in the
            // order they are added.
            for (int i = 1; i <= n; i++) company().table("brand").add("hmid", row("hmname", "厂牌" + i, "remark", "", "more", MORE));
        };
    }

    /**
     * Same as brands for car types keyed by ctid; 11 of them are one more than a page.
     */
    private static Runnable types(int n) {
        return () -> {
            for (int i = 1; i <= n; i++)
                company().table("cartype").add("ctid", row("car_type_name", "类型" + i, "remark", "", "more", MORE, "companyid", 1));
        };
    }

    /**
     * With 12 brands the first page holds 10; scrolling to the end asks for the next page, which
     * brings the last 2, so 10 + 2 = 12.
     */
    @Test
    public void listsBrandsAndPages() {
        CarBrandActivity a = my(R.id.car_brand, brands(12));
        rows(a, R.id.recycler, 10);
        loadMore(a, R.id.recycler);
        rows(a, R.id.recycler, 12);
    }

    @Test
    public void loadsTheSamePageAgainAfterAFailedLoadMore() {
        CarBrandActivity a = my(R.id.car_brand, brands(12));
        rows(a, R.id.recycler, 10);
        int companyId = SPUtils.getInstance().getInt("companyId");
        // Pointing the session at a company the user is not in makes the next-page request fail
        // with the refusal toast.
        SPUtils.getInstance().put("companyId", 99999);
        loadMore(a, R.id.recycler);
        assertEquals("无权访问该公司", toast());
        // After restoring the id the list is scrolled back to its top, because a list already at
        // its end would not move on the next loadMore and so would not ask for a page.
        SPUtils.getInstance().put("companyId", companyId);
        ((RecyclerView) a.findViewById(R.id.recycler)).scrollBy(0, -100000);
        loadMore(a, R.id.recycler);
        // Exactly 12 shows the failed page was asked for again: had the page number moved on
        // regardless, the retry would ask for page 3 and the list would stay at 10.
        rows(a, R.id.recycler, 12);
    }

    @Test
    public void picksBrandForCaller() {
        loggedIn();
        brands(2).run();
        // The return extra makes the list act as a picker for a caller.
        CarBrandActivity a = start(new Intent(RuntimeEnvironment.getApplication(), CarBrandActivity.class).putExtra("return", "return"));
        rows(a, R.id.recycler, 2);
        clickRow(a, R.id.recycler, 1, R.id.confirm);
        Intent result = shadowOf(a).getResultIntent();
        // Tapping confirm on row 1 finishes with that row's id as a string, 2 for the second
        // seeded brand, and its name.
        assertEquals("2", result.getStringExtra("brandId"));
        assertEquals("厂牌2", result.getStringExtra("brandName"));
    }

    @Test
    public void showsBrandImage() {
        CarBrandActivity a = my(R.id.car_brand, brands(1));
        rows(a, R.id.recycler, 1);
        clickRow(a, R.id.recycler, 0, R.id.brand_img);
        Intent show = shadowOf(a).getNextStartedActivity();
        // Only the end of the URL is checked, since the shown address may carry a prefix; position
        // 0 is the picture the viewer opens on.
        assertTrue(show.getStringArrayListExtra("data").get(0).endsWith("a.png"));
        assertEquals(0, show.getIntExtra("position", -1));
    }

    @Test
    public void addsBrandWithImage() throws Exception {
        CarBrandActivity list = my(R.id.car_brand);
        click(list, R.id.add_data);
        AddBrandActivity a = next(list);
        // A brand with no name is refused with a toast.
        click(a, R.id.add);
        assertEquals("请输入厂牌型号", toast());
        type(a, R.id.car_brand, "东风天锦");
        pickImage(a, R.id.brand_img);
        click(a, R.id.add);
        // The table is read only after the screen finishes, the point at which the test takes the
        // save as done.
        waitFor(a::isFinishing);
        Map<String, Object> b = company().table("brand").get(1);
        assertEquals("东风天锦", b.get("hmname"));
        // The uploaded picture is stored as a list entry with a thumbnail URL.
        assertTrue(b.get("more").toString().contains("thumburl"));
    }

    @Test
    public void editsBrandKeepingImage() {
        CarBrandActivity list = my(R.id.car_brand, brands(1));
        rows(list, R.id.recycler, 1);
        clickRow(list, R.id.recycler, 0, R.id.edit);
        EditBrandActivity a = next(list);
        // Typing waits until the loaded name shows, so the typed name is set after the loaded one.
        waitFor(() -> ((TextView) a.findViewById(R.id.car_brand)).getText().toString().equals("厂牌1"));
        type(a, R.id.car_brand, "厂牌甲");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        assertEquals("厂牌甲", company().table("brand").get(1).get("hmname"));
        // With no new picture picked, the stored picture list is MORE unchanged.
        assertEquals(MORE, company().table("brand").get(1).get("more"));
    }

    @Test
    public void aFailedPictureUploadIsNotSaved() throws Throwable {
        CarBrandActivity list = my(R.id.car_brand, brands(1));
        rows(list, R.id.recycler, 1);
        clickRow(list, R.id.recycler, 0, R.id.edit);
        EditBrandActivity edit = next(list);
        waitFor(() -> ((TextView) edit.findViewById(R.id.car_brand)).getText().toString().equals("厂牌1"));
        // The upload runs while the server refuses the token, so it fails with the login toast;
        // withExpiredSession puts the token back before saving, so the save itself goes through.
        withExpiredSession(() -> pickImage(edit, R.id.brand_img));
        assertEquals("请先登录", toast());
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        // The failed upload leaves the earlier picture list in place.
        assertEquals(MORE, company().table("brand").get(1).get("more"));

        // A new brand, id 2 after the seeded one, whose only picture upload failed is saved with
        // an empty picture list.
        click(list, R.id.add_data);
        AddBrandActivity add = next(list);
        type(add, R.id.car_brand, "东风天锦");
        withExpiredSession(() -> pickImage(add, R.id.brand_img));
        click(add, R.id.add);
        waitFor(add::isFinishing);
        assertEquals("", company().table("brand").get(2).get("more"));

        // my signs in a fresh user, so company() now points at that user's company, where the
        // first car type has id 1.
        CarTypeActivity types = my(R.id.car_type);
        click(types, R.id.add);
        CarTypeAddActivity type = next(types);
        type(type, R.id.et_leixing, "厢式车");
        withExpiredSession(() -> pickImage(type, R.id.img));
        click(type, R.id.add);
        waitFor(type::isFinishing);
        assertEquals("", company().table("cartype").get(1).get("more"));
    }

    @Test
    public void deletesBrand() {
        CarBrandActivity a = my(R.id.car_brand, brands(1));
        rows(a, R.id.recycler, 1);
        clickRow(a, R.id.recycler, 0, R.id.delete);
        // Deleting asks first; 确定 confirms.
        dialog("确定");
        rows(a, R.id.recycler, 0);
        assertTrue(company().table("brand").isEmpty());
        // With no rows left the list shows its empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void listsCarTypesAndPages() {
        // 11 car types give a page of 10, then the last one after loadMore.
        CarTypeActivity a = my(R.id.car_type, types(11));
        rows(a, R.id.mRecycler, 10);
        loadMore(a, R.id.mRecycler);
        rows(a, R.id.mRecycler, 11);
    }

    @Test
    public void showsCarTypeImageAndOpensItsProcesses() {
        CarTypeActivity a = my(R.id.car_type, types(1));
        rows(a, R.id.mRecycler, 1);
        clickRow(a, R.id.mRecycler, 0, R.id.brand_img);
        // The picture viewer opens on the first picture.
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("position", -1));
        clickRow(a, R.id.mRecycler, 0, R.id.btn_leixing);
        // The type's own button passes its id, as a string, to the screen it starts.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("ctid"));
    }

    @Test
    public void addsCarTypeThenOpensItsProcesses() throws Exception {
        CarTypeActivity list = my(R.id.car_type);
        click(list, R.id.add);
        CarTypeAddActivity a = next(list);
        type(a, R.id.et_leixing, "厢式车");
        pickImage(a, R.id.img);
        click(a, R.id.add);
        waitFor(a::isFinishing);
        assertEquals("厢式车", company().table("cartype").get(1).get("car_type_name"));
        // After saving, the add screen itself starts the next screen with the new type's id, 1 in
        // a fresh company.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("ctid"));
    }

    @Test
    public void editsCarType() {
        CarTypeActivity list = my(R.id.car_type, types(1));
        rows(list, R.id.mRecycler, 1);
        clickRow(list, R.id.mRecycler, 0, R.id.edit);
        // Opened from a row's edit button, the add screen edits that type.
        CarTypeAddActivity a = next(list);
        // Waits for the loaded name so the remark typed next is not the only value sent too early.
        waitFor(() -> ((TextView) a.findViewById(R.id.et_leixing)).getText().toString().equals("类型1"));
        type(a, R.id.et_note, "加长");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        assertEquals("加长", company().table("cartype").get(1).get("remark"));
        // Only the remark changes; the picture list stays MORE.
        assertEquals(MORE, company().table("cartype").get(1).get("more"));
    }

    @Test
    public void deletesCarType() {
        CarTypeActivity a = my(R.id.car_type, types(2));
        rows(a, R.id.mRecycler, 2);
        clickRow(a, R.id.mRecycler, 0, R.id.delete);
        dialog("确定");
        rows(a, R.id.mRecycler, 1);
        // Row 0 held type 1, so key 1 must be gone while one row remains listed.
        assertFalse(company().table("cartype").containsKey(1));
    }

    @Test
    public void picksColour() {
        // One intent serves three fresh screens, each ending a different way; carColor presets the
        // free-text field.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class).putExtra("carColor", "白色").putExtra("text", "车厢颜色");
        ColorActivity a = start(in);
        assertEquals("白色", ((TextView) a.findViewById(R.id.else_color)).getText().toString());
        click(a, R.id.red);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("红色", shadowOf(a).getResultIntent().getStringExtra("color"));
        // The first screen has finished, so each case starts its own.
        ColorActivity b = start(in);
        type(b, R.id.else_color, " 银灰 ");
        click(b, R.id.confirm);
        // Typed text is trimmed: " 银灰 " comes back as "银灰".
        assertEquals("银灰", shadowOf(b).getResultIntent().getStringExtra("color"));
        ColorActivity c = start(in);
        click(c, R.id.cancel);
        // Cancel finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }
}
