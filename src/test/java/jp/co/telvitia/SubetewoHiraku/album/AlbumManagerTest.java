/*
 * These tests build albums under AlbumManager's album directory, one subdirectory per id holding a
 * cover, an audio file and an info.xml. They check that AlbumManager lists the albums in order and
 * resolves a file's content info and provider URI. Unknown albums or files must raise
 * FileNotFoundException. They also check the viewing intent that AlbumPlugin.openAlbum sends.
 */
package jp.co.telvitia.SubetewoHiraku.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumManagerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Creates the parent directories first, so each album's folder exists before its first file is
     * written.
     */
    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * info.xml names the cover as its thumbnail and lists a.mp3 as "One" with MIME type audio/mpeg
     * on page 101.
     */
    private void album(String id, String title) throws IOException {
        File dir = new File(AlbumManager.getAlbumDir(context), id);
        write(new File(dir, "cover.png"), "png");
        write(new File(dir, "a.mp3"), "mp3");
        write(new File(dir, "info.xml"), "<album_info title=\"" + title + "\" create_date=\"2026/12/01\">"
                + "<description>d</description>"
                + "<thumbnails><item file=\"cover.png\"/></thumbnails>"
                + "<contents><item file=\"a.mp3\" title=\"One\" mime_type=\"audio/mpeg\" page=\"101\"/></contents>"
                + "</album_info>");
    }

    @Test
    public void albumsOfTheSdPathAreListedWithTheirContents() throws IOException {
        album("a1", "First");
        album("a2", "Second");

        List<AlbumInfo> albums = AlbumManager.getAlbumInfoList(context);
        // Both album directories are listed.
        assertEquals(2, albums.size());
        // Descending name order.
        assertEquals("Second", albums.get(0).mTitle);
        assertEquals("First", albums.get(1).mTitle);

        AlbumInfo.ContentInfo content = AlbumManager.getContentInfoForFile(context, "a1", "a.mp3");
        assertEquals("One", content.mTitle);
        assertEquals(101, content.mPage);
        // The URI is the image provider's authority followed by album, the album id and the file
        // name.
        assertEquals("content://jp.co.telvitia.subetewohiraku.imageprovider/album/a1/a.mp3",
                content.mUri.toString());

        // Opening the album sends it to the reader app at the file's page.
        AlbumPlugin.openAlbum(context, "a2", "a.mp3", null);
        Intent open = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.tulip-album", open.getType());
        // The page comes from a.mp3's page attribute in info.xml.
        assertEquals(101, open.getIntExtra("EXTRA_PAGE", -1));
        // The extra bundle carries the title of album a2.
        assertEquals("Second", open.getBundleExtra("EXTRA_INFO").getString("title"));
    }

    @Test
    public void anAlbumThatIsNotThereIsReported() throws IOException {
        album("a1", "First");
        // Both an album id with no directory and a file missing from an existing album raise
        // FileNotFoundException.
        assertThrows(FileNotFoundException.class,
                () -> AlbumManager.getContentInfoForFile(context, "nothere", "a.mp3"));
        assertThrows(FileNotFoundException.class,
                () -> AlbumManager.getContentInfoForFile(context, "a1", "b.mp3"));
    }
}
