/*
 * Exposes each format's state object under the name schemaCache.
 */
package app.json.model

import kotlinx.serialization.json.internal.s

val JsonFormat.schemaCache: s get() = state
