/*
 * Holds a variant as a constructor name and the value it carries, and answers asVariant with
 * itself so a caller holding a plain Value can reach it.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Objects;
import java.util.Optional;

/** A variant value: the name of one constructor and the value it carries. */
public final class Variant extends Value {
  private final String constructor;
  private final Value value;

  public Variant(String constructor, Value value) {
    this.constructor = constructor;
    this.value = value;
  }

  public String getConstructor() {
    return constructor;
  }

  public Value getValue() {
    return value;
  }

  @Override
  public Optional<Variant> asVariant() {
    return Optional.of(this);
  }

  @Override
  public boolean equals(Object o) {
    // Equal when the constructor names match and the carried values are equal; the constructor
    // must be non-null here, while the value may be null.
    return o instanceof Variant && constructor.equals(((Variant) o).constructor) && Objects.equals(value, ((Variant) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(constructor, value);
  }

  @Override
  public String toString() {
    return "Variant(" + constructor + ", " + value + ")";
  }
}
