/*
 * These tests exercise the supplier and purchase-order screens reached from the warehouse tab,
 * against stub server tables seeded directly with add(). The helpers create supplier, parts,
 * purchase and purchasepart rows, and suppliers() and orders() open the two list screens through
 * buttons of the warehouse fragment. Each test then runs a list, search, picker, edit, delete,
 * approve or create flow and checks the views and the stored maps. Some checks read a map returned
 * by add after a screen saves, so they depend on add returning the server's own row.
 */
package com.dranorio.zyerp.allversion.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ClientPurchaseBase;
import com.dranorio.zyerp.allversion.library.LibraryActivity;
import com.dranorio.zyerp.allversion.parts.activity.PartsAddActivity;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierAddActivity;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierEditActivity;
import com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectPutActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class PurchaseSupplierTest extends ClientPurchaseBase {

    /**
     * Adds a supplier keyed by spid with fixed contact details and an empty region. more holds a
     * JSON array of pictures, or is empty.
     */
    private Map<String, Object> supplier(String name, String more) {
        return add("supplier", "spid", "supplier_name", name, "contacts_name", "钱七", "contacts_mobile", "13600000000",
                "region", "", "address", "", "remark", "", "more", more);
    }

    /** A part as the parts screens store it; below `lower` in stock (none is kept) it is proposed for purchase. */
    private int part(int parent, String name, int price, int lower) {
        // parentid 0 makes a top-level category, and other parts pass a category's id. create_time
        // is in seconds. The new part's id comes back as an Integer.
        return (Integer) add("parts", "partsid", "parentid", parent, "spid", 0, "parts_name", name, "parts_no", "NO-" + name,
                "specification", "M8", "metering", "个", "remark", "", "more", "", "unit_price", price, "lower_limit", lower,
                "upper_limit", 12, "create_time", System.currentTimeMillis() / 1000).get("partsid");
    }

    private SupplierActivity suppliers() {
        tap(3, EasyWarehouseFragment.class, R.id.gys);
        SupplierActivity a = next(main);
        settle();
        return a;
    }

    /**
     * Adds an order of 3 螺丝 as one purchasepart line linked by pid. Status 0 lists as pending and
     * 1 as approved, as the tab and approval tests show.
     */
    private Map<String, Object> order(int status, String no) {
        Map<String, Object> o = add("purchase", "id", "purchase_no", no, "create_time", "2024-05-01 10:00:00", "eoperation_name", "王工",
                "eoperation_phone", "13700000000", "all_count", 3, "all_money", "9", "remark", "急用", "status", status);
        add("purchasepart", "id", "pid", o.get("id"), "partsid", 1, "parts_name", "螺丝", "specification", "M8", "operation_number", 3);
        return o;
    }

    private Activity_Purchase_List orders() {
        tap(3, EasyWarehouseFragment.class, R.id.parts_caigou);
        Activity_Purchase_List a = next(main);
        settle();
        return a;
    }

    @Test
    public void suppliersPageAndExpand() {
        open();
        // Twelve suppliers give a first page of 10 and a second of 2.
        for (int i = 0; i < 12; i++) supplier("供应商" + i, "");
        SupplierActivity list = suppliers();
        RecyclerView rows = list.findViewById(R.id.recycler);
        View first = row(rows, 0);
        assertEquals("供应商0", text(first, R.id.client_name));
        // An empty region is shown as "无".
        assertEquals("无", text(first, R.id.area));
        assertEquals(10, rows.getAdapter().getItemCount());
        // Clicking the row's item expands its child section.
        first.findViewById(R.id.item).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_child).getVisibility());
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        row(rows, 11).findViewById(R.id.delete).performClick();
        dialog("确定");
        // After the delete, the list reloads only the first page, so it drops back to 10 rows in
        // the same order.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("供应商0", text(row(rows, 0), R.id.client_name));
    }

    @Test
    public void searchSuppliers() {
        open();
        supplier("钢材厂", "");
        supplier("木材厂", "");
        supplier("油漆厂", "");
        SupplierActivity list = suppliers();
        click(list, R.id.search);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.keywor)).setText("材");
        pop.findViewById(R.id.searc).performClick();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("木材厂", text(row(rows, 1), R.id.client_name));
    }

    @Test
    public void pickASupplierForAPart() {
        open();
        supplier("钢材厂", "");
        // Opened with id "1", the part screen's supplier field starts a picker instead of the
        // supplier list.
        PartsAddActivity part = start(new Intent(RuntimeEnvironment.getApplication(), PartsAddActivity.class).putExtra("id", "1"));
        click(part, R.id.supplier);
        SupplierActivity pick = next(part);
        row(pick.findViewById(R.id.recycler), 0).findViewById(R.id.item).performClick();
        // The first supplier added gets spid 1, returned as the string extra "spId".
        assertEquals("1", shadowOf(pick).getResultIntent().getStringExtra("spId"));
        returnResult(part, pick);
        assertEquals("钢材厂", ((TextView) part.findViewById(R.id.supplier)).getText().toString());
    }

    @Test
    public void supplierPicturesOpenTheViewer() {
        open();
        supplier("钢材厂", "[{\"url\":\"a.png\",\"thumburl\":\"a.png\"},{\"url\":\"b.png\",\"thumburl\":\"b.png\"}]");
        SupplierActivity list = suppliers();
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.client_img).performClick();
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        // Both picture URLs are passed in "data", in stored order, so index 1 is b.png.
        assertTrue(show.getStringArrayListExtra("data").get(1).endsWith("b.png"));
    }

    @Test
    public void addSupplier() {
        open();
        SupplierActivity list = suppliers();
        click(list, R.id.add);
        SupplierAddActivity add = next(list);
        type(add, R.id.supplier_name, "钢材厂");
        type(add, R.id.linkman_mobile, "13600000000");
        click(add, R.id.add);
        waitFor(add::isFinishing);
        assertEquals("钢材厂", company.table("supplier").values().iterator().next().get("supplier_name"));
    }

    @Test
    public void editSupplier() {
        open();
        Map<String, Object> sp = supplier("钢材厂", "");
        SupplierActivity list = suppliers();
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.edit).performClick();
        SupplierEditActivity edit = next(list);
        settle();
        assertEquals("钢材厂", ((TextView) edit.findViewById(R.id.supplier_name)).getText().toString());
        type(edit, R.id.address, "二路2号");
        click(edit, R.id.add);
        waitFor(edit::isFinishing);
        // The stored map itself is checked, so the edit screen's save must update the existing
        // supplier row.
        assertEquals("二路2号", sp.get("address"));
    }

    @Test
    public void deleteSupplierUnlessItHasParts() {
        open();
        Map<String, Object> used = supplier("钢材厂", "");
        supplier("木材厂", "");
        // A part referencing the first supplier's spid blocks that supplier's delete. The second
        // supplier has no parts and can be deleted.
        add("parts", "partsid", "parts_name", "钢板", "spid", used.get("spid"), "parentid", 0);
        SupplierActivity list = suppliers();
        RecyclerView rows = list.findViewById(R.id.recycler);
        row(rows, 0).findViewById(R.id.delete).performClick();
        dialog("确定");
        assertEquals("该供应商还有配件，不能删除", toast());
        row(rows, 1).findViewById(R.id.delete).performClick();
        dialog("确定");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, company.table("supplier").size());
    }

    @Test
    public void purchaseOrdersByTabAndPage() {
        open();
        for (int i = 0; i < 12; i++) order(0, "CG" + i);
        order(1, "CG-OK");
        Activity_Purchase_List list = orders();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The newest pending order, CG11, is first. Its number appears in the car_status view.
        assertEquals("CG11", text(row(rows, 0), R.id.car_status));
        assertEquals(10, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // text_yi switches to approved orders, where only CG-OK shows.
        click(list, R.id.text_yi);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("CG-OK", text(row(rows, 0), R.id.car_status));
    }

    @Test
    public void purchaseOrderDetail() {
        open();
        order(0, "CG1");
        Activity_Purchase_List list = orders();
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.linear_data).performClick();
        Activity_Purchase_Datail detail = next(list);
        View part = row(detail.findViewById(R.id.recycler), 0);
        assertEquals("螺丝", text(part, R.id.part_name));
        // price_count shows the line's operation_number, 3.
        assertEquals("3", text(part, R.id.price_count));
        assertEquals("CG1", ((TextView) detail.findViewById(R.id.text_lei_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lianear_all).getVisibility());
    }

    @Test
    public void approvePendingOrderOnce() {
        open();
        Map<String, Object> o = order(0, "CG1");
        Activity_Purchase_List list = orders();
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.linear_data).performClick();
        Activity_Purchase_Datail detail = next(list);
        settle();
        click(detail, R.id.start_shang_ok);
        waitFor(detail::isFinishing);
        // Approval sets status 1 on the stored order row.
        assertEquals(1, o.get("status"));
        Activity_Purchase_Datail again = start(detail.getIntent());
        settle();
        // Reopening the same order and pressing start_shang_on on an order that is already
        // approved only shows this toast.
        click(again, R.id.start_shang_on);
        settle();
        assertEquals("该采购单已审核", toast());
    }

    @Test
    public void createPurchaseOrder() {
        open();
        // 螺丝 is priced 3 with lower limit 10 and no stock, so the add screen proposes it. 垫片 has
        // lower limit 0, so it is not proposed.
        int cat = part(0, "车架", 0, 0);
        part(cat, "螺丝", 3, 10);
        part(cat, "垫片", 2, 0);
        // An operator row that the person picker lists, and whose name the order stores.
        add("operation", "id", "name", "王工", "phone", "13700000000", "type", "1", "status", 1);
        Activity_Purchase_List list = orders();
        ViewGroup bar = list.findViewById(R.id.topbar);
        // The add button is the top bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Activity_Purchase_Add add = next(list);
        assertEquals("螺丝", text(row(add.findViewById(R.id.recycler), 0), R.id.part_name));
        click(add, R.id.linear_location);
        SelectPutActivity picker = next(add);
        row(picker.findViewById(R.id.recycler), 2).findViewById(R.id.right_dish_add).performClick();
        click(picker, R.id.confirm);
        returnResult(add, picker);
        // The totals add up as 12 of 螺丝, the upper limit, plus 1 picked 垫片: count 13, and money 12
        // × 3 + 1 × 2 = 38.
        assertEquals("13", ((TextView) add.findViewById(R.id.textView2)).getText().toString());
        click(add, R.id.text_comm_sup_name);
        LibraryActivity person = next(add);
        settle();
        // okk confirms the operator, whose result fills the order's operator fields before it is
        // submitted.
        click(person, R.id.okk);
        returnResult(add, person);
        click(add, R.id.add);
        waitFor(add::isFinishing);
        Map<String, Object> o = company.table("purchase").values().iterator().next();
        assertEquals("王工", o.get("eoperation_name"));
        assertEquals("38.0", o.get("all_money"));
        // One purchasepart row is stored per part, so two lines give 2.
        assertEquals(2, company.table("purchasepart").size());
    }
}
