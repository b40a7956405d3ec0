/*
 * Share payload variant carrying only the inherited base fields.
 */
package app.share2

class EmptyShareContent : ShareContent()
