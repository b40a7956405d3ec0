package app.startup

/**
 * Fragment 适配器的数据项：标题名与 Fragment 下标
 */
data class FragmentAdapterModel(var titleName: String,val fragmentIndex: Int)
