/*
 * Stand-in of the PDF library the app names (no registry serves it under these names): an image
 * object of a page, as Apache PDFBox reads it.
 */
package pdfimage;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class PdfImageObject {
    private final PDImageXObject mXObject;

    public PdfImageObject(PDImageXObject xObject) {
        mXObject = xObject;
    }

    public PDImageXObject getXObject() {
        return mXObject;
    }
}
