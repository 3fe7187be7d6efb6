/*
 * Holds a contract read from the ledger with its typed id and payload; subclasses supply the
 * companion, which gives the class name that toString prints. Equality and hashing cover all five
 * fields.
 */
package com.galnenex.ledger.javaapi.data.codegen;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * A contract read from the ledger: its id, its decoded payload (or, read through an interface, its
 * view), agreement text, signatories and observers.
 */
public abstract class Contract<Id, Data> {
  public final Id id;
  public final Data data;
  public final Optional<String> agreementText;
  public final Set<String> signatories;
  public final Set<String> observers;

  protected Contract(Id id, Data data, Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
    this.id = id;
    this.data = data;
    this.agreementText = agreementText;
    this.signatories = signatories;
    this.observers = observers;
  }

  protected abstract ContractTypeCompanion<? extends Contract<Id, Data>, Id, ?, Data> getCompanion();

  @Override
  public boolean equals(Object o) {
    // Requires the exact same runtime class, so contracts of two templates never compare equal
    // even when their fields are equal.
    if (o == null || o.getClass() != getClass()) {
      return false;
    }
    Contract<?, ?> other = (Contract<?, ?>) o;
    return id.equals(other.id) && data.equals(other.data) && agreementText.equals(other.agreementText)
        && signatories.equals(other.signatories) && observers.equals(other.observers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, data, agreementText, signatories, observers);
  }

  @Override
  public String toString() {
    // Prints the companion's class name first, e.g. for a companion named Dummy
    // Dummy.Contract(ContractId(#alice:0), ...), then each field in declaration order.
    return getCompanion().TEMPLATE_CLASS_NAME + ".Contract(" + id + ", " + data + ", " + agreementText + ", "
        + signatories + ", " + observers + ")";
  }
}
