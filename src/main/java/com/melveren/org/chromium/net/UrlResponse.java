/*
 * Abstract response view: status code, content type, and headers as a name-to-values map or an
 * ordered entry list.
 */
package com.melveren.org.chromium.net;

import java.util.List;
import java.util.Map;

public abstract class UrlResponse {
    public abstract static class ResponseExtras {
    }

    public abstract int getStatusCode();

    public abstract Map<String, List<String>> getHeaders();

    public abstract List<Map.Entry<String, String>> getHeaderList();

    public abstract String getContentType();
}
