/*
 * Groups key/title entries with an isTong flag and a nullable Option.
 */
package app.stock.data

import cn.belnorex.data.network.entity.stock.Option

class OptionGroup(val list: List<KeyTitle>, val isTong: Boolean, val option: Option?)
