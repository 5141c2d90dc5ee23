/*
 * Fixed-URL HTTPS request that carries a caller-supplied body and headers and no query parameters;
 * its SINGLE strategy makes RequestExecutor keep the request's timeout and rethrow a first-attempt
 * error rather than degrade.
 */
package app.core;

import java.util.Map;

public final class DeviceRequest extends Request2 {
    public Map<String, String> headers;
    public byte[] body;

    public DeviceRequest(byte[] body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
        this.setStrategy(Strategy.SINGLE);
        this.setProtocol(Protocol.HTTPS);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public final String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }
}
