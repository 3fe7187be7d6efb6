package com.galnenex.ledger.javaapi.data;

import java.math.BigDecimal;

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
    return o instanceof Numeric && java.util.Objects.equals(value, ((Numeric) o).value);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return "Numeric(" + value + ")";
  }
}
