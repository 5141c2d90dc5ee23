/*
 * Holds one conversation summary with its device and user identifiers; every field has a default,
 * so it can be built with no arguments.
 */
package com.norribex.cemhealth.bean

data class ConversationListBean(
    var conversationId: String = "",    // 会话id
    var conversationName: String = "",  // 会话名
    var createdAt: Int = 0,             // 创建时间
    var deviceType: String = "",        // 设备类型
    var deviceIdentify: String = "",    // 设备标识
    var identify: String = "",          // 终端用户标识
    var id: Long = 0,
    var sn: String = "",                // 序列号
)
