/*
 * Shows a pair of account-opening status cards in one MultiType list row. onCreateViewHolder
 * inflates the row, and the ViewHolder finds its two card containers once. onBindViewHolder then
 * hands each container, with its half of the StatusCardPair, to bindSection. bindSection fills the
 * card's title, name, description and up to two action links, or hides the whole card when its
 * model is null. Rows are reused, so visibility, text and listeners are set again on every bind.
 */
package cn.belnorex.openaccount.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.review.StatusCardPair
import app.resources3.IntResources
import app.resources3.ViewIds
import com.drakeet.multitype.ItemViewBinder

class AccountOpeningStatusViewBinder :
    ItemViewBinder<StatusCardPair, AccountOpeningStatusViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StatusCardPair) {
        // Both sections use the holder's context, which setTextAppearance needs to apply the name
        // style.
        bindSection(holder.context, holder.firstCard, item.firstCard)
        bindSection(holder.context, holder.secondCard, item.secondCard)
    }

    fun bindSection(context: Context, cardView: ViewGroup, item: StatusCardPair.StatusCardModel?) {
        if (item != null) {
            // Visibility is set back to VISIBLE on each bind because a reused holder may have had
            // this card hidden by an earlier bind with a null model.
            cardView.visibility = View.VISIBLE

            cardView.findViewById<TextView>(ViewIds.statusTitle).apply {
                text = item.statusTitle
                // Only the right-hand slot takes the model's drawable. A resource id of 0 leaves a
                // slot empty, so a model with 0 clears any icon left by a previous bind.
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, item.statusTitleDrawableRes, 0
                )
                setOnClickListener(item.statusTitleClickListener)
            }
            cardView.findViewById<TextView>(ViewIds.statusName).apply {
                text = item.statusName
                setTextAppearance(context, item.statusNameStyleRes)
            }
            val statusDescView = cardView.findViewById<TextView>(ViewIds.statusDesc).apply {
                text = item.statusDesc
            }
            // The callback runs after the text is set, so it receives the view already holding
            // statusDesc and can change it further.
            item.statusDescGetter?.invoke(statusDescView)

            val sOperate = cardView.findViewById<TextView>(ViewIds.accountOperate)
            // A null label means the card has no such action. The link is removed from the layout
            // with GONE rather than left blank, and the second link below follows the same rule.
            if (item.accountOperate == null) {
                sOperate.visibility = View.GONE
            } else {
                sOperate.visibility = View.VISIBLE
                sOperate.text = item.accountOperate
                sOperate.setOnClickListener(item.accountOperateClickListener)
            }

            val tOperate = cardView.findViewById<TextView>(ViewIds.otherAccountOperate)
            if (item.otherAccountOperate == null) {
                tOperate.visibility = View.GONE
            } else {
                tOperate.visibility = View.VISIBLE
                tOperate.text = item.otherAccountOperate
                tOperate.setOnClickListener(item.otherAccountOperateClickListener)
            }

            // Returning here means the hide step below runs only for a null model.
            return
        }

        cardView.visibility = View.GONE
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(IntResources.accountOpeningStatus, parent, false)
        return ViewHolder(view)
    }

    /**
     * The two card containers are looked up once per inflated row; bindSection still searches
     * inside each card on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val firstCard: ViewGroup = itemView.findViewById(ViewIds.firstCard)
        val secondCard: ViewGroup = itemView.findViewById(ViewIds.secondCard)
    }

}
