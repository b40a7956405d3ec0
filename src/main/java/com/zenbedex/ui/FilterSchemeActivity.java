/*
 * Routes the data URI of the launching intent and then closes at once. With no URI it goes to
 * "openApp". Otherwise the URI string itself becomes the route: sent directly when the main page
 * is alive, chained after "openApp" when the app is initialised but the main page is not, and
 * chained after Splash and mainPage when it is not initialised.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.belnorex.route.api.Router;
import cn.belnorex.route.api.RouteBuilder;

import com.zenbedex.common.AppUtils;

public class FilterSchemeActivity extends Activity {

    private void routeUri(Uri uri) {
        // With no URI there is no target page, so only the app is opened.
        if (uri == null) {
            Router.build("openApp").navigate(this);
        } else {
             String routePath = uri.toString();
            RouteBuilder selector ;
            // Each next call adds a route after the first, so a cold start passes through Splash
            // and mainPage before reaching the URI's own page.
            if (AppUtils.isAppInitialized()) {
                if (AppUtils.isMainPageAlive()) {
                    selector = Router.build(routePath);
                }else {
                    selector = Router.build("openApp")
                            .next(routePath);
                }
            } else {
                selector = Router.build("Splash")
                        .withAnim(false)
                        .next("mainPage")
                        .next(routePath);
            }
            selector.navigate(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        Log.i("SchemeFilterActivity", "uri = " + uri);

        routeUri(uri);

        // The activity finishes right after handing off the route, whichever branch was taken.
        finish();
    }
}
