package app.core;

import android.os.SystemClock;

import java.util.List;

/**
 * Process-wide singleton. The double-checked locking relies on instance being volatile.
 */
public final class LocationCache {
    public static volatile LocationCache instance;
    public static Object LOCK = new Object();
    public GpsFix lastCell;
    public long lastQueryTime;
    public GpsFix cellBuffer = new GpsFix();
    public CellResolver cellResolver = new CellResolver();
    public CellFilter cellFilter = new CellFilter();
    public CellMerger cellMerger = new CellMerger();

    public static LocationCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for null params, when the position has moved under 10 units, or when neither
     * the resolver nor the filter yields anything. lastCell and lastQueryTime advance whenever a
     * query runs, even with a null result.
     */
    public final CellResult query(QueryParams params) {
        if (null == params) {
            return null;
        } else {
            long now = System.currentTimeMillis();
            long elapsed = SystemClock.elapsedRealtime();
            CellResult result = null;
            // Only re-query once the position has moved at least 10 units since the last query
            if (this.lastCell == null || params.cell.distanceTo(this.lastCell) >= 10.0d) {
                CellResolver.Result resolved = this.cellResolver.resolve(params.cell, params.forceQuery, params.radioType, params.cacheKey, params.cells);
                List<CellInfo> filtered = this.cellFilter.filterCells(params.cell, params.wifis, params.requireWifi, params.timestamp, now);
                if (resolved != null || filtered != null) {
                    // The shared cellBuffer is overwritten on every successful query before it is
                    // merged.
                    StateCopier.copyState(this.cellBuffer, params.cell, params.timeMillis, now);
                    result = new CellResult(0, this.cellMerger.merge(this.cellBuffer, resolved, params.scanTime, filtered));
                }
                this.lastCell = params.cell;
                this.lastQueryTime = elapsed;
            }
            return result;
        }
    }

    public static final class QueryParams {
        public GpsFix cell;
        public List<CellInfo> wifis;
        public boolean requireWifi;
        public List<BaseCell> cells;
        public byte radioType;
        public String cacheKey;
        public boolean forceQuery;
        public long timeMillis;
        public long timestamp;
        public long scanTime;
    }
}
