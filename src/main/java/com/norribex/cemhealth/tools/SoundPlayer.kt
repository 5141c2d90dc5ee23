package com.norribex.cemhealth.tools

import android.content.Context
import android.media.SoundPool
import app.logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * A single shared SoundPool plays at most one stream at a time.
 */
object   SoundPlayer {
    // 创建一个 SoundPool 对象
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(1)  // 最多允许同时播放多少个音频
        .build()

    // 存储音频资源的 ID
    private val soundIds = ConcurrentHashMap<String, Int>()  // 存储音频文件标识和音频资源的 ID
    private val streamIds = ConcurrentHashMap<Int, Int>()
    private val volume = 0.5f

    init {

        // Playback starts here when loading finishes, not in playSound.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            onLoadComplete(soundPool, sampleId, status)
        }
    }
    private fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        Logger.debug("setOnLoadCompleteListener:sampleId:$sampleId,status:$status")
        // Status 0 means the sample loaded successfully. Failed loads are only logged.
        if(status == 0){
            playSample(sampleId)
        }

    }
    /**
     * 在应用程序的 onDestroy() 方法中添加
     * 释放 SoundPool 资源
     */
    fun release() {
        // The pool is created once per process, so nothing plays after release.
        soundPool?.release()
    }

    /**
     * 停止播放音频
     * @param key 音频文件标识
     */
    @Synchronized
    fun stopSound(key: String) {
        Logger.debug("stopPlay:$key")
        val soundId = soundIds[key]
        soundId?.let {
            // 停止播放音频
            streamIds.remove(it)?.let { streamId -> soundPool.stop(streamId) }
            soundPool.unload(it)
            // Removing the key lets the next playSound for it load and play again.
            soundIds.remove(key)
        }
    }

    /**
     *  加载音频文件
     *  @param context 上下文
     *  @param key 音频文件标识
     *  @param rawResId 音频文件 ID
     */
    private fun loadSound(context: Context, key: String, rawResId: Int ) {
        val soundId = soundPool.load(context, rawResId,   1)
        soundIds[key] = soundId
    }
    private fun playSample(sampleId: Int) {
        // Loop -1 repeats the sample indefinitely until it is stopped.
        streamIds[sampleId] = soundPool.play(sampleId, volume, volume, 1, -1, 1.0f)
    }
    /**
     * 播放音频
     * @param context 上下文
     * @param key 音频文件标识
     * @param rawResId 音频文件 ID
     */
    @Synchronized
    fun playSound(context: Context, key: String, rawResId: Int) {
        Logger.debug("playSound:$key")
        // A key that is already loaded is not played again. Only a fresh load triggers playback,
        // through the load-complete callback.
        if (!soundIds.containsKey(key)) {
            // 加载音频文件
            loadSound(context,key,rawResId)
        }

    }

}
