/*
 * Records, per id, when a sampled retry count last changed, using two independent pairs of maps,
 * each pair guarded by its own lock. A refresh passes a metrics list to updateEntries, which
 * builds the write map from the read map, then swaps the pair and clears the old read map. Age
 * queries read the current map under the same lock and return elapsed seconds, signed by whether a
 * change was seen. The single instance is created lazily with double-checked locking on a volatile
 * field.
 */
package app.core;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.Iterator;
import java.util.List;

public final class SampleTracker {
   public static volatile SampleTracker instance;
   public static Object classLock = new Object();
   
   public Object lockA = new Object();
   public LongSparseArray<Entry2> mapA = new LongSparseArray<>();
   public LongSparseArray<Entry2> mapB = new LongSparseArray<>();

   public Object lockB = new Object();
   public LongSparseArray<Entry2> activeMap = new LongSparseArray<>();
   public LongSparseArray<Entry2> spareMap = new LongSparseArray<>();

   public static long elapsedMillis() {
      return SystemClock.elapsedRealtime();
   }

   public static SampleTracker getInstance() {
      if(instance == null) {
         synchronized(classLock) {
            if(instance == null) {
               instance = new SampleTracker();
            }
         }
      }
      return instance;
   }

   // Age in seconds clamped to [1, 32767]; negated when the entry was not marked as changed.
   public static short ageSeconds(LongSparseArray<Entry2> map, long id) {
      synchronized(map) {
         Entry2 entry = map.get(id);
         if (entry == null) {
            return (short) 0;
         } else {
            // Example: 2500 ms elapsed gives 2, and 300 ms gives 0, which is raised to 1, so a
            // present entry never yields 0; 0 means the id is missing.
            short age = (short) ((int) Math.max(1L, Math.min(32767L, (elapsedMillis() - entry.timestamp) / 1000L)));
            return entry.changed ? age : (short) (-age);
         }
      }
   }

   public static void updateEntries(List<Metrics> metrics, LongSparseArray<Entry2> readMap, LongSparseArray<Entry2> writeMap) {
      long timestamp = elapsedMillis();
      int size = readMap.size();
      Iterator<Metrics> metricsI = metrics.iterator();

      // On a first refresh with an empty read map, every entry starts unchanged, so its age reads
      // negative until a later refresh sees the count differ.
      if(size == 0) {
         while(metricsI.hasNext()) {
            Metrics metric = metricsI.next();
            Entry2 entry = new Entry2((byte) 0);
            entry.value = metric.getRetryCount();
            entry.timestamp = timestamp;
            entry.changed = false;
            long id = metric.getTimeMillis();
            writeMap.put(id, entry);
         }
      } else {
         while(metricsI.hasNext()) {
            Metrics metric = metricsI.next();
            long id = metric.getTimeMillis();
            Entry2 entry = readMap.get(id);
            // Ids new since the last refresh count as changed; existing entries are reused and
            // keep their timestamp while the count matches. Ids missing from the list are not
            // copied, so they drop out.
            if (entry == null) {
               entry = new Entry2((byte) 0);
               entry.value = metric.getRetryCount();
               entry.timestamp = timestamp;
               entry.changed = true;
            } else if (entry.value != metric.getRetryCount()) {
               entry.value = metric.getRetryCount();
               entry.timestamp = timestamp;
               entry.changed = true;
            }

            writeMap.put(id, entry);
         }
      }
   }

   public final short getActiveAge(long id) {
      synchronized (lockB) {
         return ageSeconds(activeMap, id);
      }
   }

   public final void refreshActive(List<Metrics> metrics) {
      if (metrics.isEmpty()) {
         return;
      }
      synchronized (lockB) {
         updateEntries(metrics, activeMap, spareMap);
         // Swapping under lockB makes the new map readable in one step, and the cleared old map
         // becomes the next write target.
         LongSparseArray<Entry2> temp = activeMap;
         activeMap = spareMap;
         spareMap = temp;
         spareMap.clear();
      }
   }

   public final short getAltAge(long id) {
      synchronized (lockA) {
         return ageSeconds(mapA, id);
      }
   }

   public final void refreshAlt(List<Metrics> metrics) {
      if (metrics.isEmpty()) {
         return;
      }
      synchronized (lockA) {
         updateEntries(metrics, mapA, mapB);
         LongSparseArray<Entry2> temp = mapA;
         mapA = mapB;
         mapB = temp;
         mapB.clear();
      }
   }

   public static final class Entry2 {
      public int value;
      public boolean changed;
      public long timestamp;

      public Entry2() {
      }

      public Entry2(byte unused) {
         this();
      }
   }
}
