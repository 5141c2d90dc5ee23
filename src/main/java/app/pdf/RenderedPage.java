/*
 * Holds one rendered PDF page: its bitmap, bounds rectangle, completion flag, page index and a
 * generation number that can be updated after construction. Two instances are equal when they
 * share a page index and identical bounds edges, whatever their bitmaps, flags or generations.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class RenderedPage {

    public Bitmap bitmap; //页面位图
    public RectF bounds; //页面边界
    public boolean rendered; //页面是否彻底渲染完毕
    public int pageIndex; //PDF 页面索引
    /**
     * Plain counter with no range checks; setGeneration overwrites it and has no effect on equals
     * or hashCode.
     */
    public int generation;

    public RenderedPage(int pageIndex, Bitmap bitmap, RectF bounds, boolean rendered, int generation) {
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.rendered = rendered;
        this.generation = generation;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }

    public int getGeneration() {
        return generation;
    }

    /**
     * 比较两个页面是否相等
     *
     * @param v Object
     * @return boolean
     */
    @Override
    public boolean equals(Object v) {
        // Any non-RenderedPage, including null, is unequal; the four bounds edges are compared
        // with exact float equality.
        if (!(v instanceof RenderedPage)) return false;
        RenderedPage renderedPage = (RenderedPage) v;
        return ((renderedPage.getPageIndex() == pageIndex) &&
                (renderedPage.getBounds().left == bounds.left) &&
                (renderedPage.getBounds().right == bounds.right) &&
                (renderedPage.getBounds().top == bounds.top) &&
                (renderedPage.getBounds().bottom == bounds.bottom));
    }

    @Override
    public int hashCode() {
        // Uses only the page index, so objects equal by page and bounds always share a hash code;
        // pages with the same index but different bounds collide.
        return pageIndex;
    }

    public RectF getBounds() {
        return bounds;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isRendered() {
        return rendered;
    }
}
