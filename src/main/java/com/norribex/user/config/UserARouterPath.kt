/*
 * Route strings that name the user module's feedback and detection-record screens.
 */
package com.norribex.user.config

object UserARouterPath {

    /**  个人中心意见反馈 FeedBackActivity */
    const val FEED_BACK_ACTIVITY_PATH = "/user/feedback_activity"

    /** 检测记录 RecordDetailActivity */
    const val RECORD_DETAIL_ACTIVITY_PATH = "/user/record_detail_activity"
}
