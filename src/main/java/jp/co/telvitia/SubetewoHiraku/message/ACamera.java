/*
 * Builds a per-device save folder and a free file name for captured media, appends an identifying
 * trailer to the finished file, and records it in the database. getSavePath joins getDir (the
 * message folder plus the device folder) with a name made of a prefix, the MM-dd date and an
 * extension chosen by mType; createFileName then adds or raises a "(n)" index until no file in the
 * folder has the same name. Subclasses must set mContext and call init before getDir, getSavePath
 * or save, because init sets mType and mTabletNo. save appends the trailer, and noticeAddedMessage
 * registers the file under its parent folder's name.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;

public abstract class ACamera {

    protected CameraPreview mCameraPreview;
    protected Context mContext;
    protected long mTimestamp;
    protected File mSaveFilePath;
    protected int mQuality;
    protected String mTabletNo;
    private int mType;


    /**
     * Recurses one index step at a time and rescans the folder on each step, so the cost grows
     * with the number of existing duplicates.
     */
    private String createFileName(String fileName, File dir) {
        if (existSameFile(fileName, dir)) {
            return createFileName(addFileNameIndex(fileName), dir);
        }
        return fileName;
    }

    private String addFileNameIndex(String fileName) {
        String re = fileName;
        String extension = re.substring(re.lastIndexOf(".") + 1);
        // Example: "写真-05-12.img" has no index and becomes "写真-05-12(2).img"; that name matches
        // here with n = 2 and becomes "写真-05-12(3).img".
        if (re.trim().matches("^.+\\(\\d+\\)\\." + extension + "$")) {
            int l = re.lastIndexOf("(");
            int n = Integer.parseInt(
                re.substring(l + 1, re.lastIndexOf(")"))
            );
            re = re.substring(0, l) + "(" + (n + 1) + ")." + extension;
        } else {
            re = re.substring(0, re.lastIndexOf(".")) + "(2)." + extension;
        }
        return re;
    }

    /**
     * Both names are NFC-normalized and compared ignoring case, so names that
     * differ only in that way count as taken.
     */
    private boolean existSameFile(String fileName, File dir) {
        String nfcName = Normalizer.normalize(fileName, Normalizer.Form.NFC);
        for (File nowFile : FileUtil.listFilesOrEmpty(dir)) {
            String n = Normalizer.normalize(nowFile.getName(), Normalizer.Form.NFC);
            if (n.equalsIgnoreCase(nfcName)) return true;
        }
        return false;
    }

    public File getDir() {
        File messageDir = Message.getMessageDir(mContext);
        if (messageDir == null) return null;
        File saveDir = new File(messageDir, mTabletNo);
        // Returns null when the folder is missing and cannot be created; callers report this as a
        // directory error.
        if (!saveDir.exists() && !saveDir.mkdirs()) return null;
        return saveDir;
    }

    public File getSavePath(String type, long timestamp) {
        File saveDir = getDir();
        if (saveDir == null) return null;
        String fileName = null;
        // Only month and day are used, so captures made on the same date get indexed names.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.US);
        // Type 1 gives ".recording" names and type 2 gives ".img" names; any other type leaves
        // fileName null, and the method returns null.
        if (mType == 1) {
            fileName = type + "-" + sdf.format(timestamp) + ".recording";
        } else if (mType == 2) {
            fileName = type + "-" + sdf.format(timestamp) + ".img";
        }
        if (fileName != null) {
            String fName = createFileName(fileName, saveDir);
            return new File(saveDir, fName);
        }
        return null;
    }

    public void init(int type) {
        mType = type;
        // mTabletNo names the save folder and is also written into the trailer, so init must run
        // before getDir and save.
        mTabletNo = "A" + Utility.getSerialNumber(mContext);
    }

    public void noticeAddedMessage(String filePath) {
        File file = new File(filePath);
        File parent = FileUtil.getParentFileOrThrow(file);
        String nfcFolder = parent.getName();
        MyDatabaseManager mdb = new MyDatabaseManager(mContext);
        Message.saveMessageInfo(mdb, mContext, file, nfcFolder, null);
    }

    public void restartPreview() {
        mCameraPreview.stop();
        mCameraPreview.start();
    }

    public void save(File file) throws IOException {
        // The stream opens in append mode, so the trailer goes after the media bytes already in
        // the file.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file, true))) {
            bos.write(Message.MSG_CHECK_KEY);
            bos.write(Message.MSG_VERSION);
            bos.write(mTabletNo.getBytes());
            // The timestamp is written as 8 big-endian bytes, the ByteBuffer default order.
            ByteBuffer byteBuffer = ByteBuffer.allocate(8);
            byteBuffer.putLong(mTimestamp);
            bos.write(byteBuffer.array());
            bos.flush();
        }
    }

}
