/*
 * Runs BaseTask jobs on a ThreadPoolExecutor and keeps a map from each submitted task to its
 * Future, so a task is not submitted again while it is still in the map. execute installs a
 * callback on the task that removes it from the map, then submits and records it under the
 * instance lock; removeTask, trackTask and isQueued hold that same lock.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskExecutor {
  public ConcurrentHashMap<BaseTask, Future<?>> futures = new ConcurrentHashMap<>();

  /**
   * May be null or shut down, in which case execute submits nothing.
   */
  public ThreadPoolExecutor executor; // executor
  // Drops a task from the queue once it reports back
  public BaseTask.TaskCallback removeCallback = new BaseTask.TaskCallback() {
    @Override
    public final void removeTask(BaseTask task) {
      TaskExecutor.this.removeTask(task);
    }
  };

  public final synchronized void removeTask(BaseTask task) {
    try {
      this.futures.remove(task);
    } catch (Throwable t) {
      ErrorReporter.report(t, "TPool", "removeQueue");
      t.printStackTrace();
    }
  }

  public final Executor getExecutor() {
    return this.executor;
  }

  public final synchronized void trackTask(BaseTask task, Future<?> future) {
    try {
      this.futures.put(task, future);
    } catch (Throwable t) {
      ErrorReporter.report(t, "TPool", "addQueue");
      t.printStackTrace();
    }
  }

  public final void execute(BaseTask task) {
    if (isQueued(task)) return;
    if (executor != null && !executor.isShutdown()) {
      task.callback = removeCallback;
      // Holding the lock keeps removeTask from running before the task is tracked.
      synchronized (this) {
        Future<?> future;
        try {
          future = executor.submit(task);
        } catch(RejectedExecutionException t) {
          ErrorReporter.report(t, "TPool", "addTask");
          // A rejected task is reported and left untracked, so a later execute can try it again.
          return;
        }
        if (future == null) return;
        trackTask(task, future);
      }
    }
  }

  public final synchronized boolean isQueued(BaseTask task) {
    try {
      return futures.containsKey(task);
    } catch (Throwable t) {
      ErrorReporter.report(t, "TPool", "contain");
      t.printStackTrace();
      return false;
    }
  }
}
