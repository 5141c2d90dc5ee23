/*
 * Stand-in for the ByteDance / Volcano Engine speech SDK (com.bytedance.speech.speechengine), a
 * vendor library with native code that no Maven registry serves. It holds only the members the
 * project calls. No audio is recorded: after START the engine "hears" the words the run gives in
 * the system property stub.speech.words and hands them to the listener as the SDK would, with a
 * few volume levels, a partial and, after FINISH_TALKING, the final result. Messages come on the
 * engine's own thread, as in the SDK.
 */
package com.bytedance.speech.speechengine;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechEngine {

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Map<String, Object> options = new HashMap<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private SpeechListener listener;
    private boolean running;

    SpeechEngine() {
    }

    public long createEngine() {
        return 1L;
    }

    public void setContext(Context context) {
    }

    public void setOptionString(long handle, String key, String value) {
        options.put(key, value);
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(long handle, String key, int value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionBoolean(long handle, String key, boolean value) {
        options.put(key, value);
    }

    public int initEngine(long handle) {
        return 0;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public int sendDirective(final int directive, String data) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                handle(directive);
            }
        });
        return 0;
    }

    private void handle(int directive) {
        String words = System.getProperty("stub.speech.words", "");
        switch (directive) {
            case SpeechEngineDefines.DIRECTIVE_START_ENGINE:
                running = true;
                send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_START, "{}");
                if (Boolean.TRUE.equals(options.get("enable_get_volume"))) {
                    for (float volume : new float[]{0.3f, 0.8f, 0.5f}) {
                        send(SpeechEngineDefines.MESSAGE_TYPE_VOLUME_LEVEL, String.valueOf(volume));
                    }
                }
                if (!words.isEmpty()) {
                    send(SpeechEngineDefines.MESSAGE_TYPE_PARTIAL_RESULT, result(words));
                }
                break;
            case SpeechEngineDefines.DIRECTIVE_FINISH_TALKING:
                if (!running) {
                    break;
                }
                if (words.isEmpty()) {
                    send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_ERROR, "{\"err_code\":1013,\"err_msg\":\"no speech\"}");
                } else {
                    send(SpeechEngineDefines.MESSAGE_TYPE_FINAL_RESULT, result(words));
                }
                stop();
                break;
            case SpeechEngineDefines.DIRECTIVE_STOP_ENGINE:
            case SpeechEngineDefines.DIRECTIVE_CANCEL_CURRENT_REQUEST:
                stop();
                break;
            default:
                break;
        }
    }

    private void stop() {
        if (running) {
            running = false;
            send(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_STOP, "{}");
        }
    }

    private static String result(String words) {
        try {
            return new JSONObject().put("result", new JSONArray().put(new JSONObject().put("text", words))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(int type, String message) {
        SpeechListener l = listener;
        if (l != null) {
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            l.onSpeechMessage(type, bytes, bytes.length);
        }
    }

    public void destroyEngine() {
        listener = null;
        thread.shutdown();
    }
}
