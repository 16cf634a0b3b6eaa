/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it): a mounted stick
 * and its file system.
 */
package filesystem;

import java.io.IOException;
import java.io.InputStream;

public interface MountedDevice {
    interface FileSystem {
        /** The file's length, 0 when it is missing. */
        long getLength(FsPath path);

        Iterable<FsPath> listEntries(FsPath directory);

        OpenFile openFile(FsPath path) throws IOException;
    }

    interface OpenFile {
        InputStream openStream() throws IOException;
    }

    String getId();

    FileSystem getFileSystem();
}
