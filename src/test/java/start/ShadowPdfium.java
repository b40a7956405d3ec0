/*
 * Stands in for pdfium's native calls by parsing a PDF's bytes as text and keeping what it finds
 * in a Doc. The Doc sits in a static map under a new id, and that id is the document handle
 * returned to PdfiumCore. Page handles pack that id with the page index, so the page methods read
 * the id back out to reach the Doc. Size and render calls therefore need an open document first.
 * After nativeCloseDocument removes the entry, page calls fall back to a fresh default Doc and
 * document calls answer zero.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host side of the PDF viewer's native renderer (pdfium's JNI library, built for Android only) under
 * Robolectric: a plain stand-in that reads a document's page count and page box and draws each page white with
 * the text lines of its content ("(text) Tj" at its "x y Td" in the font size of "Tf"), enough for the simple
 * PDFs the stand-in servers make. Enabled in robolectric.properties (instrumentedPackages, shadows).
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfium {

    /**
     * What one opened document yields: its page count, the size of its first page box, and its
     * text runs.
     */
    private static final class Doc {
        int pages;
        /**
         * Default page box in points, kept when the document has no MediaBox.
         */
        float width = 595;
        float height = 842;
        /**
         * Each entry is {font size, x, y, text}, with sizes and coordinates as Float and x, y in
         * page points, y up.
         */
        final List<Object[]> texts = new ArrayList<>();
    }

    /**
     * Open documents by handle; shared by every instance, since PdfiumCore objects only pass
     * handles around.
     */
    private static final Map<Long, Doc> DOCS = new ConcurrentHashMap<>();
    /**
     * Handles start at 1 and are never reused within a run.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([\\d.-]+)\\s+([\\d.-]+)\\s+([\\d.-]+)\\s+([\\d.-]+)\\s*]");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    /**
     * Groups are the Tf size, the Td x and y, and the literal string; the string allows backslash
     * escapes, so "\)" does not end it.
     */
    private static final Pattern TEXT = Pattern.compile("([\\d.]+)\\s+Tf\\s+([\\d.-]+)\\s+([\\d.-]+)\\s+Td\\s*\\(((?:\\\\.|[^)])*)\\)\\s*Tj");

    @RealObject private PdfiumCore core;

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Reads the whole descriptor and goes through the byte-array path, so both open calls
        // share one parser.
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return core.newDocument(in.readAllBytes(), password);
        }
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary bytes cannot make decoding
        // fail.
        String pdf = new String(data, StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("not a PDF");
        }
        Doc doc = new Doc();
        Matcher pages = PAGE.matcher(pdf);
        while (pages.find()) {
            doc.pages++;
        }
        Matcher box = BOX.matcher(pdf);
        // Only the first MediaBox counts, and every page gets that size.
        if (box.find()) {
            // Width is upper-right x minus lower-left x: a box of [0 0 612 792] gives 612 x 792.
            doc.width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            doc.height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        Matcher text = TEXT.matcher(pdf);
        while (text.find()) {
            // The replacement drops each escaping backslash, so "\(" becomes "(".
            doc.texts.add(new Object[] {Float.parseFloat(text.group(1)), Float.parseFloat(text.group(2)),
                Float.parseFloat(text.group(3)), text.group(4).replaceAll("\\\\(.)", "$1")});
        }
        long id = NEXT.getAndIncrement();
        DOCS.put(id, doc);
        return id;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        DOCS.remove(docPtr);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        Doc doc = DOCS.get(docPtr);
        // A document with no page objects still reports one page; an unknown handle reports 0.
        return doc == null ? 0 : Math.max(doc.pages, 1);
    }

    /** A page handle is its document's id times 10000 plus its index. */
    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return docPtr * 10000 + pageIndex;
    }

    @Implementation
    protected long[] nativeLoadPages(long docPtr, int fromIndex, int toIndex) {
        // toIndex is inclusive: from 2 to 4 gives three handles.
        long[] pages = new long[toIndex - fromIndex + 1];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = nativeLoadPage(docPtr, fromIndex + i);
        }
        return pages;
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        return (int) docOfPage(pagePtr).width;
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return (int) docOfPage(pagePtr).height;
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        // Points are 1/72 inch: 595 points at 144 dpi give 1190 pixels.
        return (int) (docOfPage(pagePtr).width * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return (int) (docOfPage(pagePtr).height * dpi / 72);
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        Doc doc = DOCS.get(docPtr);
        return doc == null ? new Size(0, 0) : new Size((int) (doc.width * dpi / 72), (int) (doc.height * dpi / 72));
    }

    /** Draws the page, scaled to sizeX x sizeY and placed at startX, startY, into the bitmap. */
    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY, int sizeX,
            int sizeY, boolean annotation) {
        Doc doc = docOfPage(pagePtr);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(startX, startY);
        // Scales page points to the requested size, so drawing below uses page coordinates.
        canvas.scale(sizeX / doc.width, sizeY / doc.height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, doc.width, doc.height, paint);
        paint.setColor(Color.BLACK);
        // Only the page with index 0 gets the text; the other pages stay blank white.
        if (pagePtr % 10000 == 0) {
            for (Object[] t : doc.texts) {
                paint.setTextSize((Float) t[0]);
                // PDF y grows upward and Canvas y downward: on an 842-point page, y 800 draws at
                // 42.
                canvas.drawText((String) t[3], (Float) t[1], doc.height - (Float) t[2], paint);
            }
        }
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        return "";
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }

    /** Page coordinates (points, y up) to the device rectangle the page is drawn in. */
    @Implementation
    protected Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate,
            double pageX, double pageY) {
        Doc doc = docOfPage(pagePtr);
        // Same flip as rendering: pageY 842 on an 842-point page maps to startY.
        return new Point((int) (startX + pageX * sizeX / doc.width), (int) (startY + (doc.height - pageY) * sizeY / doc.height));
    }

    private static Doc docOfPage(long pagePtr) {
        // Integer division recovers the document id: handle 30002 gives document 3.
        Doc doc = DOCS.get(pagePtr / 10000);
        return doc != null ? doc : new Doc();
    }
}
