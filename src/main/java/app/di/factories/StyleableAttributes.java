/*
 * Attribute id array holding the single arcColor entry, for styleable attribute reads.
 */
package app.di.factories;

import de.selvivo.android.R;

public final class StyleableAttributes {
  public static final int[] attributeIds = new int[] {R.attr.arcColor};
}
