/*
 * Music share payload that requires a music URL alongside the base fields.
 */
package app.share2

class MusicShareContent(var musicUrl: String) : ShareContent()
