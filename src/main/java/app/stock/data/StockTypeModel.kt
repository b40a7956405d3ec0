/*
 * Wraps a nullable stock type string as one value.
 */
package app.stock.data

class StockTypeModel(val type: String?)
