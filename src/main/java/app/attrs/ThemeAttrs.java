package app.attrs;

public final class ThemeAttrs {
  /**
   * Final fixes only the reference; the elements stay writable by any caller.
   */
  public static final int[] ATTRS = {
    16842948,
    16842964,
    2130968811,
    2130969144,
    2130969588,
    2130969638,
    2130969739,
    2130969777,
    2130969778
  };
}
