package app.common

import com.google.common.collect.ImmutableBiMap
import com.google.common.collect.k_2

object ThemeIdMap {
    /**
     * Guava bimap, so names and ids must each be unique; of() throws on duplicates.
     */
    val themeIds: k_2<String, Int> = ImmutableBiMap.of(
            "", 1,
            "dark", 2)
}
