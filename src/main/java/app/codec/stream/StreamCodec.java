/*
 * Transcodes one input stream into an output stream in blocks and chunks, with subclasses
 * supplying the format. transcode wraps the source in a one-byte PushbackInputStream and writes
 * the header once. It then loops: readBlockLength sizes a block, writeChunk emits it in
 * getChunkSize pieces with a shorter last piece, and writeBlockEnd closes it. The loop ends
 * normally only when a hook throws EndOfStreamException, after which writeTrailer runs.
 */
package app.codec.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamCodec {

    public abstract int getChunkSize();

    /**
     * Default ignores both streams and returns the fixed getBlockLength; overrides may read a
     * length from source or throw EndOfStreamException to end transcode.
     */
    public int readBlockLength(PushbackInputStream source, OutputStream dest) throws IOException {
        return getBlockLength();
    }

    public abstract int getBlockLength();

    public void writeHeader(PushbackInputStream source, OutputStream dest) throws IOException {
    }

    public void writeBlockEnd(PushbackInputStream source, OutputStream dest) throws IOException {
    }

    public void writeTrailer(PushbackInputStream source, OutputStream dest) throws IOException {
    }

    public abstract void writeChunk(PushbackInputStream source, OutputStream dest, int inputChunkSize) throws IOException;

    /**
     * Returns length when the buffer fills, the partial count on early end, and -1 only when the
     * first read hits end; for example, length 4 with 2 bytes left gives 2.
     */
    public int readBlock(InputStream source, byte[] buffer, int offset, int length) throws IOException {
        for (int inputByteOut = 0; inputByteOut < length; inputByteOut++) {
            int value = source.read();
            if (value == -1) {
                return inputByteOut == 0 ? -1 : inputByteOut;
            }
            buffer[inputByteOut + offset] = (byte) value;
        }
        return length;
    }

    public void transcode(InputStream source, OutputStream dest) throws IOException {
        PushbackInputStream pushBackSource = new PushbackInputStream(source);
        writeHeader(pushBackSource, dest);
        try {
            for (; ; ) {
                int currentBlockLength = readBlockLength(pushBackSource, dest);
                int inputByteOut;
                // Writes full chunks while more than one chunk remains. With chunk 3 and block 7
                // it writes at 0 and 3, stops at 6, and the tail of 1 goes out below. A block of 0
                // still produces one writeChunk with size 0.
                for (inputByteOut = 0; (inputByteOut + getChunkSize()) < currentBlockLength; inputByteOut = inputByteOut + getChunkSize()) {
                    writeChunk(pushBackSource, dest, getChunkSize());
                }
                if ((inputByteOut + getChunkSize()) == currentBlockLength) {
                    writeChunk(pushBackSource, dest, getChunkSize());
                } else {
                    writeChunk(pushBackSource, dest, currentBlockLength - inputByteOut);
                }
                writeBlockEnd(pushBackSource, dest);
            }
        } catch (EndOfStreamException endOfStreamException) {
            /* Write a trailer */
            writeTrailer(pushBackSource, dest);
        }
    }

    public byte[] encodeString(String stringToEncode) throws IOException {
        byte[] data = new byte[stringToEncode.length()];
        // The deprecated getBytes keeps the low 8 bits of each char, giving one byte per char.
        stringToEncode.getBytes(0, stringToEncode.length(), data, 0);
        InputStream inputStream = new ByteArrayInputStream(data);
        OutputStream outputStream = new ByteArrayOutputStream();
        transcode(inputStream, outputStream);
        return ((ByteArrayOutputStream) outputStream).toByteArray();
    }

}
