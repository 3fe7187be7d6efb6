package com.galnenex.ledger.javaapi.data;

import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;

/** Names the template a subscription asks for, and turns its created events into typed contracts. */
public final class ContractFilter<Ct> {
  private final ContractCompanion<Ct, ?, ?> companion;

  private ContractFilter(ContractCompanion<Ct, ?, ?> companion) {
    this.companion = companion;
  }

  public static <Ct> ContractFilter<Ct> of(ContractCompanion<Ct, ?, ?> companion) {
    return new ContractFilter<>(companion);
  }

  public Identifier getTemplateId() {
    return companion.TEMPLATE_ID;
  }

  /** Decodes an event of the filter's template; an event of another template throws IllegalArgumentException. */
  public Ct toContract(CreatedEvent event) {
    if (!companion.TEMPLATE_ID.equals(event.getTemplateId())) {
      throw new IllegalArgumentException("Expected an event of " + companion.TEMPLATE_ID + " but got " + event.getTemplateId());
    }
    return companion.fromCreatedEvent(event);
  }
}
