package com.norribex.cemhealth.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测字符串是不是合法的 json 格式字符串（jsonObject 或 jsonArray）
 */

public final class JsonValidator {
    @c9.class__2
    public static final JsonValidator instance = new JsonValidator();

    /**
     * Null gives false; otherwise true only when the text parses as a JSONObject or a JSONArray.
     */
    public final boolean isJson(@c9.const__2 String content) {
        if(content == null || kotlin.text.continue__2.f1(content)) {
            return false;
        }
        // 去除空白字符
        String content_strip = kotlin.text.strictfp__2.P4(content).toString();
        // 是否以{...}包裹
        if (kotlin.text.continue__2.F1(content_strip, "{", false, 2, null)
                && kotlin.text.continue__2.W0(content_strip, "}", false, 2, null)) {
            // Text that starts with { cannot start with [, so a failed object parse ends at the
            // final false.
            try {
                JSONObject ignored_object = new JSONObject(content_strip);
                return true;
            } catch (JSONException ignore) {
                // 尝试解析JSON对象时进入异常捕获块，忽略错误继续检查
            }
        }
        // 是否以[...]包裹
        if (kotlin.text.continue__2.F1(content_strip, "[", false, 2, null)
                && kotlin.text.continue__2.W0(content_strip, "]", false, 2, null)) {
            // Bracket-wrapped text that fails to parse ends the check with false.
            try {
                JSONArray ignored_array = new JSONArray(content_strip);
                return true;
            } catch (JSONException ignore) {
                return false;
            }
        }
        return false;
    }
}
