/*
 * Wraps a list of TwoLineCardModel entries as one model.
 */
package app.asset.model

class InfoListModel(val infoItemModels: List<TwoLineCardModel>)
