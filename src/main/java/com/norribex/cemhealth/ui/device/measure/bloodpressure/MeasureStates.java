/*
 * Integer codes for the measuring phases, numbered consecutively from 100.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

public final class MeasureStates {


    /**
     * 闲置中
     */
    public static final int MEASURE_STATE_IDLE = 100;
    /**
     * 准备测量阶段
     */
    public static final int MEASURE_STATE_PREPARE = 101;
    /**
     * 测量中
     */
    public static final int MEASURE_STATE_MEASURING = 102;
    /**
     * The last of the four codes, following MEASURE_STATE_MEASURING.
     */
    public static final int MEASURE_STATE_RESULT = 103;


}
