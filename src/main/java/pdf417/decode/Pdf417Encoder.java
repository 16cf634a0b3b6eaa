/*
 * Renders text as a PDF417 symbol in a BitMatrix through ZXing's PDF417 encoder. encode checks the
 * format and reads hints into the encoder and into margin and error-correction values.
 * encodeLowLevel then builds the barcode, turns it to match the shape of the requested width and
 * height, and picks the largest whole scale that fits. buildMatrix copies the modules into a
 * matrix surrounded by a blank margin. Modules are always one cell wide for every four cells tall
 * before scaling.
 */
package pdf417.decode;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import errors.Failures;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Encoder implements Writer {

  /**
   * Copies each cell equal to 1 into a matrix padded by whiteSpace on every side. Source row 0
   * goes to the lowest padded row and later rows move up, so the image is flipped vertically.
   * Example: 2 rows of 3 cells with whiteSpace 1 give width 5 and height 4, and row 0 lands at y
   * 2. The grid needs at least one row.
   */
  public static BitMatrix buildMatrix(byte[][] originalScale, int whiteSpace) {
    int width = originalScale[0].length + 2 * whiteSpace;
    int height = originalScale.length + 2 * whiteSpace;
    BitMatrix matrix = new BitMatrix(width, height);
    matrix.clear();
    for (int i = 0, y = matrix.getHeight() - whiteSpace - 1; i < originalScale.length; i++, y--) {
      byte[] row = originalScale[i];
      for (int j = 0; j < originalScale[0].length; j++) {
        if (row[j] == 1) {
          matrix.set(j + whiteSpace, y);
        }
      }
    }
    return matrix;
  }

  public static BitMatrix encodeLowLevel(PDF417 encoder, String contents, int errorCorrectionLevel,
      int width, int height, int margin) throws WriterException {
    // Generates the codewords and module grid that getBarcodeMatrix returns next, so this call
    // must come first.
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

    // Scale 1 by 4 makes each module one cell wide and four tall, the baseline used to choose
    // orientation and scale.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotates when the requested box is taller than wide but the grid is not, or the other way
    // round. Example: width 100 and height 300 with a grid of 20 rows by 60 columns rotate it to
    // 60 rows by 20 columns.
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      originalScale = rotate(originalScale);
      rotated = true;
    }

    // Integer division counts how many whole copies fit in each direction, and the smaller count
    // wins so the symbol fits both. Example: width 100 and height 300 against 20 columns and 60
    // rows give 5 and 5, so scale 5.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale;
    int aspectRatio = 4;
    scale = Math.min(scaleX, scaleY);

    // At scale 0 or 1 the baseline grid is kept. Larger scales regenerate the grid from the
    // unrotated matrix, so it has to be rotated again when the baseline was.
    if (scale > 1) {
      originalScale =
          encoder.getBarcodeMatrix()
              .getScaledMatrix(scale, scale * aspectRatio);
      if (rotated) {
        originalScale = rotate(originalScale);
      }
    }
    return buildMatrix(originalScale, margin);
  }

  /**
   * Turns the grid a quarter turn clockwise: cell [i][j] moves to [j][rows - i - 1], so a grid of
   * rows by cols becomes cols by rows. Example: in a 2 by 3 grid, cell [0][0] goes to [0][1].
   */
  public static byte[][] rotate(byte[][] array) {
    byte[][] temp = new byte[array[0].length][array.length];
    for (int i = 0; i < array.length; i++) {
      for (int j = 0; j < array[0].length; j++) {
        temp[j][array.length - i - 1] = array[i][j];
      }
    }
    return temp;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    // Delegates with no hints, so the defaults below apply.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType,?> hints) throws WriterException {
    // A format other than PDF_417 throws IllegalStateException, not a WriterException.
    if (format != BarcodeFormat.PDF_417) {
      Failures.fail("Can only encode PDF_417, but got ", format);
      return null;
    }

    PDF417 encoder = new PDF417();
    // Defaults are error-correction level 2 and a 30-cell margin; hints below can replace each
    // one.
    int errorCorrectionLevel = 2;
    int margin = 30;

    // Each hint value is read through toString, so text and boxed values both work. A null value
    // throws NullPointerException, and a malformed number, compaction name or charset name throws
    // an unchecked exception from its parser.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // Dimensions is cast directly, so this hint must hold a Dimensions object rather than
        // text.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(),
            dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(charset);
      }
    }
    return encodeLowLevel(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

}
