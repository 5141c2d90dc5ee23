/*
 * Shows family members in a RecyclerView, or a single "no family" placeholder row when the list is
 * null or empty. The items setter redraws the whole list each time it is assigned. The view type
 * is chosen from the list state, not the position, and onCreateViewHolder and onBindViewHolder
 * both branch on it. onBindViewHolder fills the avatar, nickname and masked account, and passes
 * the row's bean to itemClickListener when the row is tapped.
 */
package com.norribex.cemhealth.ui.family.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.tools.ImageLoader

class FamilyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged(), even if the new list equals the old one, so
     * the caller only needs to replace the list.
     */
    var items: List<FamilyBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Row clicks do nothing while this is null.
     */
    var itemClickListener: OnItemClickListener? = null

    private val noDataViewType = 1
    private val messageViewType = 2

    // Keeps the first three and last two characters and masks the rest.
    fun maskAccount(account: String?): String? {
        // Null, empty or five-character-or-shorter accounts give null, which leaves the phone view
        // empty. For example, "13812345678" has length 11, so characters at indices 3 to 8 are
        // replaced, giving "138******78". The mask is always six asterisks, whatever the number of
        // hidden characters.
        return if (!android.text.TextUtils.isEmpty(account) && (account?.length ?: 0) > 5) {
            account?.replaceRange(3, (account?.length ?: 0) - 2, "******")
        } else null
    }

    override fun getItemCount(): Int {
        // An empty or null list still reports one row, so the placeholder can be shown.
        return if (items == null || items?.size == 0) 1 else (items?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored because every row in a non-empty list is a message row.
        return if (items == null || items?.size == 0) noDataViewType else messageViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == messageViewType) {
            val viewHolder = holder as MessageViewHolder
            // The !! cannot fail here, since the message type is only returned when items is
            // non-empty.
            val familyMessageObj = items!![position]
            if (!android.text.TextUtils.isEmpty(familyMessageObj.headImgUrl)) {
                val imageUrl = familyMessageObj.headImgUrl
                ImageLoader.loadUrlWithFade(viewHolder.avatarView, imageUrl)
            } else {
                // The default avatar is set explicitly because a recycled holder would otherwise
                // keep the previous member's image.
                viewHolder.avatarView.setImageResource(com.norribex.cemhealth.R.mipmap.ic_user_default_avatar)
            }

            viewHolder.nicknameView.text = familyMessageObj.nickname

            val account = familyMessageObj.account
            viewHolder.phoneView.text = maskAccount(account)

            // The listener is replaced on every bind, so a recycled row reports the bean it
            // currently shows.
            viewHolder.containerLayout.setOnClickListener { 
                itemClickListener?.onItemClick(familyMessageObj)
            }
        } else {
            val viewHolder = holder as NoDataViewHolder
            val resources = viewHolder.messageView.resources
            viewHolder.messageView.text = resources.getString(com.norribex.cemhealth.R.string.no_family)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == noDataViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(com.norribex.cemhealth.R.layout.layout_no_message, parent, false)
            NoDataViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(com.norribex.cemhealth.R.layout.layout_family_list_item, parent, false)
            MessageViewHolder(view)
        }
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById<ImageView>(com.norribex.cemhealth.R.id.iv_avatar)!!
        val nicknameView: TextView = itemView.findViewById<TextView>(com.norribex.cemhealth.R.id.tv_nickname)!!
        val phoneView: TextView = itemView.findViewById<TextView>(com.norribex.cemhealth.R.id.tv_phone)!!
        val containerLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(com.norribex.cemhealth.R.id.cl_family_list_container)!!
    }

    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: TextView = itemView.findViewById<TextView>(com.norribex.cemhealth.R.id.tv_tip_message)!!
    }

    interface OnItemClickListener {
        fun onItemClick(bean: FamilyBean?)
    }
}
