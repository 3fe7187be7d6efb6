package com.galnenex.ledger.javaapi.data;


/** A party identifier. */
public final class Party extends Value {
  private final String value;

  public Party(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Party && java.util.Objects.equals(value, ((Party) o).value);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Party(" + value + ")";
  }
}
