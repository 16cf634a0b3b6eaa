/*
 * Reads two big-endian ints from bytes 0 to 3 and 4 to 7 of the array; fewer than eight bytes
 * makes the constructor throw.
 */
package scsi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(byte[] data) {
        first = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).getInt(0);
        second = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).getInt(4);
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
