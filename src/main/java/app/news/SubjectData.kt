package app.news

/**
 * Starts with no categories and loaded false; both are vars set after construction.
 */
class SubjectData {
    var categories: List<SubjectCategoryItemModel> = emptyList()
    var loaded: Boolean = false

    data class SubjectCategoryItemModel(
        val title: String, val description: String, val imgUrl: String, val topicId: Long
    ) {
    }
}
