/*
 * Forwards reads while keeping a running total of bytes. After each read that raises the total, it
 * posts a progress report to the main thread with the count and the body's declared length.
 */
package app.progress

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source

internal class ProgressSource(val progressBody: ProgressResponseBody, val source: Source, bufferedSource: BufferedSource) :
    ForwardingSource(bufferedSource) {

    private var bytesRead = 0L
    private var lastNotified = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var read = super.read(sink, byteCount)
        // End of stream (-1) adds nothing, so the unchanged total skips the report.
        bytesRead += if (read == -1L) 0L else read
        progressBody.takeIf { it.listener != null && lastNotified != bytesRead }
            ?.run {
                lastNotified = bytesRead
                ProgressResponseBody.mainHandler.post {
                    progressBody.listener?.onProgress(progressBody.url, bytesRead, progressBody.contentLength())
                }
            }
        return read
    }
}
