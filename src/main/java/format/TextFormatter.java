package format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Formats text for display.
 */
public interface TextFormatter {
    /**
     * Format the given text.
     * @param format a format, or null
     * @param text raw text to format
     * @return formatted text
     */
    @NonNull
    CharSequence format(@Nullable String format, @NonNull String text);
}
