package com.dranorio.zyerp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: `mvn -q -B test -Dtest=Start` launches the app as Android would (the manifest's
 * application and launcher, storage granted as the host grants it) against the replacement
 * server, and prints the screen reached.
 */
public class Start extends AppTest {
    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(splash::isFinishing);
        Activity reached = next(splash);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher:    " + splash.getClass().getName());
        System.out.println("Screen reached: " + reached.getClass().getName());
    }
}
