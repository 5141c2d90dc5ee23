/*
 * PdfSource that opens a document from an InputStream by reading it fully into memory first.
 */
package app.pdf2;

import android.content.Context;

import com.github.barteksc.pdfviewer.util.Util;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.io.InputStream;

public class StreamPdfSource implements PdfSource {
    public InputStream stream;

    public StreamPdfSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException {
        // Reads the stream to its end into one byte array, so the whole document is held in
        // memory. The stream is consumed by this read.
        byte[] bytes = Util.toByteArray(stream);
        return core.newDocument(bytes, password);
    }
}
