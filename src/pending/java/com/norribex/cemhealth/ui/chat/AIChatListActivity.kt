package com.norribex.cemhealth.ui.chat

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.databinding.ActivityAiChatListBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened through ARouter by this path; initViews and initData add nothing here.
 */
@AndroidEntryPoint
@Route(path = "/app/ai_chat_activity")
class AIChatListActivity :
    BaseActivity<AIChatListViewModel, ActivityAiChatListBinding>() {
    override fun initViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }


}
