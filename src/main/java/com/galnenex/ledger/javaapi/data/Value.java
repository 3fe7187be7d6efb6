package com.galnenex.ledger.javaapi.data;

import java.util.Optional;

/** A ledger value: the common type of records, variants, primitives, lists, maps and contract ids. */
public abstract class Value {
  /** Empty for any value that is not a contract id. */
  public Optional<ContractId> asContractId() {
    return Optional.empty();
  }

  /** Empty for any value that is not a variant. */
  public Optional<Variant> asVariant() {
    return Optional.empty();
  }
}
