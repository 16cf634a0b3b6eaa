/*
 * Splits a standard SCSI INQUIRY response into flag fields and the fixed-width vendor, product and
 * revision strings. The reserved fields are always zero.
 */
package scsi;

import java.nio.charset.StandardCharsets;

import errors.Failures;

public class InquiryData {
    public byte peripheralQualifier, peripheralType, version, flags;
    public boolean removable, normAca, hierarchical, responseFormatFlag;
    public String vendorId, productId, productRevision;
    public final short reserved1, reserved2, reserved3;
    public final byte reserved4;
    public final boolean reserved5;

    /**
     * Accepts only a 36-byte (0x24) answer; any other length throws.
     */
    public InquiryData(byte[] bytes) {
        if (bytes.length != 0x24) {
            Failures.fail("Inquiry answer has invalid length!", "");
            throw null;
        }
        // The qualifier keeps its bits in place rather than being shifted: byte 0x25 gives
        // qualifier 0x20 and type 0x05.
        peripheralQualifier = (byte) (bytes[0] & 0b1110_0000);
        peripheralType = (byte) (bytes[0] & 0b0001_1111);
        removable = (bytes[1] & 0b1000_0000) != 0;
        version = bytes[2];
        normAca = (bytes[3] & 0b1000_0000) != 0;
        hierarchical = (bytes[3] & 0b0010_0000) != 0;
        responseFormatFlag = (bytes[3] & 0b0001_0000) != 0;
        flags = bytes[4];
        // Strings are cut at the fixed offsets 8, 16 and 32 and are not trimmed, so padding spaces
        // remain.
        vendorId = new String(bytes, 0x08, 8, StandardCharsets.US_ASCII);
        productId = new String(bytes, 0x10, 16, StandardCharsets.US_ASCII);
        productRevision = new String(bytes, 0x20, 4, StandardCharsets.US_ASCII);
        reserved1 = 0;
        reserved2 = 0;
        reserved3 = 0;
        reserved4 = 0;
        reserved5 = false;
    }

}
