/*
 * Holds one concept news entry with its scores, links and flags, and has no behavior.
 */
package app.news

/**
 * Flags such as isH5, isRedirect and tag are Int rather than Boolean, so the builder decides their
 * values.
 */
class ConceptNewsItem(
    val isH5: Int,
    val newsId: String,
    val iScore: Int,
    val date: String,
    val tag: Int,
    val isRedirect: Int,
    val thumbnailOne: String,
    val conceptName: String,
    val idx: Int,
    val conceptId: String,
    val title: String,
    val media: String,
    val hScore: Int,
    val totalScore: Int,
    val originalUrl: String,
    val mediaName: String,
    val h5Url: String,
    val timestamp: Long,
    val jumpUrl: String,
    val contentUrl: String,
    val isRecommendedNews: Boolean
)
