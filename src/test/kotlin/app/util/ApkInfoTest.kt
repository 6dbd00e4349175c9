/*
 * Makes two kinds of input on disk. A real APK from aapt serves the package-name reader and the
 * binary-manifest parser. A synthetic file holding only an APK Signing Block and an end record
 * serves readEntryText. The synthetic file lets each ID-value pair be chosen exactly, including
 * the cases with no matching pair and with no block at all.
 */
package app.util

import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.XmlParser

@RunWith(RobolectricTestRunner::class)
class ApkInfoTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** An APK built by aapt from a one-line manifest. */
    private fun apk(): File {
        val manifest = tmp.newFile("AndroidManifest.xml").apply { writeText("<manifest package=\"com.example.demo\"><application/></manifest>") }
        val apk = File(tmp.root, "demo.apk")
        // Needs aapt on the PATH; inheritIO sends its output to the test log, and a non-zero exit
        // fails the test here.
        val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path, "-F", apk.path).inheritIO().start()
        assertEquals(0, aapt.waitFor())
        return apk
    }

    /** A file that ends with an APK Signing Block holding [pairs], then an empty central directory. */
    private fun signed(vararg pairs: Pair<Int, String>): File {
        // Each pair is an 8-byte length, which counts the 4-byte ID plus the value, then the ID
        // and the value; for 1 to "x" that is 13 bytes with a length of 5.
        val values = pairs.map { (id, text) ->
            ByteBuffer.allocate(12 + text.length).order(ByteOrder.LITTLE_ENDIAN).putLong(4L + text.length).putInt(id).put(text.toByteArray()).array()
        }
        // The size field counts everything after itself: the pairs, the second size field (8
        // bytes) and the 16-byte magic, hence +24. The allocation adds 8 bytes for the leading
        // size field.
        val size = values.sumOf { it.size } + 24L
        val block = ByteBuffer.allocate(size.toInt() + 8).order(ByteOrder.LITTLE_ENDIAN).putLong(size)
            .apply { values.forEach { put(it) } }.putLong(size).put("APK Sig Block 42".toByteArray()).array()
        // A 22-byte end record describing a central directory with no entries and zero size that
        // starts right after the block, which is where the signing block is looked for.
        val end = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).putInt(0x06054b50).putInt(0).putInt(0).putInt(0)
            .putInt(block.size).putShort(0).array()
        return tmp.newFile().apply { writeBytes(block + end) }
    }

    @Test
    fun readsAnApksPackageName() {
        assertEquals("com.example.demo", CommonUtils.readPackageName(ApplicationProvider.getApplicationContext(), apk().path))
    }

    @Test
    fun theParserReadsTheBinaryManifestAsElements() {
        val document = ZipFile(apk()).use { zip -> zip.getInputStream(zip.getEntry("AndroidManifest.xml")).use { XmlParser().parse(it) } }
        val manifest = document.childNodes.item(0)
        assertEquals("com.example.demo", manifest.attributes.getNamedItem("package").nodeValue)
        assertEquals("application", manifest.firstChild.nodeName)
    }

    @Test
    fun readsASigningBlockValueAsTrimmedText() {
        assertEquals("channel-7", CommonUtils.readEntryText(signed(1 to "x", 0x71777777 to " channel-7\n"), 0x71777777))
    }

    @Test
    fun anAbsentValueOrBlockReadsAsEmpty() {
        assertEquals("", CommonUtils.readEntryText(signed(1 to "x"), 0x71777777))
        val plainZip = tmp.newFile("plain.zip").apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a.txt")); it.write(1) }
        }
        assertEquals("", CommonUtils.readEntryText(plainZip, 0x71777777))
    }
}
