/*
 * Holds an ordered, unmodifiable list of ledger values, compared element by element.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.List;

/** A list of values in order; built by {@link DamlCollectors#toDamlList}. */
public final class DamlList extends Value {
  private final List<Value> values;

  public DamlList(List<Value> values) {
    // List.copyOf detaches the list from the caller's and throws NullPointerException on a null
    // element.
    this.values = List.copyOf(values);
  }

  public List<Value> getValues() {
    return values;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DamlList && values.equals(((DamlList) o).values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "DamlList" + values;
  }
}
