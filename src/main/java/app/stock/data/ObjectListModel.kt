/*
 * Wraps a list of untyped items as one value.
 */
package app.stock.data

class ObjectListModel(val list: List<Any>)
