/*
 * Drives a home screen and a login screen through Robolectric and prints, rather than asserts,
 * what the frame does: it registers open screens, records screen size and density, and asks for
 * permissions on resume. It also shows and dismisses the loading dialog, and carries a login
 * result back so that the home screen's callback shows a toast.
 */
package com.belnorex.frame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.belnorex.frame.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The example: an app's screens built on the frame, run under Robolectric. Its name keeps it out
 * of the default test run; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameExample {
    public static class HomeScreen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This callback runs when a successful login result reaches this screen, as the final
            // toast line shows.
            loginCallBack = () -> showShortToast("Welcome back");
        }
    }

    public static class LoginScreen extends BaseActivity {
    }

    @Test
    public void run() {
        // setup() takes the screen through create, start and resume, so the registry entry and the
        // permission request exist before the lookups below.
        Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = BaseActivity.getActivity(HomeScreen.class);
        System.out.println("open screens: " + BaseActivity.activityCache.size() + ", home found: " + (home != null));
        System.out.println("screen: " + BaseActivity.mScreenWidth + "x" + BaseActivity.mScreenHeight
                + " px, density " + BaseActivity.mDensity);
        System.out.println("permissions asked on resume: "
                + Arrays.toString(shadowOf(home).getLastRequestedPermission().requestedPermissions));

        home.showLoadingDialog(home);
        System.out.println("loading dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        home.dismissLoadingDialog();
        System.out.println("after dismiss: " + ShadowDialog.getLatestDialog().isShowing());

        Intent toLogin = new Intent(home, LoginScreen.class);
        home.startActivityForResult(toLogin, 1);
        // Robolectric records the intent above without launching anything, so the login screen is
        // built by hand to stand in as its target.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.goBackResultFinish();
        ShadowActivity result = shadowOf(login);
        System.out.println("login screen finishing: " + login.isFinishing() + ", result " + result.getResultCode());
        // This hands the login screen's result code and intent back to home as the answer to
        // toLogin. The home screen's result handling then fires loginCallBack, which is why the
        // toast reads "Welcome back".
        shadowOf(home).receiveResult(toLogin, result.getResultCode(), result.getResultIntent());
        System.out.println("toast after login: " + ShadowToast.getTextOfLatestToast());
    }
}
