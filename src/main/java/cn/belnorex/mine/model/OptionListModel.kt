package cn.belnorex.mine.model

/**
 * The option rows of the personal centre, shown together as one list item.
 */
class OptionListModel(val items: List<OptionItemModel>)
