package format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An identity formatter, which would return the text itself.
 */
public class IdentityFormatter implements TextFormatter {
    @NonNull
    @Override
    public CharSequence format(@Nullable String format, @NonNull String text) {
        // The format argument is ignored.
        return text;
    }
}
