/*
 * Builds a paginated ECG report PDF from a list of samples and writes it to a file. writeReport
 * first splits the sample indices into one index range per page, where each range starts at the
 * previous range's end and page lengths depend on the lead type. For each range it then starts a
 * page and draws the header lines, the gain label and the page number. It passes the range to
 * EcgPaperRenderer below the header. The measuring helpers supply the text widths and line heights
 * that this layout uses.
 */
package com.norribex.cemhealth.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.bean.EcgReportInfo;
import com.norribex.cemhealth.bean.EcgSample;
import com.norribex.cemhealth.ui.ai.LeadType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EcgPdfExporter {


    public void writeReport(Context context, EcgReportInfo ecgReportInfo, File file, List<EcgSample> ecgData) {
        // Null or empty data writes nothing, so no file is created and no PDF is built.
        if (ecgData == null || ecgData.isEmpty())
            return;
        // The float is truncated, so the page width is 586.
        int pageWidth = (int) 586.92914f;
        int pageHeight = 842;
        Resources resources = context.getResources();
        List<int[]> pageRanges = new ArrayList<>();
        int sampleCount = ecgData.size();
        // For a single lead, the first page takes at most 1850 samples and each later page takes
        // at most 2000. For 5000 samples the ranges are [0,1850], [1850,3850] and [3850,5000].
        if (ecgReportInfo.getLead() == LeadType.SINGLE_LEAD) {
            int firstPageLength = 1850;
            int offset = 2000;
            int startIndex = 0;
            // 第1页处理
            int currentEndIndex = Math.min(firstPageLength, sampleCount);

            if (currentEndIndex > startIndex) {
                pageRanges.add(new int[]{startIndex, currentEndIndex});  // [start, end]
                startIndex = currentEndIndex;
            }
            while (startIndex < sampleCount) {
                int currentEnd = Math.min(startIndex + offset, sampleCount);
                pageRanges.add(new int[]{startIndex, currentEnd});
                startIndex = currentEnd;
            }
        } else if (ecgReportInfo.getLead() == LeadType.TWELVE_LEAD) {
            // For twelve leads, the page count comes from sampleCount + 150 in blocks of 2000
            // grouped by 4. Each page spans up to 8000 samples, and the first page spans only
            // 7850. For 10000 samples this gives ceil(10150/2000)=6 and ceil(6/4)=2 pages, with
            // ranges [0,7850] and [7850,10000].
            int reportDataCount = 2000;
            int pageSize = 4;
            int entireDuration = sampleCount + 150;
            int total_page_count = (int) Math.ceil(entireDuration / (double) reportDataCount);
            int pages = (int) Math.ceil(total_page_count / (float) pageSize);
            int startIndex = 0;
            int leadViewWidthPoints = reportDataCount + 6000;
            for (int page = 0; page < pages; page++) {

                int currentEndIndex;
                if (page == 0) {
                    // The first page is shortened by the same 150 that was added to
                    // entireDuration.
                    currentEndIndex = Math.min(leadViewWidthPoints - 150, sampleCount);

                    if (currentEndIndex > startIndex) {
                        pageRanges.add(new int[]{startIndex, currentEndIndex});  // [start, end]
                        startIndex = currentEndIndex;
                    }
                } else {
                    currentEndIndex = Math.min(startIndex + leadViewWidthPoints, sampleCount);
                    pageRanges.add(new int[]{startIndex, currentEndIndex});  // [start, end]
                    startIndex = currentEndIndex;
                }


            }
        }
        // Any other lead value leaves pageRanges empty, so the loop draws nothing and a PDF with
        // no pages is written.
        int totalPages = pageRanges.size();
        PdfDocument document = new PdfDocument();
        EcgPaperRenderer renderer = new EcgPaperRenderer(context);

        Paint titlePaint = new Paint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(16f);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(13f);
        // In the header layout, offset_y is the running top of the next line. Each line is drawn
        // at offset_y plus half the font height, and then offset_y moves down by the font height
        // plus 5.
        for (int pageIndex = 0; pageIndex < totalPages; pageIndex++) {

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageIndex + 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            int canvasWidth = canvas.getWidth();
            String title = resources.getString(R.string.ecg_report);
            float textWidth = measureTextWidth(titlePaint, title);
            float fontHeight = getFontHeight(titlePaint);
            float x = canvasWidth / 2.0f - textWidth / 2.0f;
            float y = 25 + fontHeight / 2.0f;
            float offset_y = 25;
            canvas.drawText(title, x, y, titlePaint);
            offset_y += ((fontHeight) + 5.0f);
            // This is reset on each page because the gain and page-number labels switch textPaint
            // to size 11 at the end of the previous page.
            textPaint.setTextSize(13f);
            // 用户名
            String text = resources.getString(R.string.pdf_user, ecgReportInfo.getUserName());
            fontHeight = getFontHeight(textPaint);
            x = 10;
            y = offset_y + fontHeight / 2.0f;
            canvas.drawText(text, x, y, textPaint);
            offset_y += ((fontHeight) + 5.0f);

            // 测量时间
            String timeString = DateUtils.formatWithPattern(ecgReportInfo.getMeasureTime(), "yyyy-MM-dd HH:mm:ss");
            String dataString = resources.getString(R.string.pdf_record_time, timeString);
            fontHeight = getFontHeight(textPaint);
            x = 10;
            y = offset_y + fontHeight / 2.0f;
            canvas.drawText(dataString, x, y, textPaint);
            offset_y += ((fontHeight) + 5.0f);

            // 测量时长
            String timeLen_text = context.getString(R.string.ecg_report_duration, ecgReportInfo.getDuration(), "s");
            fontHeight = getFontHeight(textPaint);
            x = 10;
            y = offset_y + fontHeight / 2.0f;
            canvas.drawText(timeLen_text, x, y, textPaint);
            offset_y += ((fontHeight) + 5.0f);

            // 总心率
            String heartRateText = context.getString(R.string.ecg_report_heart, ecgReportInfo.getAvgHeart(), "BPM");
            fontHeight = getFontHeight(textPaint);
            x = 10;
            y = offset_y + fontHeight / 2.0f;
            canvas.drawText(heartRateText, x, y, textPaint);
            offset_y += ((fontHeight) + 5.0f);
            // offset_now keeps the bottom of the heart-rate line, so the gain label sits
            // right-aligned in the blank row left above the chart.
            float offset_now = offset_y;
            // 心电图区域起点:心率行之下再空一行
            float offset_y_base = offset_y + fontHeight + 5.0f;

            // 增益
            textPaint.setTextSize(11f);
            String rate_text = context.getString(R.string.ecg_report_unit);
            textWidth = measureTextWidth(textPaint, rate_text);
            x = pageWidth - 10 - textWidth;
            // This y still uses the size-13 font height measured before the paint switched to 11.
            y = offset_now + fontHeight / 2.0f;
            canvas.drawText(rate_text, x, y, textPaint);
            // 页码
            String pagination_text = context.getString(R.string.ecg_report_page, pageIndex + 1, totalPages);
            textWidth = measureTextWidth(textPaint, pagination_text);
            fontHeight = getFontHeight(textPaint);
            x = pageWidth - 10 - textWidth;
            y = pageHeight - 10 - fontHeight / 2.0f;
            canvas.drawText(pagination_text, x, y, textPaint);
            // The translation moves the renderer's origin to the chart's top-left corner, 10 in
            // from the left edge. Save and restore undo the translation before the page is
            // finished.
            canvas.save();
            canvas.translate(10, offset_y_base);
            int[] pageRange = pageRanges.get(pageIndex);
            // The renderer receives the whole sample list plus this page's bounds rather than a
            // sublist, and a flag that is true only for the first page.
            renderer.drawEcgPage(canvas, pageIndex == 0, ecgData, pageRange[0], pageRange[1], 250, 566.92914f, 566.92914f, ecgReportInfo.getLead());
            canvas.restore();

            document.finishPage(page);
        }


        // The document is closed on both paths. A failed write removes the partial file, so the
        // caller, which opens only an existing file, opens nothing.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            document.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            document.close();
            file.delete();
            return;
        }
        document.close();
    }

    /**
     * Returns the height of the tight glyph bounds of this text, which varies with the characters,
     * unlike getFontHeight.
     */
    public final float measureTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Ascent is negative in the font metrics, so descent minus ascent is the full line height at
     * the paint's size, the same for any text.
     */
    public final float getFontHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Returns the advance width at the paint's current size, which writeReport uses to center the
     * title and to right-align labels.
     */
    public final float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }
}
