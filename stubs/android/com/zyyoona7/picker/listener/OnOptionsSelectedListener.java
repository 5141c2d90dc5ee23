/*
 * Stand-in for the zyyoona7 picker views (io.github.zyyoona7:pickerview), which no Maven registry
 * serves. It holds only the members the project calls, built on android.widget.NumberPicker
 * columns; the look-only setters (text sizes, dividers, spacing, colours) are accepted and not
 * drawn.
 */
package com.zyyoona7.picker.listener;

import androidx.annotation.Nullable;

public interface OnOptionsSelectedListener<T> {

    void onOptionsSelected(int opt1Pos, @Nullable T opt1Data, int opt2Pos, @Nullable T opt2Data,
                           int opt3Pos, @Nullable T opt3Data);
}
