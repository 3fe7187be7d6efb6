/*
 * Wraps a 64-bit ledger integer, compared by value.
 */
package com.galnenex.ledger.javaapi.data;

/** A signed 64-bit integer. */
public final class Int64 extends Value {
  private final long value;

  public Int64(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Int64 && value == ((Int64) o).value;
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds both halves of the long, in step with equals on the raw value.
    return Long.hashCode(value);
  }

  @Override
  public String toString() {
    return "Int64(" + value + ")";
  }
}
