/*
 * Wraps a list of JSON nodes as a node that is itself that list and prints as bracketed,
 * comma-joined text.
 */
package app.json.model

class JsonArray2(
    /**
     * 构造一个新的 JsonArray 实例，以给定的元素列表作为底层数据集。
     * @param content 包含 JSONArray 的所有元素的列表。
     */
    private val content: List<JsonNode>,
) : JsonNode(), List<JsonNode> by content {

    /**
     * Compares the backing list with other, so a plain list holding the same nodes also counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean = content == other

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String =
        content.joinToString(",", "[", "]")


    companion object {
        fun serializer(): sh.b_2<JsonArray2> = JsonArraySerializer
    }
}
