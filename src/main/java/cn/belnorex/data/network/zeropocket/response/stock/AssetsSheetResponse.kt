/*
 * A typed list subclass, so a JSON array parses straight into items.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class AssetsSheetResponse : ArrayList<AssetsSheetResponseItem>()
