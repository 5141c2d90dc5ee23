/*
 * Suspending no-op callback that accepts Unit and does nothing.
 */
package com.norribex.cemhealth.ui.main

/**
 * uploadFile 中使用的空处理回调
 */
class UploadFileCoroutine2 {

    suspend operator fun invoke(value: Unit) {

    }

}
