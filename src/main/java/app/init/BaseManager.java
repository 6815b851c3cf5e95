/*
 * buildPacket stores the command and a copy of the body bytes in an SdkPacket; callers serialize
 * that packet again before posting.
 */
package app.init;

import com.google.protobuf.ByteString;

import core.net.packet.SdkPacket;

/**
 * Base of the request classes: wraps a request message under its command in the packet that the
 * server reads.
 */
public class BaseManager {

    public static SdkPacket buildPacket(int cmd, byte[] body) {
        return SdkPacket.newBuilder()
                .setCmd(cmd)
                .setBody(ByteString.copyFrom(body))
                .build();
    }
}
