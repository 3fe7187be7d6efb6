/*
 * Wraps a decimal ledger value in a BigDecimal, compared with BigDecimal's own equality.
 */
package com.galnenex.ledger.javaapi.data;

import java.math.BigDecimal;
import java.util.Objects;

/** A decimal number. */
public final class Numeric extends Value {
  private final BigDecimal value;

  public Numeric(BigDecimal value) {
    this.value = value;
  }

  public BigDecimal getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    // BigDecimal.equals also compares scale, so Numeric(1.0) and Numeric(1.00) are not equal.
    return o instanceof Numeric && Objects.equals(value, ((Numeric) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Numeric(" + value + ")";
  }
}
