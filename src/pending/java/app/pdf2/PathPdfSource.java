/*
 * PdfSource that opens a document from a path string by turning it into a File through
 * FileResolver and opening that file read-only.
 */
package app.pdf2;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.util.FileResolver;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PathPdfSource implements PdfSource {
    public final String path;

    public PathPdfSource(String path) {
        this.path = path;
    }

    @Override
    public PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException {
        // The context goes to FileResolver along with the path. The resulting File is opened
        // read-only as in FilePdfSource, and a failed open throws FileNotFoundException.
        final File file =  FileResolver.toFile(ctx, path);
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return core.newDocument(pfd, password);
    }
}
