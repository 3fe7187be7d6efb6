package com.galnenex.ledger.javaapi.data;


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
    return o instanceof Text && java.util.Objects.equals(value, ((Text) o).value);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Text(" + value + ")";
  }
}
