/*
 * Draws one page of ECG paper onto a Canvas: a millimetre grid at 72 dpi, then either a four-row
 * rhythm strip of lead 0 or six rows of limb leads, with each row drawn around its own baseline.
 * drawEcgPage draws the grid and picks the layout by mode. Both layout methods use the paints
 * built in the constructor, a 25 mm/s time scale and a gain of 10 mm per unit of sample value. On
 * the first page each also draws a 10 mm calibration pulse. Callers pass a sample range [start,
 * end), so successive pages can continue through one list.
 */
package com.norribex.cemhealth.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.norribex.cemhealth.bean.EcgSample;

import java.util.List;

public class EcgPaperRenderer {

    // 1mm 对应的像素数（72dpi）
    private static final float MM_2_PIXEL = 2.8346457F;

    /**
     * The grid colours are black at two alpha levels, and gridPaint switches between them line by
     * line.
     */
    public int gridLightColor = Color.parseColor("#20000000");
    public int gridDarkColor = Color.parseColor("#90000000");
    public int waveColor = Color.parseColor("#333333");

    /**
     * Widths are in canvas pixels. The grid loops change gridPaint's width per line, so after a
     * draw the paint keeps whatever the last line set.
     */
    public float waveStrokeWidth = 0.75f;
    public float majorGridStrokeWidth = 0.75f;
    public float minorGridStrokeWidth = 0.25f;

    /**
     * Each paint is created once in the constructor and then changed by drawEcgPage, so its state
     * carries over from one call to the next.
     */
    public Paint gridPaint;
    public Paint wavePaint;
    public Paint textPaint;
    public Paint leadPaint;


    public EcgPaperRenderer(Context context) {
        gridPaint = new Paint();
        gridPaint.setColor(gridLightColor);
        gridPaint.setStrokeWidth(majorGridStrokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);

        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStrokeWidth(waveStrokeWidth);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setAntiAlias(true);
        // The corner effect rounds the joins between successive sample points, which smooths the
        // polyline of the trace.
        wavePaint.setPathEffect(new CornerPathEffect(5));
        wavePaint.setStrokeJoin(Paint.Join.ROUND);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);

        leadPaint = new Paint();
        leadPaint.setColor(waveColor);
        leadPaint.setStrokeWidth(waveStrokeWidth);
        leadPaint.setStyle(Paint.Style.STROKE);
        leadPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // Labels are centred on their x coordinate, and this size also sets the height that
        // getTextHeight returns.
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    /**
     * Draws the grid over a landscapeWidth by landscapeHeight pixel area, then the wave for
     * samples start to end-1. Mode 0 gives the rhythm strip and mode 1 the six limb leads; any
     * other mode draws the grid only.
     */
    public void drawEcgPage(Canvas canvas, boolean isFirstPage, List<EcgSample> dataList, int start, int end, int sampleRate, float landscapeWidth, float landscapeHeight, int mode) {
        // 25mm/s 走纸速度下每个采样点对应的像素宽度
        float mPixelPerData = 70.86614F / sampleRate;
        // There is one grid line per millimetre plus one for the far edge. vertLineNum counts the
        // horizontal lines down the height, and horizLineNum counts the vertical lines across the
        // width. For example, a height of 283.46 px is 100 mm, which gives 101 lines. The 70.86614
        // above is 25 mm in pixels, so at 250 Hz each sample advances 0.2835 px.
        int vertLineNum = Math.round(landscapeHeight / MM_2_PIXEL) + 1;
        int horizLineNum = Math.round(landscapeWidth / MM_2_PIXEL) + 1;
        // ========== 绘制竖直网格线（X轴） ==========
        for (int i = 0; i < horizLineNum; i++) {
            float xPos = MM_2_PIXEL * i;
            // Every fifth line marks a 5 mm square and gets the thicker stroke.
            int lineType = i % 5;
            boolean isMainLine = lineType == 0;
            boolean shouldDraw;
            // Every 25th vertical line is drawn dark in every mode. At 25 mm/s, 25 mm is one
            // second.
            if (i % 25 == 0) {
                shouldDraw = true;
            } else {
                shouldDraw = false;
            }
            if (shouldDraw) {
                gridPaint.setStrokeWidth(majorGridStrokeWidth);
                gridPaint.setColor(gridDarkColor);
            } else {
                gridPaint.setStrokeWidth(isMainLine ? majorGridStrokeWidth : minorGridStrokeWidth);
                gridPaint.setColor(gridLightColor);
            }
            canvas.drawLine(xPos, 0, xPos, landscapeHeight, gridPaint);
        }
        // ========== 绘制水平网格线（Y轴） ==========
        for (int i = 0; i < vertLineNum; i++) {
            float yPos = MM_2_PIXEL * i;

            // 判断是否为大格子线
            boolean isMainLine = (i % 5 == 0);
            boolean shouldDraw;
            // In mode 0 the horizontal lines turn dark every 50 mm. In other modes only the top
            // and bottom edges are dark, which frames the page.
            if (mode == 0) {
                shouldDraw = (i % 50 == 0);
            } else {
                shouldDraw = i == 0 || i == vertLineNum - 1;
            }

            if (shouldDraw) {
                gridPaint.setStrokeWidth(majorGridStrokeWidth);
                gridPaint.setColor(gridDarkColor);
            } else {
                gridPaint.setStrokeWidth(isMainLine ? majorGridStrokeWidth : minorGridStrokeWidth);
                gridPaint.setColor(gridLightColor);
            }
            canvas.drawLine(0, yPos, landscapeWidth, yPos, gridPaint);
        }
        // delta is 5 mm, fixedMm2px is 1 mm and gain is 10 mm, so a sample value of 1.0 moves the
        // trace 10 mm up from its baseline.
        if (mode == 0) {
            int lineCount = 4;
            drawRhythmStrip(canvas, isFirstPage, dataList, start, end, landscapeHeight, lineCount, MM_2_PIXEL * 5, MM_2_PIXEL, MM_2_PIXEL * 10, mPixelPerData, sampleRate);
        } else if (mode == 1) {
            //  绘制肢体导联波形
            drawLimbLeads(canvas, isFirstPage, dataList, start, end, landscapeHeight, 6, MM_2_PIXEL * 5, MM_2_PIXEL, MM_2_PIXEL * 10, mPixelPerData);//绘制6行肢体导联
        }
    }

    /**
     * Splits the height into lineCount equal rows and plots, in each row, the lead whose index
     * equals the row number. Every row uses the same range start to end-1, so the leads line up in
     * time. Rows past index 5 get an empty label.
     */
    public final void drawLimbLeads(
            Canvas canvas,
            boolean isFirstPage,
            List<EcgSample> dataList,
            int start,
            int end,
            float landscapeHeight,
            int lineCount,
            float delta,
            float fixedMm2px,
            float gain,
            float mPixelPerData
    ) {
        Path path = new Path();
        float rowHeight = landscapeHeight / lineCount;

        for (int rowIndex = 0; rowIndex < lineCount; rowIndex++) {

            // baseY is the row's vertical centre and the zero line of its trace. Because y grows
            // downward, larger sample values are drawn higher.
            float baseY = rowIndex * rowHeight + rowHeight / 2;
            String name = getLeadName(rowIndex);
            float textX = delta * 2.5f;
            float startX;
            // Later pages start the trace at the left edge. The first page starts it at 3 * delta
            // (15 mm), leaving room for the calibration pulse.
            if (!isFirstPage) {
                startX = 0;

                canvas.drawText(
                        name,
                        textX,
                        baseY - getTextHeight(textPaint) * 2,
                        textPaint
                );
            } else {
                startX = delta * 3;
                float leadXCount = 0.2f;
                float startPosY = baseY;

                // 绘制定标脉冲（高 10mm）
                path.reset();
                // With delta at 5 mm the pulse runs along the baseline from 1 mm to 3 mm, rises 10
                // mm, runs a 5 mm wide top to 8 mm, drops back, and continues along the baseline
                // to 10 mm. That leaves a 5 mm gap before the trace starts at 15 mm.
                float startXL = delta * leadXCount;
                path.moveTo(startXL, startPosY);
                float pulseGap = startXL * 2;
                float middleXL = startXL + pulseGap;
                path.lineTo(middleXL, startPosY);
                float pulseTopY = startPosY - 10 * fixedMm2px;
                path.lineTo(middleXL, pulseTopY);
                float endBaseX = startXL + delta;
                float endXL = pulseGap + endBaseX;
                path.lineTo(endXL, pulseTopY);
                path.lineTo(endXL, startPosY);
                path.lineTo(endBaseX + startXL * 4, startPosY);
                canvas.drawPath(path, leadPaint);
                canvas.drawText(
                        name,
                        textX,
                        baseY - getTextHeight(textPaint) * 2,
                        textPaint
                );
            }

            // An empty or reversed range skips only the trace, because the labels and pulses have
            // already been drawn.
            if (start >= end) continue;

            path.reset();

            // x is measured from start, so each row's trace begins at startX. dataList must hold
            // every index up to end-1.
            for (int i = start; i < end; i++) {
                EcgSample sample = dataList.get(i);

                float ecgValue = sample.getLeadValue(rowIndex);

                float y = baseY - ecgValue * gain;

                float x = startX + (i - start) * mPixelPerData;
                if (i == start) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }

            canvas.drawPath(path, wavePaint);
        }
    }

    /**
     * 渲染心律带导联波形
     *
     * @param canvas           画布
     * @param isFirstPage      是否为首页
     * @param dataList         心电数据列表
     * @param start            数据起始索引（全局索引）
     * @param end              数据结束索引（全局索引）
     * @param landscapeHeight  横向画布高度（像素）
     * @param lineCount        绘制行数
     * @param delta            基础尺寸（五个小格子的长度）
     * @param fixedMm2px       1mm对应的像素数
     * @param gain             波形增益（电压转像素）
     * @param mPixelPerData    每个数据点对应的像素宽度
     * @param sampleRate       采样率
     */
    public final void drawRhythmStrip(
            Canvas canvas,
            boolean isFirstPage,
            List<EcgSample> dataList,
            int start,
            int end,
            float landscapeHeight,
            int lineCount,
            float delta,
            float fixedMm2px,
            float gain,
            float mPixelPerData,
            int sampleRate
    ) {

        // Draws consecutive eight-second slices of lead 0 in successive rows. drawPointer carries
        // over from row to row, so the rows read like one continuous strip. Each row is a quarter
        // of the height whatever lineCount is.
        Path path = new Path();
        float rowHeight = landscapeHeight / 4;
        // 每行显示的数据点数（8秒）
        int avePerDraw = sampleRate * 8;

        // ============ 当前绘制游标 ============
        int drawPointer = start;
        // ============ 每一行分别绘制 ============
        for (int rowIndex = 0; rowIndex < lineCount; rowIndex++) {
            float baseY = rowIndex * rowHeight + rowHeight / 2;
            float startX;
            if (isFirstPage && rowIndex == 0) {
                startX = delta * 3;
                float leadXCount = 0.2f;
                float startPosY = baseY;

                // 绘制定标脉冲（高 10mm）
                path.reset();
                float startXL = delta * leadXCount;
                path.moveTo(startXL, startPosY);
                float pulseGap = startXL * 2;
                float middleXL = startXL + pulseGap;
                path.lineTo(middleXL, startPosY);
                float pulseTopY = startPosY - 10 * fixedMm2px;
                path.lineTo(middleXL, pulseTopY);
                float endBaseX = startXL + delta;
                float endXL = pulseGap + endBaseX;
                path.lineTo(endXL, pulseTopY);
                path.lineTo(endXL, startPosY);
                path.lineTo(endBaseX + startXL * 4, startPosY);
                canvas.drawPath(path, leadPaint);
            } else {
                startX = 0;
            }
            // Once the range is used up the remaining rows stay blank, although row 0's first-page
            // pulse is still drawn.
            if (drawPointer >= end) continue;
            path.reset();

            // 每行应该绘制的最后一个点索引

            int targetPointer;
            if (isFirstPage && rowIndex == 0) {
                // The first row of the first page starts 15 mm in, which is 0.6 s at 25 mm/s, so
                // it takes 0.6 s fewer samples and ends at the same 200 mm as the other rows. At
                // 250 Hz that is 2000 - 150 = 1850 samples, and 1850 × 0.2835 px is 185 mm, plus
                // 15 mm gives 200 mm.
                int omitFirst6Point = (int) (avePerDraw - sampleRate * 0.6);
                targetPointer = Math.min(omitFirst6Point + drawPointer, end);
            } else {
                targetPointer = Math.min(drawPointer + avePerDraw, end);
            }
            for (int i = drawPointer; i < targetPointer; i++) {
                EcgSample sample = dataList.get(i);
                // Every row of the strip plots lead 0 only.
                float ecgValue = sample.getLeadValue(0);
                float y = baseY - ecgValue * gain;
                // X轴位置：根据当前行内的相对索引计算
                float x = startX + (float) (i - drawPointer) * mPixelPerData;
                if (i == drawPointer) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }

            canvas.drawPath(path, wavePaint);
            // The next row resumes at the first sample this row did not draw.
            drawPointer = targetPointer;
        }
    }

    /**
     * Gives the label for a limb lead row. Only rows 0 to 5 have names; any other index returns an
     * empty string.
     */
    public final String getLeadName(int row) {
        switch (row) {
            case 0:
                return "Ⅰ";
            case 1:
                return "Ⅱ";
            case 2:
                return "Ⅲ";
            case 3:
                return "aVR";
            case 4:
                return "aVL";
            case 5:
                return "aVF";
            default:
                return "";
        }
    }

    /**
     * 获取文字的准确高度（用于居中排布）
     */
    public final float getTextHeight(Paint paint) {
        // Ascent is negative, so descent minus ascent is the full text height. The limb labels are
        // drawn two of these heights above their baseline.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

}
