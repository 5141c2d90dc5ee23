/*
 * Plain int constants that select the lead layout, which EcgPdfExporter compares with ==.
 */
package com.norribex.cemhealth.ui.ai;

public final class LeadType {
    /**
     * 12导联类型
     */
    public static final int TWELVE_LEAD = 0;
    /**
     * 一导联类型
     */
    public static final int SINGLE_LEAD = 1;
}
