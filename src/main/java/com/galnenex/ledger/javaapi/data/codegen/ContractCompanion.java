package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

/**
 * A template's companion: it makes typed contract ids, decodes the template's payload from a value
 * or JSON, and reads contracts from created events. {@link WithoutKey} is for templates without a
 * contract key, {@link WithKey} for keyed ones.
 */
public abstract class ContractCompanion<Ct, Id, Data> extends ContractTypeCompanion<Ct, Id, Data, Data> {
  public final Function<String, Id> newContractId;
  public final Function<Value, Data> fromValue;
  public final FromJson<Data> fromJson;

  protected ContractCompanion(String templateClassName, Identifier templateId, Function<String, Id> newContractId,
      Function<Value, Data> fromValue, FromJson<Data> fromJson, List<Choice<Data, ?, ?>> choices) {
    super(templateClassName, templateId, choices);
    this.newContractId = newContractId;
    this.fromValue = fromValue;
    this.fromJson = fromJson;
  }

  /** The payload decoder the companion was built with. */
  public static <Data> ValueDecoder<Data> valueDecoder(ContractCompanion<?, ?, Data> companion) {
    return value -> companion.fromValue.apply(value);
  }

  /** Rewraps an id of this template as its typed id; nothing checks that the contract is one. */
  public Id toContractId(ContractId<Data> contractId) {
    return newContractId.apply(contractId.contractId);
  }

  /** Reads the id and arguments from the event and decodes them as fromIdAndRecord does. */
  public abstract Ct fromCreatedEvent(CreatedEvent event);

  /** Parses a template's payload from JSON text. */
  @FunctionalInterface
  public interface FromJson<Data> {
    Data decode(String json) throws JsonLfDecoder.Error;
  }

  @FunctionalInterface
  public interface NewContract<Ct, Id, Data> {
    Ct newContract(Id id, Data data, Optional<String> agreementText, Set<String> signatories, Set<String> observers);
  }

  @FunctionalInterface
  public interface NewContractWithKey<Ct, Id, Data, Key> {
    Ct newContract(Id id, Data data, Optional<String> agreementText, Optional<Key> key, Set<String> signatories,
        Set<String> observers);
  }

  /** The companion of a template without a contract key. */
  public static final class WithoutKey<Ct, Id, Data> extends ContractCompanion<Ct, Id, Data> {
    private final NewContract<Ct, Id, Data> newContract;

    public WithoutKey(String templateClassName, Identifier templateId, Function<String, Id> newContractId,
        Function<Value, Data> fromValue, FromJson<Data> fromJson, NewContract<Ct, Id, Data> newContract,
        List<Choice<Data, ?, ?>> choices) {
      super(templateClassName, templateId, newContractId, fromValue, fromJson, choices);
      this.newContract = newContract;
    }

    public Ct fromIdAndRecord(String contractId, DamlRecord record, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      return newContract.newContract(newContractId.apply(contractId), fromValue.apply(record), agreementText,
          signatories, observers);
    }

    @Override
    public Ct fromCreatedEvent(CreatedEvent event) {
      return fromIdAndRecord(event.getContractId(), event.getArguments(), event.getAgreementText(),
          event.getSignatories(), event.getObservers());
    }
  }

  /** The companion of a keyed template; it also decodes the contract key. */
  public static final class WithKey<Ct, Id, Data, Key> extends ContractCompanion<Ct, Id, Data> {
    private final NewContractWithKey<Ct, Id, Data, Key> newContract;
    public final Function<Value, Key> keyFromValue;

    public WithKey(String templateClassName, Identifier templateId, Function<String, Id> newContractId,
        Function<Value, Data> fromValue, FromJson<Data> fromJson, NewContractWithKey<Ct, Id, Data, Key> newContract,
        List<Choice<Data, ?, ?>> choices, Function<Value, Key> keyFromValue) {
      super(templateClassName, templateId, newContractId, fromValue, fromJson, choices);
      this.newContract = newContract;
      this.keyFromValue = keyFromValue;
    }

    public Ct fromIdAndRecord(String contractId, DamlRecord record, Optional<String> agreementText,
        Optional<Key> key, Set<String> signatories, Set<String> observers) {
      return newContract.newContract(newContractId.apply(contractId), fromValue.apply(record), agreementText, key,
          signatories, observers);
    }

    @Override
    public Ct fromCreatedEvent(CreatedEvent event) {
      return fromIdAndRecord(event.getContractId(), event.getArguments(), event.getAgreementText(),
          event.getContractKey().map(keyFromValue), event.getSignatories(), event.getObservers());
    }
  }
}
