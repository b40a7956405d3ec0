package message

/** A push of the folding information grid: the changed fields by key (e.g. "2" the latest price). */
class FoldMessage(private val fields: Map<String, String?>) {
    fun fields(): Map<String, String?> = fields
}
