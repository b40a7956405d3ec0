package cn.belnorex.data.commonentity

/**
 * Marks an entity that travels as JSON (Gson reads and writes its fields), so shrinking keeps its field names.
 */
interface JsonSerializable
