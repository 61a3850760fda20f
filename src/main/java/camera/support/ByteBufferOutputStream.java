/*
 * An OutputStream that writes into a caller-supplied ByteBuffer at the buffer's current position
 * and advances it. When the buffer has too little room, it throws EOFException instead of growing.
 */
package camera.support;

import java.io.EOFException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream extends OutputStream {

    public final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void write(int oneByte) throws EOFException {
        // Only the low 8 bits of oneByte are stored. A full buffer throws before anything is
        // written.
        if (!buffer.hasRemaining()) {
            throw new EOFException("Output ByteBuffer has no bytes remaining.");
        }
        buffer.put((byte) oneByte);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length)
            throws EOFException {
        // A null array throws NullPointerException here, before any bounds check runs.
        bytes.getClass();
        // The (offset + length) < 0 test catches int overflow, for example offset 10 with length
        // Integer.MAX_VALUE.
        if (offset < 0 || offset > bytes.length || length < 0
                || (offset + length) > bytes.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return;
        }

        // Check if there is enough space in the ByteBuffer.
        if (buffer.remaining() < length) {
            throw new EOFException("Output ByteBuffer has insufficient bytes remaining.");
        }

        buffer.put(bytes, offset, length);
    }
}
