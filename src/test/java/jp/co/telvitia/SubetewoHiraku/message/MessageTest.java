/*
 * Exercises the Message helpers that count recorded message files, decide whether another
 * recording is allowed, and index the files into the MessageModel table. writeMessage builds files
 * in a tablet-number folder under Message.requireMessageDir, each ending in the trailer those
 * helpers read. It also gives each file a 5000 ms duration in ShadowMediaPlayer. Free space is
 * faked through ShadowStatFs on the DCIM directory.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MessageModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.hiraku.R;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A recorded movie: some bytes, then the 25-byte trailer "GKTMSG", version, tablet no, time. */
    private void writeMessage(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes take the place of movie data ahead of the trailer.
            out.write(new byte[]{1, 2, 3});
            out.write("GKTMSG".getBytes());
            // Four big-endian bytes giving version 1.
            out.write(new byte[]{0, 0, 0, 1});
            // The tablet number comes from the folder name, so a file written in A000001 keeps
            // that number wherever it is moved.
            out.write(dir.getName().getBytes());
            // An eight-byte big-endian time; 6 + 4 + 7 + 8 = 25 bytes only when the folder name
            // has seven characters, as "A123456" does.
            out.write(ByteBuffer.allocate(8).putLong(1700000000000L).array());
        }
        // Registers a 5000 ms duration and no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @Test
    public void theSixteenthMessageIsRefused() throws IOException {
        // A million free blocks keep free space from being the reason for any refusal.
        ShadowStatFs.registerStats(FileUtil.getDCIMDir(context), 1_000_000, 1_000_000, 1_000_000);
        File tabletDir = new File(Message.requireMessageDir(context), "A123456");
        tabletDir.mkdirs();
        // Writes m0.msg to m13.msg, fourteen messages.
        for (int i = 0; i < 14; i++) {
            writeMessage(tabletDir, "m" + i + ".msg");
        }
        // A photo and a file with another tablet's trailer are not counted.
        writeMessage(tabletDir, "photo.img");
        File other = new File(tabletDir.getParentFile(), "A000001");
        other.mkdirs();
        writeMessage(other, "x.msg");
        // The moved file now sits in A123456 but its trailer still names A000001.
        new File(other, "x.msg").renameTo(new File(tabletDir, "x.msg"));

        // Fourteen of the sixteen files count, so neither the .img file nor the one with a foreign
        // trailer does.
        assertEquals(14, Message.getMessageCount(context));
        // null means recording is allowed.
        assertNull(Message.canRecordingMessage(context));

        // The fifteenth message reaches the limit, so a sixteenth recording is refused with
        // max_count.
        writeMessage(tabletDir, "m14.msg");
        assertEquals(15, Message.getMessageCount(context));
        assertEquals(context.getString(R.string.message_camera_rec_error_max_count),
                Message.canRecordingMessage(context));
    }

    @Test
    public void messagesAreIndexedFromTheirTrailers() throws IOException {
        File tabletDir = new File(Message.requireMessageDir(context), "A123456");
        tabletDir.mkdirs();
        writeMessage(tabletDir, "a.msg");
        writeMessage(tabletDir, "b.msg");
        // The scan writes one MessageModel row per file from its trailer.
        Message.expandMessageInfo(context);

        MyDatabaseManager db = new MyDatabaseManager(context);
        List<MessageModel> rows = db.select(new MessageModel(), null);
        assertEquals(2, rows.size());
        assertEquals("A123456", rows.get(0).mTabletNo);
        // The timestamp is the trailer's last eight bytes.
        assertEquals(1700000000000L, rows.get(0).mTimestamp);

        // A row that no longer matches its file is set right on the next scan.
        MessageModel changed = new MessageModel();
        changed.mTabletNo = "A999999";
        // A null where clause changes TabletNo on every row.
        db.update(changed, "TabletNo", null);
        Message.expandMessageInfo(context);
        for (MessageModel row : db.select(new MessageModel(), null)) {
            assertEquals("A123456", row.mTabletNo);
        }
    }

    @Test
    public void aMessageWithoutAFrameKeepsNoThumbnailAcrossScans() throws IOException {
        File tabletDir = new File(Message.requireMessageDir(context), "A123456");
        tabletDir.mkdirs();
        writeMessage(tabletDir, "a.msg");
        // Scanning twice checks that the second pass sets no thumbnail either; the file has only
        // three bytes ahead of its trailer, so there is no frame to take.
        Message.expandMessageInfo(context);
        Message.expandMessageInfo(context);

        MessageModel row = new MyDatabaseManager(context).selectOne(new MessageModel(), null);
        // mPath holds the scanned file's path.
        assertEquals("a.msg", new File(row.mPath).getName());
        assertNull(row.mThumbnailPath);
    }

    @Test
    public void recordingIsRefusedBelow500MiBFree() {
        // 100 000 blocks of 4 KiB are about 390 MiB.
        ShadowStatFs.registerStats(FileUtil.getDCIMDir(context), 1_000_000, 100_000, 100_000);
        assertEquals(context.getString(R.string.message_camera_rec_error_no_free_space),
                Message.canRecordingMessage(context));
    }
}
