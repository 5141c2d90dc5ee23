package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class CellFilter {
    public GpsFix lastCell;
    public List<CellInfo> cachedWifis = new ArrayList<CellInfo>();
    public ArrayList<CellInfo> sortedWifis = new ArrayList<CellInfo>();

    /**
     * Keeps the last entry seen for each id. Output order follows the HashMap, so callers sort
     * afterwards. A null list throws.
     */
    public static List<CellInfo> removeDuplicates(List<CellInfo> cells) {
        List output = new ArrayList();
        HashMap uniqueMap = new HashMap();

        int i;
        CellInfo item;
        for(i = 0; i < cells.size(); ++i) {
            item = (CellInfo)cells.get(i);
            uniqueMap.put(item.id, item);
        }

        output.addAll(uniqueMap.values());
        return output;
    }

    // Looks up the entries of the smaller list in the larger one
    public static boolean isSimilar(List<CellInfo> source, List<CellInfo> target) {
        if (source == null || target == null) return false;

        // totalSize is taken before the swap. The result is true when matches reach a quarter of
        // the combined size: with 10 and 6 entries, 4 matches are needed.
        int totalSize = source.size() + target.size();
        if (source.size() <= target.size()) {
            List<CellInfo> temp = source;
            source = target;
            target = temp;
        }

        HashMap sourceMap = new HashMap(source.size());
        for (CellInfo cell : source) {
            sourceMap.put(cell.bssid, 1);
        }

        int matchCount = 0;
        for (CellInfo cell : target) {
            if (sourceMap.get(cell.bssid) != null) {
                ++matchCount;
            }
        }

        return matchCount * 2.0D >= totalSize * 0.5D;
    }

    public static boolean isFresh(GpsFix base, long timestamp, long currentTime) {
        // Freshness window is 2000 ms when accuracy is at least 10, else 3500 ms. A timestamp of 0
        // or below is never fresh.
        int timeThreshold = base.accuracy >= 10.0F ? 2000 : 3500;
        return timestamp > 0L && currentTime - timestamp < (long)timeThreshold;
    }

    public final List<CellInfo> sortDescending(List<CellInfo> data) {
        Collections.sort(data, new Comparator<CellInfo>() {
            public int compare(CellInfo left, CellInfo right) {
                // Sorts with the highest id first.
                return right.id - left.id;
            }
        });
        return data;
    }

    public final void updateCache(List<CellInfo> target, List<CellInfo> newData) {
        target.clear();
        if (newData != null) {
            List<CellInfo> unique = removeDuplicates(newData);
            List<CellInfo> sorted = sortDescending(unique);

            // At most 40 entries are kept.
            int limit = sorted.size();
            if (limit > 40) {
                limit = 40;
            }

            for (int i = 0; i < limit; ++i) {
                target.add(sorted.get(i));
            }
        }
    }

    // The allowed movement grows with the fix's accuracy value
    public final boolean isStable(GpsFix base) {
        // Threshold is 10 for accuracy up to 2, 50 above 2 up to 10, and 200 above 10. lastCell is
        // non-null here only because shouldUpdate checks it first.
        float accuracy = base.accuracy;
        float threshold = 10.0F;
        if (accuracy > 10.0F) {
            threshold = 200.0F;
        } else if (accuracy > 2.0F) {
            threshold = 50.0F;
        }

        return base.distanceTo(lastCell) > threshold;
    }

    /**
     * Checks run in order: force flag, freshness, non-empty list, then first run. After that,
     * movement past the threshold or a dissimilar Wi-Fi set triggers an update.
     */
    public final boolean shouldUpdate(GpsFix base, List<CellInfo> newWifis, boolean forceRefresh, long timestamp, long currentTime) {
        if (!forceRefresh) return false;
        if (!isFresh(base, timestamp, currentTime)) return false;
        if (newWifis == null || newWifis.size() <= 0) return false;
        if (lastCell == null) return true;

        boolean stable = isStable(base);
        if (!stable) {
            stable = !isSimilar(newWifis, cachedWifis);
        }
        return stable;
    }

    /**
     * sortedWifis gets the deduplicated top 40, while cachedWifis keeps the full raw list for the
     * next similarity check. The returned list is internal and is rewritten on the next update.
     */
    public final List<CellInfo> filterCells(GpsFix base, List<CellInfo> newWifis, boolean forceRefresh, long timestamp, long currentTime) {
        if (shouldUpdate(base, newWifis, forceRefresh, timestamp, currentTime)) {
            updateCache(sortedWifis, newWifis);
            cachedWifis.clear();
            cachedWifis.addAll(newWifis);
            lastCell = base;
            return sortedWifis;
        }
        return null;
    }
}
