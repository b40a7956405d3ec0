/*
 * Callback taking a string and a BiometricsPreferences node; Parser2's default processor factory
 * returns one.
 */
package markdown;

import node.BiometricsPreferences;

public interface Listener {
  void accept(String s, BiometricsPreferences p);
}
