/*
 * Process-wide singleton that takes all its behaviour from BiometricsManagerHolder.
 */
package singleton

object DebugSwitch : BiometricsManagerHolder()
