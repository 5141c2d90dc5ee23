/*
 * PdfSource that opens a document from a File on disk through a read-only file descriptor passed
 * to PdfiumCore.
 */
package app.pdf2;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class FilePdfSource implements PdfSource {
    public File file;

    public FilePdfSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument open(Context ctx, PdfiumCore core, String password) throws IOException {
        // A missing or unreadable file makes this throw FileNotFoundException, an IOException.
        // This method does not close the descriptor.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return core.newDocument(pfd, password);
    }
}
