/*
 * Robolectric shadows that let PdfRenderer and its pages work with no native library behind them.
 * The renderer's constructor reads the whole descriptor as text and keeps the page count in an
 * instance field. It keeps the page size in a companion field that every ShadowPdfPage reads, so
 * the most recently built renderer sets the size for all pages. openPage builds a real Page by
 * reflection, and Robolectric routes that call to the page shadow's constructor, which does
 * nothing.
 */
package org.solbevan.app.media

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * PdfRenderer draws with the native pdfium, which Robolectric lacks. This test shadow reads the page
 * count and the page size from the file's text (enough for the stand-in's plain PDF) and draws nothing.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * Robolectric injects the PdfRenderer this shadow belongs to; openPage hands it to the Page
     * constructor.
     */
    @RealObject
    private lateinit var renderer: PdfRenderer
    private var pages = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO_8859_1 maps every byte to one char, so the PDF's ASCII keywords can be matched by
        // regex whatever binary bytes surround them.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw IOException("not a PDF")
        // The first /Count match wins, so "/Count 3" gives 3 pages; with no match, !! throws and
        // construction fails.
        pages = Regex("/Count (\\d+)").find(text)!!.groupValues[1].toInt()
        // Only a box starting at 0 0 with whole-number sizes matches: "[0 0 200 300]" sets size to
        // 200 to 300.
        size = Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").find(text)!!.groupValues.let { it[1].toInt() to it[2].toInt() }
    }

    @Implementation
    fun getPageCount() = pages

    /**
     * The Page constructor is not public, so it is called by reflection with its exact parameter
     * types.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() {}

    companion object {
        /**
         * Stays 0 to 0 until a renderer is constructed; each construction overwrites it.
         */
        var size = 0 to 0
    }
}

/**
 * Keeps no state of its own: width and height come from ShadowPdfRenderer.size, and render leaves
 * the bitmap untouched.
 */
@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {}

    @Implementation
    fun getWidth() = ShadowPdfRenderer.size.first

    @Implementation
    fun getHeight() = ShadowPdfRenderer.size.second

    @Implementation
    fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}

    @Implementation
    fun close() {}
}
