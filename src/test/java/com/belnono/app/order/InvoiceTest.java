/*
 * Tests the invoice opened from a history transaction row and its print action, with native
 * graphics and a shadow in place of PdfDocument. The shadow keeps one ARGB bitmap per started
 * page. The app draws each page onto that page's canvas, and writeTo turns the bitmaps into a
 * minimal PDF whose pages are each one full-page RGB image. openInvoice taps a row's invoice link
 * and returns the view of the fragment then in fragment_container. The local text helper returns
 * "(hidden)" for views not VISIBLE, so one joined string checks both values and visibility.
 */
package com.belnono.app.order;

import static com.belnono.app.order.HistoryTest.openHistory;
import static com.belnono.app.order.HistoryTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.gofer.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

/** The invoice opened from a history transaction, and its print to PDF. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = InvoiceTest.ShadowPdfDocument.class)
public class InvoiceTest extends ScreenTest {

    /** Plays the device's native PDF writer, which Robolectric lacks: each page is drawn into a bitmap, written as an image. */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Filled in startPage order and read only by writeTo, so every page must be started before
         * the document is written; each PdfDocument gets its own shadow and list.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            pages.add(page);
            // Page's constructor taking a Canvas and PageInfo is not public, so it is reached by
            // reflection; whatever the app draws on the returned page lands in the bitmap above.
            Constructor<PdfDocument.Page> create = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            create.setAccessible(true);
            return create.newInstance(new Canvas(page), info);
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            // Entry i is the byte position of object i + 1, recorded by object() and written out
            // as the xref table.
            List<Integer> offsets = new ArrayList<>();
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                // Objects are numbered 1 catalog, 2 page tree, then three per page (page, content
                // stream, image), so page i is object 3 + 3i; two pages give "3 0 R 6 0 R ".
                kids.append(3 + 3 * i).append(" 0 R ");
            }
            object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
            object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
            for (Bitmap page : pages) {
                int w = page.getWidth();
                int h = page.getHeight();
                int[] pixels = new int[w * h];
                page.getPixels(pixels, 0, w, 0, 0, w, h);
                ByteArrayOutputStream rgb = new ByteArrayOutputStream();
                // Closing the deflater finishes the compressed data, so rgb.size() below is the
                // full stream length.
                try (DeflaterOutputStream z = new DeflaterOutputStream(rgb)) {
                    for (int p : pixels) {
                        // Alpha is dropped and each packed pixel becomes red, green and blue bytes
                        // by shifting and truncation; 0xFF336699 writes 0x33, 0x66, 0x99.
                        z.write(new byte[]{(byte) (p >> 16), (byte) (p >> 8), (byte) p});
                    }
                }
                // object() numbers each object as the count of offsets after adding it, so the
                // page dictionary becomes n, its content n + 1 and its image n + 2; for the first
                // page the two header objects make n 3.
                int n = offsets.size() + 1;
                object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (n + 1)
                        + " 0 R /Resources << /XObject << /Im " + (n + 2) + " 0 R >> >> >>", null);
                // The cm matrix scales the unit-square image to w by h points, and Do paints it,
                // covering the whole page.
                byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
                object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
                object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >>", rgb.toByteArray());
            }
            // The xref always begins with the free entry for object 0, so its size is the object
            // count plus one; every entry is exactly 20 bytes, as the format requires.
            StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                tail.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            // startxref is pdf.size() read before the tail is written, which is the byte where
            // "xref" begins.
            tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(pdf.size()).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
            pdf.writeTo(out);
        }

        private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
            // Recorded before the header is written, so the offset points at "N 0 obj".
            offsets.add(pdf.size());
            pdf.write((offsets.size() + " 0 obj\n" + dictionary + "\n").getBytes(StandardCharsets.US_ASCII));
            if (stream != null) {
                pdf.write("stream\n".getBytes(StandardCharsets.US_ASCII));
                pdf.write(stream);
                pdf.write("\nendstream\n".getBytes(StandardCharsets.US_ASCII));
            }
            pdf.write("endobj\n".getBytes(StandardCharsets.US_ASCII));
        }
    }

    /** Searches May 2024 and taps the invoice link of the transaction row (1 = the first). */
    private static View openInvoice(Activity main, int row) {
        RecyclerView transactions = main.findViewById(R.id.cd_order_list);
        // Child 0 is the header row, so row 1 is the first transaction; this relies on the rows
        // being laid out as children.
        transactions.getChildAt(row).findViewById(R.id.cvInvoice).performClick();
        AppStart.settle();
        // The invoice is expected to replace the content of fragment_container; anything else
        // there fails the check.
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof InvoiceFragment);
        return shown.getView();
    }

    private static String text(View invoice, int id) {
        TextView view = invoice.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString().trim() : "(hidden)";
    }

    @Test
    public void aTransactionsInvoiceShowsItsCustomerItemsAndTotals() {
        Activity main = openHistory();
        search(main, 5, 1, 5, 31);
        // Row 2 is the second transaction: subtotal 200 plus tax 10 gives the 210 total and
        // invoice amount, with two payment lines shown and the third hidden.
        View invoice = openInvoice(main, 2);
        assertEquals("9002", text(invoice, R.id.txt_invoice_no));
        assertEquals("4002", text(invoice, R.id.txt_order));
        assertEquals("Amal Haddad Retail Imran Qureshi Jumeirah", text(invoice, R.id.txt_name) + " " + text(invoice, R.id.txt_payment)
                + " " + text(invoice, R.id.txt_sales) + " " + text(invoice, R.id.txt_route));
        assertEquals(1, ((RecyclerView) invoice.findViewById(R.id.rc_order_list)).getAdapter().getItemCount());
        assertEquals("200.0 10.0 210.0", text(invoice, R.id.txt_sub_total) + " " + text(invoice, R.id.txt_tax) + " " + text(invoice, R.id.total_w_tax));
        assertEquals("60.0 150.0 (hidden)", text(invoice, R.id.trans_one) + " " + text(invoice, R.id.trans_two) + " " + text(invoice, R.id.trans_three));
        assertEquals("60.0 165.0 210.0", text(invoice, R.id.txt_cod) + " " + text(invoice, R.id.balance_amount) + " " + text(invoice, R.id.invoice_amount));

        // Back pops the invoice and returns to the history list, so another row can be tapped.
        main.onBackPressed();
        AppStart.settle();
        invoice = openInvoice(main, 1);
        assertEquals("9001", text(invoice, R.id.txt_invoice_no));
        assertEquals("105.0 (hidden) 0.0", text(invoice, R.id.trans_one) + " " + text(invoice, R.id.trans_two) + " " + text(invoice, R.id.balance_amount));
    }

    @Test
    public void printWritesThePdfAndOffersToOpenIt() throws IOException {
        Activity main = openHistory();
        search(main, 5, 1, 5, 31);
        View invoice = openInvoice(main, 2);
        invoice.findViewById(R.id.img_print).performClick();
        AppStart.settle();
        // The file name is built from the invoice number and written to the app's external files
        // directory.
        File pdf = new File(main.getExternalFilesDir(null), "invoice_9002.pdf");
        // ISO-8859-1 maps every byte to one character, so the compressed image bytes cannot break
        // the start and end checks.
        String written = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(written.startsWith("%PDF-") && written.endsWith("%%EOF\n"));
        // The app wraps a view intent in a chooser; the inner intent carries the PDF type and the
        // file's URI.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " application/pdf " + Uri.fromFile(pdf), chooser.getAction() + " " + view.getType() + " " + view.getData());

        // with no app to open it, a toast says so
        pdf.delete();
        // With activity checking on, starting an activity that nothing resolves throws, which the
        // app reports with a toast; the file is still written first.
        shadowOf(app()).checkActivities(true);
        invoice.findViewById(R.id.img_print).performClick();
        AppStart.settle();
        assertTrue(pdf.exists());
        assertEquals("No Application available to view pdf", ShadowToast.getTextOfLatestToast());
    }
}
