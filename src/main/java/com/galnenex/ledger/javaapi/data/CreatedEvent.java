/*
 * Holds a created contract as the ledger reports it; ContractCompanion reads its id, arguments,
 * agreement text, parties and, for keyed templates, its key to build a typed contract. The event
 * itself does no decoding.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** The ledger's report of a created contract, which a caller brings back and decodes. */
public final class CreatedEvent {
  private final Identifier templateId;
  private final String contractId;
  private final DamlRecord arguments;
  private final Optional<String> agreementText;
  /**
   * Empty for a template without a key; WithKey decodes a present key with keyFromValue.
   */
  private final Optional<Value> contractKey;
  private final Set<String> signatories;
  private final Set<String> observers;
  private final Map<Identifier, Value> interfaceViews;

  public CreatedEvent(Identifier templateId, String contractId, DamlRecord arguments, Optional<String> agreementText,
      Optional<Value> contractKey, Set<String> signatories, Set<String> observers,
      Map<Identifier, Value> interfaceViews) {
    this.templateId = templateId;
    this.contractId = contractId;
    this.arguments = arguments;
    this.agreementText = agreementText;
    this.contractKey = contractKey;
    // The party sets and views are copied into unmodifiable collections, so later changes to the
    // caller's sets do not reach the event; Set.copyOf and Map.copyOf throw on null elements, keys
    // or values.
    this.signatories = Set.copyOf(signatories);
    this.observers = Set.copyOf(observers);
    this.interfaceViews = Map.copyOf(interfaceViews);
  }

  public Identifier getTemplateId() {
    return templateId;
  }

  public String getContractId() {
    return contractId;
  }

  public DamlRecord getArguments() {
    return arguments;
  }

  public Optional<String> getAgreementText() {
    return agreementText;
  }

  public Optional<Value> getContractKey() {
    return contractKey;
  }

  public Set<String> getSignatories() {
    return signatories;
  }

  public Set<String> getObservers() {
    return observers;
  }

  /** The contract's view for each interface it implements that the subscription asked for, by interface id. */
  public Map<Identifier, Value> getInterfaceViews() {
    return interfaceViews;
  }
}
