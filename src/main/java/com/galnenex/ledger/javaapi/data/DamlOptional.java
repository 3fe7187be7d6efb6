/*
 * Wraps an optional ledger value; of turns a Java Optional into one and shares EMPTY for every
 * absent case.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Optional;

/** An optional value: empty, or holding one value. */
public final class DamlOptional extends Value {
  public static final DamlOptional EMPTY = new DamlOptional(Optional.empty());

  private final Optional<Value> value;

  private DamlOptional(Optional<Value> value) {
    this.value = value;
  }

  public static DamlOptional of(Optional<? extends Value> value) {
    // Rewraps the value so that an Optional of a subtype becomes an Optional<Value>.
    return value.isPresent() ? new DamlOptional(Optional.of(value.get())) : EMPTY;
  }

  public Optional<Value> getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DamlOptional && value.equals(((DamlOptional) o).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    // An empty one prints as DamlOptional(), a full one as DamlOptional(Int64(5)).
    return "DamlOptional(" + value.map(Object::toString).orElse("") + ")";
  }
}
