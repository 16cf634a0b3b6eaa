/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it): a path on a
 * mounted device, "<device id>/<path>".
 */
package filesystem;

public final class FsPath {
    private final String mPath;

    public FsPath(String path) {
        mPath = path;
    }

    public static FsPath join(FsPath base, String relative) {
        return new FsPath(base.mPath + "/" + relative);
    }

    public String getPath() {
        return mPath;
    }
}
