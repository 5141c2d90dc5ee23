/*
 * Stores one ECG sample point: an integer x position, one float per lead and an R-peak flag. Lead
 * access by index is bounds-checked, so an out-of-range index is ignored on write and reads back
 * as 0.
 */
package com.norribex.cemhealth.bean;

public class EcgSample {
    private int x;
    private final float[] leadValues;
    private boolean isRPeak;

    public EcgSample(int x, int numLeads, boolean isRPeak) {
        this.x = x;
        // Java zero-fills new arrays, so every lead starts at 0. A negative numLeads throws
        // NegativeArraySizeException.
        this.leadValues = new float[numLeads];
        this.isRPeak = isRPeak;
    }

    public void setLeadValue(int leadIndex, float value) {
        if (leadIndex >= 0 && leadIndex < leadValues.length) {
            leadValues[leadIndex] = value;
        }
    }

    public float getLeadValue(int leadIndex) {
        if (leadIndex >= 0 && leadIndex < leadValues.length) {
            return leadValues[leadIndex];
        }
        return 0f;
    }

    /**
     * Returns the backing array itself, so writes to it change this sample.
     */
    public float[] getLeadValues() {
        return leadValues;
    }

    public int getX() {
        return x;
    }

    public boolean isRPeak() {
        return isRPeak;
    }

    public void setRPeak(boolean RPeak) {
        isRPeak = RPeak;
    }

    public void setX(int x) { this.x = x; }

    /**
     * Keeps the given array without copying it, so its length fixes the lead count and both
     * references share writes.
     */
    public EcgSample(int x, float[] leadValues, boolean isRPeak) {
        this.x = x;
        this.leadValues = leadValues;
        this.isRPeak = isRPeak;
    }
}
