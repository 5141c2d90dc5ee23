/*
 * Abstract sink for per-request network metrics and keyed events. recordRequestMetrics takes its
 * fields positionally, and many neighbours share the type long or String, so a swapped argument
 * still compiles; callers must follow the declared order exactly.
 */
package com.melveren.org.chromium.net;

/** A metrics reporter to enable monitoring of network library. */
public abstract class MetricsReporter {

  /** Records the metrics of a single request. */
  public abstract void recordRequestMetrics(
          boolean success,
          String scene,
          String bizTag,
          String host,
          long dnsTime,
          long connectTime,
          long sslHandshakeTime,
          long sendingTime,
          long ttfbTime,
          long receivingTime,
          long bodyTime,
          long totalTime,
          long remainingTime,
          long extraTime,
          boolean cachedData,
          long sentData,
          long receivedData,
          String ipOfAddress,
          String errorString,
    String networkType, int statusCode, int redirectCount, String requestType);

  /**
   * Takes an event key and one extra info string.
   */
  public abstract void recordEvent(String key, String extraInfo1);
}
