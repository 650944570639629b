package com.belnorex.frame.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * On resume, asks the user for the permissions that the app's manifest requests and that are not
 * granted yet. It asks at most once per screen, so a refusal does not bring the request back.
 */
public abstract class CheckPermissionsActivity extends Activity {
    /**
     * The permission result arrives with this code; nothing in this class reads it.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private boolean permissionsAsked = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (permissionsAsked) {
            return;
        }
        List<String> missing = new ArrayList<String>();
        try {
            String[] requested = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest requests no permissions.
            if (requested != null) {
                for (String permission : requested) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!missing.isEmpty()) {
            // Set before asking, because the permission dialog pauses and resumes the screen and
            // would otherwise bring the request back.
            permissionsAsked = true;
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
