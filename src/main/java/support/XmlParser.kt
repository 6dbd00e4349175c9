/*
 * Walks a compiled Android XML buffer chunk by chunk in little-endian order. The string chunk
 * becomes a list that element and attribute indexes point into, so it must come before any element
 * chunk. A start-element chunk appends a new element under the current parent and becomes the
 * parent. An end-element chunk moves back up, and other chunks are skipped by their size.
 */
package support

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node

/** Reads a compiled (binary) Android XML file, such as an APK's AndroidManifest.xml, into a DOM of its elements. */
class XmlParser {

    fun parse(input: InputStream): Document {
        val xml = ByteBuffer.wrap(input.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        var strings = emptyList<String>()
        var parent: Node = document
        var chunk = 8 // after the file's own header
        // The loop stops once fewer than 8 header bytes remain; each chunk's total size, at offset
        // 4, moves the walk to the next chunk.
        while (chunk + 8 <= xml.limit()) {
            when (xml.getShort(chunk).toInt()) {
                0x0001 -> strings = readStrings(xml, chunk)
                0x0102 -> { // start of an element
                    val ext = chunk + xml.getShort(chunk + 2)
                    val element = document.createElement(strings[xml.getInt(ext + 4)])
                    val attrStart = ext + xml.getShort(ext + 8)
                    for (i in 0 until xml.getShort(ext + 12)) {
                        val attr = attrStart + i * xml.getShort(ext + 10)
                        val raw = xml.getInt(attr + 8)
                        // A negative raw index means there is no string value, so the typed data
                        // at offset 16 is written as a decimal number, e.g. 16 for 0x10. Attribute
                        // namespaces are not read.
                        element.setAttribute(strings[xml.getInt(attr + 4)], if (raw >= 0) strings[raw] else xml.getInt(attr + 16).toString())
                    }
                    parent.appendChild(element)
                    parent = element
                }
                0x0103 -> parent = parent.parentNode // end of an element
            }
            chunk += xml.getInt(chunk + 4)
        }
        return document
    }

    private fun readStrings(xml: ByteBuffer, chunk: Int): List<String> {
        val utf8 = xml.getInt(chunk + 16) and 0x100 != 0
        val data = chunk + xml.getInt(chunk + 20)
        return List(xml.getInt(chunk + 8)) { i ->
            var at = data + xml.getInt(chunk + xml.getShort(chunk + 2) + i * 4)
            if (utf8) {
                at += if (xml.get(at).toInt() and 0x80 != 0) 2 else 1 // length in UTF-16 units
                var length = xml.get(at++).toInt() and 0xFF
                // A set high bit extends the length to two bytes: 0x81 then 0x05 gives (1 shl 8)
                // or 5 = 261 bytes.
                if (length and 0x80 != 0) length = (length and 0x7F shl 8) or (xml.get(at++).toInt() and 0xFF)
                String(xml.array(), at, length, Charsets.UTF_8)
            } else {
                var length = xml.getShort(at).toInt() and 0xFFFF
                at += 2
                if (length and 0x8000 != 0) {
                    // In the same way, 0x8001 then 0x0002 gives 65538 UTF-16 units, which are read
                    // as twice as many bytes.
                    length = (length and 0x7FFF shl 16) or (xml.getShort(at).toInt() and 0xFFFF)
                    at += 2
                }
                String(xml.array(), at, length * 2, Charsets.UTF_16LE)
            }
        }
    }
}
