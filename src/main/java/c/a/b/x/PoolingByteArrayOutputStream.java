package c.a.b.x;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A {@link ByteArrayOutputStream} that takes its buffers from a given {@link ByteArrayPool} pool.
 *
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    /**
     * Constructs a new stream backed by buffers from {@code pool}, with a guideline
     * {@code size}; the stream still grows if the data does not fit.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        /* the first buffer is at least 256 bytes long */
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(this.buf);
    }

    /**
     * Takes a larger buffer from the pool when {@code delta} more bytes do not fit
     *
     * @param delta Expected increase in stream size
     */
    public final void expand(int delta) {
        // Example: count 200, delta 100 and a 256-byte buffer ask the pool for 600 bytes.
        if (this.count + delta <= this.buf.length) {
            return;
        }
        byte[] newBuf = this.pool.getBuf((this.count + delta) * 2);
        // Only the bytes written so far are copied. The old buffer goes back to the pool only
        // after the copy.
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        this.pool.returnBuf(this.buf);
        this.buf = newBuf;
    }

    @Override
    public synchronized void write(int oneByte) {
        // Growing first means super.write never has to grow its own buffer.
        expand(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }

}
