/*
 * Sorts a systolic/diastolic reading into a BloodPressureLevel grade, and maps grade numbers to
 * text resources, color resources and range labels for display. The range fields are inclusive
 * pairs: getFirst is the lower bound and getSecond is the upper bound. classifyLevel tests them in
 * a fixed order and returns the first grade that matches, so earlier branches win. The three
 * lookup methods take a plain int grade and fall back to a default for anything outside 1 to 6.
 */
package com.norribex.cemhealth.tools;

import holder.UploadStatusHolder;

import com.norribex.cemhealth.R;

import bloodpressure.BloodPressureLevel;
import kotlin.Triple;

public final class BloodPressureClassifier {

    // 血压范围：收缩压; 舒张压
    // 1) 重度：收缩压 ≥180, 舒张 ≥110
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer>  severeSystolicRange  = new kotlin.Pair<>(180, 9999);
    /**
     * classifyLevel reads only getFirst of this pair and of the pair above, so their second values
     * never take part in a comparison.
     */
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> severeDiastolicRange = new kotlin.Pair<>(110, 9999);
    // 2) 2级高血压（中度）：160–179, 舒张 100–109
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> stage2SystolicRange= new kotlin.Pair<>(160, 179);
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> hypertensionStage2DiastolicRange = new kotlin.Pair<>(100, 109);

    // 3) 1级高血压（轻度）：140–159, 舒张 90–99
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> stage1SystolicRange = new kotlin.Pair<>(140, 159);
    /**
     * Despite its name, classifyLevel compares this pair with the diastolic value in the mild
     * branch, so a diastolic of 90 to 99 gives MILD_LEVEL when no earlier branch matched.
     */
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> normalSystolicRange = new kotlin.Pair<>(90, 99);

    // 4) 偏高（"正常高值"）：收缩压 120–139, 舒张 80–89
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> highNormalSystolicRange = new kotlin.Pair<>(120, 139);
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> highNormalDiastolicRange = new kotlin.Pair<>(80, 89);

    // 5) 正常：收缩压 100–119, 舒张 65–79
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> normalHighSystolicRange = new kotlin.Pair<>(100, 119);
    /**
     * Unlike the other grades, the normal branch needs this pair and normalHighSystolicRange to
     * match together.
     */
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> normalDiastolicRange = new kotlin.Pair<>(65, 79);

    // 6) 偏低（"正常低值"）：收缩压 90–99, 舒张 60–64
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> hypertensionStage1DiastolicRange = new kotlin.Pair<>(90, 99);
    /**
     * classifyLevel compares hypertensionStage1DiastolicRange above with the systolic value: its
     * lower bound of 90 is the systolic cut-off for LOW_LEVEL, and its full span selects
     * NORMAL_LOW_LEVEL. The lower bound 60 of this pair is the diastolic cut-off in the first
     * branch.
     */
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> lowDiastolicRange = new kotlin.Pair<>(60, 64);

    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> diastolicBelowStage2Range = new kotlin.Pair<>(0, 89);
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Pair<Integer, Integer> lowSystolicRange = new kotlin.Pair<>(0, 59);

    // 依次判断：低血压、重度、中度、轻度、正常高值、正常、正常低值，其余为低血压
    public static int classifyLevel(int systolic, int diastolic){
        // Because && binds tighter than ||, this reads: systolic below 90, or systolic below 140
        // together with diastolic below 60. It runs before the severe check, so 85/115 returns
        // LOW_LEVEL. 110/50 is LOW_LEVEL, while 145/50 goes on and lands in MILD_LEVEL through its
        // systolic.
        if (systolic < hypertensionStage1DiastolicRange.getFirst()
                || systolic < stage1SystolicRange.getFirst()
                && diastolic < lowDiastolicRange.getFirst()
        ){
            return BloodPressureLevel.LOW_LEVEL.getLevel();
        } else if (systolic >= severeSystolicRange.getFirst()
                || diastolic >= severeDiastolicRange.getFirst()) {
            // Checked before the stage-2 and stage-1 spans, so 170/115 is graded severe even
            // though its systolic lies in 160 to 179.
            return BloodPressureLevel.SEVERE_LEVEL.getLevel();
        } else if (systolic >= stage2SystolicRange.getFirst()
                && systolic <= stage2SystolicRange.getSecond()
                || diastolic >= hypertensionStage2DiastolicRange.getFirst()
                && diastolic <= hypertensionStage2DiastolicRange.getSecond()
        ){
            // Either value inside its stage-2 span is enough: 130/102 is MODERATE_LEVEL because of
            // the diastolic alone.
            return BloodPressureLevel.MODERATE_LEVEL.getLevel();
        } else if (systolic >= stage1SystolicRange.getFirst()
                && systolic <= stage1SystolicRange.getSecond()
                || diastolic >= normalSystolicRange.getFirst()
                && diastolic <= normalSystolicRange.getSecond()
        ) {
            // 150/70 ends here, because 150 lies in 140 to 159 and neither stage-2 span matched.
            return BloodPressureLevel.MILD_LEVEL.getLevel();
        } else if (systolic >= highNormalSystolicRange.getFirst()
                && systolic <= highNormalSystolicRange.getSecond()
                || diastolic >= highNormalDiastolicRange.getFirst()
                && diastolic <= highNormalDiastolicRange.getSecond()
        ) {
            // 110/85 ends here through the diastolic span, since 110 is outside 120 to 139.
            return BloodPressureLevel.NORMAL_HIGH_LEVEL.getLevel();
        } else if (systolic >= normalHighSystolicRange.getFirst()
                && systolic <= normalHighSystolicRange.getSecond()
                && diastolic >= normalDiastolicRange.getFirst()
                && diastolic <= normalDiastolicRange.getSecond()) {
            // Both values must sit in their spans, so 110/70 is NORMAL_LEVEL, but 110/62 falls
            // through to the next branch.
            return BloodPressureLevel.NORMAL_LEVEL.getLevel();
        } else if (systolic >= hypertensionStage1DiastolicRange.getFirst()
                && systolic <= hypertensionStage1DiastolicRange.getSecond()
                || diastolic >= lowDiastolicRange.getFirst()
                && diastolic <= lowDiastolicRange.getSecond()) {
            // Reached by readings such as 95/70 (systolic 90 to 99) or 110/62 (diastolic 60 to
            // 64).
            return BloodPressureLevel.NORMAL_LOW_LEVEL.getLevel();
        }
        else {
            return BloodPressureLevel.LOW_LEVEL.getLevel();
        }
    }

    /**
     * 根据血压等级获取对应的标题文本资源ID
     * @param level 血压等级(1-6，其余取默认)
     * @return 对应等级的字符串资源ID
     */
    public static int getLevelTextResId(int level) {
        // Grades run in the opposite order to the resource names: 1 returns blood_pressure_level6
        // and 6 returns blood_pressure_level1. Any other int, including 0 or a negative, returns
        // blood_pressure_level7.
        switch (level){
            case 1:
                return R.string.blood_pressure_level6;
            case 2:
                return R.string.blood_pressure_level5;
            case 3:
                return R.string.blood_pressure_level4;
            case 4:
                return R.string.blood_pressure_level3;
            case 5:
                return R.string.blood_pressure_level2;
            case 6:
                return R.string.blood_pressure_level1;
            default:
                return R.string.blood_pressure_level7;
        }
    }

    /**
     * 获取与血压等级对应的颜色资源ID
     * @param level 血压等级(1-6，其余取默认)
     * @return 对应等级的颜色资源ID
     */
    public static int getLevelColorResId(int level) {

        // Uses the same reversed mapping as getLevelTextResId, so text and color for one grade
        // stay paired; unknown grades get blood_pressure_level_color7.
        switch (level) {
            case 1:
                return R.color.blood_pressure_level_color6;
            case 2:
                return R.color.blood_pressure_level_color5;
            case 3:
                return R.color.blood_pressure_level_color4;
            case 4:
                return R.color.blood_pressure_level_color3;
            case 5:
                return R.color.blood_pressure_level_color2;
            case 6:
                return R.color.blood_pressure_level_color1;
            default:
                return R.color.blood_pressure_level_color7;
        }
    }

    /**
     * 获取特定血压等级对应的标签文本
     *
     * @param level 血压等级(1-6表示有效等级)
     * @return 收缩压范围、标记值、舒张压范围；
     *         若level不在1-6范围内返回空字符串
     */
    @org.jetbrains.annotations.NotNull
    public static Triple<String, Boolean, String> getLevelLabels(int level) {
        // These strings are fixed literals, not built from the range fields, so changing a bound
        // there leaves the labels unchanged. The middle Boolean is TRUE only for grades 2 and 3.
        switch (level) {
            case 1:
                // 偏低（"正常低值"）：收缩压 90–99, 舒张 60–64
                return new Triple<>("90-99", Boolean.FALSE, "60-64");
            case 2:
                // 正常：收缩压 100–119, 舒张 65–79
                return new Triple<>("100-119", Boolean.TRUE, "65-79");
            case 3:
                // 偏高（"正常高值"）：收缩压 120–139, 舒张 80–89
                return new Triple<>("120-139", Boolean.TRUE, "80-89");
            case 4:
                // 1级高血压（轻度）：140–159, 舒张 90–99
                return new Triple<>("140-159", Boolean.FALSE, "90-99");
            case 5:
                return new Triple<>("160-179", Boolean.FALSE, "100-109");
            case 6:
                return new Triple<>(">=180", Boolean.FALSE, ">=110");
            default:
                // Unknown grades get empty strings and FALSE rather than null, which keeps the
                // @NotNull contract.
                return new Triple<>("", Boolean.FALSE, "");
        }
    }

    /**
     * Each instance getter returns the shared static pair itself, so instance.getX() and the
     * static field give the same object.
     */
    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getSevereSystolicRange() {
        return severeSystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getSevereDiastolicRange() {
        return severeDiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getStage2SystolicRange() {
        return stage2SystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getHypertensionStage2DiastolicRange() {
        return hypertensionStage2DiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getStage1SystolicRange() {
        return stage1SystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getNormalSystolicRange() {
        return normalSystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getHighNormalSystolicRange() {
        return highNormalSystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getHighNormalDiastolicRange() {
        return highNormalDiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getNormalHighSystolicRange() {
        return normalHighSystolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getNormalDiastolicRange() {
        return normalDiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getHypertensionStage1DiastolicRange() {
        return hypertensionStage1DiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getLowDiastolicRange() {
        return lowDiastolicRange;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getDiastolicBelowStage2Range() {
        return diastolicBelowStage2Range;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair<Integer, Integer> getLowSystolicRange() {
        return lowSystolicRange;
    }

    /**
     * An eagerly created shared instance for reaching the getters above. The class declares no
     * constructor, so the public default one remains.
     */
    @org.jetbrains.annotations.NotNull
    public static final BloodPressureClassifier instance = new BloodPressureClassifier();
}
