/*
 * Tests the providers that hand files to other apps, under Robolectric. Each test registers one
 * provider and writes fixture files under the SD card, documents or files directory with the write
 * helpers, which create parent directories first. It then opens them through the resolver and
 * compares the content read with what was written. Refused modes, unknown names and path tricks
 * show up as SecurityException, FileNotFoundException or a null descriptor, depending on the
 * provider. The file backup test also writes through a descriptor and checks the result on disk.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.MovieProvider;
import jp.co.telvitia.SubetewoHiraku.PdfProvider;
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.history.FileBackup;

/**
 * The providers that hand files to the other apps, each through a ContentResolver with its
 * authority.
 */
@RunWith(RobolectricTestRunner.class)
public class FileProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Creates the parent directory before writing, so fixtures can sit in directories no test
     * made. Returns the file so a caller can use it straight away, as the album page does.
     */
    private static File write(File file, byte[] bytes) throws IOException {
        FileUtil.mkDir(file.getParentFile());
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static File write(File file, String text) throws IOException {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Drains the stream into memory with FileUtil.transfer and closes the input even when the copy
     * throws.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtil.transfer(in, out);
            return out.toByteArray();
        }
    }

    /**
     * Opens read-only and decodes the whole content as UTF-8. A null descriptor would throw
     * NullPointerException here, so the tests that expect null call openFileDescriptor directly.
     */
    private String read(Uri uri) throws IOException {
        ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r");
        // Only the stream is closed: closing a ParcelFileDescriptor under Robolectric needs
        // java.io opened to it.
        return new String(readAll(new FileInputStream(fd.getFileDescriptor())), StandardCharsets.UTF_8);
    }

    @Test
    public void imageProviderServesAlbumFilesReadOnly() throws Exception {
        Robolectric.setupContentProvider(ImageProvider.class, "jp.co.telvitia.subetewohiraku.imageprovider");
        File album = new File(FileUtil.getSdCardPath(context), "album/a1");
        File page = write(new File(album, "p1.png"), "page one");

        // The path in the URI is taken relative to the given root, the SD card, which yields
        // album/a1/p1.png.
        Uri uri = ImageProvider.getUri(page, album.getParentFile());
        assertEquals("content://jp.co.telvitia.subetewohiraku.imageprovider/album/a1/p1.png", uri.toString());
        assertEquals("page one", read(uri));
        // getType answers image/png for a thumbnail path even though no such file was written.
        assertEquals("image/png", resolver.getType(Uri.parse("content://jp.co.telvitia.subetewohiraku.imageprovider/thumbnail/t1")));

        // Opening an album page for read-write is refused with SecurityException.
        assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(uri, "rw"));
        // The path would name the same file, but a ".." segment is refused.
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.imageprovider/album/a1/../a1/p1.png"), "r"));
        // The signature check of the native stand-in refuses every caller.
        write(new File(context.getFilesDir(), "secure/s.txt"), "secret");
        assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.imageprovider/secure/s.txt"), "r"));
    }

    @Test
    public void assetsProviderListsTheCharactersAndOpensTheirPictures() throws Exception {
        Robolectric.setupContentProvider(AssetsProvider.class, "jp.co.telvitia.subetewohiraku.assetsprovider");
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.assetsprovider/characters");
        try (Cursor cursor = resolver.query(uri, new String[]{"id", "url"}, null, null, null)) {
            // Three characters are listed, tabchan first. Its url points back to this same
            // provider's assets path.
            assertEquals(3, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("tabchan", cursor.getString(0));
            assertEquals("content://jp.co.telvitia.subetewohiraku.assetsprovider/assets/character/tabchan.png", cursor.getString(1));
        }
        AssetFileDescriptor fd = resolver.openAssetFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.assetsprovider/assets/character/tabchan.png"), "r");
        byte[] expected = readAll(context.getAssets().open("character/tabchan.png"));
        // An asset descriptor can point into a larger file. The reader therefore seeks to
        // getStartOffset and reads exactly getLength bytes before comparing them with the asset.
        byte[] served = new byte[(int) fd.getLength()];
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            in.getChannel().position(fd.getStartOffset());
            new DataInputStream(in).readFully(served);
        }
        assertArrayEquals(expected, served);

        // A null projection is refused with IllegalStateException, unlike the providers that fall
        // back to default columns.
        assertThrows(IllegalStateException.class, () -> resolver.query(uri, null, null, null, null));
    }

    @Test
    public void characterMessageProviderAnswersOneCharactersMessages() {
        Robolectric.setupContentProvider(CharacterMessageProvider.class, "jp.co.telvitia.subetewohiraku.charactermessageprovider");
        // The two path segments are the character id and the category. Both rows returned are
        // tabchan's, with category otsutome and the picture URI from the assets provider.
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.charactermessageprovider/tabchan/otsutome");
        try (Cursor cursor = resolver.query(uri, new String[]{"id", "uri", "message", "category"}, null, null, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("tabchan", cursor.getString(0));
            assertEquals("content://jp.co.telvitia.subetewohiraku.assetsprovider/assets/character/tabchan.png", cursor.getString(1));
            assertEquals("otsutome", cursor.getString(3));
        }
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(uri, null, null));
    }

    @Test
    public void movieProviderOpensAnAcquiredMovieAndClearsItsNewFlag() throws Exception {
        Robolectric.setupContentProvider(MovieProvider.class, "jp.co.telvitia.subetewohiraku.movieprovider");
        MyDatabaseManager db = new MyDatabaseManager(context);
        CategoryModel category = new CategoryModel();
        category.mCode = "cat";
        db.insert(category);
        // Two movies in category cat are stored with mIsNew true, and each file is written under
        // the SD card under its mFileName.
        for (String code : new String[]{"v1", "v2"}) {
            ContentModel content = new ContentModel();
            content.mCode = code;
            content.mCategoryCode = "cat";
            content.mFileName = code + ".mp4";
            content.mSwitchCode = "";
            content.mIsNew = true;
            db.insert(content);
            write(new File(FileUtil.getSdCardPath(context), code + ".mp4"), "movie " + code);
        }

        // Reading v2 through the provider clears its new flag in the database.
        assertEquals("movie v2", read(Uri.parse("content://jp.co.telvitia.subetewohiraku.movieprovider/v2")));
        assertFalse(db.selectOne(new ContentModel(), "Code = ?", "v2").mIsNew);
        // Write mode is refused even for a movie that exists.
        assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.movieprovider/v1"), "w"));
        // v3 has no content row, so the open fails as not found.
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.movieprovider/v3"), "r"));
    }

    @Test
    public void pdfProviderServesNumberedAndOshogyoFiles() throws Exception {
        Robolectric.setupContentProvider(PdfProvider.class, "jp.co.telvitia.subetewohiraku.pdfprovider");
        // A numbered PDF goes under the SD card and o1.pdf goes under documents. The two URI
        // builders read from these different roots.
        write(new File(FileUtil.getSdCardPath(context), "7.pdf"), "number seven");
        write(new File(FileUtil.getDocumentsPath(context), "o1.pdf"), "oshogyo one");

        // getCodeUri("np007") and the bare path 7 both reach 7.pdf.
        assertEquals("number seven", read(PdfProvider.getCodeUri("np007")));
        assertEquals("number seven", read(Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfprovider/7")));
        assertEquals("oshogyo one", read(PdfProvider.getOshogyoUri("o1")));

        assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(PdfProvider.getOshogyoUri("o1"), "rw"));
        // np8 has no matching file, so the open fails as not found.
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(PdfProvider.getCodeUri("np8"), "r"));
    }

    @Test
    public void fileBackupProviderWritesTheLocalCopyAndReadsTheServerCopy() throws Exception {
        Robolectric.setupContentProvider(FileBackupProvider.class, "jp.co.telvitia.subetewohiraku.filebackupprovider");
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.filebackupprovider/auto_complete_word");
        // Nothing came from the server yet.
        assertNull(resolver.openFileDescriptor(uri, "r"));

        // The local copy starts longer than what is written next. After writing "new", the file
        // holds only "new", so write mode truncates the file.
        write(FileBackup.Target.AutoCompleteWord.getLocalFile(context), "a longer old text");
        try (OutputStream out = new FileOutputStream(resolver.openFileDescriptor(uri, "w").getFileDescriptor())) {
            out.write("new".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("new", new String(Files.readAllBytes(
                FileBackup.Target.AutoCompleteWord.getLocalFile(context).toPath()), StandardCharsets.UTF_8));

        // Once a server copy exists, reading returns it, not the local copy written above.
        write(FileBackup.Target.AutoCompleteWord.getServerFile(context), "from server");
        assertEquals("from server", read(uri));
        // An unknown target name gives a null descriptor, not an exception.
        assertNull(resolver.openFileDescriptor(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.filebackupprovider/other"), "r"));
    }
}
