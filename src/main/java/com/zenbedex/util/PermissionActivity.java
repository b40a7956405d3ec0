/*
 * Requests runtime permissions from any context by starting an activity that asks for them and
 * reports a single granted-or-not result. The caller's callback waits in a static field between
 * requestPermissions and the result. Only one request can be pending at a time, and a newer call
 * replaces the stored callback.
 */
package com.zenbedex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;

import com.zenbedex.common.AppUtils;
import com.zenbedex.reportlibrary.RDLog;

public class PermissionActivity extends Activity {

    private static PermissionUtils.PermissionCallback callback;

    public static void setCallback(PermissionUtils.PermissionCallback callback) {
        PermissionActivity.callback = callback;
    }

    public static void requestPermissions(PermissionUtils.PermissionCallback callback, String... permissions) {
        Context context = AppUtils.getContext();
        setCallback(callback);
        Intent intent = new Intent(context, PermissionActivity.class);
        // The context may not be an activity, and starting an activity from a non-activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("permissions", permissions);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // With no callback or no permission list there is nothing to report, so the activity
        // closes at once.
        if (callback != null && permissions != null) {
            ActivityCompat.requestPermissions(PermissionActivity.this, permissions, 512);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 512) {
            RDLog.d(" onRequestPermissionsResult ------------> " + requestCode);
            int result = 0;
            // Granted is 0 and denied is -1, so the sum stays 0 only when every permission was
            // granted. An empty array, as from an interrupted request, reports false.
            for (int i : grantResults) {
                result += i;
            }

            if (callback != null) {
                callback.onPermissionResult(grantResults.length > 0 && result == 0);
            }
            // Cleared so that no later result reaches this caller again.
            callback = null;

            finish();
        }
    }


}
