/*
 * Four public int literals, compile-time constants that the compiler copies into any class reading
 * them.
 */
package app.biometric;

public final class ThemeIds {

    public static final int themeFirst = 2131951654;
    public static final int themeSecond = 2131951655;
    public static final int themeThird = 2131951656;
    public static final int themeFourth = 2131951657;

}
