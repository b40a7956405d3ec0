/*
 * One step of Parser2's post-processing; it may return a different document from the one it
 * received.
 */
package markdown;

import node.BiometricsPreferences;

public interface PostProcessor {
  BiometricsPreferences process(BiometricsPreferences document);
}
