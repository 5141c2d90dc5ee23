/*
 * Implements ITTNetDepend with the Context given at construction and constant answers: a
 * three-entry service domain map, an API host prefix, CDN and host suffixes, and app id 1234. Both
 * isCronetPluginInstalled and isPrivateApiAccessEnabled return true. The event and config
 * callbacks do nothing, and saved provider data is never read back.
 */
package com.bytedance.speech;

import android.content.Context;

import com.bytedance.ttnet.ITTNetDepend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gives MelveRen its context, hosts and app identity. Most other hooks return null, zero or empty, or
 * do nothing.
 */
public class SpeechMelveRenDepend  implements ITTNetDepend {

    /**
     * getContext returns this field exactly as stored; nothing checks it for null.
     */
    public Context context;

    public SpeechMelveRenDepend(Context ctx) {
        context = ctx;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Map<String, String> getMelveRenServiceDomainMap() {
        // A new map is built on each call, so a caller that edits it does not affect later calls.
        Map<String, String> tmp = new HashMap<>();

        // httpdns, netlog and boe all map to the same host string.
        tmp.put("httpdns", "xxx.xx.xxx");
        tmp.put("netlog", "xxx.xx.xxx");
        tmp.put("boe", "xxx.xx.xxx");

        return tmp;
    }

    @Override
    public int checkHttpRequestException(Throwable throwable, String[] strings) {
        // Returns 0 whatever the exception or strings passed in.
        return 0;
    }

    @Override
    public String executeGet(int i, String s) {
        return null;
    }

    @Override
    public String getApiIHostPrefix() {
        return "ib";
    }

    @Override
    public int getAppId() {
        return 1234;
    }

    @Override
    public String getCdnHostSuffix() {
        return "cdn-host.example";
    }

    @Override
    public String[] getConfigServers() {
        // An empty array rather than null, so callers that iterate see no servers.
        return new String[0];
    }

    @Override
    public ArrayList<String> getCookieFlushPathList() {
        // This and the host reverse map, provider string and share-cookie domain getters return
        // null, so callers must handle null.
        return null;
    }

    @Override
    public Map<String, String> getHostReverseMap() {
        return null;
    }

    @Override
    public String getHostSuffix() {
        return "sdk-host.example";
    }

    @Override
    public int getProviderInt(Context context, String s, int i) {
        // The supplied default i is ignored, and 0 comes back; getProviderString likewise returns
        // null instead of its default.
        return 0;
    }

    @Override
    public String getProviderString(Context context, String s, String s1) {
        return null;
    }

    @Override
    public String getShareCookieMainDomain() {
        return null;
    }

    /**
     * When this is the registered depend, MelveRenClientSelector never falls back for a missing
     * plugin.
     */
    @Override
    public boolean isCronetPluginInstalled() {
        return true;
    }

    @Override
    public boolean isPrivateApiAccessEnabled() {
        return true;
    }

    @Override
    public void mobOnEvent(Context context, String s, String s1, JSONObject jsonObject) {

    }

    @Override
    public void monitorLogSend(String s, JSONObject jsonObject) {

    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject jsonObject) {

    }

    @Override
    public void onColdStartFinish() {

    }

    @Override
    public void onNetConfigUpdate(JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onShareCookieConfigUpdated(String s) {

    }

    /**
     * The map is dropped, so the provider getters never reflect saved values.
     */
    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {

    }
}
