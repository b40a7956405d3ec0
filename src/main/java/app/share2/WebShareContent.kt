/*
 * Web share payload holding an optional URL and an optional file path.
 */
package app.share2

class WebShareContent(
    var url: String?,
    var filePath: String?
) : ShareContent()
