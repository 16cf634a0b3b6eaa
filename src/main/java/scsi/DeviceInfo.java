/*
 * Decodes an array of at least four bytes into public fields: a code byte, a device type, two flag
 * bits of the third byte, and a trailing byte.
 */
package scsi;

import java.util.BitSet;

public class DeviceInfo {
    public enum DeviceType {
        SCB_DEVICE,
        ;

        public static DeviceType[] allValues() {
            return new DeviceType[]{SCB_DEVICE};
        }
    }

    public byte code;
    public DeviceType deviceType;
    public boolean bit7Set;
    public boolean bit4Set;
    public byte extra;

    public DeviceInfo(byte[] data) {
        code = data[0];
        deviceType = toDeviceType(data[1]);
        // BitSet.valueOf numbers bits from the least significant end, so bit 7 is the 0x80 bit and
        // bit 4 is the 0x10 bit.
        BitSet bitSet = BitSet.valueOf(new byte[]{data[2]});
        bit7Set = bitSet.get(7);
        bit4Set = bitSet.get(4);
        extra = data[3];
    }

    public final DeviceType toDeviceType(byte b) {
        switch (b) {
            case 0:
                return DeviceType.SCB_DEVICE;
            case 1:
            // Only 0 maps to a type; 1 and every other value give null.
            default:
                return null;
        }
    }
}
