/*
 * Measures a set of entries, each an optional bullet icon with an optional label, and stores the
 * pixel size the block needs, plus per-entry and per-row sizes for a renderer to read. Callers set
 * entries and spacing, then call measure with a Paint and the available bounds; spacing fields are
 * converted with dpToPx inside measure on every call. In HORIZONTAL mode entries flow along rows
 * and wrap only when wrap is true; in VERTICAL mode each label starts a new row. Entries without a
 * label are stacked in front of the next labelled entry, so they stay on its row.
 */
package app.flow;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.util.Bounds;
import app.util.DimensionUtils;
import app.util.Size;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends LayoutBase {
    public Orientation orientation;
    public boolean autoMeasure;
    public Direction direction;
    public HorizontalAlign horizontalAlign;
    public VerticalAlign verticalAlign;
    public BulletStyle bulletStyle;
    /**
     * Icon size, passed through dpToPx, for entries whose width is NaN.
     */
    public float itemWidth;
    public float iconTextGap;
    public float labelGap;
    public DashPathEffect dividerEffect;
    /**
     * HORIZONTAL measure uses this as the gap between neighbouring items on the same row.
     */
    public float verticalSpacing;
    /**
     * Added to the font leading between HORIZONTAL rows, and to each VERTICAL row height.
     */
    public float itemPadding;
    /**
     * Never null after the constructors. measure reads its length directly, so no setter may pass
     * null.
     */
    public FlowItem[] entries = new FlowItem[0];
    public FlowItem[] tags;
    /**
     * Set by setEntries(FlowItem[]) and setEntriesAndMarkDirty, and cleared by resetDirty;
     * setEntries(List) does not set it.
     */
    public boolean dirty = false;

    /**
     * Gap between stacked label-less entries and the item that follows them, converted in measure.
     */
    public float horizontalSpacing = 3f;
    /**
     * Share of the bounds width that one row may fill when wrapping; for example, 0.95 of 200 px
     * gives 190 px.
     */
    public float rowWidthRatio = 0.95f;
    /**
     * Results of the last measure in pixels, padding included.
     */
    public float measuredWidth = 0f;
    public float measuredHeight = 0f;
    public float maxTextWidth = 0f;
    public float maxItemWidth = 0f;

    /**
     * Read only by HORIZONTAL measure.
     */
    public boolean wrap = false;

    /**
     * itemSizes and lineBreaks hold one element per entry by index; lineSizes holds one per row.
     * Only HORIZONTAL measure rebuilds them, so after a VERTICAL measure they still hold older
     * data.
     */
    public List<Size> itemSizes = new ArrayList<>(16);
    public List<Boolean> lineBreaks = new ArrayList<>(16);
    public List<Size> lineSizes = new ArrayList<>(16);

    public FlowLayout() {
        horizontalAlign = HorizontalAlign.LEFT;
        verticalAlign = VerticalAlign.BOTTOM;
        orientation = Orientation.HORIZONTAL;
        autoMeasure = false;
        direction = Direction.LEFT_TO_RIGHT;
        bulletStyle = BulletStyle.SQUARE;
        itemWidth = 8f;
        labelGap = 3f;
        dividerEffect = null;

        verticalSpacing = 6f;
        itemPadding = 0f;
        iconTextGap = 5f;

        // These inherited sizes are converted to pixels once here, unlike the fields above, which
        // measure converts on each call.
        defaultItemSize = DimensionUtils.dpToPx(10f);
        horizontalPadding = DimensionUtils.dpToPx(5f);
        verticalPadding = DimensionUtils.dpToPx(3f);

    }

    public FlowLayout(FlowItem[] entries) {
        this();
        // Rejects null early, because measure would fail on entries.length.
        if (entries == null) throw new IllegalArgumentException("entries array is NULL");
        this.entries = entries;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public float getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setAutoMeasure(boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    public void setEntries(List<FlowItem> items) {
        // Copies the list into a new array and leaves dirty unchanged.
        this.entries = items.toArray(new FlowItem[items.size()]);

    }

    public void measure(Paint paint, Bounds bounds) {
        float iconSize = DimensionUtils.dpToPx(itemWidth);
        float horizontalSpacing = DimensionUtils.dpToPx(this.horizontalSpacing);
        float iconTextGap = DimensionUtils.dpToPx(this.iconTextGap);
        float verticalSpacing = DimensionUtils.dpToPx(this.verticalSpacing);
        float itemPadding = DimensionUtils.dpToPx(this.itemPadding);
        boolean useVeryLongContent = wrap;
        FlowItem[] entries = this.entries;
        int entryCount = entries.length;

        // Stored in fields for callers; the rest of measure does not read them.
        maxItemWidth = measureMaxItemWidth(paint);
        maxTextWidth = measureMaxTextWidth(paint);

        FlowItem entry;
        switch (orientation) {
            case HORIZONTAL: {
                float lineHeight = DimensionUtils.getLineHeight(paint);
                float lineSpacing = DimensionUtils.getFontLeading(paint) + itemPadding;
                // The row width limit, applied only when wrap is true.
                float contentWidth = bounds.getWidth() * rowWidthRatio;

                // Cleared first, so entries removed since the last call leave no stale sizes.
                lineBreaks.clear();
                itemSizes.clear();
                lineSizes.clear();

                float maxLineWidth = 0f;
                // index of the first label-less entry stacked before the next label, -1 if none
                int stackStartIndex = -1;
                float requiredWidth = 0f;
                float currentLineWidth = 0f;

                for (int i = 0; i < entryCount; i++) {

                    entry = entries[i];

                    boolean drawIcon = entry.bulletStyle != BulletStyle.NONE;
                    // Example: a width of NaN with itemWidth 8 gives dpToPx(8); an explicit width
                    // of 12 gives dpToPx(12).
                    float formSize = Float.isNaN(entry.width) ? iconSize : DimensionUtils.dpToPx(entry.width);
                    String label = entry.label;

                    // Placeholder so lineBreaks has an element for every index; a wrap below flips
                    // it to TRUE.
                    lineBreaks.add(Boolean.FALSE);

                    // requiredWidth still holds the previous entry's result here. Example in
                    // pixels: a label-less icon of 10 followed by a label, with horizontalSpacing
                    // 3, gives the label a stackSpace of 13.
                    float stackSpace = (stackStartIndex == -1) ? 0f : requiredWidth + horizontalSpacing;

                    if (label != null) {
                        // Added before the get(i) below, which relies on itemSizes holding exactly
                        // one element per entry so far.
                        itemSizes.add(DimensionUtils.getTextSize(paint, label));
                        requiredWidth = stackSpace + (drawIcon ? iconTextGap + formSize : 0f) + itemSizes.get(i).width;
                    } else {
                        itemSizes.add(Size.of(0f, 0f));
                        // Label-less entries only grow the pending stack; they are placed with the
                        // next label or, if last, on their own.
                        requiredWidth = stackSpace + (drawIcon ? formSize : 0f);

                        if (stackStartIndex == -1) {
                            stackStartIndex = i;
                        }
                    }

                    // Only a labelled entry or the final one is placed on a row, so a stack always
                    // moves with the label that ends it.
                    if (label != null || i == entryCount - 1) {

                        float gap = (currentLineWidth == 0f) ? 0f : verticalSpacing;

                        // Example: contentWidth 190, currentLineWidth 95, gap 6 and requiredWidth
                        // 95. Only 95 is left, which is less than 101, so the row closes and the
                        // item starts a new one. An empty row always accepts the item, even one
                        // wider than contentWidth.
                        if (useVeryLongContent && currentLineWidth != 0f
                                && !(contentWidth - currentLineWidth >= gap + requiredWidth)) {
                            // the item does not fit: close the current line
                            lineSizes.add(Size.of(currentLineWidth, lineHeight));
                            maxLineWidth = Math.max(maxLineWidth, currentLineWidth);

                            // The break goes on the first stacked entry, so the renderer starts
                            // the new row before the stack, not between the stack and its label.
                            lineBreaks.set(stackStartIndex > -1 ? stackStartIndex : i, Boolean.TRUE);

                            currentLineWidth = requiredWidth;
                        } else {
                            currentLineWidth += gap + requiredWidth;
                        }

                        // The last entry closes the final row, which no wrap has added.
                        if (i == entryCount - 1) {
                            lineSizes.add(Size.of(currentLineWidth, lineHeight));
                            maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                        }
                    }

                    if (label != null) {
                        stackStartIndex = -1;
                    }
                }
                measuredWidth = maxLineWidth;
                // lineSpacing falls only between rows: three rows of height 20 with spacing 4 give
                // 60 + 8 = 68. Zero entries give 0.
                measuredHeight = lineHeight * lineSizes.size()
                        + lineSpacing * (lineSizes.size() == 0 ? 0 : lineSizes.size() - 1);

                break;
            }
            case VERTICAL: {
                float lineHeight = DimensionUtils.getLineHeight(paint);
                float maxWidth = 0f;
                float maxTotalSize = 0f;
                float totalSize = 0f;
                // true while label-less entries are stacked in front of the next label
                boolean lineStart = false;

                for (int i = 0; i < entryCount; i++) {

                    entry = entries[i];

                    boolean drawIcon = entry.bulletStyle != BulletStyle.NONE;

                    float formSize;
                    if (Float.isNaN(entry.width)) {
                        formSize = iconSize;
                    } else {
                        formSize = DimensionUtils.dpToPx(entry.width);
                    }

                    String label = entry.label;

                    // A new row starts at zero unless a stack is pending.
                    if (!lineStart)  {
                        totalSize = 0f;
                    }

                    if (drawIcon) {

                        if (lineStart) {
                            totalSize += horizontalSpacing;
                        }

                        // Stacked icons after the first are separated by horizontalSpacing.
                        totalSize += formSize;

                    }

                    if (label != null) {

                        // A label after a stack closes the stack as its own row, then measures the
                        // label from zero.
                        if (drawIcon && !lineStart) {
                            totalSize += iconTextGap;
                        } else if (lineStart) {

                            maxWidth = Math.max(maxWidth, totalSize);
                            maxTotalSize += lineHeight + itemPadding;

                            totalSize = 0f;
                            lineStart = false;
                        }

                        totalSize += DimensionUtils.getTextWidthValue(paint, label);

                        // Each labelled entry except the last adds one row height plus
                        // itemPadding; for example, three labels with lineHeight 20 and no padding
                        // give 40.
                        if (i < entryCount - 1) {

                            maxTotalSize += lineHeight + itemPadding;
                        }
                    } else {

                        // Adds formSize whether or not a bullet is drawn, plus horizontalSpacing
                        // when more entries follow.
                        totalSize += formSize;

                        if (i < entryCount - 1) {

                            totalSize += horizontalSpacing;
                        }

                        lineStart = true;
                    }

                    maxWidth = Math.max(maxWidth, totalSize);
                }

                measuredWidth = maxWidth;
                measuredHeight = maxTotalSize;

                break;
            }
            default:
                break;
        }

        // Inherited padding is added after every branch, so zero entries measure as the padding
        // alone.
        measuredHeight += verticalPadding;
        measuredWidth += horizontalPadding;
    }

    public void setTags(List<FlowItem> tags) {
        this.tags = tags.toArray(new FlowItem[tags.size()]);
    }

    public VerticalAlign getVerticalAlign() {
        return verticalAlign;
    }

    public HorizontalAlign getHorizontalAlign() {
        return horizontalAlign;
    }

    /**
     * Pairs ids with labels up to the shorter array; extra elements are ignored. Ids outside the
     * listed cases keep the bulletStyle a new FlowItem starts with.
     */
    public void setTagsFromIdsAndLabels(int[] tagIds, String[] tagLabels) {

        List<FlowItem> items = new ArrayList<>();

        for (int i = 0; i < Math.min(tagIds.length, tagLabels.length); i++) {
            FlowItem item = new FlowItem();
            item.id = tagIds[i];
            item.label = tagLabels[i];

            // marker ids: no bullet, or an empty bullet
            switch (tagIds[i]) {
                case 1122868:
                case 0:
                    item.bulletStyle = BulletStyle.NONE;
                    break;
                case 1122867:
                    item.bulletStyle = BulletStyle.EMPTY;
                    break;
            }

            items.add(item);
        }

        // Replaces tags fully and leaves dirty untouched.
        this.tags = items.toArray(new FlowItem[items.size()]);
    }

    public float getRowWidthRatio() {
        return rowWidthRatio;
    }

    /**
     * Sets the tags; null gives an empty array.
     */
    public void setTags(FlowItem[] entries) {
        this.tags = entries == null ? new FlowItem[0] : entries;
    }

    public List<Boolean> getLineBreaks() {
        return lineBreaks;
    }

    /**
     * Widest label width from getTextWidth; 0 when entries is empty or no entry has a label.
     */
    public float measureMaxTextWidth(Paint p) {

        float maxwidth = 0f;

        for (FlowItem item : entries) {
            String label = item.label;
            if (label != null) {
                float length = DimensionUtils.getTextWidth(p, label);
                if (length > maxwidth) maxwidth = length;
            }
        }

        return maxwidth;
    }

    public void setBulletStyle(BulletStyle bulletStyle) {
        this.bulletStyle = bulletStyle;
    }

    public void setDividerEffect(DashPathEffect dividerEffect) {
        this.dividerEffect = dividerEffect;
    }

    public void setLabelGap(float labelGap) {
        this.labelGap = labelGap;
    }

    public void resetDirty() {
        dirty = false;
    }

    public FlowItem[] getEntries() {
        return this.entries;
    }

    public void setEntriesAndMarkDirty(List<FlowItem> entrs) {
        this.entries = entrs.toArray(new FlowItem[entrs.size()]);
        this.dirty = true;
    }

    public boolean isAutoMeasure() {
        return autoMeasure;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setIconTextGap(float iconTextGap) {
        this.iconTextGap = iconTextGap;
    }

    public void setHorizontalAlign(HorizontalAlign horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public void setRowWidthRatio(float rowWidthRatio) {
        this.rowWidthRatio = rowWidthRatio;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public FlowItem[] getTags() {
        return tags;
    }

    public void setHorizontalSpacing(float horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalAlign(VerticalAlign verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    /**
     * Widest label plus widest icon plus iconTextGap, where the label and the icon may come from
     * different entries. Example in pixels: icons 8 and 12, labels 50 and 30, and a gap of 5 give
     * 50 + 12 + 5 = 67.
     */
    public float measureMaxItemWidth(Paint p) {
        float iconTextGap = DimensionUtils.dpToPx(this.iconTextGap);
        float contentWidth = 0f;
        float maxLength = 0f;

        for (FlowItem item : this.entries) {

            float iconWidth = DimensionUtils.dpToPx(Float.isNaN(item.width) ? itemWidth : item.width);

            if (iconWidth > maxLength) maxLength = iconWidth;

            String label = item.label;

            if (label != null) {

                float textLength = DimensionUtils.getTextWidthValue(p, label);

                if (textLength > contentWidth) contentWidth = textLength;
            }
        }

        return contentWidth + maxLength + iconTextGap;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isDirty() {
        return dirty;
    }

    public BulletStyle getBulletStyle() {
        return bulletStyle;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public DashPathEffect getDividerEffect() {
        return dividerEffect;
    }

    public void setItemPadding(float itemPadding) {
        this.itemPadding = itemPadding;
    }

    public float getLabelGap() {
        return labelGap;
    }

    public float getVerticalSpacing() {
        return verticalSpacing;
    }

    public List<Size> getItemSizes() {
        return itemSizes;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public void setEntries(FlowItem[] entries) {
        this.entries = entries;
        this.dirty = true;
    }

    public List<Size> getLineSizes() {
        return lineSizes;
    }

    public float getIconTextGap() {
        return iconTextGap;
    }

    public boolean isWrap() {
        return wrap;
    }

    public float getItemPadding() {
        return itemPadding;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Direction in which the entries are laid out.
     */
    public enum Direction {

        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    /**
     * Orientation of the entries.
     */
    public enum Orientation {

        HORIZONTAL,


        VERTICAL
    }

    /**
     * Constants that specify how the layout should be aligned vertically.
     */
    public enum VerticalAlign {
        TOP,
        CENTER,
        BOTTOM
    }

    /**
     * Constants that specify how the layout should be aligned horizontally.
     */
    public enum HorizontalAlign {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Constants that specify the form an entry's bullet should take.
     */
    public enum BulletStyle {

        /**
         * measure reserves no icon width or icon-text gap for NONE; every other style reserves the
         * icon width, plus the gap when the entry has a label.
         */
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }


}
