/*
 * A rectangle whose four edges are changed in place. intersect narrows it against another box, and
 * isEmpty tests whether any area is left.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {

   /**
    * All edges start at zero, so a new or cleared rectangle is empty, and intersecting it keeps it
    * empty; set the edges before narrowing.
    */
   private float left = 0.0F;
   private float top = 0.0F;
   private float right = 0.0F;
   private float bottom = 0.0F;

   public final float getBottom() {
      return this.bottom;
   }

   public final float getLeft() {
      return this.left;
   }

   public final float getRight() {
      return this.right;
   }

   public final float getTop() {
      return this.top;
   }

   /**
    * Keeps the larger left and top and the smaller right and bottom. For example, (0,0,10,10)
    * intersected with (5,5,20,20) becomes (5,5,10,10). Disjoint boxes leave right below left,
    * which isEmpty reports.
    */
   public final void intersect(float left, float top, float right, float bottom) {
      this.left = Math.max(left, this.left);
      this.top = Math.max(top, this.top);
      this.right = Math.min(right, this.right);
      this.bottom = Math.min(bottom, this.bottom);
   }

   public final boolean isEmpty() {
      // The test uses >=, so zero width or zero height also counts as empty.
      return this.left >= this.right || this.top >= this.bottom;
   }

   public final void clear() {
      this.left = 0.0F;
      this.top = 0.0F;
      this.right = 0.0F;
      this.bottom = 0.0F;
   }

   public final void setBottom(float bottom) {
      this.bottom = bottom;
   }

   public final void setLeft(float left) {
      this.left = left;
   }

   public final void setRight(float right) {
      this.right = right;
   }

   public final void setTop(float top) {
      this.top = top;
   }

   @Override
   public final String toString() {
      return "MutableRect(" + GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1) + ")";
   }
}
