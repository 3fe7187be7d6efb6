/*
 * Wraps a party identifier string as a ledger value, kept apart from Text even for the same
 * string.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Objects;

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
    // Objects.equals allows a null string, and two null parties are equal.
    return o instanceof Party && Objects.equals(value, ((Party) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Party(" + value + ")";
  }
}
