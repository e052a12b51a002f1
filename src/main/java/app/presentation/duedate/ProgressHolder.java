/*
 * Holds one int set at construction and exposes it read-only.
 */
package app.presentation.duedate;

public final class ProgressHolder {
  private int value;

  public ProgressHolder(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
