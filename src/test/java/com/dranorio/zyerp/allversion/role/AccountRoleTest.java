/*
 * Robolectric tests drive the account list, add and edit screens, the role list and edit screens
 * and the role permission screen against the ErpServer from stubserver. They then check the
 * current company's tables and each user's per-company role list. Each test seeds server data in
 * the lambda it passes to my along with a menu id, and storeRole and member are the seeding
 * helpers. The last test logs a member of the edited role into the main screen. It checks that the
 * saved permissions, and then the role's status, decide whether tapping a row opens its screen or
 * shows a denial toast.
 */
package com.dranorio.zyerp.allversion.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.SmallTest;
import com.dranorio.zyerp.allversion.account.AccountAddActivity;
import com.dranorio.zyerp.allversion.account.AccountMainActivity;
import com.dranorio.zyerp.allversion.account.AccountUpdateActivity;
import com.dranorio.zyerp.allversion.chart.ChartActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.ErpServer;
import stubserver.SmallModule;

import static org.robolectric.Shadows.shadowOf;

/** Accounts, roles and role permissions (jobs 7-16). */
public class AccountRoleTest extends SmallTest {

    /** Role 2 "仓管" beside the administrator role 1. */
    private static void storeRole() {
        // Adds a role row with an empty, mutable permission list to the current company's roles,
        // with its key assigned through the "id" column. The tests rely on the first call yielding
        // id 2 beside the administrator's 1, so eleven calls give ids 2 to 12.
        SmallModule.roles(company()).add("id", row("name", "仓管", "remark", "管仓库", "status", 1, "permissions", new ArrayList<>()));
    }

    /**
     * Registers a new user, makes it a member of the current company with an account row, and
     * gives it the listed role ids for that company; with no ids the list is empty.
     */
    private static ErpServer.User member(String name, Integer... roles) {
        ErpServer.Company c = company();
        // The number grows with the user count, so each call gets a distinct one: with 3 users it
        // is "139" followed by 10000003.
        ErpServer.User u = server.addUser("139" + (10000000 + server.users.size()), "123456");
        u.user_realname = name;
        c.members.add(u.id);
        c.table("account").put(u.id, row("create_time", 1500000000L, "user_status", 1));
        // A fresh ArrayList is used rather than the fixed-size Arrays.asList view, so the user's
        // roles can be replaced or changed later.
        u.roles.put(c.companyid, new ArrayList<>(Arrays.asList(roles)));
        return u;
    }

    @Test
    public void listsAccounts() {
        // The seeded member is the only account, so row 0 is that member.
        AccountMainActivity a = my(R.id.account, () -> member("张三"));
        rows(a, R.id.recycler, 1);
        View row = rowView(a, R.id.recycler, 0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("未登录", ((TextView) row.findViewById(R.id.enddate)).getText().toString());
    }

    @Test
    public void addsAccountWithSmsCodeAndRole() {
        AccountMainActivity list = my(R.id.account, AccountRoleTest::storeRole);
        click(list, R.id.add);
        AccountAddActivity a = next(list);
        // Built the same way as in member, so the number is new to the server.
        String phone = "137" + (10000000 + server.users.size());
        type(a, R.id.phone, phone);
        click(a, R.id.register_yz_tv);
        // The code is issued asynchronously. The test waits until the server has one for this
        // number, then types that code back.
        waitFor(() -> ErpServer.lastCode(phone) != null);
        type(a, R.id.yanzhengma, ErpServer.lastCode(phone));
        type(a, R.id.password, "654321");
        type(a, R.id.name, "李四");
        // Picks the stored role in the role dialog and submits it; the field must then show the
        // role's name.
        click(a, R.id.juese);
        dialog("仓管");
        dialog("提交");
        assertEquals("仓管", ((TextView) a.findViewById(R.id.juese)).getText().toString());
        click(a, R.id.add);
        waitFor(a::isFinishing);
        ErpServer.User u = server.userByMobile(phone);
        assertEquals("李四", u.user_realname);
        // The chosen role is saved as id 2, keyed by the current company.
        assertEquals(Collections.singletonList(2), u.roles.get(company().companyid));
    }

    @Test
    public void editsAccountKeepingNameAndRoles() {
        // A one-element array lets the setup lambda hand the created user back to the test.
        ErpServer.User[] u = new ErpServer.User[1];
        AccountMainActivity list = my(R.id.account, () -> {
            storeRole();
            u[0] = member("王五", 2);
        });
        rows(list, R.id.recycler, 1);
        clickRow(list, R.id.recycler, 0, R.id.edit);
        AccountUpdateActivity a = next(list);
        // Waits for the edit screen's load to fill both role and name, so the save below starts
        // from the loaded values.
        waitFor(() -> ((TextView) a.findViewById(R.id.juese)).getText().toString().equals("仓管")
                && ((TextView) a.findViewById(R.id.name)).getText().toString().equals("王五"));
        click(a, R.id.sex);
        dialog("男");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        assertEquals(1, u[0].sex);
        assertEquals("王五", u[0].user_realname);
        // Only sex changes; name and role must come through the save unchanged.
        assertEquals(Collections.singletonList(2), u[0].roles.get(company().companyid));
    }

    @Test
    public void leavingTheNewAccountScreenDuringTheCodeCountdown() {
        AccountMainActivity list = my(R.id.account);
        click(list, R.id.add);
        // The add screen is built from the started intent instead of through next, so the test
        // holds its ActivityController and can close it itself.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<AccountAddActivity> screen = Robolectric.buildActivity(AccountAddActivity.class, intent).setup();
        String phone = "137" + (10000000 + server.users.size());
        type(screen.get(), R.id.phone, phone);
        click(screen.get(), R.id.register_yz_tv);
        waitFor(() -> ErpServer.lastCode(phone) != null);
        // Lets the countdown start, then closes the screen while the code countdown is still
        // running.
        settle();
        closeWithoutRxErrors(screen);
    }

    @Test
    public void editingAnAccountWithARoleBeyondTheFirstPageChecksOnlyItsRoles() {
        ErpServer.User[] u = new ErpServer.User[1];
        AccountMainActivity list = my(R.id.account, () -> {
            // Eleven stored roles take ids 2 to 12, so role 12 lies past the first page of ten.
            for (int i = 0; i < 11; i++) storeRole();
            u[0] = member("王五", 2, 12);
        });
        rows(list, R.id.recycler, 1);
        clickRow(list, R.id.recycler, 0, R.id.edit);
        AccountUpdateActivity a = next(list);
        waitFor(() -> ((TextView) a.findViewById(R.id.juese)).getText().toString().equals("仓管"));
        click(a, R.id.juese);
        dialog("提交");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // Submitting the dialog unchanged must not add the administrator role 1 to the user.
        assertFalse(u[0].roles.get(company().companyid).contains(1));
    }

    @Test
    public void deletesAccount() {
        ErpServer.User[] u = new ErpServer.User[1];
        AccountMainActivity a = my(R.id.account, () -> u[0] = member("赵六"));
        rows(a, R.id.recycler, 1);
        clickRow(a, R.id.recycler, 0, R.id.delete);
        dialog("确定");
        rows(a, R.id.recycler, 0);
        // Deleting removes the user from the company's members, not only from the list.
        assertFalse(company().members.contains(u[0].id));
    }

    @Test
    public void listsRolesAndPages() {
        RoleMainActivity a = my(R.id.jiaose, () -> {
            for (int i = 0; i < 11; i++) storeRole();
        });
        // Administrator plus eleven roles make twelve; the first page holds ten, and loading more
        // brings all twelve.
        rows(a, R.id.recycler, 10);
        assertEquals(View.GONE, rowView(a, R.id.recycler, 0).findViewById(R.id.bottom_view).getVisibility());
        assertEquals(View.VISIBLE, rowView(a, R.id.recycler, 1).findViewById(R.id.bottom_view).getVisibility());
        loadMore(a, R.id.recycler);
        rows(a, R.id.recycler, 12);
    }

    @Test
    public void addsRole() {
        RoleMainActivity list = my(R.id.jiaose);
        click(list, R.id.add);
        RoleAddActivity a = next(list);
        type(a, R.id.et_name, "质检");
        type(a, R.id.et_note, "出厂检验");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // The new role is the first after the administrator, so it is stored under key 2.
        assertEquals("质检", company().table("role").get(2).get("name"));
    }

    @Test
    public void editsRoleStatus() {
        RoleMainActivity list = my(R.id.jiaose, AccountRoleTest::storeRole);
        // Row 0 is the administrator and row 1 is the stored role, which is edited.
        rows(list, R.id.recycler, 2);
        clickRow(list, R.id.recycler, 1, R.id.edit);
        RoleAddActivity a = next(list);
        waitFor(() -> ((TextView) a.findViewById(R.id.et_name)).getText().toString().equals("仓管"));
        click(a, R.id.type);
        dialog("禁用");
        click(a, R.id.add);
        waitFor(a::isFinishing);
        // Choosing 禁用 stores status 0 on the role.
        assertEquals(0, company().table("role").get(2).get("status"));
    }

    @Test
    public void deletesRole() {
        RoleMainActivity a = my(R.id.jiaose, AccountRoleTest::storeRole);
        rows(a, R.id.recycler, 2);
        clickRow(a, R.id.recycler, 1, R.id.delete);
        dialog("确定");
        rows(a, R.id.recycler, 1);
        assertFalse(company().table("role").containsKey(2));
    }

    @Test
    public void editsRolePermissionsWhichGateTheApp() {
        RoleMainActivity list = my(R.id.jiaose, AccountRoleTest::storeRole);
        rows(list, R.id.recycler, 2);
        clickRow(list, R.id.recycler, 1, R.id.set);
        RoleAccountActivity a = next(list);
        // The permission screen starts with four rows. Clicking row 0 adds one, so five rows
        // follow before rows 1 and 4 are toggled.
        rows(a, R.id.recycler, 4);
        clickRow(a, R.id.recycler, 0, 0);
        rows(a, R.id.recycler, 5);
        clickRow(a, R.id.recycler, 1, 0);
        clickRow(a, R.id.recycler, 4, R.id.isku_del);
        click(a, R.id.add);
        waitFor(a::isFinishing);
        List<?> perms = (List<?>) company().table("role").get(2).get("permissions");
        // Exactly these three permission paths are saved, in this order.
        assertEquals(Arrays.asList("erp/apisalespact", "erp/apisalespact/getNo", "erp/apireport/alldayreport"), perms);

        ErpServer.User u = member("钱七", 2);
        // Stores the new member's login token and an hsm value in SPUtils before the main screen
        // starts.
        SPUtils.getInstance().put("token", server.login(u));
        SPUtils.getInstance().put("hsm", "1#0#");
        EasyMainActivity main = start(EasyMainActivity.class);
        settle();
        clickRow(main, R.id.recycler, 0, R.id.content_view);
        // With the permission granted, tapping the first row starts ChartActivity.
        assertEquals(ChartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((Map<String, Object>) company().table("role").get(2)).put("status", 0);
        EasyMainActivity again = start(EasyMainActivity.class);
        settle();
        clickRow(again, R.id.recycler, 0, R.id.content_view);
        assertEquals("对不起您还没有权限", toast());
        assertTrue(shadowOf(again).getNextStartedActivity() == null);
    }
}
