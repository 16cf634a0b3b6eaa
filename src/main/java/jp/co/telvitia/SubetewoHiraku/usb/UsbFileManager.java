/*
 * Abstract base for reading files on a USB memory stick. A lazily created singleton picks one
 * concrete implementation. Subclasses supply attach checks, mounting, listing, lengths and input
 * streams, and the base builds app-relative paths and copies a file to local storage. The copy
 * runs two threads over two shared buffers: a reader fills them from openInputStream and a writer
 * drains them to the destination file, and the two take turns on each buffer's monitor.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

/**
 * USBメモリ内のファイルを管理
 */
public abstract class UsbFileManager {

    /**
     * Shared instance, created on the first getInstance call and read and written only under the
     * class lock, as is sIsDebugMode.
     */
    private static UsbFileManager sInstance;

    private static boolean sIsDebugMode;

    /**
     * USBメモリのマウント通知
     */
    public interface MountListener {

        /**
         * マウント完了
         */
        void onMounted();

        /**
         * マウント失敗
         */
        void onMountFailed();
    }

    /**
     * コピータスク用のバッファ
     */
    public static class CopyBuffer {

        /**
         * Bytes passed from the reader thread to the writer thread; both copy tasks walk the same
         * two buffers in the same order.
         */
        final byte[] mBuffer;
        /**
         * Handoff state: 0 means empty and owned by the reader, and a positive count means filled
         * and owned by the writer, which resets it to 0 after writing.
         */
        volatile int mReadSize;
        /**
         * Set by finish when a task ended on an exception; both doAction bodies check it before
         * and after waiting.
         */
        volatile boolean mIsError;
        /**
         * The exception that stopped a task, stored on the buffer it was using; copyToFile
         * rethrows the first one it finds in buffer order.
         */
        volatile Exception mException;

        public CopyBuffer(int size) {
            mBuffer = new byte[size];
        }

        /**
         * Each task calls this on every buffer as it ends, so the other thread is woken even if it
         * is blocked in wait; notifyAll needs this buffer's monitor, hence the synchronized block.
         */
        public void finish(boolean isError) {
            synchronized (this) {
                mIsError = isError;
                notifyAll();
            }
        }
    }

    /**
     * コピータスク
     */
    public static abstract class CopyTask implements Runnable {

        /**
         * Bytes this task must move in total; the loop in run ends once mCurrentSize reaches it.
         */
        final int mTotalSize;
        int mCurrentSize;
        /**
         * Only ever counts up; taken modulo the buffer count it walks the buffers round-robin,
         * e.g. 0, 1, 0, 1 for two buffers.
         */
        private int mBufferIndex;
        private final CopyBuffer[] mBuffers;

        public CopyTask(int totalSize, CopyBuffer[] buffers) {
            mTotalSize = totalSize;
            mBuffers = buffers;
        }

        @Override
        public void run() {
            boolean isError = false;
            CopyBuffer buffer = null;

            try {
                for (; mCurrentSize < mTotalSize; ) {
                    // Both tasks start at index 0 and advance in step, so the writer drains
                    // buffers in the order the reader filled them.
                    buffer = mBuffers[mBufferIndex++ % mBuffers.length];
                    // doAction runs under the buffer's lock so it may wait on it, and the
                    // notifyAll in finally wakes the other task whether doAction returned or
                    // threw.
                    synchronized (buffer) {
                        try {
                            mCurrentSize += doAction(buffer);
                        } finally {
                            buffer.notifyAll();
                        }
                    }
                }
            } catch (Exception e) {
                // buffer is still null only when the exception came before the first buffer was
                // taken.
                if (buffer != null) {
                    buffer.mException = e;
                }
                isError = true;
            }

            // Runs on success too, so a partner left waiting on a buffer this task will not touch
            // again is released.
            for (CopyBuffer copyBuffer : mBuffers) {
                copyBuffer.finish(isError);
            }
        }

        /**
         * Moves one chunk through the given buffer while holding its lock and returns the byte
         * count to add to mCurrentSize; throwing ends the task as an error.
         */
        public abstract int doAction(CopyBuffer copyBuffer)
                throws IOException, InterruptedException;
    }

    /**
     * UsbFileManagerの世代に応じてインスタンスを返す
     */
    synchronized public static UsbFileManager getInstance() {
        // Created under the class lock, so concurrent first calls share one instance.
        if (sInstance == null) {
            if (sIsDebugMode) {
                sInstance = new DebugUsbFileManager();
            } else {
                // API 23 (M) and later use DeviceUsbFileManager; older releases use
                // SimpleUsbFileManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sInstance = new DeviceUsbFileManager();
                } else {
                    sInstance = new SimpleUsbFileManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Turns debug mode on or off and drops the cached instance, so the next getInstance chooses
     * again. Setting the mode it already has does nothing.
     */
    synchronized public static void setDebugMode(boolean enable) {
        if (sIsDebugMode == enable) {
            return;
        }

        sIsDebugMode = enable;
        sInstance = null;
    }

    /**
     * 実行環境上にUSBメモリが接続されているか
     */
    abstract public boolean isAttached(Context context);

    /**
     * USBメモリをマウントする
     */
    abstract public void mount(Context context, MountListener listener);

    /**
     * USBメモリのマウントがされているかどうかを返す
     */
    abstract public boolean isMounted();

    /**
     * USBメモリをアンマウントする
     */
    abstract public boolean unmount(Context context);

    /**
     * ファイルの入力ストリームを開く
     */
    abstract public InputStream openInputStream(UsbFilePath path)
            throws IOException;

    /**
     * Copies src into dest after creating dest's parent directory. length only sizes the buffers,
     * while the number of bytes copied comes from input.available(). Errors from either thread
     * surface as one IOException after both threads have ended.
     */
    public void copyToFile(UsbFilePath src, File dest, long length)
            throws IOException {
        FileUtil.mkDirOrThrow(dest.getParentFile());
        int bufferSize = 10 * 1024 * 1024;

        // Each buffer holds a third of the file, capped at 10 MiB: e.g. a length of 3,000,000
        // gives 1,000,000-byte buffers, while 60 MiB stays at 10 MiB. A length of 0 or less keeps
        // the cap.
        if (length > 0) {
            bufferSize = (int) Math.min(
                    bufferSize, length / 3);
        }

        // Both streams stay open until both threads have been joined, since the threads use them.
        try (InputStream input = openInputStream(src);
             OutputStream output = new FileOutputStream(dest)) {
            CopyBuffer[] buffers = {
                    new CopyBuffer(bufferSize), new CopyBuffer(bufferSize)
            };

            // Both tasks count toward this same total; e.g. with 30 MiB available and 10 MiB
            // buffers, the reader fills buffer A, then B, then A again once the writer has emptied
            // it.
            int totalSize = input.available();
            Thread readThread = new Thread(new CopyTask(totalSize, buffers) {
                @Override
                public int doAction(CopyBuffer copyBuffer)
                        throws IOException, InterruptedException {
                    // 読み込みスレッドが追い越さないためにウェイト
                    if (!copyBuffer.mIsError && copyBuffer.mReadSize > 0) {
                        // Waits once for the writer to empty the buffer; the check below then
                        // stops the reader if the buffer is still full or the writer failed.
                        copyBuffer.wait();
                    }

                    if (copyBuffer.mIsError || copyBuffer.mReadSize != 0) {
                        throw new InterruptedException();
                    }

                    // Reads no more than the buffer holds or what is left of the total; the count
                    // both marks the buffer full for the writer and is added to mCurrentSize.
                    copyBuffer.mReadSize = input.read(
                            copyBuffer.mBuffer, 0, Math.min(
                                    copyBuffer.mBuffer.length,
                                    mTotalSize - mCurrentSize));
                    return copyBuffer.mReadSize;
                }
            });

            Thread writeThread = new Thread(new CopyTask(totalSize, buffers) {
                @Override
                public int doAction(CopyBuffer copyBuffer)
                        throws IOException, InterruptedException {
                    // 書き込みスレッドが先行しすぎないためにウェイト
                    if (!copyBuffer.mIsError && copyBuffer.mReadSize == 0) {
                        // Waits once for the reader to fill this buffer; after waking, an empty
                        // buffer, a negative count or an error stops the writer.
                        copyBuffer.wait();
                    }

                    if (copyBuffer.mIsError || copyBuffer.mReadSize <= 0) {
                        throw new InterruptedException();
                    }

                    int readSize = copyBuffer.mReadSize;
                    output.write(
                            copyBuffer.mBuffer, 0, copyBuffer.mReadSize);
                    // Resetting to 0 hands the buffer back to the reader, and the notifyAll in run
                    // then wakes it.
                    copyBuffer.mReadSize = 0;
                    return readSize;
                }
            });

            // Both threads start before either is joined, so reading and writing overlap and block
            // each other only per buffer.
            readThread.start();
            writeThread.start();
            try {
                readThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                writeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // InterruptedExceptions thrown by doAction to stop a task are stored and wrapped here
            // as well.
            for (CopyBuffer buffer : buffers) {
                if (buffer.mException != null) {
                    throw new IOException(buffer.mException);
                }
            }
        }
    }

    /**
     * Returns the text after the last '/', or the whole path if it has none; e.g.
     * documents/a/b.pdf gives b.pdf.
     */
    public String getFileName(UsbFilePath path) {
        String name = path.getPath();
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return name;
    }

    /**
     * ドキュメントファイルのパスを生成
     */
    public UsbFilePath getDocumentsPath(String fileName) {
        // The result is relative, e.g. a.pdf becomes documents/a.pdf.
        return new UsbFilePath("documents/" + fileName);
    }

    /**
     * ファイルファイルのパスを生成
     */
    public UsbFilePath getFilesPath(String fileName) {
        // A name already under the app's files directory is kept, so calling this twice does not
        // double the prefix.
        if (!fileName.startsWith("Android/data/jp.co.telvitia.SubetewoHiraku/files")) {
            fileName = "Android/data/jp.co.telvitia.SubetewoHiraku/files/" + fileName;
        }

        return new UsbFilePath(fileName);
    }

    /**
     * Inverse of getFilesPath: strips the files-directory prefix plus the '/' after it, so
     * prefix/x/y.pdf becomes x/y.pdf, and returns other paths unchanged.
     */
    public String getFilesRelativePath(UsbFilePath path) {
        String name = path.getPath();
        if (name.startsWith("Android/data/jp.co.telvitia.SubetewoHiraku/files")) {
            name = name.substring("Android/data/jp.co.telvitia.SubetewoHiraku/files".length() + 1);
        }
        return name;
    }

    /**
     * ディレクトリ内のファイルをリスト
     */
    abstract public UsbFilePath[] listFiles(UsbFilePath dir);

    /**
     * ディレクトリ内のファイルをリスト。フィルター指定可
     */
    abstract public UsbFilePath[] listFiles(UsbFilePath dir, FilenameFilter filter);

    /**
     * ファイルのサイズを取得
     */
    abstract public long getLength(UsbFilePath path);
}
