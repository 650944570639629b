/*
 * Checks BaseActivity's behaviour under Robolectric: the static registry of open screens and the
 * calls that clear it, screen metrics, toasts, starting by action, and the progress and loading
 * dialogs. It also covers pausing image loading, the foreground check, the login and VIP result
 * callbacks, and the one-time permission request. Screen is a plain subclass, and Untracked opts
 * out of the registry. The registry is static, so it is emptied after every test.
 */
package com.belnorex.frame.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belnorex.frame.dialog.CustomProgressDlg;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class Screen extends BaseActivity {
    }

    public static class Untracked extends BaseActivity {
        {
            control = false;
        }
    }

    @After
    public void resetRegistry() {
        // activityCache is static and outlives each test's activities, so without this, one test's
        // screens would leak into the next test's assertions.
        BaseActivity.activityCache.clear();
    }

    private static ActivityController<Screen> build() {
        return Robolectric.buildActivity(Screen.class).setup();
    }

    private static Screen open() {
        return build().get();
    }

    @Test
    public void registryTracksScreensFromCreateToDestroy() {
        ActivityController<Screen> first = build();
        ActivityController<Screen> second = build();
        Robolectric.buildActivity(Untracked.class).setup();
        // The registry keeps creation order and leaves out the Untracked screen.
        assertEquals(Arrays.asList(first.get(), second.get()), BaseActivity.activityCache);
        assertNull(BaseActivity.getActivity(Untracked.class));
        // Looking up the base class returns the first screen, so getActivity matches subclasses
        // and gives the earliest one registered.
        assertSame(first.get(), BaseActivity.getActivity(BaseActivity.class));
        // Destroying the first screen removes it, so the same lookup now reaches the second.
        first.pause().stop().destroy();
        assertSame(second.get(), BaseActivity.getActivity(Screen.class));
        second.pause().stop().destroy();
        assertNull(BaseActivity.getActivity(Screen.class));
    }

    @Test
    public void clearAllFinishesAndForgetsEveryScreen() {
        Screen a = open();
        Screen b = open();
        BaseActivity.clearAll();
        assertTrue(a.isFinishing() && b.isFinishing());
        assertTrue(BaseActivity.activityCache.isEmpty());
    }

    @Test
    public void clearAllExceptKeepsThatScreenAndNullKeepsNone() {
        Screen a = open();
        Screen b = open();
        // The kept screen must stay open and remain the only entry, while every other screen
        // finishes.
        BaseActivity.clearAllExcept(b);
        assertTrue(a.isFinishing());
        assertFalse(b.isFinishing());
        assertEquals(Collections.singletonList(b), BaseActivity.activityCache);
        // A null argument matches no screen, so this finishes and forgets all of them.
        BaseActivity.clearAllExcept(null);
        assertTrue(b.isFinishing());
        assertTrue(BaseActivity.activityCache.isEmpty());
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void onCreateSetsScreenMetrics() {
        open();
        // At xhdpi the density is 2, so a 400dp by 700dp screen gives 400 × 2 = 800 and 700 × 2 =
        // 1400 pixels.
        assertEquals(800, BaseActivity.mScreenWidth);
        assertEquals(1400, BaseActivity.mScreenHeight);
        assertEquals(2.0f, BaseActivity.mDensity, 0.001f);
    }

    @Test
    public void toastsShowTextAndStringResourcesShortAndLong() {
        Screen s = open();
        s.showShortToast("short");
        assertToast("short", Toast.LENGTH_SHORT);
        s.showLongToast("long");
        assertToast("long", Toast.LENGTH_LONG);
        // The resource-id overloads must show the resolved string with the same durations as the
        // text overloads.
        s.showShortToast(android.R.string.ok);
        assertToast(s.getString(android.R.string.ok), Toast.LENGTH_SHORT);
        s.showLongToast(android.R.string.cancel);
        assertToast(s.getString(android.R.string.cancel), Toast.LENGTH_LONG);
    }

    private static void assertToast(String text, int duration) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(duration, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void startActivityByActionCarriesTheExtras() {
        Screen s = open();
        Bundle extras = new Bundle();
        extras.putString("room", "7");
        s.startActivity("com.belnorex.frame.OPEN_ROOM", extras);
        // The started intent carries the action and the given extras, with no target class.
        Intent started = shadowOf(s).getNextStartedActivity();
        assertEquals("com.belnorex.frame.OPEN_ROOM", started.getAction());
        assertEquals("7", started.getStringExtra("room"));
    }

    @Test
    public void progressDialogDismissIsSkippedWhileFinishingAndOnDestroyHidesIt() {
        ActivityController<Screen> controller = build();
        Screen s = controller.get();
        s.showProgressDialog("Loading", s, false);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadowOf(dialog).getMessage().toString());
        s.dismissProgressDialog();
        assertFalse(dialog.isShowing());

        s.showProgressDialog("Again", s, true);
        dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Once the screen is finishing, dismissProgressDialog leaves the dialog up. Only
        // destroying the screen hides it, as the last assertion checks.
        s.finish();
        s.dismissProgressDialog();
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogIsReusedWhileItExistsAndRebuiltAfterDismiss() {
        Screen s = open();
        s.showLoadingDialog(s);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof CustomProgressDlg && first.isShowing());
        ViewGroup content = first.findViewById(android.R.id.content);
        assertTrue(((ProgressBar) content.getChildAt(0)).isIndeterminate());
        // Reading windowNoTitle from the dialog's own context confirms that the loading dialog is
        // built with a no-title theme.
        TypedArray theme = first.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowNoTitle});
        assertTrue(theme.getBoolean(0, false));
        theme.recycle();

        // hide() keeps the dialog object, so the next show reuses and reshows it. After
        // dismissLoadingDialog, a new one is built instead.
        first.hide();
        s.showLoadingDialog(s);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
        s.dismissLoadingDialog();
        assertFalse(first.isShowing());
        s.showLoadingDialog(s);
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onDestroyDismissesTheLoadingDialog() {
        ActivityController<Screen> controller = build();
        controller.get().showLoadingDialog(controller.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageLoadingPausesWhenTheScreenStops() {
        ActivityController<Screen> controller = build();
        controller.pause().stop();
        // Stopping the screen must pause Glide's requests for it.
        assertTrue(Glide.with(controller.get()).isPaused());
    }

    @Test
    public void foregroundCheckCountsOnlyThisAppsForegroundProcess() {
        Screen s = open();
        String process = s.getApplicationInfo().processName;
        assertTrue(foregroundWith(s, process, RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
        assertFalse(foregroundWith(s, process, RunningAppProcessInfo.IMPORTANCE_CACHED));
        assertFalse(foregroundWith(s, "com.other.app", RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
    }

    private static boolean foregroundWith(Screen s, String process, int importance) {
        // Each call feeds the check a single process whose name and importance vary. Only this
        // app's process name at foreground importance counts as foreground.
        RunningAppProcessInfo info = new RunningAppProcessInfo(process, 1, null);
        info.importance = importance;
        shadowOf(s.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
        return s.isRunningForeground();
    }

    @Test
    public void loginAndVipResultsFireTheCallersCallbacks() {
        Screen login = open();
        login.goBackResultFinish();
        ShadowActivity result = shadowOf(login);
        assertTrue(login.isFinishing());
        // goBackResultFinish both finishes the screen and sets Login_RESULT_OK as its result code.
        assertEquals(login.Login_RESULT_OK, result.getResultCode());

        Screen caller = open();
        int[] fired = new int[2];
        caller.loginCallBack = () -> fired[0]++;
        caller.vipCallBack = () -> fired[1]++;
        // The login screen's own result intent makes loginCallBack fire once.
        caller.onActivityResult(1, result.getResultCode(), result.getResultIntent());
        assertEquals(1, fired[0]);
        // An OK code whose intent carries LOGIN_OK_TAG set to false does not fire the callback
        // again.
        caller.onActivityResult(1, caller.Login_RESULT_OK, new Intent().putExtra(caller.LOGIN_OK_TAG, false));
        assertEquals(1, fired[0]);
        // A VIP result fires vipCallBack even with a null intent.
        caller.onActivityResult(1, caller.VIP_RESULT_OK, null);
        assertEquals(1, fired[1]);
    }

    @Test
    public void resumeAsksOnceForManifestPermissionsNotGranted() {
        ActivityController<Screen> controller = build();
        PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // The first resume asks for exactly INTERNET, the manifest permission not yet granted
        // here.
        assertArrayEquals(new String[]{Manifest.permission.INTERNET}, request.requestedPermissions);
        controller.pause().resume();
        // Getting back the same request object after pause and resume shows that no second request
        // was made.
        assertSame(request, shadowOf(controller.get()).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // A new screen asks again only for what is missing; with INTERNET granted it makes no
        // request at all.
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }
}
