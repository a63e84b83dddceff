/*
 * Checks how FontTypefaceBase picks a font and how FontFileUtil reads font files. Each set of
 * fonts pairs the one real font file with an entry that cannot be read, so a typeface is built
 * only when the code chose the real one. Font-info lists are picked by weight. Family resource
 * entries are picked by italic style and read through a Resources object that opens only one raw
 * id.
 */
package font

import android.app.Application
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import java.io.File
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One real font file; the other entry of each pair points at nothing, so a result shows the pick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontTypefaceBaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val fontStream: () -> InputStream = { javaClass.getResourceAsStream("/font/DejaVuSansMono-Oblique.ttf")!! }
    /**
     * Copies the bundled font into the app's files directory each time it is called, so file URIs
     * can point at it.
     */
    private fun fontFile() = File(context.filesDir, "font.ttf").apply { outputStream().use { fontStream().copyTo(it) } }

    @Test
    fun buildsFromTheFontInfoNearestInWeight() {
        val fontFile = fontFile()
        val infos = arrayOf(
            FontInfo(Uri.fromFile(File(context.filesDir, "missing.ttf")), 0, 400, false, 0),
            FontInfo(Uri.fromFile(fontFile), 0, 700, false, 0)
        )

        // BOLD picks the 700-weight entry, which is the real file, so a typeface is built.
        assertNotNull(FontTypefaceBase().createFromFontInfo(context, null, infos, Typeface.BOLD))
        // NORMAL picks the 400-weight entry, whose file does not exist, so the result is null.
        assertNull(FontTypefaceBase().createFromFontInfo(context, null, infos, Typeface.NORMAL))
    }

    @Test
    fun readsEachFontOfResultZeroByUriOnce() {
        val fontFile = fontFile()
        val uri = Uri.fromFile(fontFile)
        val infos = arrayOf(FontInfo(uri, 0, 400, false, 0), FontInfo(uri, 0, 700, false, 0),
            FontInfo(Uri.fromFile(File(context.filesDir, "refused.ttf")), 0, 400, false, 1))

        // Only entries with result code 0 are read. The two entries sharing one URI collapse into
        // a single map key.
        val buffers = FontFileUtil.readFontsByUri(context, infos, null)
        // One buffer, holding the whole file.
        assertEquals(mapOf(uri to fontFile.length().toInt()), buffers.mapValues { it.value.capacity() })
    }

    @Test
    fun buildsFromTheFamilyFileEntryMatchingTheStyle() {
        val base = context.resources
        @Suppress("DEPRECATION")
        val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun openRawResource(id: Int): InputStream =
                if (id == 2) fontStream() else throw NotFoundException("#$id")
        }
        val entry = FontFamilyFilesResourceEntry(arrayOf(
            FontFileResourceEntry("res/font/regular.ttf", 400, false, null, 0, 1),
            FontFileResourceEntry("res/font/italic.ttf", 400, true, null, 0, 2)
        ))

        // ITALIC picks the italic entry, whose id 2 opens.
        assertNotNull(FontTypefaceBase().createFromFamilyEntry(context, entry, resources, Typeface.ITALIC))
        // NORMAL picks the regular entry, whose id 1 throws, so the result is null.
        assertNull(FontTypefaceBase().createFromFamilyEntry(context, entry, resources, Typeface.NORMAL))
    }
}
