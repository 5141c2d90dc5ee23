/*
 * Runs an AI chat screen: the user types, speaks or attaches files, and the question and a
 * placeholder reply are added to a list that fills in as reply events stream from MainViewModel. A
 * MutableStateFlow of InputState is the single source of truth for the bottom bar:
 * updateInputState derives it from isAnswering, the typed text and the attachments, and one
 * collector redraws the send button, input field and attachment button from it. handleSend checks
 * that attachments have finished uploading, then sendMessage adds both list rows and records the
 * reply id, which updateMessage later uses to find and grow the reply. onBindingReady must run
 * first, because it builds the constraint sets, listeners and collectors in order.
 */
package com.norribex.cemhealth.ui.ai

import android.Manifest
import android.content.pm.PackageManager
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
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatContentMessage
import com.norribex.cemhealth.bean.ChatFile
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.databinding.FragmentAiChatBinding
import com.norribex.cemhealth.databinding.LayoutAiOtherQuestionItemBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.tools.FilePickerHelper
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.KeyboardUtils
import com.norribex.cemhealth.tools.NetworkUtils
import com.norribex.cemhealth.ui.chat.AIChatListAdapter
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.ui.preview.ImagePreviewActivity
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.cemhealth.view.ImagePickerView
import com.norribex.cemhealth.view.SendMaterialSheet
import com.norribex.core.ext.getTrimmedText
import com.norribex.core.ext.postDelayedOnMainThread
import com.norribex.core.ext.runOnMainThread
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToast
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.core.view.OutlineLinearLayout
import com.norribex.health.ai.SpeechRecognizer
import com.drake.softinput.setWindowSoftInput
import input.ChatInputMode
import input.InputState
import javax.inject.Inject
import keyboard.SoftInputHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import app.util.PermissionHelper
import com.norribex.cemhealth.repository.AppInfoRepository
import speech.SpeechCallback
import holder.UploadStatusHolder

class AIChatFragment : Hilt_AIChatFragment<MainViewModel, FragmentAiChatBinding>(),
    SpeechCallback,
    PermissionHelper.PermissionCallback,
    ImagePickerView.OnImagePickerListener {

    /**
     * Passed to the permission helper when asking for the camera; onPermissionResult matches it to
     * open the camera picker.
     */
    private val cameraRequestCode = 100
    private val albumRequestCode = 101
    private val maxUploadSize = 10 * 1024 * 1024 // 10MB
    /**
     * Lazy because requireContext() is only valid once the fragment is attached, not when the
     * field would be initialised.
     */
    private val chatAdapter by lazy { AIChatListAdapter(requireContext()) }
    private var initialized = true
    private var currentRequestId = ""
    /**
     * handleSend sends this value as a string in the optionType argument, and tapping the close
     * button on the chat-type chip sets it back to 0.
     */
    private var chatType = 0 //0:ask_ai 1:symptoms 2:check_mecidation 3:report
    /**
     * Built in onBindingReady: this set is a copy of the floating options container as laid out;
     * the next set adds the changes that the arrow button applies.
     */
    private val hiddenOptionsConstraints = ConstraintSet()
    private val shownOptionsConstraints = ConstraintSet()

    /**
     * Flipped by the arrow button after each animation, and it chooses which of the two constraint
     * sets is applied next.
     */
    private var floatingOptionsShown = true

    /**
     * Chooses between the THINKING and ANSWERING status for a new reply placeholder, and is sent
     * to the view model as isThink.
     */
    private var deepThinkEnabled = false
    //语音取消
    @Volatile private var voiceCancelled = false
    //是否在回答中
    private var isAnswering = false
    private var autoScrollEnabled = false

    // 输入模式：语音 文本
    enum class InputMode {
        TEXT,
        VOICE,
        SEND,
        STOP
    }

    /**
     * Starts in text mode with nothing typed, so the send button first shows the switch-to-voice
     * icon.
     */
    private val inputState = MutableStateFlow<InputState>(InputState.ModeSwitch(ChatInputMode.TEXT))

    // 语音识别ViewModel
    private val aiViewModel by lazy { SpeechRecognizer() }

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Each option picked in the sheet is passed on to onMaterialSelected, which turns it into a
     * gallery pick, a camera permission request or a PDF pick.
     */
    private val sendMaterialSheet = SendMaterialSheet(
        object : SendMaterialSheet.OptionSelectedListener {
            override fun onOptionSelected(option: Int) {
                onMaterialSelected(option)
            }
        }
    )

    private var permissionHelper = PermissionHelper()
    /**
     * Lazy because requireActivity() is not available while the fragment is being constructed.
     */
    private val imageSelectorHelper by lazy {
        FilePickerHelper(
            requireActivity(),
            object : FilePickerHelper.OnImagePickListener {
                override fun onImagesPicked(
                    selectedImages: List<FilePickerHelper.UriWrapper>
                ) {
                    // Only the first returned Uri is added to the picker view, even if the helper
                    // returned more than one.
                    var imageFile = selectedImages.first().uri
                    binding.imagePickerView.addImagesFromUri(context, imageFile)
                }

                override fun onPickError(message: String?) {
                    showFragmentToast("File error!")
                }

            }
        )
    }

    /**
     * Builds one suggested-question row 45dp high; the question's code, not its shown text, is
     * kept in the tag and sent through handleSend when tapped. A null tag becomes an empty string,
     * and handleSend then returns early unless attachments are present.
     */
    private fun addQuestionItem(question: ChatQuestion, llOtherQuestion: OutlineLinearLayout) {
        val itemBinding = LayoutAiOtherQuestionItemBinding.inflate(layoutInflater, null, false)
        itemBinding.tvQuestion.text = question.value
        itemBinding.root.tag = question.code
        itemBinding.root.setThrottledClickListener {
            handleSend((itemBinding.root.tag ?: "").toString())
        }

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            45.dpToPx() // height
        )
        llOtherQuestion.addView(itemBinding.root, lp)
    }


    /**
     * Clears old rows first, so calling this again replaces the suggestions rather than adding to
     * them. An empty list hides both the label and the container. Otherwise at most two random
     * questions are shown, e.g. five questions give two rows and one question gives one row.
     */
    private fun showQuestions(questions: List<ChatQuestion>) {
        binding.llAiQuestionContainer.llOtherQuestion.removeAllViews()
        if (questions.isEmpty()) {
            binding.llAiQuestionContainer.tvOtherQuestion.visibility = View.GONE
            binding.llAiQuestionContainer.llOtherQuestion.visibility = View.GONE
        } else {
            binding.llAiQuestionContainer.tvOtherQuestion.visibility = View.VISIBLE
            binding.llAiQuestionContainer.llOtherQuestion.visibility = View.VISIBLE
            // 随机展示其中两个问题
            questions.shuffled().take(2).forEach {
                addQuestionItem(it, binding.llAiQuestionContainer.llOtherQuestion)
            }
        }
    }

    /**
     * The first three collectors use launchIn on lifecycleScope and so run for the whole fragment
     * lifetime. The four observers below run inside repeatOnLifecycle, so each is cancelled when
     * the fragment stops and started again from scratch on every start.
     */
    private fun initObserver() {
        mViewModel.messageEventFlow
            .onEach { event ->
                updateMessage(event)
            }
            .launchIn(lifecycleScope)
        inputState.onEach { inputState ->
            AppLogger.debug("InputUIState changed to: $inputState")
            // Sending: the send button becomes a stop button and the attachment button is hidden.
            // Editing: the send button sends, and with attachments present the attachment button
            // turns into a text/voice toggle. ModeSwitch: nothing to send, so the send button
            // itself shows the mode to switch to.
            when (inputState) {
                is InputState.Sending -> {
                    binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_stop)
                    binding.etChatInput.visibility = View.VISIBLE
                    binding.tvTouchVoice.visibility = View.INVISIBLE
                    binding.ivChatAddAnnex.visibility = View.INVISIBLE
                    binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                }

                is InputState.Editing -> {
                    binding.ivChatSendButton.setImageResource(R.mipmap.ic_send)
                    if (inputState.mode == ChatInputMode.TEXT) {
                        binding.etChatInput.visibility = View.VISIBLE
                        binding.tvTouchVoice.visibility = View.INVISIBLE
                        if (binding.imagePickerView.getImageUris().isEmpty()) {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                        } else {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_voice)
                        }
                    } else {
                        binding.etChatInput.visibility = View.INVISIBLE
                        binding.tvTouchVoice.visibility = View.VISIBLE
                        if (binding.imagePickerView.getImageUris().isEmpty()) {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                        } else {
                            binding.ivChatAddAnnex.visibility = View.VISIBLE
                            binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_text_input)
                        }
                    }
                }

                is InputState.ModeSwitch -> {
                    if (inputState.mode == ChatInputMode.TEXT) {
                        binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_voice)
                        binding.etChatInput.visibility = View.VISIBLE
                        binding.tvTouchVoice.visibility = View.INVISIBLE
                    } else {
                        binding.ivChatSendButton.setImageResource(R.mipmap.ic_chat_text_input)
                        binding.etChatInput.visibility = View.INVISIBLE
                        binding.tvTouchVoice.visibility = View.VISIBLE
                    }
                    binding.ivChatAddAnnex.visibility = View.VISIBLE
                    binding.ivChatAddAnnex.setImageResource(R.mipmap.ic_chat_add_annex)
                }

            }

        }.launchIn(lifecycleScope)
        // Each upload result is matched by id to an attachment in the picker view, which records
        // whether it succeeded and its remote URL; handleSend later reads these back as
        // uploadState and fileUrl.
        mViewModel.uploadResultFlow.onEach { uploadResult ->
            binding.imagePickerView.updateUploadResult(
                uploadResult.id,
                uploadResult.state == UploadStatusHolder.UploadState.UPLOAD_SUCCESS,
                uploadResult.fileUrl
            )
        }.launchIn(lifecycleScope)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ChatMessagesObserver(this@AIChatFragment).run()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                QuestionContainerObserver(this@AIChatFragment).run()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LastQuestionObserver(this@AIChatFragment).run()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                QuestionsObserver(this@AIChatFragment).run()
            }
        }

    }

    /**
     * Registers this fragment for recording, volume and recognition callbacks from the speech
     * recogniser; onDestroy clears the registration again.
     */
    private fun loadData() {
        aiViewModel.setCallback(this)
    }

    private fun onMaterialSelected(option: Int) {
        when (option) {
            SendMaterialSheet.PICK_IMAGE -> {
                imageSelectorHelper.pick(FilePickerHelper.PickType.GALLERY_IMAGE)
            }

            SendMaterialSheet.TAKE_PHOTO -> {
                val cameraPermission = Manifest.permission.CAMERA
                val permissions = arrayListOf(cameraPermission)
                // The camera is not opened here: onPermissionResult opens it once the permission
                // helper reports the result for cameraRequestCode.
                permissionHelper.requestPermissionsWithDialog(
                    requireActivity(),
                    permissions,
                    getString(R.string.take_picture_request_permission_remark),
                    cameraRequestCode,
                    {}
                )
            }

            SendMaterialSheet.PICK_FILE -> {
                imageSelectorHelper.pick(FilePickerHelper.PickType.PDF_DOCUMENT)
            }
        }
    }

    /**
     * One button does three jobs, chosen by the current state: it stops an answer in progress,
     * sends the text being edited, or toggles between text and voice input when nothing is
     * entered.
     */
    private fun onSendClick() {
        val currentState = inputState.value
        when (currentState) {
            is InputState.Sending -> {
                if (!currentRequestId.isNullOrEmpty()) {
                    mViewModel.stopAnswer(currentRequestId)
                    AppLogger.debug("stopAnswer")
                    // isAnswering is still true at this point, so the state stays Sending until
                    // updateMessage receives the USER_STOP_ANSWER or another terminal status.
                    updateInputState()

                }
            }

            is InputState.Editing -> {
                // 文本编辑模式，发送文本消息
                handleSend(binding.etChatInput.getTrimmedText())
            }
            is InputState.ModeSwitch -> {
                // 模式切换，切换输入模式
                val newMode =
                    if (currentState.mode == ChatInputMode.TEXT) ChatInputMode.VOICE else ChatInputMode.TEXT
                // E.g. ModeSwitch(TEXT) becomes ModeSwitch(VOICE); the collector then hides the
                // text field and shows the hold-to-talk view.
                inputState.value = InputState.ModeSwitch(
                    mode = newMode,
                )
            }
        }
    }

    /**
     * Both the send button and the voice and suggestion paths end here. Steps, in order: return on
     * no text and no attachments, return on no network, swap the suggestions panel for the chat
     * list, then gate on upload state. Text alone is enough, and so are attachments alone.
     */
    private fun handleSend(text: String) {
        val imageUris = binding.imagePickerView.getImageUris()
        if (TextUtils.isEmpty(text) && imageUris.isEmpty()) {
            return
        }
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            showFragmentToastRes(R.string.NetworkUnavailable)
            return
        }
        if (binding.llAiQuestionContainer.root.visibility == View.VISIBLE) {
            binding.llAiQuestionContainer.root.visibility = View.GONE
            binding.rvChatList.visibility = View.VISIBLE
        }
        // Taken before the close click below sets chatType back to 0, so a medication question
        // still goes out with "2".
        val requestId = "${chatType}"

        binding.ivCloseChatType.performClick()

        val imgList = arrayListOf<String>()
        val fileList = arrayListOf<String>()
        val chatFiles: MutableList<ChatFile> = mutableListOf()
        // Each attachment is counted by the state recorded from uploadResultFlow; one failed or
        // still-running upload stops the whole send, and the user is shown a toast instead.
        val uploadFailImages = imageUris.filter {
            it.uploadState == UploadStatusHolder.UploadState.UPLOAD_FAILURE
        }
        val uploadingImages = imageUris.filter {
            it.uploadState == UploadStatusHolder.UploadState.UPLOADING
        }
        if (uploadFailImages.isNotEmpty()) {
            showFragmentToast(getString(R.string.please_delete_or_retry_not_upload_file))
            return
        }
        if (uploadingImages.isNotEmpty()) {
            showFragmentToast(getString(R.string.please_waiting_file_upload))
            return
        }
        // Uploaded files are split by content type into image URLs and other file URLs for the
        // request. An attachment with an empty fileUrl still adds a ChatFile with no URL or type
        // set to the user's row.
        for (item in imageUris) {
            val dstUrl = item.fileUrl
            val chatFile = ChatFile()
            if (!TextUtils.isEmpty(dstUrl)) {
                // Success
                val isImage = FileUriUtils.isImage(requireContext(), item.uri)
                chatFile.fileUrl = dstUrl
                if (isImage) {
                    imgList.add(dstUrl!!)
                    chatFile.fileType = "image"
                } else {
                    fileList.add(dstUrl!!)
                    chatFile.fileType = "file"
                }
            }
            chatFiles.add(chatFile)
        }
        isAnswering = true
        sendMessage(text, chatFiles, imgList, fileList, requestId)
    }

    /**
     * Adds the user row, then an empty AI row for the streamed reply, before the request starts,
     * so the first event already has a row to update.
     */
    private fun sendMessage(
        text: String,
        files: List<ChatFile>,
        imgUrls: List<String>,
        fileUrls: List<String>,
        requestId: String,
    ) {
        // The current time in milliseconds serves as the user message id, and the reply id is
        // built from it.
        val userId = System.currentTimeMillis().toString()

        chatAdapter.addMessage(
            BaseChatMessage.UserMessage(
                userId,
                "",
                text,
                System.currentTimeMillis(),
                ChatMessageStatus.NORMAL,
                files
            )
        )

        // Add AI reply placeholder
        val aiReplyId = "repay:${userId}"

        chatAdapter.addMessage(
            BaseChatMessage.AIMessage(
                aiReplyId,
                "",
                "",
                System.currentTimeMillis(),
                if (deepThinkEnabled)  ChatMessageStatus.THINKING else ChatMessageStatus.ANSWERING
            )
        )
        // Record request ID for possible cancellation
        currentRequestId = aiReplyId
        mViewModel.sendMessage(
            text, imgUrls, fileUrls, aiReplyId,
            isThink = deepThinkEnabled, optionType = requestId
        )
        resetInputArea()
    }

    /**
     * Clears the text, the attachments and the keyboard, then recomputes the input state. Because
     * isAnswering was set just before, the state becomes Sending.
     */
    private fun resetInputArea() {
        if (!TextUtils.isEmpty(binding.etChatInput.text)) {
            binding.etChatInput.setText("")
            binding.etChatInput.clearFocus()
        }
        binding.imagePickerView.visibility = View.GONE
        binding.imagePickerView.clear()
        binding.ivChatAddAnnex.visibility = View.VISIBLE
        KeyboardUtils.hideKeyboard(requireContext(), binding.etChatInput)
        // Taken after sendMessage added its two rows, so this is the index of the AI placeholder.
        val position = chatAdapter.itemCount - 1
        AppLogger.debug("scrollToPosition:$position")
        updateInputState()

        // Posted so the new rows are laid out first; if the row has no view yet,
        // findViewByPosition returns null and no scroll happens.
        binding.rvChatList.post {
            val viewByPosition =
                binding.rvChatList.recyclerView.layoutManager?.findViewByPosition(position)
            viewByPosition?.let {
                val y: Int = it.top
                AppLogger.debug(" viewByPosition.top:${viewByPosition.top}")
                binding.rvChatList.smoothScrollTo(0, y, 100)
            }
        }
    }


    /**
     * On Android 11 (API 30) and above, the bottom control bar floats above the keyboard and the
     * list scrolls to the bottom when the keyboard opens. Older versions instead adjust views in
     * the host activity by hand.
     */
    private fun setSoftInputListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setWindowSoftInput(
                float = binding.clChatBottomControl,
                setPadding = true,
                onChanged = {

                    Log.d(
                        "SoftInput",
                        "visibility = ${SoftInputHelper.isVisible(this)}"
                    )
                    if (SoftInputHelper.isVisible(this)) {
                        binding.rvChatList.scrollToBottom()
                    }

                })
        } else {

            val bottomView =
                requireActivity().findViewById<View>(R.id.bottom_navigation)
            val mainViewPager = requireActivity().findViewById<View>(R.id.vp_main)
            val llMainContainer = requireActivity().findViewById<View>(R.id.ll_main_container)
            val bottomHeightDp = 56
            val bottomHeight = bottomHeightDp
            val currentLayoutParams =
                bottomView.layoutParams
            // Sets the bottom navigation to a fixed 56dp, so the height restored in the
            // closed-keyboard branch below matches its starting size.
            currentLayoutParams.height = bottomHeight.dpToPx()
            bottomView.layoutParams = currentLayoutParams

            requireActivity().window.setWindowSoftInput(
                float = binding.clChatBottomControl,
                transition = null,
                setPadding = true,
                onChanged = {
                    Log.d(
                        "SoftInput",
                        "visibility = ${SoftInputHelper.isVisible(this)},softInputHeight:${SoftInputHelper.height(this)}"
                    )
                    val bottombar =
                        ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                            ?.getInsets(
                                WindowInsetsCompat.Type.navigationBars()
                            )?.bottom ?: 0
                    val newheight = bottomView.height
                    AppLogger.debug("bottomHeight:$newheight")
                    val bottomHeight = bottomHeightDp.dpToPx()
                    // 软键盘弹出时隐藏底部导航栏，并按键盘高度留出内边距
                    if (SoftInputHelper.isVisible(this)) {
                        val currentLayoutParams1 = bottomView.layoutParams
                        currentLayoutParams1.height = 0
                        bottomView.layoutParams = currentLayoutParams1
                        mainViewPager.setPadding(
                            0,
                            0,
                            0,
                            SoftInputHelper.height(this) - bottombar
                        )
                    } else {
                        val currentLayoutParams1 = bottomView.layoutParams
                        currentLayoutParams1.height = bottomHeight
                        bottomView.layoutParams = currentLayoutParams1
                        mainViewPager.setPadding(0, 0, 0, 0)
                    }
                },
            )
        }
    }

    /**
     * Recording starts only on a long press, and only once RECORD_AUDIO is granted. Lifting or
     * cancelling the touch always stops the recorder and restores the floating options. Moving the
     * finger updates the cancel hint through updateVoiceTip.
     */
    private fun initVoiceTouch() {
        val voiceGestureListener: GestureDetector.SimpleOnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    // Without the microphone permission the press only asks for it; the next
                    // long press records.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 100)
                        return
                    }
                    binding.floatingOptionScroll.visibility = View.INVISIBLE
                    binding.ivFloatArrow.visibility = View.INVISIBLE
                    binding.clVoiceWaveContainer.visibility = View.VISIBLE
                    binding.voiceWaveView.setBgColor(resources.getColor(R.color.voice_bg_press_color))
                    binding.tvTouchVoiceTip.visibility = View.VISIBLE
                    aiViewModel.startRecording()
                }

                // Returning true on the first touch lets the detector keep receiving the rest of
                // the gesture, which it needs in order to detect the long press.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            }
        // 将手势检测应用于按钮
        val gestureDetector =
            GestureDetectorCompat(requireContext(), voiceGestureListener)

        binding.tvTouchVoice.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {
                    updateVoiceTip(motionEvent)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    aiViewModel.stopRecording()
                    binding.voiceWaveView.noOp()
                    binding.clVoiceWaveContainer.visibility = View.INVISIBLE
                    binding.floatingOptionScroll.visibility = View.VISIBLE
                    binding.ivFloatArrow.visibility = View.VISIBLE
                    binding.tvTouchVoiceTip.visibility = View.INVISIBLE
                }
            }
            // Every event, including the up event handled above, is also given to the gesture
            // detector; returning true keeps the whole touch sequence with this view.
            gestureDetector.onTouchEvent(motionEvent)
            true
        }
    }

    /**
     * Handles one streamed chunk for the reply with the event's messageId: the answer and thinking
     * text are appended, not replaced, and the status is overwritten. The terminal statuses clear
     * isAnswering and restore the input bar, even if no matching row is found.
     */
    private fun updateMessage(newMessage: MessageEvent) {
        val requestId = newMessage.messageId
        // Thinking text may contain the two characters backslash and n; they are turned into real
        // line breaks, so "a\nb" shows as two lines.
        val thinkContent = newMessage.thinkData.replace("\\n", "\n")
        val content = newMessage.normalData
        val newState = newMessage.messageStatus
        // Update Messages
        val aiReplyMessage = chatAdapter.getMessages().find { it.id == requestId }
        if (aiReplyMessage != null && aiReplyMessage is ChatContentMessage) {
            // An error event appends no answer text, so whatever was streamed before the error
            // stays as it was.
            if (newState == ChatMessageStatus.ANSWER_ERROR) {
                TextUtils.isEmpty(aiReplyMessage.content)
            } else if (!TextUtils.isEmpty(content)) {
                aiReplyMessage.content = aiReplyMessage.content + content
            }

            aiReplyMessage.messageStatus = newState
            if (!TextUtils.isEmpty(thinkContent)) {
                aiReplyMessage.think = aiReplyMessage.think + thinkContent
            }
            chatAdapter.updateLastMessage(aiReplyMessage)
        }
        // Clean Up when complete or error occurs
        when (newState) {
            ChatMessageStatus.ANSWER_COMPLETED, ChatMessageStatus.ANSWER_ERROR, ChatMessageStatus.USER_STOP_ANSWER -> {
                AppLogger.debug("updateMessage")
                isAnswering = false
                updateInputState()
            }

            else -> {

            }
        }
    }

    /**
     * Works out cancel intent from the finger's screen Y and the top of the wave view. E.g. with
     * the wave view's top at 1500px, a finger at 1400px sets voiceCancelled and shows the
     * release-to-cancel hint, and moving back below 1500px clears it.
     */
    private fun updateVoiceTip(motionEvent: MotionEvent?) {
        val x = motionEvent?.x
        val y = motionEvent?.y
        motionEvent?.rawX
        val rawY = motionEvent?.rawY ?: 0f
        AppLogger.debug("voiceMoveTouch x:$x,y:$y")
        val location = IntArray(2)
        binding.voiceWaveView.getLocationOnScreen(location)
        if (rawY > location[1]) {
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

    private fun initListeners() {

        // Starting a drag on the chat list hides the keyboard.
        binding.rvChatList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    AppLogger.debug("onScrollStateChanged:${newState}")
                    when(newState){
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            KeyboardUtils.hideKeyboard(requireActivity())
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    AppLogger.debug("onScrolled")
                }
            })

        // 添加文本变化监听器
        binding.etChatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要实现
            }

            // Each edit recomputes the input state, so the send button switches between send and
            // mode-switch as text appears or is cleared.
            override fun afterTextChanged(s: Editable?) {
                updateInputState()
            }
        })
        binding.root.setThrottledClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        binding.rvChatList.setThrottledClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        binding.rvChatList.recyclerView.setThrottledClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
        }

        binding.ivChatSendButton.setThrottledClickListener {
            onSendClick()
        }
        // Toggles deep thinking for later messages only; bounds are set on the icon because
        // setCompoundDrawables draws with the drawable's existing bounds.
        binding.tvThink.setOnClickListener {
            deepThinkEnabled = !deepThinkEnabled
            if (deepThinkEnabled) {
                binding.tvThink.setTextColor(resources.getColor(R.color.theme_color))
                val icon: Drawable? = resources.getDrawable(R.mipmap.ic_deep_think_enable)
                icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
                binding.tvThink.setCompoundDrawables(icon, null, null, null);

            } else {
                binding.tvThink.setTextColor(resources.getColor(R.color.text_color_999999))
                val icon: Drawable? = resources.getDrawable(R.mipmap.ic_deep_think)
                icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
                binding.tvThink.setCompoundDrawables(icon, null, null, null);
            }
        }
        // Animates the change over 300ms. While floatingOptionsShown is true, the set that pins
        // each option's end to the parent's start is applied, putting them left of the container;
        // otherwise the layout cloned at binding time is restored.
        binding.ivFloatArrow.setOnClickListener {
            val transition = AutoTransition()
            transition.duration = 300
            TransitionManager.beginDelayedTransition(binding.llFloatingOptionsContainer, transition)

            if (floatingOptionsShown) {
                // 隐藏效果
                shownOptionsConstraints.applyTo(binding.llFloatingOptionsContainer)
                binding.ivFloatArrow.setImageResource(R.mipmap.ic_floating_left_arrow)
            } else {
                // 显示效果
                hiddenOptionsConstraints.applyTo(binding.llFloatingOptionsContainer)
                binding.ivFloatArrow.setImageResource(R.mipmap.ic_floating_right_arrow)
            }

            floatingOptionsShown = !floatingOptionsShown
        }
        binding.ivChatAddAnnex.setThrottledClickListener {
            // With attachments and no text, the collector shows this button as a text/voice
            // toggle, and these two branches swap the mode. Any other state hides the keyboard and
            // then shows the floating options 200ms later.
            if (inputState.value == InputState.Editing(ChatInputMode.TEXT, false, true)) {
                inputState.tryEmit(InputState.Editing(ChatInputMode.VOICE, false, true))
            } else if (inputState.value == InputState.Editing(ChatInputMode.VOICE, false, true)) {
                inputState.tryEmit(InputState.Editing(ChatInputMode.TEXT, false, true))
            } else {
                SoftInputHelper.hide(this)
                postDelayedOnMainThread(this, 200) {
                    binding.floatingOptionScroll.visibility = View.VISIBLE
                }
            }
        }
        // Each chat-type option sets chatType, hides the floating options and shows a chip with
        // the type's label, icon and input hint; the close button reverses this and sets chatType
        // back to 0.
        binding.clAskSymptoms.setThrottledClickListener {
            chatType = 1
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            binding.tvChatType.text =
                getString(R.string.ask_symptoms)
            binding.etChatInput.hint =
                getString(R.string.please_description_your_symptoms)
            val icon: Drawable? = resources.getDrawable(R.mipmap.ic_ai_ask_symptoms)
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
            binding.tvChatType.setCompoundDrawables(icon, null, null, null);
        }
        binding.clCheckMedications.setThrottledClickListener {
            chatType = 2
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            binding.tvChatType.text =
                getString(R.string.check_medications)
            binding.etChatInput.hint =
                getString(R.string.please_input_your_medicine_name)
            val icon: Drawable? = resources.getDrawable(R.mipmap.ic_ai_check_medications)
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
            binding.tvChatType.setCompoundDrawables(icon, null, null, null);
        }
        binding.clLookReport.setThrottledClickListener {
            chatType = 3
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.floatingOptionScroll.visibility = View.INVISIBLE
            binding.ivFloatArrow.visibility = View.INVISIBLE
            binding.clChatType.visibility = View.VISIBLE
            binding.tvChatType.text =
                getString(R.string.look_report)
            binding.etChatInput.hint =
                getString(R.string.please_upload_your_report)
            val icon: Drawable? = resources.getDrawable(R.mipmap.ic_ai_look_report)
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
            binding.tvChatType.setCompoundDrawables(icon, null, null, null);
        }

        binding.ivCloseChatType.setThrottledClickListener {
            chatType = 0
            binding.ivFloatArrow.visibility = View.VISIBLE
            binding.floatingOptionScroll.visibility = View.VISIBLE
            binding.ivFloatArrow.visibility = View.VISIBLE
            binding.clChatType.visibility = View.GONE
            binding.etChatInput.hint =
                getString(R.string.please_input_your_question)
        }

        binding.imagePickerView.setOnImagePickerListener(this)
        initVoiceTouch()
        permissionHelper.setCallback(this)
    }


    /**
     * Derives the bar state, keeping the current text or voice mode. E.g. in voice mode with no
     * text, adding an image gives Editing(VOICE, false, true); removing it again gives
     * ModeSwitch(VOICE).
     */
    private fun updateInputState() {
        if (isAnswering) {
            inputState.value = InputState.Sending
            return
        }
        val hasText = binding.etChatInput.getTrimmedText().isNotEmpty()
        val hasImages = binding.imagePickerView.getImageUris().isNotEmpty()
        // A Sending state carries no mode, so after an answer ends the mode falls back to TEXT.
        val mode = if (inputState.value is InputState.Editing) (inputState.value as InputState.Editing).mode else if (inputState.value is InputState.ModeSwitch) (inputState.value as InputState.ModeSwitch).mode else ChatInputMode.TEXT
        if (hasText || hasImages) {
            inputState.value = InputState.Editing(mode, hasText, hasImages)
        } else {
            inputState.value = InputState.ModeSwitch(mode)
        }
    }

    override fun isActivityScoped(): Boolean = true

    /**
     * Order matters: the adapter must be attached and the constraint sets cloned from the inflated
     * container before any listener or collector that uses them is set up.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        AppLogger.debug("activity lifestate2:${requireActivity().lifecycle.currentState.name}")
        val recyclerView = binding.rvChatList.recyclerView
        binding.rvChatList.recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = chatAdapter
        // 初始化约束集合
        hiddenOptionsConstraints.clone(binding.llFloatingOptionsContainer)
        // The copy below changes only the end constraint of the three options; the rest of the
        // cloned layout stays as it was.
        shownOptionsConstraints.clone(hiddenOptionsConstraints)

        // 设置显示状态的约束
        shownOptionsConstraints.connect(
            R.id.cl_ask_symptoms,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        shownOptionsConstraints.connect(
            R.id.cl_look_report,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        shownOptionsConstraints.connect(
            R.id.cl_check_medications,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        setSoftInputListener()
        initListeners()
        initObserver()
        loadData()
    }

    /**
     * 语音识别开始的回调
     */
    override fun onRecordingStart() {

    }

    override fun onRecordingStop() {

    }

    /**
     * 语音识别部分结果的回调
     * @param result 部分语音识别结果
     */
    override fun onPartialResult(result: String) {//实时文字回复
    }

    /**
     * 语音识别最终结果的回调
     * @param result 最终语音识别结果
     */
    override fun onFinalResult(result: String) {//最后完整的文本

    }

    /**
     * Asks for the suggested questions again on every start, which fits with the question
     * observers restarting each time STARTED is reached.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.getAISimilarQuestions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared before release so that no recogniser callback reaches this
        // fragment after it is destroyed.
        aiViewModel.setCallback(null)
        aiViewModel.release()
    }


    /**
     * Hides the keyboard and waits 200ms before showing the material sheet.
     */
    override fun onAddClick() {
        SoftInputHelper.hide(this)
        postDelayedOnMainThread(this, 200) {
            sendMaterialSheet.show(childFragmentManager, "SendMaterialSheet")
        }
    }

    /**
     * Opens images in the image preview and every other attachment in the PDF viewer.
     */
    override fun onItemClick(uri: Uri) {
        val isImage = FileUriUtils.isImage(requireContext(), uri)
        if (isImage) {
            ImagePreviewActivity.startWithUri(requireActivity(), uri)
        } else {
            PdfPreviewActivity.startViewerForUri(requireActivity(), uri)
        }

    }



    override fun onImageAdded() {
        updateInputState()
    }

    /**
     * Acts only once the last attachment is gone: it hides the picker and brings the state back to
     * ModeSwitch, or to Editing if text remains.
     */
    override fun onItemRemoved(uri: Uri, count: Int) {
        AppLogger.debug("onImageDeleted:$uri,position:$count")
        if(binding.imagePickerView.getImageUris().isEmpty()){
            binding.imagePickerView.visibility = View.GONE
            binding.ivChatAddAnnex.visibility = View.VISIBLE
            updateInputState()
        }
    }

    override fun onPermissionResult(
        requestCode: Int,
        allGranted: Boolean,
        grantedPermissions: List<String>?,
        deniedPermissions: List<String>?
    ) {
        // albumRequestCode leads to the same gallery pick that onMaterialSelected starts without
        // any request.
        if (requestCode == cameraRequestCode) {
            if (allGranted) {
                imageSelectorHelper.pick(FilePickerHelper.PickType.CAMERA_IMAGE)
            } else {
                showFragmentToast(getString(R.string.no_photo_permissions))
            }
        } else if (requestCode == albumRequestCode) {
            if (allGranted) {
                imageSelectorHelper.pick(FilePickerHelper.PickType.GALLERY_IMAGE)
            } else {
                showFragmentToast(getString(R.string.no_album_permissions))
            }
        }
    }

    /**
     * Clamps the volume to 0..1 before drawing, e.g. 1.4 is drawn as 1.0 and -0.2 as 0, and posts
     * to the main thread before touching views.
     */
    override fun onVolumeChanged(volume: Float) {
        runOnMainThread(this) {
            val validVolume = volume.coerceIn(0f, 1f)
            binding.voiceWaveView.setVolume(validVolume)
        }
    }

    /**
     * Sends the recognised text as a message unless the user slid up to cancel or the result is
     * empty. The cancel flag is reset either way, so the next recording starts uncancelled.
     */
    override fun onAsrResult(
        result: String,
    ) {
        runOnMainThread(this) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                !voiceCancelled && !TextUtils.isEmpty(result)
            ) {
                handleSend(result)
            }
            voiceCancelled = false
        }
    }

    /**
     * Uploads again under the same id, so the result updates the existing entry in the picker view
     * through uploadResultFlow.
     */
    override fun onRetryUpload(id: String, uri: Uri) {
        mViewModel.uploadFile(requireActivity(), uri, id)
    }
}
