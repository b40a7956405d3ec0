/*
 * Groups integer resource ids: three fixed literal values for button, message and title text, and
 * two style ids taken from the imported R class.
 */
package app.res2;

import cn.belnorex.supery.R;

public final class StringIds2 {
    public static final int buttonId = 2132017939;
    public static final int messageId = 2132017938;
    public static final int titleId = 2132017936;
  public static final int style_title_unsorted = R.style.style_title_unsorted;
  public static final int style_value_empty = R.style.style_value_empty;
}
