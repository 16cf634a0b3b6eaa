/*
 * Immutable path on the USB stick, normalised once on construction so that equality, ordering and
 * hashing all compare the same stored string.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

public class UsbFilePath implements Comparable<UsbFilePath> {

    private final String mPath;

    public UsbFilePath(String path) {
        // Drops one leading '/' and lower-cases every '.PDF', so /documents/A.PDF and
        // documents/A.pdf are equal.
        mPath = (path.startsWith("/") ? path.substring(1) : path).replace(".PDF", ".pdf");
    }

    @Override
    public int compareTo(UsbFilePath another) {
        return mPath.compareTo(another.mPath);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UsbFilePath) && mPath.equals(((UsbFilePath) obj).mPath);
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }

    @Override
    public String toString() {
        return getPath();
    }
}
