/*
 * Lets a caller read ahead through a BufferedSource's buffer without consuming it: each read
 * copies from a private offset, pulls more data upstream when needed, and fails once the upstream
 * head segment or its position has moved.
 */
package okio

import java.io.IOException

/** Reads the buffered bytes of a [BufferedSource] without consuming them. */
class PeekSource(
  upstream: BufferedSource
) : Source {
  private val upstream: BufferedSource = upstream
  private val buffer: Buffer = upstream.buffer
  private var expectedSegment: Segment? = buffer.head
  private var expectedOffset = if (expectedSegment != null) expectedSegment!!.pos else -1
  private var closed: Boolean = false
  private var pos: Long = 0L

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }

    // Source becomes invalid if there is an expected Segment and it and the expected offset
    // do not match the current Segment and offset of the upstream buffer.
    var valid = if (expectedSegment != null) {
      expectedSegment === buffer.head && expectedOffset == buffer.head!!.pos
    } else {
      true
    }
    check(valid) { "Peek source is invalid because upstream source was used" }

    if (byteCount == 0L) return 0L

    // Ensures at least one byte past pos is buffered; -1 signals that upstream is exhausted.
    if (!upstream.request(pos + 1)) return -1L

    // The buffer was empty when this source was created; start tracking the head that request() loaded.
    if (expectedSegment == null && buffer.head != null) {
      expectedSegment = buffer.head
      expectedOffset = buffer.head!!.pos
    }

    // Never reads past the buffered bytes, e.g. size 5, pos 3 and byteCount 10 copy 2.
    val bytesToRead: Long = minOf(byteCount, buffer.size - pos)
    // Copy bytesToRead into sink, begin at pos in the buffer.
    buffer.copyTo(sink, pos, bytesToRead)
    pos += bytesToRead
    return bytesToRead
  }

  override fun timeout(): Timeout {
    return upstream.timeout()
  }

  override fun close() {
    // Only marks this peek as closed; the upstream source stays open.
    closed = true
  }
}
