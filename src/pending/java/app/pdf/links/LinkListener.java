/*
 * Declares a callback that receives the page metrics of a tapped link.
 */
package app.pdf.links;

import app.pdf.PageMetrics;

public interface LinkListener {
    void onLinkTapped(PageMetrics mPageMetrics);
}
