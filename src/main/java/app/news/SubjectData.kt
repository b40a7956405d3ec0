/*
 * Mutable holder of subject categories, where categories start empty and loaded starts false.
 */
package app.news

class SubjectData {
    var categories: List<SubjectCategoryItem> = emptyList()
    var loaded: Boolean = false

    data class SubjectCategoryItem(
        val title: String, val description: String, val imgUrl: String, val topicId: Long
    ) {
    }
}
