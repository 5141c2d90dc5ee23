/*
 * This fragment runs an AI chat screen. It shows either a panel of suggested questions or the chat
 * list, takes typed text, held-to-talk voice and attached images or PDFs, and sends each request
 * through MainViewModel. The reply streams into a placeholder message held by AIChatListAdapter.
 * onBindingReady wires the list, refresh layout, option constraints, soft-input handling,
 * listeners and flow collectors, in that order. The input mode lives in inputState:
 * updateSendButtonState derives it from isAnswering, the edit text and the picker, and one
 * observer redraws the send button, input box and attach button from it. The reply ends when
 * handleMessageEvent receives a terminal status, which clears isAnswering.
 */
package com.norribex.cemhealth.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatContentMessage
import com.norribex.cemhealth.bean.ChatFile
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.cemhealth.databinding.FragmentAiChatListBinding
import com.norribex.cemhealth.databinding.LayoutAiOtherQuestionItemBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.tools.FilePickerHelper
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.KeyboardUtils
import com.norribex.cemhealth.tools.NetworkUtils
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.ui.preview.ImagePreviewActivity
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.cemhealth.view.ImagePickerView
import com.norribex.cemhealth.view.SendMaterialSheet
import com.norribex.core.ext.postDelayedOnMainThread
import com.norribex.core.ext.postOnMainThread
import com.norribex.core.ext.trimmedText
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToast
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.core.view.OutlineLinearLayout
import com.norribex.health.ai.SpeechRecognizer
import com.drake.softinput.setWindowSoftInput
import input.InputType
import input.InputUIState
import javax.inject.Inject
import app.logging.Logger
import app.util.PermissionHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.norribex.cemhealth.repository.AppInfoRepository
import speech.SpeechCallback
import upload.UploadState
import util.TimeHelper
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path, with appInfoRepository injected by Hilt. The fragment
 * is its own speech callback, permission callback and image picker listener, so all of those
 * events arrive in the overrides below.
 */
@Route(path = "/app/ai_chat_fragment")
class AIChatListFragment : Hilt_AIChatListFragment<MainViewModel, FragmentAiChatListBinding>(), SpeechCallback,
    PermissionHelper.PermissionCallback, ImagePickerView.OnImagePickerListener {

    /**
     * Each row keeps its question code in the root view's tag, and the click handler reads the tag
     * back when tapped rather than capturing the code. That is what lets renderQuestions reuse a
     * row just by rewriting its text and tag. Tapping asks for the answer and swaps the question
     * panel for the chat list.
     */
    private fun addQuestionView(question: ChatQuestion, questionContainer: OutlineLinearLayout) {
        // Inflated without a parent so that addView below attaches it with the explicit full-width
        // params.
        val itemBinding = LayoutAiOtherQuestionItemBinding.inflate(layoutInflater, null as ViewGroup?, false)
        itemBinding.tvQuestion.text = question.value
        itemBinding.root.tag = question.code
        itemBinding.root.setThrottledClickListener {
            viewModel.getChatAnswer(itemBinding.root.tag.toString())
            binding.llAiQuestionContainer.root.visibility = View.GONE
            binding.rvChatList.visibility = View.VISIBLE
        }

        // Every suggestion row is as wide as its parent and 45 dp tall.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 45.dpToPx())

        questionContainer.addView(itemBinding.root, layoutParams)
    }

    /**
     * Called by the chatQuestionsFlow collector. An empty list removes all rows and hides both the
     * header and the row container. A non-empty list shows up to two questions.
     */
    internal fun renderQuestions(questions: List<ChatQuestion>) {
        if (questions.isEmpty()) {
            binding.llAiQuestionContainer.llOtherQuestion.removeAllViews()
            binding.llAiQuestionContainer.tvOtherQuestion.visibility = View.GONE
            binding.llAiQuestionContainer.llOtherQuestion.visibility = View.GONE
        } else {
            binding.llAiQuestionContainer.tvOtherQuestion.visibility = View.VISIBLE
            binding.llAiQuestionContainer.llOtherQuestion.visibility = View.VISIBLE
            // The choice is random on each call. With five questions two arbitrary ones are shown,
            // and with a single question just that one.
            val displayQuestions = questions.shuffled().take(2)
            // Rows are rebuilt only when the count differs. If two rows exist and two questions
            // arrive, both rows are rewritten in place. If one row exists and two arrive, all rows
            // are removed and two are inflated.
            if (binding.llAiQuestionContainer.llOtherQuestion.childCount != displayQuestions.size) {
                binding.llAiQuestionContainer.llOtherQuestion.removeAllViews()
                displayQuestions.forEach { question ->
                    addQuestionView(question, binding.llAiQuestionContainer.llOtherQuestion)
                }
            } else {
                displayQuestions.forEachIndexed { index, question ->
                    val child = binding.llAiQuestionContainer.llOtherQuestion.getChildAt(index)
                    if (child != null) {
                        // The non-null assertion expects every child to come from the question
                        // item layout, which addView guarantees here.
                        child.findViewById<TextView>(R.id.tv_question)!!.text = question.value
                        child.tag = question.code
                    }
                }
            }
        }
    }

    /**
     * Adds the user message and waits for the adapter's completion callback. There it scrolls,
     * adds an empty AI placeholder, records its id in currentChatId and fires the request. The
     * placeholder has to be in the list before the view model emits events, because
     * handleMessageEvent finds the reply by that id.
     */
    private fun sendMessage(content: String, files: List<ChatFile>, images: List<String>, fileUrls: List<String>, type: String) {
        // The clock value is used twice: as the user message id, and with the "repay:" prefix as
        // the reply id. For example, 123456 gives "123456" and "repay:123456".
        val timestamp = System.currentTimeMillis().toString()
        adapter.addMessage(
            BaseChatMessage.UserMessage(
                id = timestamp,
                think = "",
                content = content,
                timestamp = System.currentTimeMillis(),
                messageStatus = ChatMessageStatus.NORMAL,
                fileUrls = files,
            )
        ) {
            // The index size minus one is the user message that was just added.
            binding.rvChatList.scrollToPosition(adapter.currentList.size - 1)
            val sendId = "repay:$timestamp"

            // The placeholder starts as THINKING when deep think is on and as ANSWERING otherwise.
            // Text is then appended to it as events arrive.
            adapter.addMessage(
                BaseChatMessage.AIMessage(
                    id = sendId,
                    think = "",
                    content = "",
                    timestamp = System.currentTimeMillis(),
                    messageStatus = if (deepThinkEnabled) ChatMessageStatus.THINKING else ChatMessageStatus.ANSWERING
                )
            ) { scrollToBottomPost() }
            // While this is non-empty, the send button's stop action can run, and list refreshes
            // follow the stream through scrollToBottomPost.
            currentChatId = sendId
            // sendId travels with the request, so the streamed MessageEvents carry it back as
            // messageId.
            viewModel.sendMessage(content, images, fileUrls, sendId, deepThinkEnabled, type)
        }
        // Called right after addMessage is invoked. It clears the edit text, the picker and the
        // keyboard, and moves inputState to Answering because sendQuestion has already set
        // isAnswering.
        resetInput()
    }

    /**
     * Voice engine info is requested only when the recognizer is not yet initialised and the
     * network is up. The info comes back on voiceEngineFlow and is handed to
     * startSpeechRecognition. This runs once at setup and again whenever the voice button is
     * released.
     */
    private fun checkSpeechInit() {
        if (!speechRecognizer.isInitialized && NetworkUtils.isNetworkAvailable(requireContext().applicationContext)) {
            viewModel.getVoiceEngine()
        }
    }

    /**
     * Set by sendQuestion and cleared only in handleMessageEvent on a completed, error or
     * user-stop status. While it is true, updateSendButtonState forces the Answering state.
     */
    private var isAnswering = false

    /**
     * Prepares the bottom bar for the next message. It re-enables auto-scroll, clears the text and
     * attachments, hides the keyboard, collapses the floating options and hides their arrow, then
     * recomputes the input state.
     */
    private fun resetInput() {
        shouldScrollToBottom = true
        // Clearing the text fires the TextWatcher, which calls updateSendButtonState as well.
        if (!TextUtils.isEmpty(binding.etChatInput.text)) {
            binding.etChatInput.setText("")
            binding.etChatInput.clearFocus()
        }
        binding.imagePickerView.visibility = View.GONE
        binding.imagePickerView.clear()
        binding.ivChatAddAnnex.visibility = View.INVISIBLE
        KeyboardUtils.hideKeyboard(requireContext(), binding.etChatInput)

        // Captured now, so the posted logViewTop reports the item that was last at this point.
        val scrollToPosition = adapter.itemCount - 1
        if (optionsExpanded) {
            // Clicking the arrow goes through onFloatArrowClicked, so the constraints, icon,
            // background and optionsExpanded flag all change together.
            binding.ivFloatArrow.performClick()
        }
        binding.ivFloatArrow.visibility = View.INVISIBLE
        Logger.d("scrollToPosition:$scrollToPosition")
        updateSendButtonState()

        // Posted so the row has been laid out before its position is read.
        binding.rvChatList.post { logViewTop(scrollToPosition) }
    }

    /**
     * Only logs. If the row at that position is not laid out, nothing is logged.
     */
    private fun logViewTop(scrollToPosition: Int) {
        val viewByPosition = binding.rvChatList.layoutManager?.findViewByPosition(scrollToPosition)
        if (viewByPosition != null) {
            viewByPosition.top
            Logger.d(" viewByPosition.top:${viewByPosition.top}")
        }
    }

    /**
     * Flipped by the deep-think text view. sendMessage reads it for both the placeholder status
     * and the request flag.
     */
    private var deepThinkEnabled = false

    /**
     * Called once from onBindingReady. The message event, input state and upload result flows are
     * collected for the whole lifecycle with launchIn. The remaining flows use
     * repeatOnLifecycle(STARTED), which cancels their collection on stop and restarts it on the
     * next start.
     */
    private fun initObserver() {
        // Stream chunks are applied even while the fragment is stopped, so the reply keeps
        // building in the background.
        viewModel.messageEventFlow.onEach(::handleMessageEvent).launchIn(lifecycleScope)

        // Maps every input state to the send icon, the visible input widget (edit text or
        // hold-to-talk label) and the attach button's icon and visibility.
        inputState.onEach { state ->
            Logger.d("InputUIState changed to: $state")
            when (state) {
                is InputUIState.Idle -> {
                    // When idle, the send button shows the other mode's icon: voice in text mode
                    // and keyboard in voice mode. In that state onSendButtonClick toggles the mode
                    // instead of sending.
                    if (state.inputType == InputType.TEXT) {
                        binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_voice)
                        binding.etChatInput.visibility = View.VISIBLE
                        binding.tvTouchVoice.visibility = View.INVISIBLE
                    } else {
                        binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_text_input)
                        binding.etChatInput.visibility = View.INVISIBLE
                        binding.tvTouchVoice.visibility = View.VISIBLE
                        TimeHelper.hideInputWindow(this@AIChatListFragment)
                    }
                    binding.ivChatAddAnnex.visibility = View.VISIBLE
                    binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                }

                is InputUIState.Editing -> {
                    // With files attached, the attach button turns into a text/voice toggle. Its
                    // click handler switches mode only when the state equals Editing with no text
                    // and with files.
                    binding.ivChatSendButton.setImageResource(R.mipmap.ic_send)
                    if (state.inputType == InputType.TEXT) {
                        binding.etChatInput.visibility = View.VISIBLE
                        binding.tvTouchVoice.visibility = View.INVISIBLE
                        if (binding.imagePickerView.getImageUris().isEmpty()) {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                        } else {
                            // With files attached in text mode, the button shows the voice icon.
                            // It is hidden as soon as text is typed, since the toggle would not
                            // fire then anyway.
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_voice)
                            val etChatInput = binding.etChatInput.trimmedText.isNotEmpty()
                            Logger.d("etChatInput:$etChatInput")
                            if (etChatInput) {
                                binding.ivChatAddAnnex.visibility = View.INVISIBLE
                            } else {
                                binding.ivChatAddAnnex.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Voice mode with content hides the edit text and shows the hold-to-talk
                        // label.
                        binding.etChatInput.visibility = View.INVISIBLE
                        binding.tvTouchVoice.visibility = View.VISIBLE
                        TimeHelper.hideInputWindow(this@AIChatListFragment)
                        if (binding.imagePickerView.getImageUris().isEmpty()) {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                        } else {
                            // In voice mode with files, the button shows the keyboard icon and
                            // switches back to text.
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_text_input)
                        }
                    }
                }

                is InputUIState.Answering -> {
                    // The stop icon means that the next send tap goes down the cancel branch of
                    // onSendButtonClick.
                    binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_stop)
                    binding.etChatInput.visibility = View.VISIBLE
                    binding.tvTouchVoice.visibility = View.INVISIBLE
                    binding.ivChatAddAnnex.visibility = View.INVISIBLE
                    binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                }
            }
        }.launchIn(lifecycleScope)

        // Each result is matched to its picker item by the id given in filePickerHelper.onSuccess
        // or onRetryUpload. Only UPLOAD_SUCCESS counts as success; any other state is passed as a
        // failure along with the returned file URL.
        viewModel.uploadResultFlow.onEach { result ->
            binding.imagePickerView.updateUploadResult(
                result.id, result.state == UploadState.UPLOAD_SUCCESS, result.fileUrl
            )
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // Conversation details arrive with string result codes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentConversationDetails.collect { result ->
                    Logger.d("Success${result.code}")

                    // "200" hands the details to updateChatPairList. "404" clears the input and
                    // the list and shows the message text in a toast. Any other code is only
                    // logged.
                    if (result.code == "200") {
                        viewModel.updateChatPairList(result, false)
                    } else {
                        Logger.d("conversationDetails error: ${result.msg}")
                        if (result.code == "404") {
                            resetInput()
                            // A null list empties the adapter.
                            adapter.submitList(null)
                            showFragmentToast(
                                requireActivity().getString(R.string.there_is_no_information, result.msg)
                            )
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission first shows the list and hides the question panel, and the empty
                // check below reverses that when there are no messages.
                viewModel.chatMessagesFlow.collect { list ->
                    binding.rvChatList.itemAnimator = null
                    // The item animator is cleared on every emission so that diffs from submitList
                    // apply without change animations.
                    binding.rvChatList.visibility = View.VISIBLE
                    binding.llAiQuestionContainer.root.visibility = View.GONE
                    // Scrolling happens only for an open conversation, after the diff is applied.
                    // During a stream scrollToBottomPost follows the reply and respects the user's
                    // scroll position. Otherwise scrollToLastItem aligns the last item.
                    val scrollToBottom = !TextUtils.isEmpty(viewModel.conversationId)
                    adapter.submitList(list) {
                        if (scrollToBottom) {
                            binding.rvChatList.post {
                                if (!TextUtils.isEmpty(currentChatId)) {
                                    scrollToBottomPost()
                                } else {
                                    scrollToLastItem()
                                }
                            }
                        }
                    }
                    updateSendButtonState()
                    val isNoData = list.isNullOrEmpty()
                    if (isNoData) {
                        binding.rvChatList.visibility = View.INVISIBLE
                        binding.llAiQuestionContainer.root.visibility = View.VISIBLE
                        binding.ivFloatArrow.visibility = View.VISIBLE
                        // The scroll container, the question icon and ll_container are not in the
                        // bindings, so they are looked up by id.
                        val questionContainer = binding.llAiQuestionContainer.root
                        questionContainer.findViewById<ScrollView>(R.id.svc_content_container)!!.smoothScrollTo(0, 0)
                        val ivQuestionIcon = questionContainer.findViewById<ImageView>(R.id.iv_question_icon)!!
                        // Posted so that both heights are measured first. The icon is resized to
                        // the drawable height plus the space left in ll_container. For example, a
                        // 800 px container, a 200 px icon and a 150 px drawable give a 750 px
                        // icon.
                        ivQuestionIcon.post {
                            val spaceHeight = binding.root.findViewById<View>(R.id.ll_container)!!.height - ivQuestionIcon.height
                            val icDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_ai_question)
                            val drawableHeight = icDrawable?.intrinsicHeight ?: 0
                            ivQuestionIcon.layoutParams.height = drawableHeight + spaceHeight
                            ivQuestionIcon.requestLayout()
                        }
                    }

                    // Pull-to-refresh and load-more are allowed only when there are messages.
                    // Every emission ends any running refresh or load-more and resets the
                    // no-more-data flag.
                    binding.refreshLayoutChat.setEnableRefresh(!isNoData)
                    binding.refreshLayoutChat.setEnableLoadMore(!isNoData)
                    binding.refreshLayoutChat.setNoMoreData(false)
                    binding.refreshLayoutChat.finishRefresh()
                    binding.refreshLayoutChat.finishLoadMore()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Chooses which conversation to open. A non-empty conversationId wins whether or
                // not isEnterWithChat is set. Otherwise the first listed conversation's id is
                // used, or "" when the list or that id is empty. For example, no current id and a
                // first id of "abc" opens "abc".
                viewModel.conversationListFlow.collect { (_, list) ->
                    Logger.d("conversationListData:$list,viewModel.conversationId:${viewModel.conversationId}")
                    val canRestoreSession = viewModel.isEnterWithChat
                    Logger.d("canRestoreSession:$canRestoreSession")
                    val chatId = if (canRestoreSession && !TextUtils.isEmpty(viewModel.conversationId)) {
                        viewModel.conversationId
                    } else if (!TextUtils.isEmpty(viewModel.conversationId)) {
                        viewModel.conversationId
                    } else if (list.isNullOrEmpty()) {
                        ""
                    } else {
                        if (list.first().conversationId.isNullOrEmpty()) "" else list.first().conversationId
                    }
                    // The result comes back through currentConversationDetails, handled above.
                    viewModel.getConversationDetail(chatId, true)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Feeds the suggested-question panel. Each emission may show a different random
                // pair.
                viewModel.chatQuestionsFlow.collect { questions ->
                    Logger.d("pendingQuestions:$questions")
                    renderQuestions(questions)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each item's value is stored in chatAnswer and then sent like typed text. It
                // therefore goes through the same network, upload and attachment handling in
                // sendQuestion.
                viewModel.chatQuestion.collect { questions ->
                    questions.value.let {
                        viewModel.chatAnswer.value = it
                        sendQuestion(it)
                    }
                }
            }
        }

        // Deleting the open conversation in the history drawer starts a new chat, which shows the
        // question panel again.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { PendingQuestionCollectJob(this@AIChatListFragment).start() } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { ChatListCollector(this@AIChatListFragment)() } }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest with the early return in startSpeechRecognition means only the
                // first engine info that arrives before initialisation takes effect.
                viewModel.voiceEngineFlow.collectLatest { info ->
                    startSpeechRecognition(info)
                }
            }
        }
    }

    override fun onPartialResult(partialText: String) {
    }

    /**
     * Picker add button: the input window is hidden first, and the material sheet is shown 200 ms
     * later.
     */
    override fun onAddClick() {
        TimeHelper.hideInputWindow(this)
        postDelayedOnMainThread(200) { sendMaterialSheet.show(childFragmentManager, "SendMaterialSheet") }
    }

    /**
     * Images open in the image previewer. Any other picked file goes to the PDF viewer, since the
     * picker offers only images and PDF documents.
     */
    override fun onItemClick(uri: Uri) {
        if (FileUriUtils.isImage(requireContext(), uri)) {
            ImagePreviewActivity.startWithUri(requireActivity(), uri)
        } else {
            PdfPreviewActivity.startViewerForUri(requireActivity(), uri)
        }
    }

    /**
     * Dispatches on the request codes defined below. Camera and gallery grants launch the matching
     * picker, and an audio grant starts recording. Each denial shows its own toast.
     */
    override fun onPermissionResult(requestCode: Int, allGranted: Boolean, granted: List<String>?, denied: List<String>?) {
        if (requestCode == cameraRequestCode) {
            if (allGranted) {
                filePickerHelper.launch(FilePickerHelper.PickType.CAMERA_IMAGE)
            } else {
                showFragmentToast(getString(R.string.no_photo_permissions))
            }
        } else if (requestCode == galleryRequestCode) {
            if (allGranted) {
                filePickerHelper.launch(FilePickerHelper.PickType.GALLERY_IMAGE)
            } else {
                showFragmentToast(getString(R.string.no_album_permissions))
            }
        } else if (requestCode == audioRequestCode) {
            if (allGranted) {
                // Recording starts here, at the end of the long press, after the grant. Release is
                // handled by onVoiceTouch's UP/CANCEL branch, which stops it and restores these
                // views.
                binding.floatingOptionScroll.visibility = View.INVISIBLE
                binding.ivFloatArrow.visibility = View.INVISIBLE
                binding.clVoiceWaveContainer.visibility = View.VISIBLE
                binding.voiceWaveView.setBgColor(resources.getColor(R.color.voice_bg_press_color))
                binding.tvTouchVoiceTip.visibility = View.VISIBLE
                speechRecognizer.startRecording()
            } else {
                showFragmentToast(getString(R.string.no_audio_record_permissions))
            }
        }
    }


    /**
     * Returns at once once initialised. A null info skips initialisation but still registers the
     * callback.
     */
    internal fun startSpeechRecognition(info: VoiceEngineInfo?) {
        if (speechRecognizer.isInitialized) return
        // A "zh" default language selects the engine's cluster; every other language uses
        // clusterEn.
        val current = Locale.getDefault().language
        info?.let {
            speechRecognizer.initialize(
                requireActivity().application,
                appInfoRepository.appKey,
                it.appId,
                "Bearer;${it.token}",
                if ("zh" == current) it.cluster else it.clusterEn,
                it.url,
                it.address
            )
        }
        // Registering the fragment routes start, volume, result and error callbacks to the
        // overrides in this class.
        speechRecognizer.setCallback(this)
    }

    override fun onSpeechStart() {
    }

    /**
     * Posted to the main thread because the view is touched here. The volume is clamped to 0..1,
     * so 1.4 becomes 1.0 and -0.2 becomes 0.
     */
    override fun onVolumeChanged(volume: Float) {
        postOnMainThread {
            val clampedVolume = volume.coerceIn(0f, 1f)
            binding.voiceWaveView.setVolume(clampedVolume)
        }
    }

    /**
     * The engine's error text is not shown; the toast is always the same generic string.
     */
    override fun onRecognitionError(error: String) {
        postOnMainThread {
            showFragmentToast(getString(R.string.recognition_error))
        }
    }

    /**
     * Receives the choice made on SendMaterialSheet. Gallery and PDF picking launch at once.
     * Taking a photo first asks for camera permission, and the result continues in
     * onPermissionResult under cameraRequestCode. Unknown option values do nothing.
     */
    internal fun onSendMaterialOption(optionType: Int) {

        if (optionType == SendMaterialSheet.PICK_IMAGE) {
            filePickerHelper.launch(FilePickerHelper.PickType.GALLERY_IMAGE)
        } else if (optionType == SendMaterialSheet.TAKE_PHOTO) {
            permissionHelper.requestPermissionsWithDialog(
                requireActivity(),
                arrayListOf(Manifest.permission.CAMERA),
                getString(R.string.take_picture_request_permission_remark),
                cameraRequestCode,
                ZeroCountFunction
            )
        } else if (optionType == SendMaterialSheet.PICK_FILE) {
            filePickerHelper.launch(FilePickerHelper.PickType.PDF_DOCUMENT)
        }
    }

    override fun onSpeechEnd() {
    }

    /**
     * Handled on the main thread. A non-empty result is sent as a question unless the user slid
     * away to cancel or the fragment has been destroyed.
     */
    override fun onRecognitionResult(result: String) {
        postOnMainThread {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && !voiceCancelled) {
                if (!TextUtils.isEmpty(result)) {
                    sendQuestion(result)
                }
            }
            // Reset after every result, so the next recording starts uncancelled.
            voiceCancelled = false
        }
    }

    /**
     * One manager is shared by the RecyclerView and the scroll helpers that call
     * findViewByPosition on it.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * Does nothing while the user has scrolled up to read. Otherwise it merges bursts of stream
     * chunks into one scroll.
     */
    private fun scrollToBottomPost() {
        if (shouldScrollToBottom.not()) {
            return
        }
        // Removing the pending runnable before posting means at most one scrollToBottom is waiting
        // at a time.
        binding.rvChatList.removeCallbacks(scrollToBottomRunnable)
        binding.rvChatList.post(scrollToBottomRunnable)
    }
    /**
     * Cleared by any upward scroll. Set again when the list settles at its end, and by resetInput.
     */
    private var shouldScrollToBottom = true

    /**
     * Created as the fragment is constructed and bound to this fragment.
     */
    private val filePickerHelper = FilePickerHelper(this, object : FilePickerHelper.OnPickResultListener {
        override fun onSuccess(uri: Uri, absolutePath: String?) {
            Logger.d("onSuccess:uri:$uri,absolutePath:$absolutePath")
            if (binding.imagePickerView.isGone) {
                binding.imagePickerView.visibility = View.VISIBLE
            }

            // The random id links the picker item, the upload request and the later upload result.
            val unwrapId = UUID.randomUUID().toString()
            binding.imagePickerView.addImage(uri, unwrapId)
            viewModel.uploadFile(requireActivity(), uri, unwrapId)
        }

        // Failures are only logged; no item is added.
        override fun onFailure(message: String) {
            Logger.d("onFailure:message:$message")
        }
    })

    /**
     * The constraint sets are cloned before setupListeners and initObserver run, because the arrow
     * click and resetInput apply them.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        Logger.d("activity lifestate2:" + requireActivity().lifecycle.currentState.name)
        // Inside run the receiver is the RecyclerView, so the bare names assign its properties.
        // The this@ qualifier reads the fragment's lazy layout manager and adapter.
        binding.rvChatList.run {
            binding.rvChatList.itemAnimator = null
            layoutManager = this@AIChatListFragment.layoutManager
            adapter = this@AIChatListFragment.adapter
        }
        binding.refreshLayoutChat.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefreshChat(
                refreshLayout
            )
        }
        binding.refreshLayoutChat.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            onLoadMoreChat(
                refreshLayout
            )
        }
        // The collapsed set is the layout as inflated. The expanded set copies it and ties each
        // option's END to the parent's START, which places the three options just past the
        // container's left edge.
        collapsedConstraints.clone(binding.llFloatingOptionsContainer)
        expandedConstraints.clone(collapsedConstraints)
        expandedConstraints.connect(R.id.cl_ask_symptoms, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
        expandedConstraints.connect(R.id.cl_look_report, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
        expandedConstraints.connect(R.id.cl_check_medications, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
        setupSoftInputListener()
        setupListeners()
        initObserver()
        checkSpeechInit()
    }

    /**
     * With an open conversation, refresh reloads its details. Without one, it reloads the first 50
     * conversations, and their collector then picks one to open.
     */
    private fun onRefreshChat(refreshLayout: RefreshLayout) {
        if (!TextUtils.isEmpty(viewModel.conversationId)) {
            viewModel.getConversationDetail(viewModel.conversationId, false)
        } else {
            viewModel.getConversationList(0L, 50)
        }

    }

    /**
     * Load-more issues the same details call as refresh, for the current conversation id.
     */
    private fun onLoadMoreChat(refreshLayout: RefreshLayout) {
        viewModel.getConversationDetail(viewModel.conversationId, false)
    }

    /**
     * Provides appKey for speech engine initialisation.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * These codes tell the three permission requests apart in onPermissionResult.
     */
    private val cameraRequestCode = 100
    private val galleryRequestCode = 101
    private val audioRequestCode = 102

    /**
     * On API 30 and up, the bottom control is padded for the keyboard and the list scrolls to the
     * end when the keyboard shows. Below that, the host activity's views are adjusted by hand
     * instead.
     */
    private fun setupSoftInputListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The fragment variant of setWindowSoftInput pads the bottom control itself.
            setWindowSoftInput(binding.clChatBottomControl, setPadding = true,
                onChanged = {
                    Log.d("SoftInput", "visibility = ${TimeHelper.isKeyboardVisible(this@AIChatListFragment)}")
                    if (TimeHelper.isKeyboardVisible(this)) {
                        scrollToBottom()
                    }
                })
        } else {

            // These views belong to the hosting activity's layout. The non-null assertions throw
            // if the host lacks any of them.
            val bottomNavigation = requireActivity().findViewById<View>(R.id.bottom_navigation)!!
            val vpMain = requireActivity().findViewById<View>(R.id.vp_main)!!
            val llMainContainer = requireActivity().findViewById<View>(R.id.ll_main_container)!!
            val layoutParams = bottomNavigation.layoutParams
            // The navigation bar starts at 56 dp, the same height the hide branch restores.
            layoutParams.height = 56.dpToPx()
            bottomNavigation.layoutParams = layoutParams
            // On older versions the bar collapses while the keyboard is visible, and vp_main is
            // padded by the keyboard height minus the navigation bar inset. For example, 900 px of
            // keyboard and a 48 px inset give 852 px of padding.
            requireActivity().window.setWindowSoftInput(binding.clChatBottomControl, null, setPadding = true,
                onChanged = {
                    Log.d("SoftInput", "visibility = ${TimeHelper.isKeyboardVisible(this@AIChatListFragment)},softInputHeight:${TimeHelper.getKeyboardHeight(this@AIChatListFragment)}")

                    val windowInsetsCompat = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                    //底部导航 INSETS高度
                    val bottomNavigationSystemBottomInset = windowInsetsCompat?.getInsets(
                        WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
                    val bottomHeight = bottomNavigation.height
                    Logger.d("bottomHeight:$bottomHeight")
                    //底部导航高度56 dp
                    val bottomNavigationHeight = 56.dpToPx()
                    if (TimeHelper.isKeyboardVisible(this)) {
                        val layoutParams = bottomNavigation.layoutParams
                        layoutParams.height = 0
                        bottomNavigation.layoutParams = layoutParams

                        vpMain.setPadding(0, 0, 0, TimeHelper.getKeyboardHeight(this) - bottomNavigationSystemBottomInset)
                    } else {
                        val layoutParams = bottomNavigation.layoutParams
                        layoutParams.height = bottomNavigationHeight
                        bottomNavigation.layoutParams = layoutParams
                        vpMain.setPadding(0, 0, 0, 0)
                    }
                })
        }
    }

    override fun isActivityScoped() = true

    /**
     * Registers scroll, text, click and touch handlers, and makes the fragment the permission
     * helper's callback.
     */
    private fun setupListeners() {
        binding.rvChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.d("onScrollStateChanged:$newState")

                // Dragging the list hides the keyboard. Settling where the list cannot scroll
                // further down re-enables auto-scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(requireActivity())
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    shouldScrollToBottom = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Logger.d("onScrolled")
                // Any upward movement stops auto-scroll, so a streaming reply does not pull the
                // user back while they read.
                if (dy < 0) {
                    shouldScrollToBottom = false
                }
            }
        })
        binding.etChatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit recomputes inputState, which switches between Idle and Editing.
            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
            }
        })
        // Tapping empty space or the list hides the keyboard.
        binding.root.setThrottledClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        binding.rvChatList.setThrottledClickListener{
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        binding.ivChatSendButton.setThrottledClickListener { onSendButtonClick() }
        binding.tvThink.setOnClickListener(::onDeepThinkClicked)
        binding.ivFloatArrow.setOnClickListener(::onFloatArrowClicked)
        binding.ivChatAddAnnex.setThrottledClickListener {
            // The toggle needs a state equal to Editing with hasText false and hasImage true, in
            // either mode. Any other state opens the material sheet after the input window is
            // hidden.
            if (inputState.value == InputUIState.Editing(InputType.TEXT, false, true)) {
                inputState.tryEmit(InputUIState.Editing(InputType.VOICE, false, true))
            } else if (inputState.value == InputUIState.Editing(InputType.VOICE, false, true)) {
                inputState.tryEmit(InputUIState.Editing(InputType.TEXT, false, true))
            } else {
                TimeHelper.hideInputWindow(this)
                // Shown 300 ms after the input window is hidden.
                postDelayedOnMainThread(300) { sendMaterialSheet.show(childFragmentManager, "SendMaterialSheet") }
            }
        }
        // Option chips set chatType to 1, 2 or 3; sendQuestion passes that number as a string, and
        // 0 means free chat. Symptoms hides the attach button, while reports and medications keep
        // it.
        binding.clAskSymptoms.setThrottledClickListener {
            chatType = 1
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            // setCompoundDrawables uses the bounds given, so they are set to the intrinsic size
            // first.
            val drawable = resources.getDrawable(R.mipmap.ic_ai_ask_symptoms)
            binding.tvChatType.text = getString(R.string.ask_symptoms)
            binding.etChatInput.hint = getString(R.string.please_description_your_symptoms)
            binding.ivChatAddAnnex.visibility = View.INVISIBLE
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvChatType.setCompoundDrawables(drawable, null, null, null)
        }
        binding.clLookReport.setThrottledClickListener {
            chatType = 2
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.mipmap.ic_ai_look_report)
            binding.tvChatType.text = getString(R.string.look_report)
            binding.etChatInput.hint = getString(R.string.please_upload_your_report)
            binding.ivChatAddAnnex.visibility = View.VISIBLE
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvChatType.setCompoundDrawables(drawable, null, null, null)
        }
        binding.clCheckMedications.setThrottledClickListener {
            chatType = 3
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.mipmap.ic_ai_check_medications)
            binding.tvChatType.text = getString(R.string.check_medications)
            binding.etChatInput.hint = getString(R.string.please_input_your_medicine_name)
            binding.ivChatAddAnnex.visibility = View.VISIBLE
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvChatType.setCompoundDrawables(drawable, null, null, null)
        }
        // Closing the chip returns to free chat: type 0, the floating options and arrow come back,
        // and the default hint is restored.
        binding.ivCloseChatType.setThrottledClickListener {
            chatType = 0
            binding.ivFloatArrow.visibility = View.VISIBLE
            binding.floatingOptionScroll.visibility = View.VISIBLE
            binding.clChatType.visibility = View.GONE
            binding.etChatInput.hint = getString(R.string.please_input_your_question)
            binding.ivChatAddAnnex.visibility = View.VISIBLE
        }
        binding.imagePickerView.setOnImagePickerListener(this)

        setupVoiceTouch()
        permissionHelper.setCallback(this@AIChatListFragment)
    }

    /**
     * Lazy because requireContext needs an attached fragment.
     */
    internal val adapter by lazy {
        AIChatListAdapter(requireContext())
    }

    private var isFirstLoad = true

    /**
     * Id of the reply placeholder being streamed, or "" when none is. It chooses the scroll style
     * and enables the stop action.
     */
    private var currentChatId = ""

    /**
     * Jumps straight to the last position, then after a layout pass nudges the list so the item's
     * bottom is in view.
     */
    private fun scrollToLastItem() {
        val last = adapter.itemCount - 1
        if (last < 0) return

        binding.rvChatList.scrollToPosition(last)

        binding.rvChatList.post {
            scrollToLastItemAfterLayout(last)
        }
    }

    /**
     * If the item is still not laid out after the post, it falls back to a smooth scroll to that
     * position.
     */
    private fun scrollToLastItemAfterLayout(last: Int) {
        val viewByPosition = layoutManager.findViewByPosition(last)
        if (viewByPosition == null) {
            Log.w("ChatScroll", "Cannot find last item view after post.")
            // Nothing more can be measured without the view, so it returns here.
            binding.rvChatList.smoothScrollToPosition(last)
            return
        }

        val control = binding.clChatBottomControl.top
        val itemBottom = viewByPosition.bottom
        // Scroll up by how far the last item extends below the list's bottom edge
        val yDiff = -(binding.rvChatList.bottom - itemBottom)
        // Only scrolls further down; a last item that already fits is left alone.
        if (yDiff > 0) {
            binding.rvChatList.scrollBy(0, (yDiff))
        }
    }

    /**
     * When the last attachment is removed, the picker hides and the attach button returns to its
     * normal role.
     */
    override fun onItemRemoved(uri: Uri, position: Int) {
        Logger.d("onImageDeleted:$uri,position:$position")
        if (binding.imagePickerView.getImageUris().isEmpty()) {
            binding.imagePickerView.visibility = View.GONE
            binding.ivChatAddAnnex.visibility = View.VISIBLE
            updateSendButtonState()
        }
    }
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private val maxFileSize = 10.times(1024).times(1024)

    /**
     * In Answering, an active reply is cancelled with the server chatId held on the last message
     * and stopped by its reply id. Otherwise Editing sends the trimmed text, and Idle toggles
     * between text and voice.
     */
    private fun onSendButtonClick() {
        val state = inputState.value
        if (state is InputUIState.Answering) {
            if (!TextUtils.isEmpty(currentChatId)) {
                // The chatId used for cancelling is read from the reply being answered, the last
                // message in the adapter, and only when it is a ChatContentMessage with a chatId.
                val chatMessage = adapter.messages.lastOrNull()
                // Only a ChatContentMessage carries the server chatId recorded by
                // handleMessageEvent.
                if (chatMessage is ChatContentMessage) {
                    Logger.d("chatMessage?.chatId:${chatMessage.chatId}")
                    if (!TextUtils.isEmpty(chatMessage.chatId)) {
                        viewModel.cancelConversation(chatMessage.chatId ?: "")
                    }
                }
                viewModel.stopAnswer(currentChatId)
                Logger.d("stopAnswer")
                // isAnswering is still true here, so the state stays Answering until a stop or
                // completion event clears it.
                updateSendButtonState()
            }
            return
        }
        when (state) {
            is InputUIState.Editing -> {
                sendQuestion(binding.etChatInput.trimmedText)
            }

            is InputUIState.Idle -> {
                // An idle tap flips the mode, for example Idle(TEXT) to Idle(VOICE), and the
                // observer swaps the widgets.
                val inputType = if (state.inputType == InputType.TEXT) InputType.VOICE else InputType.TEXT
                inputState.value = InputUIState.Idle(inputType)
            }

            else -> {
            }
        }
    }

    /**
     * Checks, in order, that there is text or an attachment, that the network is up, and that no
     * upload failed or is still running. Each check returns early. Then each attachment is sorted
     * into image or file URLs and isAnswering is set before sending.
     */
    internal fun sendQuestion(sendText: String) {
        val adapterList = binding.imagePickerView.getImageUris()
        if (TextUtils.isEmpty(sendText) && adapterList.isEmpty()) {
            return
        }
        // The network check comes before the panel is hidden, so an offline tap leaves the screen
        // unchanged.
        if (NetworkUtils.isNetworkAvailable(requireContext()).not()) {
            showFragmentToastRes(R.string.NetworkUnavailable)
            return
        }
        // Hiding the suggestion panel here covers sends from voice and from the chatQuestion flow,
        // not only from taps on a row.
        if (binding.llAiQuestionContainer.root.visibility == View.VISIBLE) {
            binding.llAiQuestionContainer.root.visibility = View.GONE
            binding.rvChatList.visibility = View.VISIBLE
        }
        val type = chatType.toString()
        val images = arrayListOf<String>()
        val files = arrayListOf<String>()
        val chatFiles = arrayListOf<ChatFile>()
        // A failed upload blocks sending before an in-progress one does, so each case gets its own
        // toast.
        val anyFail = adapterList.filter { it.uploadState == UploadState.UPLOAD_FAILURE }
        val anyUpload = adapterList.filter { it.uploadState == UploadState.UPLOADING }
        if (anyFail.isNotEmpty()) {
            showFragmentToast(getString(R.string.please_delete_or_retry_not_upload_file))
            return
        }
        if (anyUpload.isNotEmpty()) {
            showFragmentToast(getString(R.string.please_waiting_file_upload))
            return
        }

        // An item with an uploaded URL is classified by its uri. For example, one uploaded photo
        // and one PDF give images=[photoUrl], files=[pdfUrl] and two ChatFiles.
        adapterList.forEach { image ->
            val url = image.fileUrl
            val chatFile = ChatFile()
            // An item without a URL still adds an empty ChatFile to the list shown in the user
            // message.
            if (!TextUtils.isEmpty(url)) {
                val isImage = FileUriUtils.isImage(requireContext(), image.uri)
                chatFile.fileUrl = url
                if (isImage) {
                    chatFile.fileType = "image"
                    images.add(url)
                } else {
                    chatFile.fileType = "file"
                    files.add(url)
                }
            }
            chatFiles += chatFile
        }
        // Set before sendMessage, so its resetInput already reports the Answering state.
        isAnswering = true
        sendMessage(sendText, chatFiles, images, files, type)
    }

    /**
     * Created on first use, which is checkSpeechInit during onBindingReady.
     */
    private val speechRecognizer by lazy { SpeechRecognizer() }

    var pendingScrollTime: Long = 0
    private var isScrollingToBottom = false //是否处于滑动到底部状态

    /**
     * The callback is detached before release, so nothing more reaches the destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer.setCallback(null)
        speechRecognizer.release()
    }

    /**
     * Every start reloads the conversation list and the suggested questions, while the STARTED
     * collectors resume.
     */
    override fun onStart() {
        super.onStart()
        // The first 50 conversations from offset 0, the same request as a refresh without an open
        // conversation.
        viewModel.getConversationList(0L, 50)
        // the question panel's suggested questions
        viewModel.getAIQuestion("")
    }

    private var chatType = 0
    internal val sendMaterialSheet by lazy {
        SendMaterialSheet(::onSendMaterialOption)
    }
    /**
     * The initial state is Idle in text mode; updateSendButtonState and the observer in
     * initObserver drive it from there.
     */
    private val inputState = MutableStateFlow<InputUIState>(InputUIState.Idle(InputType.TEXT))

    // --- Floating Options ---
    private val collapsedConstraints = ConstraintSet()
    /**
     * optionsExpanded is true while the options sit in their inflated places, that is, the
     * collapsed set. The first arrow click applies the expanded set, which slides them past the
     * left edge, and sets the flag to false.
     */
    private val expandedConstraints = ConstraintSet()
    private var optionsExpanded = true

    /**
     * Toggles deep think and restyles its label, using the theme color and enabled icon when on
     * and grey with the plain icon when off.
     */
    private fun onDeepThinkClicked(view: View) {
        deepThinkEnabled = !deepThinkEnabled
        if (deepThinkEnabled) {
            binding.tvThink.setTextColor(resources.getColor(R.color.theme_color))
            val drawable = resources.getDrawable(R.mipmap.ic_deep_think_enable)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvThink.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvThink.setTextColor(resources.getColor(R.color.text_color_999999))
            val drawable = resources.getDrawable(R.mipmap.ic_deep_think)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvThink.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * The flag picks which constraint set to apply next, and is flipped only after the change.
     */
    private fun onFloatArrowClicked(view: View) {
        val transition = AutoTransition()
        transition.setDuration(300)
        // The delayed transition animates the constraint change over 300 ms.
        TransitionManager.beginDelayedTransition(binding.llFloatingOptionsContainer, transition)
        if (optionsExpanded) {
            expandedConstraints.applyTo(binding.llFloatingOptionsContainer)
            binding.ivFloatArrow.setImageResource(R.mipmap.ic_floating_left_arrow)
            binding.llFloatingOptionsContainer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            collapsedConstraints.applyTo(binding.llFloatingOptionsContainer)
            binding.ivFloatArrow.setImageResource(R.mipmap.ic_floating_right_arrow)
            binding.llFloatingOptionsContainer.setBackgroundColor(resources.getColor(R.color.page_color_f6f6f6))
        }
        optionsExpanded = !optionsExpanded
    }

    // --- Voice Recording ---
    @Volatile
    private var voiceCancelled = false

    /**
     * Shared by the camera and audio requests; results come back through onPermissionResult.
     */
    private var permissionHelper = PermissionHelper()

    /**
     * Recording is started by a long press on the hold-to-talk label and stopped by lifting the
     * finger.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupVoiceTouch() {
        val longPressGestureDetector = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event lets the detector receive the rest of the gesture and report
            // a long press.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // The long press only asks for permission, and recording starts in onPermissionResult
            // after a grant.
            override fun onLongPress(e: MotionEvent) {
                permissionHelper.requestPermissionsWithDialog(
                    requireActivity(),
                    mutableListOf(Manifest.permission.RECORD_AUDIO),
                    getString(R.string.audio_record_request_permission_title),
                    audioRequestCode,
                    ZeroSizeMapper
                )
            }
        })

        // All touch handling for the label goes through onVoiceTouch.
        binding.tvTouchVoice.setOnTouchListener { view, event ->
            onVoiceTouch(longPressGestureDetector, view, event)
        }
    }


    /**
     * Smooth-scrolls so the last item's bottom ends 50 dp above the list's bottom. If the item is
     * not laid out, it smooth-scrolls to its position instead.
     */
    private fun scrollToBottom() {
        val last = adapter.itemCount - 1
        if (last < 0) return

        Logger.d("isScrollingToBottom:$isScrollingToBottom")
        // Prevents overlapping smooth scrolls while one is still running.
        if (isScrollingToBottom) {
            return
        }

        val viewByPosition = layoutManager.findViewByPosition(last)
        if (viewByPosition == null) {
            binding.rvChatList.smoothScrollToPosition(last)
            return
        }

        var rvBottom = binding.rvChatList.bottom

        val lastItemBottomInRv = viewByPosition.bottom
        // For example, with a list bottom of 1600 px, an item bottom of 1700 px and 50 dp as 150
        // px, the list scrolls by 250 px.
        val top = lastItemBottomInRv - rvBottom + 50.dpToPx()
        Logger.d("rvBottom:$rvBottom,lastItemBottomInRv:$lastItemBottomInRv,scrollAmount:$top")
        // A zero or negative amount means the item already fits, so nothing happens.
        if (top > 0) {
            isScrollingToBottom = true
            binding.rvChatList.smoothScrollBy(0, top)
            // This one-shot listener clears the busy flag when the scroll settles or the user
            // grabs the list, and then removes itself.
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isScrollingToBottom = false
                        recyclerView.removeOnScrollListener(this)
                    }
                }
            }
            binding.rvChatList.addOnScrollListener(listener)
        }
    }

    /**
     * While answering, the state is always Answering. Otherwise the current mode is kept: text or
     * attachments give Editing, and nothing gives Idle. For example, voice mode plus a photo gives
     * Editing(VOICE, false, true).
     */
    private fun updateSendButtonState() {
        if (isAnswering) {
            inputState.value = InputUIState.Answering
            return
        }
        val hasText = binding.etChatInput.trimmedText.isNotEmpty()
        val hasImage = binding.imagePickerView.getImageUris().isNotEmpty()

        // Leaving Answering always returns to text mode.
        val currentType = when (val state = inputState.value) {
            is InputUIState.Idle -> state.inputType
            is InputUIState.Editing -> state.inputType
            is InputUIState.Answering -> InputType.TEXT
        }

        if (hasText || hasImage) {
            inputState.value = InputUIState.Editing(currentType, hasText, hasImage)
        } else {
            inputState.value = InputUIState.Idle(currentType)
        }
    }

    /**
     * One instance, so scrollToBottomPost can remove a pending post before adding another.
     */
    private val scrollToBottomRunnable = Runnable {
        scrollToBottom()
    }

    /**
     * Applies one streamed event to the reply whose id matches messageId. It records the server
     * chatId, appends answer text unless the status is ANSWER_ERROR, appends think text, and sets
     * the status. A completed, error or user-stop status ends the answer even if no message
     * matched.
     */
    private fun handleMessageEvent(messageEvent: MessageEvent) {
        messageEvent.let { event ->
            val chatId = event.messageId
            // Literal backslash-n pairs in the think text become real line breaks, so "a\nb"
            // arriving as four characters shows as two lines.
            val content = event.thinkData.replace("\\n", "\n")
            val normalData = event.normalData
            val messageStatus = event.messageStatus

            Logger.d("messageEvent.chatId:${messageEvent.chatId}")
            // Looked up by id in the adapter's current list, which holds the placeholder added by
            // sendMessage.
            val chatMessage = adapter.currentList.find { it.id == chatId }
            Logger.d("chatMessage:$chatMessage")
            // Only a ChatContentMessage has mutable content, think and chatId fields to update.
            if (chatMessage is ChatContentMessage) {
                chatMessage.chatId = messageEvent.chatId
                if (messageStatus == ChatMessageStatus.ANSWER_ERROR) {
                    TextUtils.isEmpty(chatMessage.content)
                } else if (!TextUtils.isEmpty(normalData)) {
                    chatMessage.content += normalData
                }
                chatMessage.messageStatus = messageStatus
                if (!TextUtils.isEmpty(content)) {
                    chatMessage.think += content
                }

                adapter.updateLastMessage(chatMessage)
                scrollToBottomPost()
            }
            // Terminal statuses clear isAnswering and currentChatId and recompute the input state.
            // The floating arrow comes back only in free chat.
            if (messageStatus == ChatMessageStatus.ANSWER_COMPLETED ||
                messageStatus == ChatMessageStatus.ANSWER_ERROR ||
                messageStatus == ChatMessageStatus.USER_STOP_ANSWER
            ) {
                Logger.d("updateMessage")
                isAnswering = false
                currentChatId = ""
                updateSendButtonState()
                // With an option chip active the arrow stays hidden, as the chip click left it.
                if (chatType == 0) {
                    binding.ivFloatArrow.visibility = View.VISIBLE
                } else {
                    binding.ivFloatArrow.visibility = View.INVISIBLE
                }

                // A second scroll one second later covers layout changes made after the last
                // chunk.
                lifecycleScope.launch {
                    delay(1000L)
                    scrollToBottomPost()
                }
            }
        }

    }

    /**
     * Called on every finger move while recording. It sets voiceCancelled, which
     * onRecognitionResult reads, and the tip text and colors show the cancel state.
     */
    private fun updateVoiceCancel(it: MotionEvent?) {
        it?.x
        it?.y
        it?.rawX
        // A missing event counts as y 0, which is the cancel side.
        val yPosition = it?.rawY ?: 0f
        val yLocation = IntArray(2)
        // The wave view's on-screen top is compared with the finger's raw screen y.
        binding.voiceWaveView.getLocationOnScreen(yLocation)
        // Releasing above the wave view cancels the voice input
        if (yPosition > yLocation[1]) {
            voiceCancelled = false
            binding.tvTouchVoiceTip.setText(R.string.voice_touch_press_tip)
            binding.tvTouchVoiceTip.setTextColor(resources.getColor(R.color.text_color_666666))
            binding.voiceWaveView.setBgColor(resources.getColor(R.color.voice_bg_press_color))
        } else {
            voiceCancelled = true
            binding.tvTouchVoiceTip.setText(R.string.voice_touch_up_tip)
            binding.tvTouchVoiceTip.setTextColor(resources.getColor(R.color.voice_bg_up_color))
            binding.voiceWaveView.setBgColor(resources.getColor(R.color.voice_bg_up_color))
        }
    }

    /**
     * Moves update the cancel state. Lift or cancel stops recording and restores the bar, and also
     * asks again for the voice engine if it is not initialised.
     */
    private fun onVoiceTouch(longPressGestureDetector: GestureDetectorCompat, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                updateVoiceCancel(event)
            }

            // Stopping here covers both a normal release and a system-cancelled gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                checkSpeechInit()
                speechRecognizer.stopRecording()
                binding.voiceWaveView.stop()
                binding.clVoiceWaveContainer.visibility = View.INVISIBLE
                binding.floatingOptionScroll.visibility = View.VISIBLE
                binding.ivFloatArrow.visibility = View.VISIBLE
                binding.tvTouchVoiceTip.visibility = View.INVISIBLE
            }
        }
        // Every event also goes to the detector, which is how the long press is recognised.
        longPressGestureDetector.onTouchEvent(event)
        // Returning true keeps the label receiving the rest of the gesture.
        return true
    }

    /**
     * A new attachment can turn Idle into Editing.
     */
    override fun onImageAdded() {
        updateSendButtonState()
    }

    /**
     * A retry uploads again under the item's existing id, so the result updates that same picker
     * entry.
     */
    override fun onRetryUpload(id: String, uri: Uri) {
        viewModel.uploadFile(requireActivity(), uri, id)
    }

}
