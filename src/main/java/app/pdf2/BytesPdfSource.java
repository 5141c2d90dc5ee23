/*
 * PdfSource that hands an in-memory byte array, with an optional password, to PdfiumCore to build
 * a document.
 */
package app.pdf2;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class BytesPdfSource implements PdfSource {
    public byte[] bytes;

    public BytesPdfSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException {
        return core.newDocument(bytes, password);
    }
}
