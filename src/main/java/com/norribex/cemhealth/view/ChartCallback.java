/*
 * Callback contract for chart interactions: a selected time range with its bounds and label, a
 * changed timestamp, and a reset.
 */
package com.norribex.cemhealth.view;

import org.jetbrains.annotations.NotNull;
import holder.UploadStatusHolder.TimePeriod;

import com.norribex.cemhealth.bean.ChartTimeRange;

public interface ChartCallback {
    void onRangeSelected(@NotNull TimePeriod timePeriod, @NotNull ChartTimeRange range,
                                 long start, long end, long max, @NotNull String label);
    void onTimeChanged(long ts);
    void onReset();
}
