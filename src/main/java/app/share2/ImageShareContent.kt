/*
 * Image share payload in which the local path and the URL are both optional.
 */
package app.share2

class ImageShareContent(
    var imagePath: String? = null,
    var imageUrl: String? = null
) : ShareContent()
