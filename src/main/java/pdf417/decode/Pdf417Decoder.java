/*
 * Decodes PDF417 barcodes from a binary bitmap with ZXing. The detector finds a set of points for
 * each symbol. Each point set is decoded with column widths estimated from those points, and each
 * decoded symbol becomes a Result carrying text, raw bytes, points and metadata. decodeAll returns
 * every symbol found, while decode asks for a single detection and returns the first result or
 * throws NotFoundException. No state is kept between calls.
 */
package pdf417.decode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

/**
 * This class can decode a PDF417 barcode in an image.
 */
public final class Pdf417Decoder implements Reader {

  /**
   * Shared zero-length array handed to toArray so that it allocates a result array of the right
   * size.
   */
  public static final Result[] EMPTY_RESULTS = new Result[0];

  public static Result[] decodeAll(BinaryBitmap image,
                                   Map<DecodeHintType, ?> hints,
                                   boolean multiple) throws ChecksumException, FormatException, NotFoundException {
    List<Result> results = new ArrayList<>();
    // With multiple set to false, the detector is asked for one symbol; with true it may return
    // several point sets, and each is decoded in turn below.
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // Points 4 to 7 go to the scanning decoder as its bounding points. An exception from any
      // symbol propagates out and discards the results already built.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
      Result result = new Result(decoderResult.getText(),
          decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // The cast expects getOther to hold PDF417ResultMetadata or null; null skips the extra
      // metadata entry.
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(EMPTY_RESULTS);
  }

  /**
   * Takes the largest horizontal span among four point pairs. Pairs 6-2 and 7-3 are scaled by
   * 17/18 with integer division, and a missing point counts as 0. Example: spans 100, 90, 95 and
   * 80 give max(100, 85) and max(95, 75), so 100.
   */
  public static int getMaxWidth(ResultPoint[] p) {
    return Math.max(
        Math.max(getWidthDifference(p[ 0],p[ 4]), getWidthDifference(p[ 6],p[ 2]) * 17 / 18),
        Math.max(getWidthDifference(p[ 1],p[ 5]), getWidthDifference(p[ 7],p[ 3]) * 17 / 18));
  }

  /**
   * Absolute x distance truncated to int; a null point gives 0, so it cannot raise the maximum.
   */
  public static int getWidthDifference(ResultPoint a, ResultPoint b) {
    return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
  }

  /**
   * Uses the same pairs and scaling as getMaxWidth but keeps the smallest span. Example: spans
   * 100, 90, 95 and 80 give min(100, 85) and min(95, 75), so 75.
   */
  public static int getMinWidth(ResultPoint[] p) {
    return Math.min(
        Math.min(getMinDifference(p[ 0],p[ 4]), getMinDifference(p[ 6],p[ 2]) * 17 / 18),
        Math.min(getMinDifference(p[ 1],p[ 5]), getMinDifference(p[ 7],p[ 3]) * 17 / 18));
  }

  /**
   * Like getWidthDifference, but a null point gives Integer.MAX_VALUE so that pair does not lower
   * the minimum.
   */
  public static int getMinDifference(ResultPoint a, ResultPoint b) {
    return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    // Requests a single detection and keeps only the first result.
    Result[] results = decodeAll(image, hints, false);
    // An empty array means nothing was decoded, which is reported as NotFoundException.
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  /**
   * Nothing is cached between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {
  }
}
