/*
 * Holds a currency string and two hide flags, all mutable.
 */
package app.asset.model

class AssetDisplaySettings(var currentCurrency: String,
                               var assetsHideEnable: Boolean, var aggregatePositionHideEnable: Boolean)
