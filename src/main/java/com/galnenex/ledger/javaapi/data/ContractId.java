/*
 * Wraps a contract id string as a ledger value so it can sit inside records, lists and variants,
 * and answers asContractId with itself.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Optional;

/** A contract id as a ledger value. */
public final class ContractId extends Value {
  private final String value;

  public ContractId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public Optional<ContractId> asContractId() {
    return Optional.of(this);
  }

  @Override
  public boolean equals(Object o) {
    // Compares the string alone, in step with hashCode, so ids can key maps and sets.
    return o instanceof ContractId && value.equals(((ContractId) o).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ContractId(" + value + ")";
  }
}
