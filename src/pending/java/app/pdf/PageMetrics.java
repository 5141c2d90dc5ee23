/*
 * Holds one page region: x and y offsets, width, height, a RectF bounds and a link object. The
 * constructor sets every value and the getters return them unchanged. The fields are public, so
 * callers can also change them directly, and the getters report whatever was last assigned.
 */
package app.pdf;

import android.graphics.RectF;

public class PageMetrics {
    public float offsetX, offsetY, width, height;
    public RectF bounds;
    /**
     * 链接
     */
    public com.shockwave.pdfium.do__2.if__2 link;

    public PageMetrics(float offsetX, float offsetY, float width, float height, RectF bounds, com.shockwave.pdfium.do__2.if__2 link) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.link = link;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getWidth() {
        return width;
    }

    public com.shockwave.pdfium.do__2.if__2 getLink() {
        return link;
    }

    public float getHeight() {
        return height;
    }

    public RectF getBounds() {
        return bounds;
    }

    public float getOffsetX() {
        return offsetX;
    }
}
