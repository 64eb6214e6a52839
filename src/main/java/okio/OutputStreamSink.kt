/*
 * Writes Buffer contents to an OutputStream segment by segment, checking the timeout before each
 * chunk; flush and close pass straight to the stream.
 */
package okio

import java.io.IOException
import java.io.OutputStream

internal class OutputStreamSink(
  private val stream: OutputStream,
  private val timeoutControl: Timeout
) : Sink {

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount
    while (remaining > 0) {
      timeoutControl.throwIfReached()
      val head = source.head!!
      // Caps each write at the head segment's readable bytes, e.g. 10 remaining with 6 readable
      // writes 6 now and 4 on the next pass.
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      stream.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size = source.size - toCopy

      // A fully drained segment is unlinked from the buffer and returned to the pool.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    stream.flush()
  }

  @Throws(IOException::class)
  override fun close() = stream.close()

  override fun timeout() = timeoutControl

  override fun toString() = "sink($stream)"
}
