package unnamed;

/**
 * A mutable holder for a single string.
 */
public final class ValueHolder {
  public String value;

  public ValueHolder(String value) {
    this.value = value;
  }
}
