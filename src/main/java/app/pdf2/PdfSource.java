/*
 * One way to open a PdfDocument from some origin, given a context, the PdfiumCore engine and an
 * optional password.
 */
package app.pdf2;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface PdfSource {
    PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException;
}
