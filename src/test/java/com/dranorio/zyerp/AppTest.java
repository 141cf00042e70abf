package com.dranorio.zyerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.dranorio.zyerp.easy.EasyMainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.ErpServer;
import stubserver.Running;

/** Shared steps of the app's tests: the server, a logged-in user, starting screens, waiting. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final ErpServer server = Running.SERVER;
    private static final Random RANDOM = new Random();

    /**
     * ButterKnife ignores clicks until the looper runs the task its last click posted; a test that
     * ended before that must not leave the next test's clicks ignored.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Leaves nothing running into the next test: RxJava's threads are stopped (a countdown's sleep
     * or a request is interrupted) and Glide's loads end while this test's screens still exist, and
     * what they posted runs now, not in the next test's set-up.
     */
    @After
    public void stopBackgroundWork() {
        Schedulers.shutdown();
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().matches(
                "Rx(CachedThreadScheduler|ComputationThreadPool|SingleScheduler|NewThreadScheduler)-.*"))
                && glideJobs() == 0);
        Schedulers.start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide's loads not yet handed to their views (Glide 3 keeps them in its engine's map). */
    private static int glideJobs() {
        try {
            Field glide = Glide.class.getDeclaredField("glide");
            Field engine = Glide.class.getDeclaredField("engine");
            Field jobs = Engine.class.getDeclaredField("jobs");
            glide.setAccessible(true);
            engine.setAccessible(true);
            jobs.setAccessible(true);
            Object instance = glide.get(null);
            return instance == null ? 0 : ((Map<?, ?>) jobs.get(engine.get(instance))).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the server answers, until cond holds (10 s at most). */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the pending server round trips finish: runs until the server has been quiet a while. */
    protected static void settle() {
        long start = System.currentTimeMillis();
        waitFor(() -> {
            long now = System.currentTimeMillis();
            return now - start >= 300 && now - server.lastActive >= 200;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the screen, lets a second and a half pass, and checks that RxJava had no error it could not deliver. */
    protected static void closeWithoutRxErrors(ActivityController<?> screen) {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            screen.pause().stop().destroy();
            long end = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(Collections.emptyList(), errors);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Runs `step` while the server refuses the saved session, as when it has just expired. */
    protected static void withExpiredSession(ThrowingRunnable step) throws Throwable {
        String token = SPUtils.getInstance().getString("token");
        SPUtils.getInstance().put("token", "expired");
        step.run();
        SPUtils.getInstance().put("token", token);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen that `from` started last, started as Android would. */
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        T next = start(intent);
        settle();
        return next;
    }

    /** Hands the result that `child` finished with back to `parent`, as Android would. */
    protected static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A new user with a company of its own, logged in as LoginActivity leaves it. */
    protected static ErpServer.User loggedIn() {
        String mobile = "138" + (10000000 + RANDOM.nextInt(89999999));
        ErpServer.User user = server.addUser(mobile, "123456");
        ErpServer.Company company = new ErpServer.Company(server.companies.size() + 1, "公司" + mobile, user.id);
        server.companies.add(company);
        SPUtils.getInstance().put("token", server.login(user));
        SPUtils.getInstance().put("mobile", mobile);
        SPUtils.getInstance().put("companyId", company.companyid);
        SPUtils.getInstance().put("companyName", company.company_name);
        return user;
    }

    /** The main screen of a new logged-in user, its first page loaded. */
    protected static EasyMainActivity openMain() {
        loggedIn();
        EasyMainActivity main = start(EasyMainActivity.class);
        settle();
        return main;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
