/*
 * Backs a chat screen's RecyclerView with a diffing ListAdapter whose rows are assistant replies,
 * user messages or timestamp separators. getItemViewType picks a view type from each message's
 * subclass, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the
 * message to that holder's bind. Callers change the list through addMessage, setMessages and
 * clearMessages, which all submit whole new lists. updateLastMessage rebinds only the final row.
 * Assistant rows render markdown through one lazily built Markwon shared by every row, and user
 * rows show attached files in a nested horizontal list.
 */
package com.norribex.cemhealth.ui.chat

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.databinding.LayoutChatListLeftItemBinding
import com.norribex.cemhealth.databinding.LayoutChatListRightItemBinding
import com.norribex.cemhealth.databinding.LayoutChatListTimeItemBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.tools.formatWithPattern
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import io.noties.markwon.SoftBreakAddsNewLinePlugin

class AIChatListAdapter(val context: Context) :
    ListAdapter<BaseChatMessage, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, where any id
     * other than the AI and user values builds a timestamp row.
     */
    val viewTypeAi = 1
    val viewTypeUser = 2
    val viewTypeTime = 3
    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Owned by the adapter and given to every user row's nested image list, so image item views
     * can move between rows instead of being inflated per row.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Built on the first markdown render, not in the constructor; one instance serves all
     * assistant rows, with bordered tables and single line breaks kept as line breaks.
     */
    private val markwon by lazy {
        Markwon.builder(context)
            // add all desired features here
            .usePlugin(TablePlugin.create { table ->
                table.tableBorderWidth(1) // 设置边框宽度
                table.tableBorderColor(Color.BLACK) // 设置边框颜色
            })
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .build()
    }

    /**
     * Read-only snapshot of what the adapter last committed; it is replaced, not mutated, on each
     * submission.
     */
    val messages: List<BaseChatMessage>
        get() = currentList

    /**
     * Copies the current list and appends, because submitting the same list instance again is
     * ignored by ListAdapter. The lock is the adapter instance, so concurrent callers each copy in
     * turn. The callback runs once the diff is applied, e.g. to scroll to the new row.
     */
    @Synchronized
    fun addMessage(message: BaseChatMessage, callback: () -> Unit = {}) {
        val newList = currentList.toMutableList().apply { add(message) }
        submitList(newList) {
            callback.invoke()
        }
    }

    /**
     * Clears first so the new list is laid down in full rather than diffed against old rows, then
     * forces every visible row to rebind.
     */
    fun setMessages(messages: List<BaseChatMessage>) {
        clearMessages()
        // currentList is read-only, so the new list is submitted instead of mutated
        submitList(messages.toList())
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row at index size - 1 of currentList, e.g. position 4 of five items. The new
     * content therefore has to already be in that list's last element.
     */
    fun updateLastMessage(message: BaseChatMessage) {
        AppLogger.debug("updateMessage")
        notifyItemChanged(currentList.size - 1)
    }

    /**
     * Chooses the row layout from the message's subclass. Every subclass other than AIMessage and
     * UserMessage gets the timestamp layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val baseChatMessage = getItem(position)) {
            is BaseChatMessage.AIMessage -> {
                viewTypeAi
            }

            is BaseChatMessage.UserMessage -> {
                viewTypeUser
            }

            else -> viewTypeTime
        }
    }

    /**
     * Each holder's bind also checks the message subclass itself and leaves the row untouched if
     * it does not match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseChatMessage: BaseChatMessage = getItem(position)
        if (holder is ChatLeftViewHolder) {
            holder.bind(baseChatMessage)
        } else if (holder is ChatRightViewHolder) {
            holder.bind(baseChatMessage)
        } else if (holder is ChatTimeViewHolder) {
            holder.bind(baseChatMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeAi) {
            val binding = LayoutChatListLeftItemBinding.inflate(inflater, parent, false)
            return ChatLeftViewHolder(binding)
        } else if (viewType == viewTypeUser) {
            val binding = LayoutChatListRightItemBinding.inflate(inflater, parent, false)
            // Only user rows carry a nested list, so only they join the shared pool.
            binding.rvChatImages.setRecycledViewPool(recycledViewPool)
            return ChatRightViewHolder(binding)
        } else {
            val binding = LayoutChatListTimeItemBinding.inflate(inflater, parent, false)
            return ChatTimeViewHolder(binding)
        }
    }

    fun clearMessages() {
        // a null list clears the adapter synchronously
        submitList(null)
    }


    /**
     * Inner class so it can reach the adapter's markwon and context. Because holders are recycled,
     * every branch of bind resets the views it touches.
     */
    inner class ChatLeftViewHolder(val binding: LayoutChatListLeftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Cancelled at the start of each bind so nothing started for a previous message keeps
         * running on a reused row.
         */
        var thinkJob: Job? = null

        /**
         * Main-thread scope. SupervisorJob keeps one failing child from cancelling the others.
         */
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        fun bind(baseChatMessage: BaseChatMessage) {
            if (baseChatMessage is BaseChatMessage.AIMessage) {
                val messageStatus = baseChatMessage.messageStatus
                val think = baseChatMessage.think
                val content = baseChatMessage.content
                thinkJob?.cancel()

                // The think section is hidden by its container when there is no think text. The
                // text is still cleared so a recycled row shows nothing old.
                if (!TextUtils.isEmpty(think)){
                    binding.tvThinkContent.setText(think)
                    binding.tvThinkContent.visibility = View.VISIBLE
                    binding.thinkContainer.visibility = View.VISIBLE
                }else{
                    binding.tvThinkContent.setText("")
                    binding.thinkContainer.visibility = View.GONE

                }

                if (!TextUtils.isEmpty(content)) {
                    // Cleared before rendering so a row reused from another message never shows
                    // stale text if the markdown call fails.
                    binding.tvChatMessage.setText("")
                    markwon.setMarkdown(binding.tvChatMessage, content!!)
                } else {
                    binding.tvChatMessage.setText("")
                }
                // The mark is INVISIBLE, not GONE, so the row keeps its height. It is shown again
                // only for a completed answer with content.
                binding.tvAiMark.visibility = View.INVISIBLE

                when (messageStatus) {
                    ChatMessageStatus.NORMAL -> {
                        binding.tvDeepThinkState.text = context.getString(R.string.deep_thinking)
                        binding.tvDeepThinkState.visibility = View.VISIBLE
                    }

                    ChatMessageStatus.THINKING -> {
                        binding.tvDeepThinkState.text = context.getString(R.string.deep_thinking)
                        binding.tvDeepThinkState.visibility = View.VISIBLE
                    }

                    // The checks run in order and the last matching one wins. With empty think the
                    // state label is hidden. With any think text it ends up as already_deep_think,
                    // whatever the content.
                    ChatMessageStatus.ANSWERING -> {
                        if (TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.GONE
                            binding.tvDeepThinkState.text = ""
                        }

                        if (!TextUtils.isEmpty(think) && TextUtils.isEmpty(content)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.deep_thinking)
                        }

                        if (!TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.already_deep_think)
                        }

                    }

                    // Same label rules as ANSWERING, plus the mark appears only when there is
                    // answer content.
                    ChatMessageStatus.ANSWER_COMPLETED -> {
                        if (TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.GONE
                            binding.tvDeepThinkState.text = ""
                        }

                        if (!TextUtils.isEmpty(think) && TextUtils.isEmpty(content)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.deep_thinking)
                        }

                        if (!TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.already_deep_think)
                        }

                        if (!TextUtils.isEmpty(content)) {
                            binding.tvAiMark.visibility = View.VISIBLE
                        } else {
                            binding.tvAiMark.visibility = View.INVISIBLE
                        }
                    }

                    // Any partial answer already rendered is kept. The error string only fills an
                    // empty answer.
                    ChatMessageStatus.ANSWER_ERROR -> {

                        if (!TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.already_deep_think)
                        }else{
                            binding.tvDeepThinkState.visibility = View.GONE
                            binding.tvDeepThinkState.text = ""
                        }
                        if (TextUtils.isEmpty(content)) {
                            binding.tvChatMessage.setText(context.getString(R.string.answer_error))
                        }
                    }

                    // Like the error case, the stop notice only replaces an empty answer, so text
                    // streamed before stopping stays visible.
                    ChatMessageStatus.USER_STOP_ANSWER -> {
                        //是否深度回答
                        if (!TextUtils.isEmpty(think)){
                            binding.tvDeepThinkState.visibility = View.VISIBLE
                            binding.tvDeepThinkState.text  =context.getString(R.string.already_deep_think)
                            // This status also shows or hides the think text view itself, not
                            // just its container.
                            binding.tvThinkContent.visibility = View.VISIBLE
                        }else{
                            binding.tvDeepThinkState.visibility = View.GONE
                            binding.tvDeepThinkState.text = ""
                            binding.tvThinkContent.visibility = View.GONE
                        }

                        if (TextUtils.isEmpty(content)){
                            binding.tvChatMessage.setText(context.getString(R.string.user_stop_answer2))
                        }
                    }
                }

            }
        }
    }


    /**
     * Inner class that owns one image adapter per holder. That adapter is reused across every
     * message the holder binds.
     */
    inner class ChatRightViewHolder(val binding: LayoutChatListRightItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val imageAdapter = ChatImageAdapter()

        /**
         * Layout manager and adapter are set once per holder, not per bind.
         */
        init {
            binding.rvChatImages.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.rvChatImages.adapter = imageAdapter
            binding.rvChatImages.setHasFixedSize(true)
        }



        fun bind(baseChatMessage: BaseChatMessage) {
            if (baseChatMessage is BaseChatMessage.UserMessage) {

                val content :String = baseChatMessage.content
                // An empty text with attachments hides the bubble text, so the row shows only
                // images.
                if (!TextUtils.isEmpty(content)) {
                    binding.tvChatMessage.visibility = View.VISIBLE
                    binding.tvChatMessage.text = content
                } else {
                    binding.tvChatMessage.visibility = View.GONE
                    binding.tvChatMessage.text = ""
                }

                // Covers both a null and an empty file list. The ?: below only satisfies the
                // nullable type, because this branch already knows the list is non-empty.
                if (baseChatMessage.fileUrls.isNullOrEmpty()) {
                    binding.rvChatImages.visibility = View.GONE
                } else {
                    //包含图片
                    binding.rvChatImages.visibility = View.VISIBLE
                    binding.rvChatImages.adapter = imageAdapter
                    binding.rvChatImages.setHasFixedSize(true)
                    imageAdapter.setFiles(baseChatMessage.fileUrls ?: emptyList())
                }
            }
        }
    }

    /**
     * Not inner, since it needs nothing from the adapter. It accepts any message subclass and
     * reads only its timestamp.
     */
    class ChatTimeViewHolder(val binding: LayoutChatListTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(baseChatMessage: BaseChatMessage) {
            val timestamp = baseChatMessage.timestamp

            // The pattern gives year-month-day followed by hour:minute, with HH meaning a 24-hour
            // clock.
            binding.tvTimestamp.text = timestamp.formatWithPattern("yyyy-MM-dd HH:mm")

        }
    }


}
