/*
 * Represents a ledger contract payload that holds two parties, owner and delegate, and connects it
 * to the Java ledger bindings. Values leave through toValue or jsonEncoder and come back through
 * templateValueDecoder or jsonDecoder, both of which are positional with owner first. The static
 * COMPANION ties the template identifier, decoders, id and contract constructors and the four
 * choices together, and every nested type reaches it through getCompanion. Commands are built as
 * Update objects: create() makes a plain create, ContractId exercises a choice on an existing
 * contract, and CreateAnd creates and exercises in one command, the last two sharing the choice
 * methods of Exercises.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.Choice;
import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class Delegation extends Template {
  /**
   * Identifies the template by package id, module Test and entity Delegation, and is used in every
   * CreateCommand and by COMPANION.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Delegation");

  /**
   * Each choice pairs a name with three functions: the argument is encoded with its own toValue
   * and decoded with its valueDecoder, and the choice result is decoded as a Delegated record.
   */
  public static final Choice<Delegation, FetchDelegated, Delegated> CHOICE_FetchDelegated =
      Choice.create("FetchDelegated", value$ -> value$.toValue(), value ->
          FetchDelegated.valueDecoder().decode(value), value ->
          Delegated.valueDecoder().decode(value));

  /**
   * The result is Unit, so the result decoder is fromUnit; LookupByKeyDelegated and Archive below
   * have the same shape.
   */
  public static final Choice<Delegation, FetchByKeyDelegated, Unit> CHOICE_FetchByKeyDelegated =
      Choice.create("FetchByKeyDelegated", value$ -> value$.toValue(), value ->
          FetchByKeyDelegated.valueDecoder().decode(value), value ->
          PrimitiveValueDecoders.fromUnit.decode(value));

  public static final Choice<Delegation, LookupByKeyDelegated, Unit> CHOICE_LookupByKeyDelegated =
      Choice.create("LookupByKeyDelegated", value$ -> value$.toValue(), value ->
          LookupByKeyDelegated.valueDecoder().decode(value), value ->
          PrimitiveValueDecoders.fromUnit.decode(value));

  public static final Choice<Delegation, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value ->
          com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value), value ->
          PrimitiveValueDecoders.fromUnit.decode(value));

  /**
   * Declared after the four choice fields because it names them, and javac rejects a forward
   * reference to a static field declared later. The record decoder is passed as a lambda over
   * templateValueDecoder rather than valueDecoder, because valueDecoder itself reads COMPANION.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Delegation> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.Delegation",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      Delegation::fromJson,
      Contract::new,
      List.of(
          CHOICE_FetchDelegated,
          CHOICE_FetchByKeyDelegated,
          CHOICE_LookupByKeyDelegated,
          CHOICE_Archive
      )
  );

  /**
   * Party identifier held as a plain string and wrapped in Party only when encoded.
   */
  public final String owner;

  public final String delegate;

  public Delegation(String owner, String delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public Update<Created<Delegation.ContractId>> create() {
    // Wraps a CreateCommand carrying this payload; the identity function leaves the created result
    // unchanged, and ContractId::new turns the returned id string into a typed
    // Delegation.ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        Delegation.ContractId::new
    );
  }

  @Deprecated
  public Update<Exercised<Delegated>> createAndExerciseFetchDelegated(FetchDelegated arg) {
    // Deprecated shortcut that routes through createAnd(), so the create and the exercise go out
    // as a single command.
    return createAnd().exerciseFetchDelegated(arg);
  }

  @Deprecated
  public Update<Exercised<Delegated>> createAndExerciseFetchDelegated(Delegated.ContractId delegated) {
    // Builds the choice argument from the single contract id and reuses the overload above; the
    // two-argument and no-argument variants below follow the same pattern.
    return createAndExerciseFetchDelegated(new FetchDelegated(delegated));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseFetchByKeyDelegated(FetchByKeyDelegated arg) {
    return createAnd().exerciseFetchByKeyDelegated(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseFetchByKeyDelegated(String p, String k) {
    // p and k are passed unchanged, in that order, into the argument's constructor.
    return createAndExerciseFetchByKeyDelegated(new FetchByKeyDelegated(p, k));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLookupByKeyDelegated(LookupByKeyDelegated arg) {
    return createAnd().exerciseLookupByKeyDelegated(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLookupByKeyDelegated(String p, String k) {
    return createAndExerciseLookupByKeyDelegated(new LookupByKeyDelegated(p, k));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  /**
   * Static convenience, equivalent to constructing the payload and calling create() on it.
   */
  public static Update<Created<Delegation.ContractId>> create(String owner, String delegate) {
    return new Delegation(owner, delegate).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Delegation.Contract, Delegation.ContractId, Delegation> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static Delegation fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Delegation> valueDecoder() throws IllegalArgumentException {
    // Obtains the decoder from COMPANION, which holds templateValueDecoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads fields by position, so owner must stay at
    // index 0 and delegate at index 1.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    fields.add(new DamlRecord.Field("delegate", new Party(this.delegate)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Delegation> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // recordCheck checks the record shape for two fields and returns them; they are then read by
      // index, not by label, which matches the order toValue writes them in.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // fromParty turns each Party value back into its identifier string.
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String delegate = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Delegation(owner, delegate);
    };
  }

  public static JsonLfDecoder<Delegation> jsonDecoder() {
    // The name list fixes the JSON field names. The lookup maps each name to an argument slot and
    // the party decoder, and returns null for any other name. The final function builds the
    // payload from slots 0 and 1, so those slot numbers must match the constructor's parameter
    // order.
    return JsonLfDecoders.record(Arrays.asList("owner", "delegate"), name -> {
          switch(name) {
            case "owner": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "delegate": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        default: return null;
      }
    }, args -> new Delegation(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Delegation fromJson(String json) throws JsonLfDecoder.Error {
    // Parses a complete JSON string through a fresh JsonLfReader; failures surface as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits owner and then delegate, both as JSON parties, matching the names jsonDecoder accepts.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner)),
        JsonLfEncoders.Field.of("delegate", JsonLfEncoders.apply(JsonLfEncoders::party, this.delegate)));
  }

  public static ContractFilter<Delegation.Contract> contractFilter() {
    // Builds a ContractFilter from COMPANION, so matched events decode into Delegation.Contract.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Delegation)) {
      return false;
    }
    Delegation other = (Delegation) object;
    // Objects.equals treats two null fields as equal, so payloads built with nulls still compare
    // without throwing; hashCode below hashes the same two fields to stay consistent with this.
    return Objects.equals(this.owner, other.owner) && Objects.equals(this.delegate, other.delegate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.owner, this.delegate);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Delegation(%s, %s)", this.owner,
        this.delegate);
  }

  /**
   * Typed contract id; as an Exercises<ExerciseCommand>, it turns each choice method into an
   * exercise on this existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Delegation> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Delegation.ContractId, ?>, Delegation.ContractId, Delegation, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static Delegation.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Delegation> contractId) {
      // Re-types a generic contract id for this template through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A fetched contract made of id, payload, optional agreement text, signatories and observers,
   * all passed straight to the base class.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Delegation.ContractId, Delegation> {
    public Contract(Delegation.ContractId id, Delegation data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected com.galnenex.ledger.javaapi.data.codegen.ContractCompanion<Delegation.Contract, Delegation.ContractId, Delegation> getCompanion(
        ) {
      return COMPANION;
    }

    public static Delegation.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Delegation.Contract fromCreatedEvent(CreatedEvent event) {
      // Builds the contract from a CreatedEvent through COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Choice methods shared by ContractId and CreateAnd. Each default method builds its argument and
   * calls makeExerciseCmd with the matching CHOICE constant, and the implementing class decides
   * whether that produces an ExerciseCommand or a CreateAndExerciseCommand.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Delegated>> exerciseFetchDelegated(FetchDelegated arg
        ) {
      return makeExerciseCmd(CHOICE_FetchDelegated, arg);
    }

    default Update<Exercised<Delegated>> exerciseFetchDelegated(
        Delegated.ContractId delegated) {
      return exerciseFetchDelegated(new FetchDelegated(delegated));
    }

    default Update<Exercised<Unit>> exerciseFetchByKeyDelegated(FetchByKeyDelegated arg
        ) {
      return makeExerciseCmd(CHOICE_FetchByKeyDelegated, arg);
    }

    default Update<Exercised<Unit>> exerciseFetchByKeyDelegated(String p, String k) {
      return exerciseFetchByKeyDelegated(new FetchByKeyDelegated(p, k));
    }

    default Update<Exercised<Unit>> exerciseLookupByKeyDelegated(LookupByKeyDelegated arg
        ) {
      return makeExerciseCmd(CHOICE_LookupByKeyDelegated, arg);
    }

    default Update<Exercised<Unit>> exerciseLookupByKeyDelegated(String p, String k) {
      return exerciseLookupByKeyDelegated(new LookupByKeyDelegated(p, k));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Carries the payload to be created; the constructor is package-private, so callers obtain an
   * instance from createAnd().
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /* package-private */ CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Delegation.ContractId, ?>, Delegation.ContractId, Delegation, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
