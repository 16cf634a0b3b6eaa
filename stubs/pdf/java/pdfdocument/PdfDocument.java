/*
 * Stand-in of the PDF library the app names (no registry serves it under these names): the work is
 * handed on to Apache PDFBox. The file is opened at once; one whose user password is not empty is
 * opened when its password is set.
 */
package pdfdocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pdfimage.PdfImageObject;

public class PdfDocument {
    // JPEG and JPEG 2000 images are kept encoded: their bytes are then an image file.
    private static final List<String> IMAGE_FILE_FILTERS = List.of(COSName.DCT_DECODE.getName(), COSName.JPX_DECODE.getName());

    private final File mFile;
    private PDDocument mDocument;
    private boolean mEncrypted;

    public PdfDocument(String path) throws IOException {
        mFile = new File(path);
        try {
            mDocument = Loader.loadPDF(mFile);
            mEncrypted = mDocument.isEncrypted();
        } catch (InvalidPasswordException e) {
            mEncrypted = true;
        }
    }

    public boolean isEncrypted() {
        return mEncrypted;
    }

    public void setPassword(char[] password) throws IOException {
        PDDocument document = Loader.loadPDF(mFile, new String(password));
        if (mDocument != null) {
            mDocument.close();
        }
        mDocument = document;
    }

    public List<PdfImageObject> getImages() throws IOException {
        if (mDocument == null) {
            throw new IOException("no password set for " + mFile);
        }
        List<PdfImageObject> images = new ArrayList<>();
        for (PDPage page : mDocument.getPages()) {
            PDResources resources = page.getResources();
            for (COSName name : resources.getXObjectNames()) {
                PDXObject object = resources.getXObject(name);
                if (object instanceof PDImageXObject) {
                    images.add(new PdfImageObject((PDImageXObject) object));
                }
            }
        }
        return images;
    }

    public InputStream openImageStream(PdfImageObject image) throws IOException {
        return image.getXObject().createInputStream(IMAGE_FILE_FILTERS);
    }
}
