package start;

import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Host side of the soft keyboard: hiding it answers true only when a keyboard was showing, as a device's
 * input method manager does (the host's answers true always, so a control that closes its pop-up once the
 * keyboard is gone never closed it). Enabled in robolectric.properties (shadows).
 */
@Implements(InputMethodManager.class)
public class ShadowKeyboard extends ShadowInputMethodManager {

    @Implementation
    @Override
    protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags, ResultReceiver resultReceiver) {
        boolean shown = isSoftInputVisible();
        super.hideSoftInputFromWindow(windowToken, flags, resultReceiver);
        return shown;
    }
}
