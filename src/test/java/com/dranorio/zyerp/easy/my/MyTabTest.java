/*
 * Robolectric tests for the easy edition's My tab. They cover the profile header, changing and
 * viewing the avatar, the customer-service call, the account section, profile and birthday
 * editing, phone binding, password change, feedback, settings with logout, and form validation.
 * Each test first calls openMy, which sets the user's sale flag from the wanted tab count, starts
 * EasyMainActivity, selects the last tab and waits until the header shows the user's mobile. The
 * fields user, main and mine are set only in openMy, so it must run before tap, row or
 * avatarSheet. Results are checked on the stub server's user object, its tokens, uploads and
 * company tables, and on the SPUtils preferences.
 */
package com.dranorio.zyerp.easy.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.set.activity.AboutActivity;
import com.dranorio.zyerp.allversion.set.activity.SetActivity;
import com.dranorio.zyerp.allversion.user.FeedBackActivity;
import com.dranorio.zyerp.allversion.user.ResetPassWordActivity;
import com.dranorio.zyerp.allversion.user.UpPhoneActivity;
import com.dranorio.zyerp.allversion.user.UserUpdateActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.entrance.login.activity.LoginActivity;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.date.WheelView;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.ErpServer;

public class MyTabTest extends AppTest {

    /**
     * The server's own user object: assertions read its fields after a screen saves, to see what
     * the server stored.
     */
    private ErpServer.User user;
    private EasyMainActivity main;
    private EasyMyFragment mine;

    /** The main screen of a new user (5 tabs, or 4 for a sales user) on its My tab, the profile loaded. */
    private void openMy(ErpServer.User u, int tabs) {
        user = u;
        // is_sale becomes "1" only when four tabs are asked for; any other count gives "0". The My
        // tab is the last one, so 4 tabs select index 3 and 5 tabs select index 4.
        user.is_sale = tabs == 4 ? "1" : "0";
        main = start(EasyMainActivity.class);
        settle();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(tabs - 1).performClick();
        // The fragment is taken from the pager adapter at the same last index as the clicked tab.
        mine = (EasyMyFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(tabs - 1);
        // The wait ends once the header's user_name shows the mobile, which is treated as the
        // profile having loaded. It requires the user's mobile to be non-null.
        waitFor(() -> user.mobile.equals(text(mine.getView(), R.id.user_name)));
    }

    private void tap(int id) {
        mine.getView().findViewById(id).performClick();
        settle();
    }

    /** Opens the screen a My tab row starts. */
    private <T extends Activity> T row(int id) {
        tap(id);
        return next(main);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view of the latest dialog that shows this text. */
    private static void clickInDialog(String text) {
        // Fails when no TextView in the latest dialog shows the text, or when the matching view's
        // performClick returns false.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        settle();
    }

    /**
     * Searches depth-first in child order and clicks the first TextView whose text matches
     * exactly. If that click returns false, the search goes on with later siblings.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Pre-order search that includes v itself. It returns the first view of the type, or null when
     * the tree has none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void avatarSheet(int item) {
        tap(R.id.avatar);
        // The bottom sheet is found by the tag "bottom" in the fragment's child manager. The tests
        // pass either R.id.bottom_up (pick a new image) or R.id.bottom_down (view full size).
        DialogFragment sheet = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("bottom");
        sheet.getDialog().findViewById(item).performClick();
        settle();
    }

    private void topbarSave(Activity a) {
        a.findViewById(R.id.add).performClick();
        settle();
    }

    @Test
    public void myTabShowsMobileAndCompany() {
        openMy(loggedIn(), 5);
        assertEquals(SPUtils.getInstance().getString("companyName"), text(mine.getView(), R.id.company));
    }

    @Test
    public void newAvatarIsPickedCroppedUploadedAndSavedWithFourTabs() throws IOException {
        openMy(loggedIn(), 4);
        avatarSheet(R.id.bottom_up);
        // The picker's intent is captured so the picked image can be delivered back to that same
        // request with receiveResult.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        File image = new File(main.getCacheDir(), "face.png");
        // A real 400x300 PNG is written to the cache dir, so the picker result points to a file
        // the app can open and crop.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Activity crop = next(main);
        returnResult(main, crop);
        waitFor(() -> !user.avatar.isEmpty());
        // The avatar is read as a path, and the part after its last '/' is looked up in the
        // server's uploads folder. For example, "img/ab.png" gives "ab.png", and that file must
        // exist there.
        assertTrue(new File(server.uploads.toFile(), user.avatar.substring(user.avatar.lastIndexOf('/') + 1)).isFile());
    }

    @Test
    public void avatarOpensFullSize() {
        ErpServer.User u = loggedIn();
        u.avatar = "face.jpg";
        openMy(u, 5);
        avatarSheet(R.id.bottom_down);
        ShowImageActivity show = next(main);
        // The viewer receives the image base URL plus the stored name as the first entry of the
        // "data" list, and shows one page.
        assertEquals(Constants.BASEURL_IMAGE + "face.jpg", show.getIntent().getStringArrayListExtra("data").get(0));
        assertEquals(1, ((ViewPager) show.findViewById(R.id.showimage_viewpager)).getAdapter().getCount());
    }

    @Test
    public void avatarSheetClosesWhenTheScreenIsRecreated() {
        openMy(loggedIn(), 5);
        tap(R.id.avatar);
        // Recreating the activity while the sheet is open must leave the latest dialog hidden.
        main.recreate();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerServiceDialsAfterTheConfirm() {
        openMy(loggedIn(), 5);
        tap(R.id.telephone);
        // The dial intent is expected only after the confirm button in the dialog is pressed. It
        // is an ACTION_DIAL with a tel: URI of the service number, which opens the dialer without
        // placing the call.
        clickInDialog("拨打电话");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Constants.SERVICE_PHONE, dial.getDataString());
    }

    @Test
    public void accountSectionExpandsAndCollapses() {
        openMy(loggedIn(), 5);
        View section = mine.getView().findViewById(R.id.account_view);
        // The section starts hidden, and each tap on account_click toggles it between GONE and
        // VISIBLE.
        assertEquals(View.GONE, section.getVisibility());
        tap(R.id.account_click);
        assertEquals(View.VISIBLE, section.getVisibility());
        tap(R.id.account_click);
        assertEquals(View.GONE, section.getVisibility());
    }

    @Test
    public void profileIsEditedWithABirthdayFromTheWheels() {
        openMy(loggedIn(), 5);
        UserUpdateActivity update = row(R.id.userdata);
        settle();
        type(update, R.id.name, "小王");
        type(update, R.id.rname, "王强");
        click(update, R.id.sex);
        ListView sexes = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Picks the third entry (position 2, id 2) of the sex dialog's ListView. The server user's
        // sex is later expected to be 2.
        sexes.performItemClick(null, 2, 2);
        click(update, R.id.shengri);
        DatePickActivity pick = next(update);
        WheelView year = pick.findViewById(R.id.loop_year);
        // A tap at 70% of the wheel's height, below its centre, is expected to move the year wheel
        // one item forward. The chosen date must then start with the current year plus one and a
        // dash.
        float below = year.getHeight() * 0.7f;
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, below, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, below, 0));
        click(pick, R.id.okk);
        returnResult(update, pick);
        String date = text(update.getWindow().getDecorView(), R.id.shengri);
        assertTrue(date.startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        topbarSave(update);
        waitFor(update::isFinishing);
        assertEquals("小王", user.user_nickname);
        assertEquals("王强", user.user_realname);
        assertEquals(2, user.sex);
        // birthday is stored in seconds. Multiplied by 1000 it gives milliseconds, which must
        // format in the default time zone to the same yyyy-MM-dd text the screen showed.
        assertEquals(date, new SimpleDateFormat("yyyy-MM-dd").format(user.birthday * 1000));
    }

    @Test
    public void aWeChatUserBindsAPhoneWithTheSmsCode() {
        openMy(loggedIn(), 5);
        // The mobile is cleared only after openMy, because openMy waits for the header to show it.
        user.mobile = "";
        UserUpdateActivity update = row(R.id.userdata);
        settle();
        click(update, R.id.phone);
        UpPhoneActivity bind = next(update);
        // Math.random() is below 1, so the added part lies in [10000000, 99999998]. That is always
        // eight digits, giving an 11-digit number starting with 137.
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        type(bind, R.id.phone, mobile);
        click(bind, R.id.register_yz_tv);
        // The code is typed only after the server has recorded one for this number, which happens
        // after the send-code button is pressed.
        waitFor(() -> ErpServer.lastCode(mobile) != null);
        type(bind, R.id.yanzhengma, ErpServer.lastCode(mobile));
        topbarSave(bind);
        waitFor(bind::isFinishing);
        assertEquals(mobile, user.mobile);
    }

    @Test
    public void passwordIsChangedThenLoggedInAgain() {
        openMy(loggedIn(), 5);
        UserUpdateActivity update = row(R.id.userdata);
        click(update, R.id.reset_pass);
        ResetPassWordActivity reset = next(update);
        // The old token is kept to check that the password change leads to a new login with a
        // different token.
        String token = SPUtils.getInstance().getString("token");
        // pass1 carries the current password the test user is expected to have. pass2 and pass3
        // must match for the change to go through.
        type(reset, R.id.pass1, "123456");
        type(reset, R.id.pass2, "abcdef");
        type(reset, R.id.pass3, "abcdef");
        click(reset, R.id.find_password);
        waitFor(reset::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("password"));
        assertFalse(token.equals(SPUtils.getInstance().getString("token")));
        // The new token must map to this very user object (== identity) in the server's token
        // table.
        assertTrue(server.tokens.get(SPUtils.getInstance().getString("token")) == user);
    }

    @Test
    public void feedbackIsStoredForTheCompany() {
        openMy(loggedIn(), 5);
        FeedBackActivity feedback = row(R.id.feedback);
        type(feedback, R.id.phone, "13800000000");
        type(feedback, R.id.et_note, "希望增加导出功能");
        topbarSave(feedback);
        waitFor(feedback::isFinishing);
        ErpServer.Company company = server.companiesOf(user).get(0);
        // Feedback lands in the user's first company, in the "usersurges" table. The first row's
        // remark must be the typed note.
        assertEquals("希望增加导出功能", company.table("usersurges").values().iterator().next().get("remark"));
    }

    @Test
    public void settingsShareAboutAndLogout() {
        openMy(loggedIn(), 5);
        SetActivity set = row(R.id.set);
        settle();
        click(set, R.id.share);
        // Share is started through a chooser, so the actual share intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(set).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "web/download.html"));
        click(set, R.id.about);
        AboutActivity about = next(set);
        // The About screen must show the same version text as the settings row.
        assertEquals(text(set.getWindow().getDecorView(), R.id.version_name), text(about.getWindow().getDecorView(), R.id.version));
        click(set, R.id.logout);
        // After the logout is confirmed, LoginActivity opens, the token preference is emptied, and
        // the main screen finishes.
        clickInDialog("确定");
        assertTrue(next(set) instanceof LoginActivity);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileNeedsARealNameAndANewPasswordTypedTwice() {
        openMy(loggedIn(), 5);
        UserUpdateActivity update = row(R.id.userdata);
        // An empty real name is refused with a toast and the screen stays open.
        type(update, R.id.rname, "");
        topbarSave(update);
        assertEquals("请输入真实姓名！", toast());
        assertFalse(update.isFinishing());
        click(update, R.id.reset_pass);
        ResetPassWordActivity reset = next(update);
        type(reset, R.id.pass1, "123456");
        type(reset, R.id.pass2, "abcdef");
        // pass2 and pass3 differ only in the last character. The mismatch is refused with a toast,
        // the screen stays open, and no password is saved.
        type(reset, R.id.pass3, "abcdeg");
        click(reset, R.id.find_password);
        waitFor(() -> "两次输入的密码不一致".equals(toast()));
        assertFalse(reset.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("password"));
    }
}
