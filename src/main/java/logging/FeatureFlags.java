/*
 * Holds a static setEnabled method that takes a boolean; its body is empty.
 */
package logging;

public class FeatureFlags {
  public static void setEnabled(boolean enable) {
  }
}
