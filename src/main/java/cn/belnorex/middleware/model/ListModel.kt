/*
 * Wraps an untyped item list; hasMore is the only reassignable field.
 */
package cn.belnorex.middleware.model

class ListModel(val list: List<Any>, var hasMore: Boolean)
