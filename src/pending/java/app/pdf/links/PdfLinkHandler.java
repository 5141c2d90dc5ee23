/*
 * Reacts to a tapped PDF link either by opening its URI in another app or by moving the stored
 * PDFView to a page.
 */
package app.pdf.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import app.pdf.PageMetrics;

public class PdfLinkHandler implements LinkListener {
    public static final String TAG = "do";
    public PDFView pdfView;

    public PdfLinkHandler(PDFView mPdfView) {
        pdfView = mPdfView;
    }

    @Override
    public void onLinkTapped(PageMetrics mPageMetrics) {
        String uri = mPageMetrics.getLink().getTitle();
        Integer page = mPageMetrics.getLink().getPosition();
        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        } else if (page != null) {
            goToPage(page);
        }
    }

    public final void openUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        Context context = pdfView.getContext();
        // Checking for an activity that can handle the intent before calling startActivity avoids
        // ActivityNotFoundException; a URI that no activity handles is only logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uri);
        }
    }

    public final void goToPage(int page) {
        pdfView.f(page);
    }

}
