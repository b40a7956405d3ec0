package cn.belnorex.news.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Passes a null item view, which RecyclerView.ViewHolder rejects.
class StockMoveViewBinderViewHolder protected constructor() : RecyclerView.ViewHolder(View::class.java.cast(null))
