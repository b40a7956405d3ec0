/*
 * Keeps two string resource ids as literal ints next to two style ids read from another package's
 * R class.
 */
package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

public final class WatchlistStrings2 {
  public static final int stringIdOne = 2132017931;
  public static final int stringIdTwo = 2132017937;
  public static final int textEnabled = R.style.textEnabled;
  public static final int textDisabled = R.style.textDisabled;
}
