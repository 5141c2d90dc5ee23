/* Stand-in for the phone's native PDF writer, which Robolectric lacks: PdfDocument gets a document
 * whose pages draw into a bitmap each and write nothing. */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class PdfNatives {
    // the page's canvas frees its native side when the page finishes: its owner must never be collected
    private static final List<Canvas> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long doc, int width, int height, int left, int top, int right, int bottom) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        pages.add(canvas);
        long nativeCanvas = canvas.getNativeCanvasWrapper();
        return nativeCanvas != 0 ? nativeCanvas : 1;
    }
}
