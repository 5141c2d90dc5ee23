/*
 * Screen registered as an ARouter route on a generated Hilt base class with a view model and a
 * layout binding; its view and data setup hooks do nothing.
 */
package com.norribex.cemhealth.ui.chat

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.databinding.ActivityAiChatListBinding


@Route(path = "/app/ai_chat_activity")
class AIChatListActivity :
    Hilt_AIChatListActivity<AIChatListViewModel, ActivityAiChatListBinding>() {
    override fun initViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }


}
