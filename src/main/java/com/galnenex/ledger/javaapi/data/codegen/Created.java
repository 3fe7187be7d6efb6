package com.galnenex.ledger.javaapi.data.codegen;

/** The result of a create: the new contract's typed id. */
public final class Created<CtId> {
  public final CtId contractId;

  public Created(CtId contractId) {
    this.contractId = contractId;
  }
}
