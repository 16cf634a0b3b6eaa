/*
 * Extends ZXing's OneDReader with fixed-size count and weight arrays, plus static helpers for
 * matching and adjusting count arrays. isFinderPattern tests four counts against a ratio range and
 * a spread limit. findBestPattern picks a pattern index by variance. decrementSmallest and
 * incrementLargest each change one histogram entry, chosen by its weight. The arrays are allocated
 * once per instance and returned directly by the getters, so callers share them.
 */
package finder;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

public abstract class FinderHistograms extends OneDReader {
   public final int[] histogram = new int[8];
   public final float[] weights = new float[4];
   public final float[] scores = new float[4];
   /**
    * Both halves have length 4, which is half of histogram's 8.
    */
   public final int[] firstHalf = new int[histogram.length / 2];
   public final int[] secondHalf = new int[histogram.length / 2];
   public final int[] sizes = new int[4];

   /**
    * For counts {4,4,1,1} the ratio is 8/10 = 0.8, which is in range, and the maximum 4 is below
    * 10 × the minimum 1, so the result is true.
    */
   public static boolean isFinderPattern(int[] sizeBuckets) {
      int a = sizeBuckets[0];
      int b = sizeBuckets[1];
      int d = sizeBuckets[3];
      int c = sizeBuckets[2];
      int maxVariance = a + b;
      // Share of the first two counts in the total must lie in the accepted range
      float ratio = (float)maxVariance / (float)(maxVariance + c + d);
      // If all four counts are zero, the ratio is NaN, both comparisons fail, and the result is
      // false.
      if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
         int minValue = 2147483647;
         int maxValue = -2147483648;
         int[] array = sizeBuckets;

         for(int i = 0; i < sizeBuckets.length; ++i) {
            int value = array[i];
            if (value > maxValue) {
               maxValue = value;
            }

            if (value < minValue) {
               minValue = value;
            }
         }

         return maxValue < 10 * minValue;
      } else {
         return false;
      }
   }

   /**
    * The first pattern in array order with a variance under 0.2 wins, and later patterns are not
    * compared.
    */
   public static int findBestPattern(int[] pattern, int[][] patterns) throws NotFoundException {
      for(int i = 0; i < patterns.length; ++i) {
         float variance = OneDReader.patternMatchVariance(pattern, patterns[i], 0.45F);
         if (variance < 0.2F) {
            return i;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   /**
    * On ties the lowest index is kept, and weights must be at least as long as histogram;
    * incrementLargest scans the same way for the largest weight.
    */
   public static void decrementSmallest(int[] histogram, float[] weights) {
      int i = 0;
      float smallest = weights[i];

      for(int j = 1; j < histogram.length; ++j) {
         if (weights[j] < smallest) {
            i = j;
            smallest = weights[j];
         }
      }

      --histogram[i];
   }

   public static void incrementLargest(int[] histogram, float[] weights) {
      int i = 0;
      float greatest = weights[i];

      for(int j = 1; j < histogram.length; ++j) {
         if (weights[j] > greatest) {
            i = j;
            greatest = weights[j];
         }
      }

      ++histogram[i];
   }

   public final int[] getHistogram() {
      return this.histogram;
   }

   public final int[] getSizes() {
      return this.sizes;
   }

   public final int[] getSecondHalf() {
      return this.secondHalf;
   }

   public final float[] getScores() {
      return this.scores;
   }

   public final int[] getFirstHalf() {
      return this.firstHalf;
   }

   public final float[] getWeights() {
      return this.weights;
   }
}
