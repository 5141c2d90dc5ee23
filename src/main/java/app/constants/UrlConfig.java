package app.constants;

import org.jetbrains.annotations.NotNull;

import com.norribex.core.tools.NoOpFlag;

public final class UrlConfig {

    @NotNull
    public final static UrlConfig instance = new UrlConfig();

    public final boolean getDebug() {
        return debug;
    }

    // a debug build: the system property cem.debug=true shows the ECG and BPC devices
    public final static boolean debug = Boolean.getBoolean("cem.debug");

    /**
     * 30000 ms is 30 seconds.
     */
    public final static long TIMEOUT_MS = 30000L;

    // 主要地址; the system property cem.api.base points it (and AI_AGENT_URL) at another server
    @NotNull
    public final static String PRIMARY_URL = System.getProperty("cem.api.base", "https://api.example:30612/");

    @NotNull
    public final static String AI_AGENT_URL = System.getProperty("cem.api.base", "https://assistant.example/app/");

    @NotNull
    public final static String BAIDU_URL = "https://www.baidu.com";

    /**
     * Reads NoOpFlag on every call, so a change to the flag takes effect at the next call. Returns
     * AI_AGENT_URL while the flag is active and PRIMARY_URL otherwise.
     */
    @NotNull
    public final String getBaseUrl() {
        if (NoOpFlag.instance.isActive()) {
            return AI_AGENT_URL;
        } else {
            return PRIMARY_URL;
        }
    }

}
