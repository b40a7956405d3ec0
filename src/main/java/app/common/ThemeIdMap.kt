/*
 * Two-way fixed map between theme names and the numeric ids 1 and 2.
 */
package app.common

import com.google.common.collect.ImmutableBiMap
import com.google.common.collect.BiMap

object ThemeIdMap {
    val themeIds: BiMap<String, Int> = ImmutableBiMap.of(
            "", 1,
            "dark", 2)
}
