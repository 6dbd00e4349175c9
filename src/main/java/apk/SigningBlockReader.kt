/*
 * Locates the APK Signing Block in three steps: it finds the zip end record, reads the central
 * directory offset from it and checks the footer just before that offset. readIdValues then splits
 * the returned block into its pairs by id. All values are read little-endian, and any layout
 * mismatch ends in SignatureNotFoundException or IOException.
 */
package apk

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reads the APK Signing Block, which sits right before the zip's central directory, and its ID-value pairs. */
object SigningBlockReader {
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig "
    private const val MAGIC_HI = 0x3234206b636f6c42L // "Block 42"

    /** The whole block: size, ID-value pairs, size again, magic. */
    fun findSigningBlock(file: File): ByteBuffer {
        RandomAccessFile(file, "r").use { apk ->
            val cdOffset = centralDirectoryOffset(apk)
            // 32 bytes is the smallest possible block: the leading 8-byte size plus the 24-byte
            // footer.
            if (cdOffset < 32) throw SignatureNotFoundException("APK too small for an APK Signing Block")
            // The footer's size field is at offset 0, and the two magic halves are at 8 and 16.
            val footer = read(apk, cdOffset - 24, 24)
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                throw SignatureNotFoundException("No APK Signing Block before the central directory")
            }
            val size = footer.getLong(0)
            // The size counts everything after the leading size field, so it includes the 24-byte
            // footer and must leave 8 bytes before the central directory for that leading field.
            if (size < 24 || size > cdOffset - 8) throw SignatureNotFoundException("APK Signing Block size out of range: $size")
            // Example: with the central directory at 10000 and a size of 1000, this reads 1008
            // bytes from offset 8992.
            val block = read(apk, cdOffset - size - 8, (size + 8).toInt())
            if (block.getLong(0) != size) throw SignatureNotFoundException("APK Signing Block sizes do not match")
            return block
        }
    }

    fun readIdValues(block: ByteBuffer): Map<Int, ByteBuffer> {
        // A duplicate leaves the caller's position and limit untouched.
        val pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        // The limit drops the trailing size and magic, and the position skips the leading size.
        pairs.limit(block.capacity() - 24)
        pairs.position(8)
        val values = LinkedHashMap<Int, ByteBuffer>()
        while (pairs.remaining() >= 8) {
            val length = pairs.long
            // Each length covers the 4-byte id plus the value, so a length below 4 or past the
            // remaining bytes is rejected.
            if (length < 4 || length > pairs.remaining()) throw SignatureNotFoundException("Bad ID-value pair length: $length")
            val next = pairs.position() + length.toInt()
            val id = pairs.int
            // A repeated id keeps only its last value.
            values[id] = pairs.slice().limit(length.toInt() - 4) as ByteBuffer
            pairs.position(next)
        }
        return values
    }

    private fun centralDirectoryOffset(apk: RandomAccessFile): Long {
        // The end record is 22 bytes plus a comment of up to 65535 bytes, so only that tail is
        // read.
        val tailSize = minOf(apk.length(), 22L + 0xFFFF).toInt()
        if (tailSize < 22) throw IOException("Not a zip file")
        val tail = read(apk, apk.length() - tailSize, tailSize)
        // The end record is the last one whose comment length reaches the file's end.
        for (at in tailSize - 22 downTo 0) {
            if (tail.getInt(at) == 0x06054b50 && (tail.getShort(at + 20).toInt() and 0xFFFF) == tailSize - at - 22) {
                // The offset is an unsigned 32-bit field, masked so that offsets above 2 GiB stay
                // positive.
                return tail.getInt(at + 16).toLong() and 0xFFFFFFFFL
            }
        }
        throw IOException("No zip end of central directory record")
    }

    private fun read(apk: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        apk.seek(offset)
        apk.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
