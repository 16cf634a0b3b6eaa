package scsi;

import java.nio.ByteOrder;

import bytes.ByteReader;

public class IntPair {
    public final int first;
    public final int second;

    /**
     * Needs at least eight bytes: two big-endian ints at offsets 0 and 4.
     */
    public IntPair(byte[] data) {
        first = ByteReader.readInt(data, 0, ByteOrder.BIG_ENDIAN);
        second = ByteReader.readInt(data, 4, ByteOrder.BIG_ENDIAN);
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
