/*
 * PdfSource that opens a document behind a content Uri through the context's ContentResolver.
 */
package app.pdf2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class UriPdfSource implements PdfSource {
    public Uri uri;

    public UriPdfSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException {
        // Mode "r" asks for read-only access. The resolver throws FileNotFoundException when it
        // cannot open the Uri.
        ParcelFileDescriptor pfd = ctx.getContentResolver().openFileDescriptor(uri, "r");
        return core.newDocument(pfd, password);
    }
}
