/*
 * Shows string options in a dialog built on AnchoredDialog and highlights the one at
 * selectedIndex. The inner adapter reads selectedIndex directly. A tap stores the new index,
 * closes the dialog, then passes the tapped text and position to the optional listener. The
 * indicator view exists only once onCreate has inflated the layout, so setIndicatorGravity takes
 * effect only after the dialog is created.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.resources.R

import cn.belnorex.middleware.helper.SkinColorHelper

class SelectPopup(
    context: Context,
    itemList: Array<String>,
    private var selectedIndex: Int,
    private val listener: OnSelectListener?
) : AnchoredDialog(context) {
    //选项适配器
    private val mAdapter = OptionAdapter(itemList)

    /**
     * Null until onCreate runs, so setIndicatorGravity does nothing before then.
     */
    private var indicatorView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_select_popup)

        //获取选项列表
        val listView = findViewById<ListView>(R.id.listView)
        indicatorView = findViewById(R.id.indicator)

        //列表使用这个适配器
        listView.adapter = mAdapter
        //选项列表监听
        listView.setOnItemClickListener { _, _, position, _ ->
            //记录已选择的
            selectedIndex = position
            //选择后关闭弹窗
            dismiss()
            //回调选择结果
            listener?.onSelect(mAdapter.getItem(position), position)
        }
    }

    /**
     * 设置指示点位置
     */
    fun setIndicatorGravity(gravity: Int) {
        indicatorView?.run {
            // The cast assumes the indicator sits in a LinearLayout; assigning the params back
            // makes the view request a new layout with the new gravity.
            val layout = (layoutParams as LinearLayout.LayoutParams)
            layout.gravity = gravity
            layoutParams = layout
        }
    }

    /**
     * 选择事件监听
     */
    interface OnSelectListener {
        fun onSelect(title: String, position: Int)
    }

    /**
     * 选项适配器
     */
    inner class OptionAdapter(private val mOptionIds: Array<String>) :
        BaseAdapter() {

        private var mInflater: LayoutInflater? = null

        override fun getCount(): Int {
            return mOptionIds.size
        }

        override fun getItem(position: Int): String {
            return mOptionIds[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView

            // A recycled row is reused as is; only a new row is inflated, with the inflater
            // created once from the first parent's context.
            if (view == null) {
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(parent.context)
                }
                view = mInflater?.inflate(R.layout.view_select_option, parent, false)
            }

            // The option layout's root must be an AppCompatTextView, since the row is cast to it
            // directly.
            val titleTv = view as AppCompatTextView
            titleTv.text = mOptionIds[position]
            // The selected row is fully opaque in the checked color; every other row is drawn at
            // 0.8 alpha in the skin background color.
            if (selectedIndex == position) {
                titleTv.alpha = 1F
                titleTv.setTextColor(
                    ContextCompat.getColor(parent.context, R.color.select_option_checked)
                )
            } else {
                titleTv.alpha = 0.8F
                titleTv.setTextColor(SkinColorHelper.getBackgroundColor(parent.context))

            }
            return titleTv
        }

    }
}
