/*
 * Holds one ordered attribute array: two literal ids followed by seven theme attributes from the
 * app's R class.
 */
package app.attrs;

import de.selvivo.android.R;

public final class ThemeAttrs {
  public static final int[] ATTRS = {
    16842948,
    16842964,
    R.attr.themeAttrA,
    R.attr.themeAttrB,
    R.attr.themeAttrC,
    R.attr.themeAttrD,
    R.attr.themeAttrE,
    R.attr.themeAttrF,
    R.attr.themeAttrG
  };
}
