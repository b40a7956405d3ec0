/*
 * Acts on the routePath and url fields, filled in by Router.inject before any check. "openApp"
 * brings the app's launch entry forward, or routes through Splash to mainPage when the app is not
 * initialised. "browser" opens url through an ACTION_VIEW intent, and any other value is only
 * logged. The activity finishes in every case without showing a screen of its own.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.belnorex.route.api.Router;

import com.zenbedex.common.AppUtils;
import com.zenbedex.reportlibrary.RDLog;

public class FilterPathActivity extends Activity {

    /**
     * Package-private rather than private so the injection helper in this package can assign it.
     */
    String url;

    String routePath;

    private void openApp() {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            // NEW_TASK with RESET_TASK_IF_NEEDED lets the start come from this short-lived
            // activity and brings up the app's task the way a launcher tap would.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launchIntent);
        }
    }

    private void openBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            RDLog.e("when opening system browser, error = " + Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.inject(this);
        // The comparison ignores case, and a null routePath matches neither value.
        if ("openApp".equalsIgnoreCase(routePath)) {
            if (AppUtils.isAppInitialized()) {
                openApp();
            } else {
                Router.build("Splash")
                        .withAnim(false)
                        .next("mainPage")
                        .start();
            }

        } else if ("browser".equalsIgnoreCase(routePath)) {
            openBrowser();
        } else {
            RDLog.w("ignore unmatched path -> routePath = " + routePath);
        }
        // Reached on every branch, so this activity never stays on screen.
        finish();
    }
}
