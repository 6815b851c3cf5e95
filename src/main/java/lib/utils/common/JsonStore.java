/*
 * Reads and replaces a UTF-8 text kept as the comment of a zip archive's end record. Both read and
 * write first locate that record with findEndRecord, which scans backwards and accepts a candidate
 * only if its comment length reaches exactly to the end of the file. The comment length sits in
 * the record's last two bytes and is handled little-endian by readShort and readInt. Write
 * rewrites that length and the bytes after it, then truncates the file.
 */
package lib.utils.common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a JSON text inside a package file (an .apk, which is a zip archive) without spoiling it:
 * the text is the comment of the archive's end-of-central-directory record, the last part of the
 * file. Zip readers and the package installer skip that comment and the v1 (JAR) signature does
 * not cover it, so every entry and the archive stay valid; only the record's comment length and
 * the bytes after it change. A file that is no zip archive is left alone (read gives "").
 * (An APK Signature Scheme v2 digest does cover this record: a package signed only that way would
 * need the signing block's ID-value pairs instead; the packages served here are unsigned.)
 */
public final class JsonStore {
    /**
     * Signature that opens the end record, compared against the little-endian value readInt
     * returns.
     */
    private static final int END_RECORD = 0x06054b50;
    /**
     * Size of the record without its comment; its last two bytes hold the comment length, hence
     * the seeks to end + 22 - 2.
     */
    private static final int END_RECORD_SIZE = 22;
    /**
     * The comment length field has two bytes, which bounds both what write accepts and how far
     * back findEndRecord searches.
     */
    private static final int MAX_COMMENT = 0xFFFF;

    private JsonStore() {
    }

    /** The JSON stored in the package at path, or "" when there is none. */
    public static String read(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long end = findEndRecord(file);
            if (end < 0) {
                return "";
            }
            file.seek(end + END_RECORD_SIZE - 2);
            // findEndRecord has already checked that this length ends exactly at the file's end,
            // so readFully finds all the bytes.
            byte[] comment = new byte[readShort(file)];
            file.readFully(comment);
            return new String(comment, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Stores json in the package at path, replacing what was stored; returns whether it did. */
    public static boolean write(String path, String json) {
        byte[] comment = json.getBytes(StandardCharsets.UTF_8);
        // For example, 70000 bytes of UTF-8 exceed the two-byte length and are refused before
        // opening. The isFile check keeps mode "rw" from creating a new file at path.
        if (comment.length > MAX_COMMENT || !new File(path).isFile()) {
            return false;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            long end = findEndRecord(file);
            if (end < 0) {
                return false;
            }
            file.seek(end + END_RECORD_SIZE - 2);
            // The length is written low byte first, matching readShort.
            file.write(comment.length & 0xFF);
            file.write(comment.length >>> 8);
            file.write(comment);
            // Cuts off whatever an older, longer comment left behind, so the new length again ends
            // exactly at the file's end, as findEndRecord requires.
            file.setLength(end + END_RECORD_SIZE + comment.length);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The offset of the end record: searched back from the file's end over a possible comment. */
    private static long findEndRecord(RandomAccessFile file) throws IOException {
        long length = file.length();
        long last = length - END_RECORD_SIZE;
        // Walks back from the last offset where a 22-byte record fits, at most MAX_COMMENT bytes.
        // A file shorter than 22 bytes starts below 0, skips the loop and gives -1.
        for (long at = last; at >= 0 && at >= last - MAX_COMMENT; at--) {
            file.seek(at);
            if (readInt(file) == END_RECORD) {
                file.seek(at + END_RECORD_SIZE - 2);
                // The signature bytes may also occur inside entry data or a comment. A candidate
                // counts only if its comment ends the file.
                if (at + END_RECORD_SIZE + readShort(file) == length) {
                    return at;
                }
            }
        }
        return -1;
    }

    private static int readShort(RandomAccessFile file) throws IOException {
        // Little-endian: the first byte read is the low one, the second is shifted up by 8.
        int low = file.read();
        return low | (file.read() << 8);
    }

    private static int readInt(RandomAccessFile file) throws IOException {
        return readShort(file) | (readShort(file) << 16);
    }
}
