/*
 * Pairs an immutable key string with an immutable value string.
 */
package app.model.apply

class KeyValue(val key: String, val value:String )
