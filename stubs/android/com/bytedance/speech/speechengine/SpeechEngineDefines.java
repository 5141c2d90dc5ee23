/*
 * Stand-in for the ByteDance / Volcano Engine speech SDK (com.bytedance.speech.speechengine), a
 * vendor library with native code that no Maven registry serves. It holds only the members the
 * project calls. No audio is recorded: after START the engine "hears" the words the run gives in
 * the system property stub.speech.words and hands them to the listener as the SDK would, with a
 * few volume levels, a partial and, after FINISH_TALKING, the final result. Messages come on the
 * engine's own thread, as in the SDK.
 */
package com.bytedance.speech.speechengine;

public final class SpeechEngineDefines {

    public static final int DIRECTIVE_STOP_ENGINE = 1000;
    public static final int DIRECTIVE_START_ENGINE = 1001;
    public static final int DIRECTIVE_CANCEL_CURRENT_REQUEST = 1100;
    public static final int DIRECTIVE_FINISH_TALKING = 2001;

    public static final int MESSAGE_TYPE_ENGINE_START = 1001;
    public static final int MESSAGE_TYPE_ENGINE_STOP = 1002;
    public static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    public static final int MESSAGE_TYPE_PARTIAL_RESULT = 1201;
    public static final int MESSAGE_TYPE_FINAL_RESULT = 1204;
    public static final int MESSAGE_TYPE_VOLUME_LEVEL = 1600;

    private SpeechEngineDefines() {
    }
}
