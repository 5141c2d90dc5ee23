/*
 * Same abstract shape as ExecutorHolder: a setTimeouts hook plus an Executor getter.
 */
package com.melveren.org.chromium.net;

import java.util.concurrent.Executor;

public abstract class ExecutorProvider {
  public abstract void setTimeouts(int minCores, long keepAliveTime, int maxCores);

  public abstract Executor getExecutor();
}
