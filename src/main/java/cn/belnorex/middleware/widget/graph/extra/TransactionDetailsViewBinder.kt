/*
 * Binds InfoRow entries into transaction rows, setting text, colors and a direction icon, and
 * briefly flashing the background of newly shown rows. onBindViewHolder sizes and fills the row,
 * then for a row not yet highlighted calls startColorAnimation, which takes an animator wrapper
 * from a pool or builds one. The wrapper's update listener paints the holder's background each
 * frame, and its animation listener frees the key and pools the wrapper when the flash ends or is
 * canceled. animatingKeys is the shared state that stops two rows with the same key from flashing
 * at once.
 */
package cn.belnorex.middleware.widget.graph.extra

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.item.InfoRow
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout
import com.drakeet.multitype.ItemViewBinder
import java.util.HashSet

class TransactionDetailsViewBinder(val onItemClickListener: ItemClickListener?) :
        ItemViewBinder<InfoRow, TransactionDetailsViewBinder.ViewHolder>() {

    /**
     * Inner so the click listener can reach the binder's onItemClickListener; item stays null for
     * crypto rows, so clicks on those rows are ignored.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: InfoRow? = null
        var isFull: Boolean = false
        /**
         * Key of the flash this holder started, kept so onViewRecycled can remove it from
         * animatingKeys.
         */
        var key: Int = 0

        val titleView: TextView = itemView.findViewById(ResourceIds.viewIdTitle)
        val timeView: TextView = itemView.findViewById(ResourceIds.viewIdTime)
        val amountView: TextView = itemView.findViewById(ResourceIds.viewIdAmount)
        val iconView: AppCompatImageView = itemView.findViewById(ResourceIds.viewIdIcon)
        val rowLayout: DoubleTapVibratorLinearLayout = itemView.findViewById(ResourceIds.viewIdRow)

        /**
         * Non-null while a flash runs on this holder; release in the animation listener clears it.
         */
        var animator: ValueAnimator? = null

        val clickListener = View.OnClickListener { v ->
            val item = item ?: return@OnClickListener
            onItemClickListener?.onItemClick(v, item)
        }

        init {
            itemView.setOnClickListener(clickListener)
            rowLayout.enableGesture = false
        }

        /**
         * Clicks are enabled only when the caller passes true, which non-crypto rows do only when
         * a listener was given.
         */
        fun bind(item: InfoRow?, clickable: Boolean) {
            this.item = item
            itemView.isClickable = clickable
        }
    }

    /**
     * Idle animator wrappers; at most 10 are kept, and the argument is only the starting capacity.
     */
    private val animatorPool = ArrayDeque<PooledColorAnimator>(10)
    /**
     * Keys of rows currently flashing; a key already here makes startColorAnimation start nothing.
     */
    private val animatingKeys = HashSet<Int>(20)

    companion object {
        // Stateless helpers shared by every flash: the evaluator blends colors channel by channel,
        // and the interpolator makes the flash fast at first and slow near its end.
        private val argbEvaluator = ArgbEvaluator()
        private val decelerateInterpolator = DecelerateInterpolator(1.2f)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds2.transactionDetailsItemLayout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InfoRow) {
        val context = holder.itemView.context

        // Exactly 10 rows counts as full; 9 or 11 rows take the wrap-content path.
        val cnt = adapter.items.size
        val isFull = cnt == 10
        holder.isFull = isFull
        // A full list of 10 rows splits the parent's height evenly; otherwise rows wrap their content
        if (isFull) {
            // A missing or not yet laid out parent gives 0, so the row keeps its height until a
            // later bind; a parent 800 px tall gives each row 80 px.
            val height = (holder.itemView.parent as? View)?.height ?: 0
            if (height > 0) {
                val itemHeight = height / 10
                val layoutParams = holder.rowLayout.layoutParams
                if (layoutParams.height != itemHeight) {
                    layoutParams.height = itemHeight
                    holder.rowLayout.layoutParams = layoutParams
                }
            }
        } else {
            val layoutParams = holder.rowLayout.layoutParams
            // Only a fixed positive height needs undoing, since WRAP_CONTENT and MATCH_PARENT are
            // negative constants.
            if (layoutParams.height > 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.rowLayout.layoutParams = layoutParams
            }
        }

        holder.titleView.text = item.title
        holder.timeView.text = item.content
        if (!item.isCrypto) {
            holder.iconView.visibility = View.VISIBLE
            holder.bind(item, onItemClickListener != null)

            val detailColor: Int = StockColorHelper.getChangeColorInt(context, item.detailColorType)
            // Colors are set only when they differ, so a rebind with the same color leaves the
            // view untouched.
            if (holder.amountView.currentTextColor != detailColor) {
                holder.amountView.setTextColor(detailColor)
            }

            setIconImage(holder.iconView, item.detailColorType)
            // The formatted text is cached on the item, so formatting runs once per InfoRow object
            // and later binds reuse it.
            val spannable = item.spannableContent ?: NumberFormatUtils.formatUnitsStringDecimal(
                context, item.detail, true, true
            ).also { item.spannableContent = it }
            holder.amountView.text = spannable
        } else {
            holder.iconView.visibility = View.GONE
            holder.bind(null, false)
            val textColor = SkinColorHelper.getTextColor(context)
            if (holder.amountView.currentTextColor != textColor) {
                holder.amountView.setTextColor(textColor)
            }
            // Compact formatting is cached in actionText in the same way.
            holder.amountView.text =
                item.actionText ?: NumberFormatUtils.formatCompact(item.detail).also {
                    item.actionText = it
                }
        }

        val contentColor = StockColorHelper.getChangeColorInt(context, item.contentColorType)
        if (holder.timeView.currentTextColor != contentColor) {
            holder.timeView.setTextColor(contentColor)
        }

        // Rows with a nonzero iconType share one key per type, so only one of them flashes at a
        // time; rows with 0 use a per-object identity hash.
        val key = if (item.iconType != 0) {
            item.iconType
        } else {
            System.identityHashCode(item)
        }
        holder.key = key
        // Highlight each row once, and only while the list is not yet full
        if (!holder.isFull && !item.highlight) {
            // Set before starting, so a flash skipped because its key is busy is not retried on
            // later binds.
            item.highlight = true
            val viewColor = resolveDetailColor(context, item.detailColorType)
            startColorAnimation(viewColor, holder, key)
        }
    }

    // Flashes the row background from transparent to viewColor and back, reusing pooled animators
    fun startColorAnimation(viewColor: Int, holder: ViewHolder, key: Int) {
        // Canceling first runs the old flash's release, which frees its key and pools its wrapper,
        // so that wrapper can be reused below and the same key added again.
        holder.animator?.cancel()
        holder.animator = null
        if (!animatingKeys.add(key)) {
            return
        }
        // A new wrapper wires its listeners to the animator once; a pooled one keeps them and only
        // gets a new holder and key below.
        val wrapper = if (animatorPool.isEmpty()) {
            val animator = ValueAnimator()
            val listener = ColorAnimationListener()
            val updateListener = ColorUpdateListener()
            val wrapper = PooledColorAnimator(animator, listener)
            listener.wrapper = wrapper
            listener.updateListener = updateListener
            animator.addUpdateListener(updateListener)
            animator.addListener(listener)
            wrapper
        } else {
            animatorPool.removeFirst()
        }
        val animator = wrapper.animator
        wrapper.listener.key = key
        wrapper.listener.holder = holder
        wrapper.listener.updateListener.holder = holder
        holder.animator = animator
        // Three values give two legs, transparent to the color and back, within the 500 ms.
        animator.setIntValues(Color.TRANSPARENT, viewColor, Color.TRANSPARENT)
        animator.interpolator = decelerateInterpolator
        animator.duration = 500
        animator.repeatCount = 0
        // The evaluator is set after setIntValues because ValueAnimator applies it to the values
        // present at the call.
        animator.setEvaluator(argbEvaluator)
        animator.start()
    }

    /**
     * Types 1 and -1 give the rise and fall colors; any other value, such as 0, gives the divider
     * color.
     */
    fun resolveDetailColor(context: Context, detailColorType: Int): Int {
        return when (detailColorType) {
            1 -> ContextCompat.getColor(context, StockColorHelper.getChangeColorRes(1))
            -1 -> ContextCompat.getColor(context, StockColorHelper.getChangeColorRes(-1))
            else -> SkinColorHelper.getDividerColor(context)
        }
    }


    /**
     * Keeps an animator together with the listener attached to it, so the pool hands both out as
     * one unit.
     */
    data class PooledColorAnimator(
        val animator: ValueAnimator,
        val listener: ColorAnimationListener
    )

    inner class ColorUpdateListener : ValueAnimator.AnimatorUpdateListener {
        var holder: ViewHolder? = null
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val holder = holder ?: return
            // A null holder means the wrapper was released; a non-Int value is skipped.
            holder.itemView.setBackgroundColor(animation.animatedValue as? Int ?: return)
        }
    }

    inner class ColorAnimationListener : Animator.AnimatorListener {
        var key = 0
        var holder: ViewHolder? = null
        /**
         * Set right after construction in startColorAnimation, before the animator can start.
         */
        lateinit var wrapper: PooledColorAnimator
        lateinit var updateListener: ColorUpdateListener
        override fun onAnimationStart(animation: Animator) {

        }

        // Detaches the animator from its holder and returns it to the pool
        fun release() {
            // Cancel is followed by end, so a second call finds no holder and returns.
            if (holder == null) return
            val key = key
            // Frees the key so a later bind with the same key can flash again.
            animatingKeys.remove(key)
            holder?.animator = null
            holder = null
            updateListener.holder = null
            val wrapper = wrapper
            // Past 10 idle wrappers, this one is dropped instead of pooled.
            if (animatorPool.size < 10) {
                animatorPool.addLast(wrapper)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            release()
        }

        override fun onAnimationCancel(animation: Animator) {
            release()
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Read before cancel, because cancel runs release, which clears holder.animator.
        val animating = holder.animator != null
        holder.animator?.cancel()
        holder.animator = null
        if (animating) animatingKeys.remove(holder.key)
    }


    fun setIconImage(imageView: AppCompatImageView, detailColorType: Int) {
        val iconRes = getIconResource(detailColorType)
        imageView.setImageResource(iconRes)
    }

    /**
     * The sign of compare picks the arrow, and green-up coloring swaps in the inverted drawables:
     * compare 1 gives iconUpInverted there and iconUp otherwise.
     */
    fun getIconResource(compare: Int): Int {
        val isGreenUp = StockColorHelper.isGreenUpRedDown()
        return when {
            compare < 0 -> if (isGreenUp) {
                DrawableIds.iconDownInverted
            } else {
                DrawableIds.iconDown
            }

            compare > 0 -> if (isGreenUp) {
                DrawableIds.iconUpInverted
            } else {
                DrawableIds.iconUp
            }

            else -> DrawableIds.iconFlat
        }
    }
}
