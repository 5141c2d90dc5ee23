/*
 * Abstract Executor source with a setTimeouts hook taking core counts and keep-alive time.
 */
package com.melveren.org.chromium.net;

import java.util.concurrent.Executor;

public abstract class ExecutorHolder {
  public abstract void setTimeouts(int minCores, long keepAliveTime, int maxCores);

  public abstract Executor getExecutor();
}
