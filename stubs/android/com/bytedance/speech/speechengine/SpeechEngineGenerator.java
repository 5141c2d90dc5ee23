/*
 * Stand-in for the ByteDance / Volcano Engine speech SDK (com.bytedance.speech.speechengine), a
 * vendor library with native code that no Maven registry serves. It holds only the members the
 * project calls. No audio is recorded: after START the engine "hears" the words the run gives in
 * the system property stub.speech.words and hands them to the listener as the SDK would, with a
 * few volume levels, a partial and, after FINISH_TALKING, the final result. Messages come on the
 * engine's own thread, as in the SDK.
 */
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public final class SpeechEngineGenerator {

    private SpeechEngineGenerator() {
    }

    public static boolean PrepareEnvironment(Context context, Application application) {
        return true;
    }

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
