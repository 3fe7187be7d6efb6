package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Value;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

/**
 * The companion of a generated interface {@code I}: the interface id that exercises through its
 * contract ids name, its choices, and the decoder of its view, through which it reads a contract's
 * view from a created event.
 */
public abstract class InterfaceCompanion<I, Id, View> extends ContractTypeCompanion<Contract<Id, View>, Id, I, View> {
  public final Function<String, Id> newContractId;
  public final ValueDecoder<View> viewDecoder;

  protected InterfaceCompanion(String interfaceClassName, Identifier interfaceId, Function<String, Id> newContractId,
      ValueDecoder<View> viewDecoder, List<Choice<I, ?, ?>> choices) {
    super(interfaceClassName, interfaceId, choices);
    this.newContractId = newContractId;
    this.viewDecoder = viewDecoder;
  }

  /**
   * The interface's contract id and view of the event's contract. An event without a view of this
   * interface, or with a view of the wrong shape, throws IllegalArgumentException.
   */
  public Contract<Id, View> fromCreatedEvent(CreatedEvent event) {
    Value view = event.getInterfaceViews().get(TEMPLATE_ID);
    if (view == null) {
      throw new IllegalArgumentException("No view of " + TEMPLATE_ID + " in the event of " + event.getContractId());
    }
    return new ViewContract<>(this, newContractId.apply(event.getContractId()), viewDecoder.decode(view),
        event.getAgreementText(), event.getSignatories(), event.getObservers());
  }

  private static final class ViewContract<Id, View> extends Contract<Id, View> {
    private final InterfaceCompanion<?, Id, View> companion;

    ViewContract(InterfaceCompanion<?, Id, View> companion, Id id, View view, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, view, agreementText, signatories, observers);
      this.companion = companion;
    }

    @Override
    protected InterfaceCompanion<?, Id, View> getCompanion() {
      return companion;
    }
  }
}
