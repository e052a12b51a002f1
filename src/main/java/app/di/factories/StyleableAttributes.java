package app.di.factories;

public final class StyleableAttributes {
  /**
   * One entry, so 0 is the only valid index into this array.
   */
  public static final int[] attributeIds = new int[] {2130968848};
}
