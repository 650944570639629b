/*
 * Abstract base for the app's activities. onCreate stores screen metrics in static fields and,
 * while control is true, adds the instance to a shared static list; onDestroy removes it again.
 * That list lets getActivity find a live instance by class and lets clearAll or clearAllExcept
 * finish groups of activities. It also supplies toast helpers and two progress-dialog helpers,
 * reports resume and pause to TCAgent, and passes login and VIP results from onActivityResult to
 * optional callbacks.
 */
package com.belnorex.frame.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tendcloud.tenddata.TCAgent;
import com.belnorex.frame.R;
import com.belnorex.frame.dialog.CustomProgressDlg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends CheckPermissionsActivity {
    /**
     * Same text as Constant.PACKAGE, but written as a separate literal.
     */
    public static final String packageName = "com.belnorex.xiaohuanggou11";
    /**
     * goBackResultFinish returns this code with LOGIN_OK_TAG set to true, and onActivityResult
     * checks for it.
     */
    public final int Login_RESULT_OK = 1001;
    public final String LOGIN_OK_TAG = "LOGIN_OK_TAG";
    /**
     * Only onActivityResult checks this code; it requires no extras.
     */
    public final int VIP_RESULT_OK = 2001;
    public final String VIP_OK_TAG = "VIP_OK_TAG";

    /**
     * 静态集合，存放已打开的Activity实例
     */
    public static final List<BaseActivity> activityCache;
    /**
     * Every onCreate overwrites these fields, so they hold the metrics of the most recently
     * created activity and stay 0 until the first one is created.
     */
    public static int mScreenWidth = 0;
    public static int mScreenHeight = 0;
    public static float mDensity = 0;

    /**
     * Set in onCreate; while it is still null, dismissProgressDialog does nothing.
     */
    protected BaseActivity mBaseContext;
    /**
     * onCreate reads this flag to add the activity and onDestroy reads it to remove it. It must
     * therefore be decided before onCreate runs and stay the same afterward, or the cache can keep
     * a destroyed instance.
     */
    protected boolean control = true;
    private ProgressDialog progressDialog = null;
    private CustomProgressDlg dialog = null;
    public LoginCallBack loginCallBack = null;
    public VipCallBack vipCallBack = null;

    public interface LoginCallBack {
        void loginSuccess();
    }

    public interface VipCallBack {
        void vipSuccess();
    }


    static {
        activityCache = new ArrayList<BaseActivity>();
    }


    protected void showShortToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }


    protected void startActivity(String action, Bundle extras) {
        Intent it = new Intent();
        it.setAction(action);
        if (extras != null)
            it.putExtras(extras);
        startActivity(it);

    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissProgressDialog and
     * onDestroy only reach the most recent one.
     */
    public void showProgressDialog(String message, Context activity,
                                   boolean canceledOnTouchOutside) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Skips the dismiss once the activity is finishing; onDestroy dismisses that case instead.
        if (progressDialog != null && mBaseContext != null
                && !mBaseContext.isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The context is used only when the dialog is first created. Later calls reuse that dialog
     * until a successful dismissLoadingDialog clears it, and errors from show are printed rather
     * than thrown.
     */
    public void showLoadingDialog(Context mContext) {
        if (dialog == null) {
            dialog = new CustomProgressDlg(mContext, R.style.DialogStyle);
        }
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoadingDialog() {
        // The field is cleared only after dismiss returns normally; if dismiss throws, the old
        // dialog is kept and reused.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取对应Cls的已经打开过的Activity实例，如果没有打开过则返回null
     */
    public static <T> T getActivity(Class<T> cls) {
        // Scans the cache in insertion order, which is creation order, and returns the first
        // instance whose class is cls or a subclass of it. It returns null if none matches, and
        // the result is an unchecked cast.
        BaseActivity act = null;
        for (BaseActivity a : activityCache) {
            if (cls.isAssignableFrom(a.getClass())) {
                act = a;
                break;
            }
        }
        return (T) act;
    }


    /**
     * 结束并移除缓存中的所有Activity
     */
    public static void clearAll() {
        if (activityCache != null && activityCache.size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException. finish()
            // only schedules destruction, so each activity's later onDestroy call to remove finds
            // nothing left to remove.
            for (Iterator<BaseActivity> itor = activityCache.iterator(); itor.hasNext(); ) {
                BaseActivity act = itor.next();
                act.finish();
                itor.remove();
            }
        }

    }

    public static void clearAllExcept(BaseActivity actExcept) {
        if (activityCache != null && activityCache.size() > 0) {
            Log.d("baseActivity", "before clear alive:" + activityCache.size());
            for (Iterator<BaseActivity> itor = activityCache.iterator(); itor.hasNext(); ) {
                BaseActivity act = itor.next();
                // Compares by reference; passing null finishes every cached activity.
                if (act != actExcept) {
                    act.finish();
                    itor.remove();
                }
            }
            Log.d("baseActivity", "after clear alive:" + activityCache.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseContext = this;
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels; // 屏幕宽度（像素）
        mScreenHeight = metric.heightPixels; // 屏幕高度（像素）
        mDensity = metric.density; // 屏幕密度

        // Registration happens after the metrics are stored and only when control is true.
        if (control) {
            activityCache.add(this);
        }

    }

    @Override
    protected void onStart() {
        Log.d("baseActivity", this + " start");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("baseActivity", this + " resume");
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("baseActivity", this + " pause");
        TCAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        Log.d("baseActivity", this + " stop");
        // Activity stop时停止加载图片
        Glide.with(mBaseContext).onStop();

        if (!isRunningForeground()) {
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("baseActivity", this + "destory remove this from broadcast");
        // Dismisses directly, because dismissProgressDialog skips its work while the activity is
        // finishing, which is always the case during destruction.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        dismissLoadingDialog();

        if (control) {
            activityCache.remove(this);
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * 判断app是否在前台运行： true：运行 false：不运行
     */
    public boolean isRunningForeground() {
        // Returns true when any process with foreground importance has the same process name as
        // this application.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 页面结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any started activity that returns 1001 takes
        // the login path; in that case data must carry extras.
        switch (resultCode) {
            case Login_RESULT_OK:
                boolean loginOK = data.getExtras().getBoolean(LOGIN_OK_TAG);
                if (loginCallBack != null && loginOK) {
                    loginCallBack.loginSuccess();
                }
                break;
            case VIP_RESULT_OK:
                if (vipCallBack != null) {
                    vipCallBack.vipSuccess();
                }
                break;
        }
    }

    /**
     * Sends the result that the caller's onActivityResult turns into loginSuccess when the login
     * callback is set.
     */
    public void goBackResultFinish() {
        Intent it = new Intent();
        it.putExtra(LOGIN_OK_TAG, true);
        setResult(Login_RESULT_OK, it);
        finish();
    }
}
