/*
 * Wraps the list of broker rows as a single value.
 */
package app.stock.data

class BrokerListModel(val listBroker: List<BrokerItemModel>)
