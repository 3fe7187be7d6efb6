package com.galnenex.ledger.javaapi.data.codegen;

import java.util.Optional;
import java.util.Set;

/** A contract of a keyed template, with its decoded key when the ledger reported one. */
public abstract class ContractWithKey<Id, Data, Key> extends Contract<Id, Data> {
  public final Optional<Key> key;

  protected ContractWithKey(Id id, Data data, Optional<String> agreementText, Optional<Key> key,
      Set<String> signatories, Set<String> observers) {
    super(id, data, agreementText, signatories, observers);
    this.key = key;
  }

  @Override
  public boolean equals(Object o) {
    return super.equals(o) && key.equals(((ContractWithKey<?, ?, ?>) o).key);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + key.hashCode();
  }
}
