/*
 * Reports whether a string parses as a JSON object or a JSON array with the org.json parser. Null
 * or blank input returns false. After trimming, the text must start and end with braces or
 * brackets before any parse is tried.
 */
package com.norribex.cemhealth.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测字符串是不是合法的 json 格式字符串（jsonObject 或 jsonArray）
 */

public final class JsonValidator {
    @org.jetbrains.annotations.NotNull
    public static final JsonValidator instance = new JsonValidator();

    public final boolean isJson(@org.jetbrains.annotations.Nullable String content) {
        if(content == null || kotlin.text.StringsKt.isBlank(content)) {
            return false;
        }
        // 去除空白字符
        String content_strip = kotlin.text.StringsKt.trim(content).toString();
        // 是否以{...}包裹
        if (kotlin.text.StringsKt.startsWith(content_strip, "{", false)
                && kotlin.text.StringsKt.endsWith(content_strip, "}", false)) {
            // A failed object parse falls through to the array check, which cannot match text
            // starting with "{", so the result ends as false.
            try {
                JSONObject ignored_object = new JSONObject(content_strip);
                return true;
            } catch (JSONException ignore) {
                // 尝试解析JSON对象时进入异常捕获块，忽略错误继续检查
            }
        }
        // 是否以[...]包裹
        if (kotlin.text.StringsKt.startsWith(content_strip, "[", false)
                && kotlin.text.StringsKt.endsWith(content_strip, "]", false)) {
            try {
                JSONArray ignored_array = new JSONArray(content_strip);
                return true;
            } catch (JSONException ignore) {
                return false;
            }
        }
        // Trimmed text with neither wrapper, such as a bare number, is never parsed.
        return false;
    }
}
