/*
 * An IOException carrying only a message, so codec errors share IOException signatures.
 */
package app.codec.stream;

import java.io.IOException;

public class CodecException extends IOException {

    public CodecException(String message) {
        super(message);
    }

}
