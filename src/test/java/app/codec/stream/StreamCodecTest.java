/*
 * Checks that a StreamCodec subclass, which supplies only chunk and block hooks, transcodes a
 * whole stream.
 */
package app.codec.stream;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public class StreamCodecTest {

    /**
     * Turns each 1-byte chunk into two hex digits and ends each two-chunk block with a newline.
     * EndOfStreamException signals that the source has run out.
     */
    static class HexCodec extends StreamCodec {
        public int getChunkSize() { return 1; }
        public int getBlockLength() { return 2; }
        public void writeChunk(PushbackInputStream source, OutputStream dest, int size) throws IOException {
            int value = source.read();
            if (value == -1) throw new EndOfStreamException();
            dest.write(String.format("%02x", value).getBytes());
        }
        public void writeBlockEnd(PushbackInputStream source, OutputStream dest) throws IOException {
            dest.write('\n');
        }
    }

    @Test
    public void subclassTranscodesAStream() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new HexCodec().transcode(new ByteArrayInputStream("hi!".getBytes()), out);
        // "hi!" is bytes 68 69 21. The first, full block gets its newline; the last, short block
        // ends without one.
        assertEquals("6869\n21", out.toString());
    }
}
