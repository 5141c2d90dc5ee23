/*
 * Turns a Base64 string holding UTF-8 JSON into a VoiceEngineInfo with Gson, returning null for
 * empty input or for any decode or parse exception.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils
import android.util.Base64
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.google.gson.Gson
import java.nio.charset.StandardCharsets

object VoiceInfoDecoder {

    fun decode(data:String):VoiceEngineInfo?{
        try {
            if(!TextUtils.isEmpty(data)){
                //解码Data数据
                val bytes = Base64.decode(data,Base64.DEFAULT)
                val jsonStr = String(bytes,StandardCharsets.UTF_8)
                // Gson also returns null when the decoded text is empty.
                return  Gson().fromJson(jsonStr,VoiceEngineInfo::class.java)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
