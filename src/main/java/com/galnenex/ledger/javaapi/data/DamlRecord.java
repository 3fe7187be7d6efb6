/*
 * Holds a ledger record as an unmodifiable list of labelled fields; Field pairs a label with its
 * value, and both types compare by content.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.List;
import java.util.Objects;

/** A ledger record: labelled fields in declaration order. */
public final class DamlRecord extends Value {
  private final List<Field> fields;

  public DamlRecord(List<Field> fields) {
    // Fields keep the given order and equality depends on it: [a=x, b=y] and [b=y, a=x] differ.
    this.fields = List.copyOf(fields);
  }

  public List<Field> getFields() {
    return fields;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DamlRecord && fields.equals(((DamlRecord) o).fields);
  }

  @Override
  public int hashCode() {
    return fields.hashCode();
  }

  @Override
  public String toString() {
    return "DamlRecord" + fields;
  }

  /** One labelled field of a record. */
  public static final class Field {
    private final String label;
    private final Value value;

    public Field(String label, Value value) {
      this.label = label;
      this.value = value;
    }

    public String getLabel() {
      return label;
    }

    public Value getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      // Objects.equals lets label and value be null; two fields match only when both parts do.
      return o instanceof Field && Objects.equals(label, ((Field) o).label) && Objects.equals(value, ((Field) o).value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(label, value);
    }

    @Override
    public String toString() {
      // Prints as label=value, giving records such as DamlRecord[owner=Party(alice)].
      return label + "=" + value;
    }
  }
}
