/*
 * Starts an Android UpdateSignalsRequest builder from the given update URI, for callers to finish
 * and build.
 */
package app.ads.signals;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class SignalsRequestBuilders {
    public static UpdateSignalsRequest.Builder newBuilder(Uri updateUri) {
        return new UpdateSignalsRequest.Builder(updateUri);
    }
}
