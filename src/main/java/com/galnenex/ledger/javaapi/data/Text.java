/*
 * Wraps a string as a ledger text value, compared by its contents.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Objects;

/** A text value. */
public final class Text extends Value {
  private final String value;

  public Text(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    // Null-tolerant through Objects.equals; a Text is never equal to a Party holding the same
    // string.
    return o instanceof Text && Objects.equals(value, ((Text) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Text(" + value + ")";
  }
}
