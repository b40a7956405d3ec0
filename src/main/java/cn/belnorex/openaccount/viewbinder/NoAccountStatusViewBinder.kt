/*
 * Binds the row shown when there is no account: four optional introduction blocks, an open-account
 * action group and a footer. onBindViewHolder first sets the footer from the user-protocol
 * agreement state. It then fills each introduction slot through bindIntroduction and shows or
 * hides the action group from the item's button model. The footer and action group are given the
 * same click listener, so tapping either starts one action. Visibility is set on every bind
 * because the holder may be reused for another OpenAccountCard.
 */
package cn.belnorex.openaccount.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.review.OpenAccountCard
import app.resources3.IntResources
import app.resources3.ViewIds
import cn.belnorex.middleware.manager.MiddlewareManager
import com.drakeet.multitype.ItemViewBinder

class NoAccountStatusViewBinder :
    ItemViewBinder<OpenAccountCard, NoAccountStatusViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: OpenAccountCard) {
        // The footer is shown only while the agreement is unread. The check happens at bind time,
        // so a change in agreement state appears only when the row is bound again.
        if (MiddlewareManager.userProtocol.isAgreementRead()) {
            holder.footerView.visibility = View.GONE
        } else {
            holder.footerView.visibility = View.VISIBLE
        }

        // Slots map one to one: the first model fills the first container, and so on. A null model
        // hides only its own slot, so a card with two introductions shows two blocks.
        bindIntroduction(holder.firstIntroduction, item.firstIntroduction)
        bindIntroduction(holder.secondIntroduction, item.secondIntroduction)
        bindIntroduction(holder.thirdIntroduction, item.thirdIntroduction)
        bindIntroduction(holder.fourthIntroduction, item.fourthIntroduction)

        val openAccountButton = item.openAccountButton
        if (openAccountButton != null) {
            holder.actionGroup.visibility = View.VISIBLE
            // The whole action group is clickable, not just the text view inside it.
            holder.actionGroup.setOnClickListener(openAccountButton.clickListener)
            // The footer is wired to the same listener as the action group, so a tap on the footer
            // starts the same open-account action.
            holder.footerView.setOnClickListener(openAccountButton.clickListener)
            // The label view is looked up inside the action group on each bind; only its text
            // comes from the model.
            holder.actionGroup.findViewById<TextView>(ViewIds.openAccountButtonContent).text =
                openAccountButton.content
        } else {
            holder.actionGroup.visibility = View.GONE
        }
    }

    fun bindIntroduction(introductionViewGroup: ViewGroup, model: OpenAccountCard.Introduction?) {
        if (model != null) {
            introductionViewGroup.visibility = View.VISIBLE
            // iconRes is used as a drawable resource id for setImageResource.
            introductionViewGroup.findViewById<ImageView>(ViewIds.introductionIcon).setImageResource(model.iconRes)
            introductionViewGroup.findViewById<TextView>(ViewIds.introductionTitle).text = model.title
            introductionViewGroup.findViewById<TextView>(ViewIds.introductionDesc).text = model.desc
        } else {
            introductionViewGroup.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(IntResources.noAccountStatus, parent, false)
        return ViewHolder(view)
    }

    /**
     * Caches the four introduction containers, the action group and the footer from the inflated
     * layout. The private context is not read by the binding code here.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        val firstIntroduction: ViewGroup = itemView.findViewById(ViewIds.firstIntroduction)
        val secondIntroduction: ViewGroup = itemView.findViewById(ViewIds.secondIntroduction)
        val thirdIntroduction: ViewGroup = itemView.findViewById(ViewIds.thirdIntroduction)
        val fourthIntroduction: ViewGroup = itemView.findViewById(ViewIds.fourthIntroduction)
        val actionGroup: ViewGroup = itemView.findViewById(ViewIds.actionGroup)
        val footerView: View = itemView.findViewById(ViewIds.footer)
    }

}
