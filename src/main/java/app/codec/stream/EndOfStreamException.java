/*
 * Message-less IOException; StreamCodec.transcode catches it to stop its block loop and write the
 * trailer.
 */
package app.codec.stream;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
