/*
 * Supplies fixed app identity and network configuration to the Cronet layer through
 * AbsCronetDependAdapter. install() registers the shared Inst with both CronetDependManager and
 * CronetAppProviderManager. Any Throwable during registration only prints a stack trace. The
 * getters return constants, debug logging is off and monitor events are dropped.
 */
package com.bytedance.speech;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;

public class SpeechCronetAdapter extends AbsCronetDependAdapter {

    /**
     * Public and not final, so whatever this holds when install() runs is what both managers
     * receive.
     */
    public static SpeechCronetAdapter Inst = new SpeechCronetAdapter();

    public static void install() {
        try {
            // Both registrations share one try block, so if the first throws, the second is
            // skipped.
            CronetDependManager.inst().setAdapter(Inst);
            CronetAppProviderManager.inst().setAdapter(Inst);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean loggerDebug() {
         return false;
    }

    @Override
    public String getAppId() {
        return "1234";
    }

    @Override
    public String getDeviceId() {
        return "09876";
    }

    @Override
    public String getStoreIdc() {
        return "TestIDC";
    }

    /**
     * Monitor events are discarded.
     */
    @Override
    public void sendAppMonitorEvent(String s, String s1) {

    }

    @Override
    public String getAppName() {
        return "SpeechDemo";
    }

    @Override
    public String getGetDomainDefaultJSON() {
        // A fixed domain-config JSON whose "data" object sets chromium_open to 1 and turns HTTP
        // DNS and QUIC off. It also carries DNS, socket-pool, QUIC and host-cache parameters, and
        // "message" is "success".
        String json = "{    \"data\": {         \"chromium_open\": 1,         \"melveren_http_dns_enabled\": 0,         \"melveren_quic_enabled\": 0,         \"melveren_local_dns_time_out\":2,       \"melveren_nqe_watching_groups\": [           \"api.app-one.example\",           \"*\",           \"www.baidu.com\"       ],       \"tc\": {           \"drop\": [               {                   \"pattern\": \"dm.\",                   \"value\": 100               }           ]       },       \"melveren_min_dns_ttl\" : {           \"dns.google.com\": 600,           \"api.app-two.example\": 6000       },       \"melveren_quic_hint\" : {           \"ic.sdk-host.example\": 443,           \"www.google.com\": 443       },       \"melveren_socket_pool_param\": {           \"max_sockets_per_group\": 20       },       \"melveren_quic_internal_param\": {           \"congestion_control_type\": 4,           \"icwnd_size\": 50       },       \"melveren_persistent_host_cache_param\": {           \"enable_persistent_host_cache\": 1,           \"first_saving_interval\": 10,           \"repeat_saving_interval\": 30       }    },    \"message\":\"success\"}";
        return json;
    }
}
