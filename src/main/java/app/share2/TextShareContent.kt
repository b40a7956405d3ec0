/*
 * Text share payload adding nothing, since its text lives in shareText.
 */
package app.share2

class TextShareContent : ShareContent()
