/*
 * Builds an AlbumInfo for an album folder, preferring an XML info file and falling back to listing
 * the folder's files. A same-named file inside a patch directory can override any album file.
 * Patch directories are the entries of the sibling "patches" folder whose names start with the
 * album folder name, searched from the highest-sorting name down. Parsed XML results are kept in a
 * static cache keyed by the info file path and reused while its modification time is unchanged.
 * After loading, an album that names an achievement is hidden unless the database shows it
 * achieved.
 */
package jp.co.telvitia.SubetewoHiraku.album;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class AlbumInfoLoader {
    private static final String TAG = "AlbumInfoLoader";
    /**
     * load appends "album/" or "xalbum/" to this base, and each content URI then adds its path
     * relative to the album folder's parent.
     */
    private static final String CONTENT_URI = "content://jp.co.telvitia.subetewohiraku.imageprovider/";
    /**
     * Shared by all calls with no locking. Entries are added only by full loads and are replaced
     * when the info file's modification time changes.
     */
    private static final Map<String, CacheEntry> CACHE = new HashMap<>();
    private static final String INFO_FILENAME = "info.xml";

    private static File getAlbumFile(File albumFolder, String filename) {
        File patchFile = null;

        // For album "A", entries such as "A_1" and "A_2" qualify, and so would "AB", since only
        // the prefix is checked.
        File patchFolder = new File(albumFolder.getParent(), "patches");
        if (FileUtil.canReadDir(patchFolder)) {
            String prefix = albumFolder.getName();
            File[] files = patchFolder.listFiles((dir, name) -> name.startsWith(prefix));

            if (files != null) {
                // Sorted descending by path, so "A_2" is tried before "A_1", and the first patch
                // directory holding a readable copy wins.
                Arrays.sort(files, (o1, o2) -> o2.compareTo(o1));

                for (File file : files) {
                    File targetFile = new File(file, filename);
                    if (FileUtil.canReadFile(targetFile)) {
                        patchFile = targetFile;
                        break;
                    }
                }
            }
        }

        if (patchFile != null) {
            return patchFile;
        }

        // Falls back to the album's own file, which may not exist. Callers check that it is
        // readable.
        return new File(albumFolder, filename);
    }

    private static File getInfoFile(File albumFolder) {
        // A readable <parent>/patch/<album>.info takes precedence over every info.xml, including
        // those in patch directories.
        File patchFile = new File(albumFolder.getParent(), "patch/" + albumFolder.getName() + ".info");
        if (FileUtil.canReadFile(patchFile)) {
            return patchFile;
        }
        return getAlbumFile(albumFolder, INFO_FILENAME);
    }

    static public boolean existsAlbum(File albumFolder) {
        // An album also counts as existing when its folder is absent but at least one patches
        // entry starts with its name.
        if (FileUtil.canReadDir(albumFolder)) {
            return true;
        }

        File patchesFolder = new File(albumFolder.getParent(), "patches");
        if (!FileUtil.canReadDir(patchesFolder)) {
            return false;
        }

        String prefix = albumFolder.getName();
        File[] patchFiles = patchesFolder.listFiles((dir, name) -> name.startsWith(prefix));
        return patchFiles != null && patchFiles.length > 0;
    }


    public static File[] getPatchDirs(File albumFolder) {
        File patchesFolder = new File(albumFolder.getParent(), "patches");
        if (!FileUtil.canReadDir(patchesFolder)) {
            return new File[0];
        }

        String prefix = albumFolder.getName();
        // Returned unsorted, in listFiles order, and never null.
        File[] patchDirs = patchesFolder.listFiles((dir, name) -> name.startsWith(prefix));
        if (patchDirs == null) {
            return new File[0];
        }

        return patchDirs;
    }

    static public AlbumInfo load(Context context, File albumFolder, boolean loadAll) {
        if (!existsAlbum(albumFolder)) {
            return null;
        }

        // AlbumManager.isInternal chooses the provider path segment appended to CONTENT_URI.
        String providerName = AlbumManager.isInternal(albumFolder.getName()) ? "xalbum/" : "album/";

        AlbumInfo result = null;
        String providerUri = CONTENT_URI + providerName;
        File infoFile = getInfoFile(albumFolder);
        if (FileUtil.canReadFile(infoFile)) {
            result = loadFromXml(context, albumFolder, infoFile, providerUri, loadAll);
        }

        // A null XML result, from a missing file, a wrong root element or a parse failure, falls
        // back to the directory. With loadAll every file becomes a content entry; otherwise only
        // the title, the date and up to three thumbnails are filled.
        if (result == null) {
            if (loadAll) {
                result = loadContentsFromDir(albumFolder, providerUri);
            } else {
                result = loadAlbumFromDir(albumFolder, providerUri);
            }
        }

        // The check also applies to cached results, so a cached album stays hidden until its
        // achievement is met. It opens its own database for the lookup.
        if (result != null && result.mAchievement != null) {
            MyDatabaseManager database = new MyDatabaseManager(context);
            if (!AchievementChecker.isAchieved(database, result.mAchievement)) {
                return null;
            }
        }

        return result;
    }

    private static List<AlbumInfo.ContentInfo> getContentInfoList(Context context, Element root, String targetNodeName, File albumFolder, String providerUri) {
        List<AlbumInfo.ContentInfo> result = new LinkedList<>();
        // getElementsByTagName searches all descendants, so every matching section and every
        // nested item element is collected in document order.
        NodeList nodeList = root.getElementsByTagName(targetNodeName);
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element rootNode = (Element) nodeList.item(i);
            NodeList childNodes = rootNode.getElementsByTagName("item");

            for (int j = 0; j < childNodes.getLength(); j++) {
                Element node = (Element) childNodes.item(j);

                String category = "";
                if (node.hasAttribute("category")) {
                    category = node.getAttribute("category");
                }

                AlbumInfo.ContentInfo info = null;
                // "oshogyo" items resolve against the documents path with no patch lookup. Every
                // other category, including a missing attribute, resolves inside the album folder.
                switch (category) {
                    case "oshogyo":
                        info = getContentInfoOshogyo(context, node);
                        break;

                    default:
                        info = getContentInfoDefault(node, albumFolder, providerUri);
                        break;
                }

                // Items whose file cannot be read come back null and are skipped.
                if (info != null) {
                    result.add(info);
                }
            }
        }

        return result;
    }

    private static String getChildElementText(Element root, String nodeName) {
        NodeList nodeList = root.getElementsByTagName(nodeName);
        if (nodeList.getLength() > 0) {
            String str = nodeList.item(0).getTextContent();
            str = str.trim();
            // Trims the ends and collapses the whitespace around each line break, so "  a  \n   b
            // " becomes "a\nb".
            str = str.replaceAll("\\s*\\n\\s*", "\n");
            return str;
        }
        return null;
    }

    private static AlbumInfo loadAlbumFromDir(File albumFolder, String providerUri) {
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.mTitle = albumFolder.getName();
        albumInfo.mCreateDate = new Date(albumFolder.lastModified());
        albumInfo.mPackaged = true;

        // On this path mContentInfoList stays null, and the title and date come from the folder
        // itself.
        albumInfo.mContentListUri = Uri.parse("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/" + albumFolder.getName());
        ArrayList<Uri> thumbnails = new ArrayList<>();
        // Only names whose extension maps to an image MIME type qualify, and at most three are
        // kept, in listing order.
        for (File file : FileUtil.listFilesOrEmpty(albumFolder, (dir, name) -> {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
            return mimeType != null && mimeType.startsWith("image");
        })) {
            String uri = providerUri + albumFolder.getName() + "/" + file.getName();
            thumbnails.add(Uri.parse(uri));
            if (thumbnails.size() >= 3) {
                break;
            }
        }
        albumInfo.mThumbnails = thumbnails;
        return albumInfo;
    }

    private static AlbumInfo.ContentInfo getContentInfoDefault(Element node, File albumFolder, String providerUri) {
        AlbumInfo.ContentInfo info = null;
        File file = getAlbumFile(albumFolder, node.getAttribute("file"));

        String absAlbumFolder = albumFolder.getParent();
        // Returns null when the file is unreadable or the folder has no parent, which lets the
        // caller drop the item.
        if (absAlbumFolder != null && FileUtil.canReadFile(file)) {
            info = new AlbumInfo.ContentInfo();
            // The URI path is the file path with the album folder's parent prefix removed.
            // /x/albums/A/p.jpg gives "A/p.jpg", and a patched /x/albums/patches/A_2/p.jpg gives
            // "patches/A_2/p.jpg".
            String uri = providerUri + file.getAbsolutePath().replace(absAlbumFolder.concat("/"), "");
            info.mUri = Uri.parse(uri);
            info.mCreateDate = new Date(file.lastModified());

            if (node.hasAttribute("mime_type")) {
                info.mMimeType = node.getAttribute("mime_type");
            } else {
                MimeTypeMap typeMap = MimeTypeMap.getSingleton();
                // The MIME type can be null when the extension is unknown.
                info.mMimeType = typeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            }

            if (node.hasAttribute("title")) {
                info.mTitle = node.getAttribute("title");
            } else {
                info.mTitle = file.getName();
            }

            if (node.hasAttribute("option")) {
                info.mOption = node.getAttribute("option");
            } else {
                info.mOption = "";
            }

            try {
                if (node.hasAttribute("page")) {
                    info.mPage = Integer.parseInt(node.getAttribute("page"));
                } else {
                    info.mPage = -1;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            info.mFileName = file.getName();
        }
        return info;
    }

    private static AlbumInfo.ContentInfo getContentInfoOshogyo(Context context, Element node) {
        AlbumInfo.ContentInfo info;
        // The file attribute is resolved under the documents path with no patch lookup, and an
        // unreadable file yields null.
        File file = new File(FileUtil.getDocumentsPath(context), node.getAttribute("file"));
        if (!FileUtil.canReadFile(file)) {
            return null;
        }

        // Strips the last extension: "book.pdf" gives "book", "a.b.pdf" gives "a.b", and a name
        // with no dot is unchanged. This base name keys both the index file and the password URI.
        String passwordFilename = file.getName().replaceFirst("\\.[^.]*$", "");

        info = new AlbumInfo.ContentInfo();
        info.mUri = Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfprovider/oshogyo/" + file.getName());
        info.mCreateDate = new Date(file.lastModified());

        if (node.hasAttribute("mime_type")) {
            info.mMimeType = node.getAttribute("mime_type");
        } else {
            MimeTypeMap typeMap = MimeTypeMap.getSingleton();
            info.mMimeType = typeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        }

        if (node.hasAttribute("title")) {
            info.mTitle = node.getAttribute("title");
        } else {
            info.mTitle = file.getName();
        }

        if (node.hasAttribute("option")) {
            info.mOption = node.getAttribute("option");
        } else {
            info.mOption = "";
        }

        File indexFile = new File(FileUtil.getDocumentsPath(context), passwordFilename + ".index");
        // mIndexUri is set only when a readable <base>.index exists beside the file; otherwise it
        // stays "". The password URI is set in every case.
        if (FileUtil.canReadFile(indexFile)) {
            info.mIndexUri = "content://jp.co.telvitia.subetewohiraku.pdfprovider/oshogyo/" + passwordFilename + ".index";
        }

        info.mPasswordUri = "content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/" + passwordFilename;
        info.mFileName = file.getName();

        try {
            if (node.hasAttribute("page")) {
                info.mPage = Integer.parseInt(node.getAttribute("page"));
            } else {
                info.mPage = -1;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return info;
    }

    private static AlbumInfo loadFromXml(Context context, File albumFolder, File infoFile, String providerUri, boolean cache) {
        // A cached entry is returned whenever the modification time matches exactly, even on a
        // non-caching call, so a summary request may get the fully loaded result.
        CacheEntry cacheEntry = CACHE.get(infoFile.getAbsolutePath());
        if (cacheEntry != null) {
            if (cacheEntry.lastModified == infoFile.lastModified()) {
                return cacheEntry.info;
            }
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(infoFile);
            Element rootNode = document.getDocumentElement();
            // A document whose root element is not album_info is rejected, and load then falls
            // back to the directory.
            if (!rootNode.getNodeName().equals("album_info")) {
                Log.e(TAG, "illegal root node " + rootNode.getNodeName());
                return null;
            }

            AlbumInfo info = new AlbumInfo();
            info.mTitle = rootNode.hasAttribute("title") ? rootNode.getAttribute("title") : albumFolder.getName();
            info.mCreator = rootNode.hasAttribute("creator") ? rootNode.getAttribute("creator") : null;
            // Dates must be yyyy/MM/dd. An unparsable value throws ParseException, which makes the
            // whole XML load return null.
            info.mCreateDate = rootNode.hasAttribute("create_date") ? new SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(rootNode.getAttribute("create_date")) : null;
            info.mDescription = getChildElementText(rootNode, "description");
            boolean isPackaged = true;
            if (rootNode.hasAttribute("packaged")) {
                // parseBoolean gives true only for "true", ignoring case, so any other value turns
                // packaging off. An absent attribute keeps the default of true.
                isPackaged = Boolean.parseBoolean(rootNode.getAttribute("packaged"));
            }
            info.mPackaged = isPackaged;
            info.mContentListUri = Uri.parse("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/" + albumFolder.getName());

            info.mThumbnails = new ArrayList<>();
            // Thumbnails keep only the URIs of the readable "thumbnails" items.
            for (AlbumInfo.ContentInfo contentInfo : getContentInfoList(context, rootNode, "thumbnails", albumFolder, providerUri)) {
                info.mThumbnails.add(contentInfo.mUri);
            }

            // The cache flag also means load-all: content entries are resolved, and the result is
            // stored, only on full loads.
            if (cache) {
                info.mContentInfoList = getContentInfoList(context, rootNode, "contents", albumFolder, providerUri);
            }

            info.mAchievement = rootNode.hasAttribute("achievement") ? rootNode.getAttribute("achievement") : null;

            if (cache) {
                CACHE.put(infoFile.getAbsolutePath(), new CacheEntry(info, infoFile.lastModified()));
            }

            return info;
        } catch (ParserConfigurationException | SAXException | IOException | ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static AlbumInfo loadContentsFromDir(File albumFolder, String providerUri) {
        AlbumInfo info = new AlbumInfo();
        info.mContentInfoList = new LinkedList<>();

        try {
            // Every entry of the folder becomes a content item titled by its file name. No
            // options, pages or thumbnails are set.
            for (File file : FileUtil.listFilesOrThrow(albumFolder)) {
                AlbumInfo.ContentInfo contentInfo = new AlbumInfo.ContentInfo();
                contentInfo.mUri = Uri.parse(providerUri + albumFolder.getName() + "/" + file.getName());
                contentInfo.mCreateDate = new Date(file.lastModified());

                MimeTypeMap typeMap = MimeTypeMap.getSingleton();
                contentInfo.mMimeType = typeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                contentInfo.mTitle = file.getName();
                contentInfo.mFileName = file.getName();
                info.mContentInfoList.add(contentInfo);
            }
        } catch (UncheckedIOException e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }

    /**
     * Pairs a parsed result with the info file's modification time at parse time, which
     * loadFromXml compares on each lookup.
     */
    public static class CacheEntry {
        final AlbumInfo info;
        final long lastModified;

        public CacheEntry(AlbumInfo info, long lastModified) {
            this.info = info;
            this.lastModified = lastModified;
        }
    }
}
