/*
 * Shows a list of family follower records in a RecyclerView, with a single placeholder row when
 * the list is null or empty. Assigning `messages` redraws every row. Binding picks status text,
 * accept/reject buttons and request time from each record's `followerType` and `state`. Button
 * clicks go through companion helpers, which call `listener` only for records whose `followerType`
 * is 2 and `state` is 0.
 */
package com.norribex.cemhealth.ui.family.message

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.IdMasker
import com.norribex.cemhealth.tools.ImageLoader

class FamilyMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only assigning a new list, or null, calls `notifyDataSetChanged`, so changes made inside the
     * current list are not redrawn until the property is set again.
     */
    var messages: List<FamilyMessageBean>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Gets the record and true for accept or false for reject; while it is null, button clicks do
     * nothing.
     */
    var listener: FollowerActionListener? = null
    /**
     * The two view type ids: one for the placeholder row and one for a message row.
     */
    private val viewTypeEmpty = 1
    private val viewTypeMessage = 2

    interface FollowerActionListener {
        fun onFollowerAction(bean: FamilyMessageBean?, accept: Boolean)
    }

    override fun getItemCount(): Int {
        // A null or empty list still gives one row, the placeholder; three records give three
        // rows.
        return if (messages == null || messages!!.isEmpty()) 1 else messages!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type ignores position, so all rows are placeholders or all are messages; the
        // `messages!!` read in binding is therefore reached only with a non-empty list.
        return if (messages == null || messages!!.isEmpty()) viewTypeEmpty else viewTypeMessage
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows need no data, so nothing is bound for them.
        if (getItemViewType(position) == viewTypeMessage) {
            val holder = holder as MessageViewHolder
            val bean = messages!![position]
            if (!TextUtils.isEmpty(bean.headImgUrl)) {
                ImageLoader.loadUrlWithFade(holder.avatarView, bean.headImgUrl)
            } else {
                holder.avatarView.setImageResource(R.mipmap.ic_user_default_avatar)
            }
            holder.nicknameView.text = bean.nickname
            // The account is shown masked by `IdMasker` rather than as stored.
            holder.phoneView.text = IdMasker.maskId(bean.account)
            val context = holder.statusView.context
            // 根据用户类型和状态设置不同的显示
            if (bean.followerType == 1) {
                // 自己主动添加的家庭成员
                holder.actionButtons.visibility = View.INVISIBLE
                // Records the user added: buttons are hidden but keep their space (INVISIBLE), and
                // states 0 to 4 each map to a status string.
                holder.statusView.visibility = View.VISIBLE
                // 根据状态显示不同文本
                if (bean.state == 1) {
                    holder.statusView.setText(R.string.accepted)
                } else if (bean.state == 0) {
                    holder.statusView.setText(R.string.to_be_accepted)
                } else if (bean.state == 2) {
                    holder.statusView.setText(R.string.refuse)
                } else if (bean.state == 3) {
                    holder.statusView.setText(R.string.expired)
                } else if (bean.state == 4) {
                    holder.statusView.setText(R.string.loggedOut)
                }
                holder.requestInfoView.visibility = View.GONE
            } else if (bean.followerType == 2) {
                if (bean.state == 0) {
                    // 待处理状态，显示同意/拒绝按钮，隐藏状态文本
                    holder.actionButtons.visibility = View.VISIBLE
                    // A pending incoming request shows the buttons instead of the status text; the
                    // text below is still set but stays hidden.
                    holder.statusView.visibility = View.INVISIBLE
                } else {
                    // 已处理状态，隐藏同意/拒绝按钮，显示状态文本
                    holder.actionButtons.visibility = View.INVISIBLE
                    holder.statusView.visibility = View.VISIBLE
                }
                // 根据状态显示不同文本
                if (bean.state == 1) {
                    holder.statusView.setText(R.string.already_add)
                } else if (bean.state == 0) {
                    holder.statusView.setText(R.string.accept)
                } else if (bean.state == 3) {
                    holder.statusView.setText(R.string.expired)
                } else if (bean.state == 2) {
                    holder.statusView.setText(R.string.refuse)
                } else if (bean.state == 4) {
                    holder.statusView.setText(R.string.loggedOut)
                }

                // Only incoming requests show the request line, built from the `apply` string and
                // the formatted `time`.
                holder.requestInfoView.visibility = View.VISIBLE
                // 使用格式化的方式显示时间
                holder.requestInfoView.text = context.resources.getString(R.string.apply, DateUtils.formatDateTime(bean.time))
            }
            // 处理同意/拒绝按钮的点击事件
            holder.acceptButton.setOnClickListener { handleAccept(bean, this, it) }
            // Both listeners are set on every message row, including ones whose buttons are
            // hidden; the helpers check the type and state again before calling `listener`. Each
            // lambda keeps the record it was bound with.
            holder.rejectButton.setOnClickListener { handleReject(bean, this, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeEmpty) {
            // Inflated with attachToRoot false, because the RecyclerView adds the item view
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_no_message, parent, false)
            return NoDataViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_family_messgae_list_item, parent, false)
            return MessageViewHolder(view)
        }
    }

    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup ends in `!!`, so a layout missing any of these ids throws when the holder is
         * created.
         */
        val avatarView: ImageView = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        val nicknameView: TextView = itemView.findViewById<TextView>(R.id.tv_nickname)!!
        val phoneView: TextView = itemView.findViewById<TextView>(R.id.tv_phone)!!
        val statusView: TextView = itemView.findViewById<TextView>(R.id.tv_status_added)!!
        val actionButtons: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_action_buttons)!!
        val acceptButton: TextView = itemView.findViewById<TextView>(R.id.btn_accept)!!
        val rejectButton: TextView = itemView.findViewById<TextView>(R.id.btn_reject)!!
        val requestInfoView: TextView = itemView.findViewById<TextView>(R.id.tv_request_info)!!
    }

    companion object {
        /**
         * Reports an accept (true) only for a pending incoming request; for any other record the
         * click is dropped.
         */
        private fun handleAccept(bean: FamilyMessageBean, adapter: FamilyMessageAdapter, view: View) {
            // 处理同意事件
            if (bean.followerType == 2 && bean.state == 0) {
                adapter.listener?.onFollowerAction(bean, true)
            }
        }

        /**
         * Same check as `handleAccept`, reporting false.
         */
        private fun handleReject(bean: FamilyMessageBean, adapter: FamilyMessageAdapter, view: View) {
            // 处理拒绝事件
            if (bean.followerType == 2 && bean.state == 0) {
                adapter.listener?.onFollowerAction(bean, false)
            }
        }
    }
}
