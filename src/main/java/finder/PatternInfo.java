/*
 * Records a matched pattern's bucket and counts, with two points at the left and right x positions
 * on the given row.
 */
package finder;

import com.google.zxing.ResultPoint;

public final class PatternInfo {
   public final int[] counts;
   public final int bucket;
   public final ResultPoint[] points;

   public PatternInfo(int bucket, int[] counts, int left, int right, int row) {
      this.bucket = bucket;
      // Stores the caller's array itself, so later changes to that array show through.
      this.counts = counts;
      float middleY = (float)row;
      this.points = new ResultPoint[]{new ResultPoint((float)left, middleY), new ResultPoint((float)right, middleY)};
   }

   public ResultPoint[] getPoints() {
      return this.points;
   }

   public int[] getCounts() {
      return this.counts;
   }

   public int getBucket() {
      return this.bucket;
   }

   @Override
   public boolean equals(Object rhs) {
      if (!(rhs instanceof PatternInfo)) {
         return false;
      } else {
         PatternInfo prcRhs = (PatternInfo)rhs;
         // Equality and hash use only bucket, so infos with different counts or points but the
         // same bucket are equal.
         return this.bucket == prcRhs.bucket;
      }
   }

   @Override
   public int hashCode() {
      return this.bucket;
   }
}
