/*
 * Link share payload whose target URL is required and mutable.
 */
package app.share2

class LinkShareContent(var url: String) : ShareContent()
