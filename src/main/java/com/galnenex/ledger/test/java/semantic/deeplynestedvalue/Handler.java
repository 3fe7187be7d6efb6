/*
 * Maps a ledger template whose only payload field is a party onto Java objects, so callers can
 * create it, exercise its nine choices, and convert its payload to and from ledger values and
 * JSON. Each CHOICE_ constant pairs a choice name with three functions: argument to value, value
 * to argument, and value to result. The Exercises interface passes these constants to
 * makeExerciseCmd, so the same methods yield plain exercise commands on a ContractId and
 * create-and-exercise commands on a CreateAnd. COMPANION ties the template id, id constructor,
 * decoders and choice list together, and every decoding path here goes through it. The choice
 * constants are declared before COMPANION because its list reads them while the class is being
 * initialised.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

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

public final class Handler extends Template {

  /**
   * Identifies the template by package id, module and entity name; create commands carry it, and
   * COMPANION uses it to recognise this template's contracts.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "DeeplyNestedValue", "Handler");

  /**
   * The result type is written out in full because, inside Handler, the simple name Contract means
   * the nested Handler.Contract, not the package's Contract record.
   */
  public static final Choice<Handler, Fetch, com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract> CHOICE_Fetch = Choice.create("Fetch",
      value$ -> value$.toValue(),
      value$ -> Fetch.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.valueDecoder().decode(value$));

  /**
   * The choice returns an Int64, decoded to a Long; a result of any other kind fails in fromInt64.
   */
  public static final Choice<Handler, ConstructThenDestruct, Long> CHOICE_ConstructThenDestruct = Choice.create("ConstructThenDestruct",
      value$ -> value$.toValue(),
      value$ -> ConstructThenDestruct.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromInt64.decode(value$));

  public static final Choice<Handler, Construct, Nat> CHOICE_Construct = Choice.create("Construct",
      value$ -> value$.toValue(),
      value$ -> Construct.valueDecoder().decode(value$),
      value$ -> Nat.valueDecoder().decode(value$));

  /**
   * The result must be a contract id: an empty asContractId() becomes an IllegalArgumentException,
   * and otherwise the raw id string is rewrapped as a typed ContractWithKey.ContractId.
   */
  public static final Choice<Handler, FetchByKey, ContractWithKey.ContractId> CHOICE_FetchByKey = Choice.create("FetchByKey",
      value$ -> value$.toValue(),
      value$ -> FetchByKey.valueDecoder().decode(value$),
      value$ -> new ContractWithKey.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  public static final Choice<Handler, CreateKey, ContractWithKey.ContractId> CHOICE_CreateKey = Choice.create("CreateKey",
      value$ -> value$.toValue(),
      value$ -> CreateKey.valueDecoder().decode(value$),
      value$ -> new ContractWithKey.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Archive takes an empty argument record and returns Unit.
   */
  public static final Choice<Handler, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Handler, Create, com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId> CHOICE_Create = Choice.create("Create",
      value$ -> value$.toValue(),
      value$ -> Create.valueDecoder().decode(value$),
      value$ -> new com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * The result is optional: fromOptional applies the inner id conversion only when a value is
   * present, so a missing contract comes back as an empty Optional rather than an error.
   */
  public static final Choice<Handler, LookupByKey, Optional<ContractWithKey.ContractId>> CHOICE_LookupByKey = Choice.create("LookupByKey",
      value$ -> value$.toValue(),
      value$ -> LookupByKey.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromOptional(value$1 ->
        new ContractWithKey.ContractId(value$1.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue())
      ).decode(value$));

  /**
   * Destruct takes a Nat and returns a Long.
   */
  public static final Choice<Handler, Destruct, Long> CHOICE_Destruct = Choice.create("Destruct",
      value$ -> value$.toValue(),
      value$ -> Destruct.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromInt64.decode(value$));

  /**
   * WithoutKey because this template declares no contract key. The choice list only registers the
   * choices, so its order does not have to match the declaration order above.
   */
  public static final ContractCompanion.WithoutKey<Handler.Contract, Handler.ContractId, Handler> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Handler",
      TEMPLATE_ID,
      Handler.ContractId::new,
      v -> Handler.templateValueDecoder().decode(v),
      Handler::fromJson,
      Handler.Contract::new,
      List.of(
          CHOICE_CreateKey,
          CHOICE_Create,
          CHOICE_Destruct,
          CHOICE_Fetch,
          CHOICE_LookupByKey,
          CHOICE_Construct,
          CHOICE_ConstructThenDestruct,
          CHOICE_FetchByKey,
          CHOICE_Archive
      )
  );

  /**
   * The only payload field, stored as the party's string form and wrapped as a Party when encoded.
   */
  public final String party;

  public Handler(String party) {
    this.party = party;
  }

  @Override
  public Update<Created<Handler.ContractId>> create() {
    // The identity function passes the create result through unchanged, and
    // Handler.ContractId::new turns the returned id string into a typed id.
    return new Update.CreateUpdate<Handler.ContractId, Created<Handler.ContractId>>(
        new CreateCommand(TEMPLATE_ID,
            this.toValue()),
        x -> x,
        Handler.ContractId::new
    );
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetch(...)}.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract>> createAndExerciseFetch(
      Fetch arg) {
    // Every deprecated createAndExercise method builds a fresh CreateAnd around this payload, so
    // the contract is created and the choice exercised in one command.
    return createAnd().exerciseFetch(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetch(...)}.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract>> createAndExerciseFetch(
      com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId cid) {
    // Overloads that take bare fields wrap them in the choice's argument record and defer to the
    // record-taking overload.
    return createAndExerciseFetch(new Fetch(cid));
  }

  /**
   * @deprecated use {@code createAnd().exerciseConstructThenDestruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Long>> createAndExerciseConstructThenDestruct(
      ConstructThenDestruct arg) {
    return createAnd().exerciseConstructThenDestruct(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseConstructThenDestruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Long>> createAndExerciseConstructThenDestruct(Long i) {
    return createAndExerciseConstructThenDestruct(new ConstructThenDestruct(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseConstruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Nat>> createAndExerciseConstruct(
      Construct arg) {
    return createAnd().exerciseConstruct(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseConstruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Nat>> createAndExerciseConstruct(Long i) {
    return createAndExerciseConstruct(new Construct(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetchByKey(...)}.
   */
  @Deprecated
  public Update<Exercised<ContractWithKey.ContractId>> createAndExerciseFetchByKey(
      FetchByKey arg) {
    return createAnd().exerciseFetchByKey(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetchByKey(...)}.
   */
  @Deprecated
  public Update<Exercised<ContractWithKey.ContractId>> createAndExerciseFetchByKey(Long i) {
    return createAndExerciseFetchByKey(new FetchByKey(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseCreateKey(...)}.
   */
  @Deprecated
  public Update<Exercised<ContractWithKey.ContractId>> createAndExerciseCreateKey(
      CreateKey arg) {
    return createAnd().exerciseCreateKey(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseCreateKey(...)}.
   */
  @Deprecated
  public Update<Exercised<ContractWithKey.ContractId>> createAndExerciseCreateKey(Long i) {
    return createAndExerciseCreateKey(new CreateKey(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive has no fields, so a new empty argument record is enough.
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * @deprecated use {@code createAnd().exerciseCreate(...)}.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId>> createAndExerciseCreate(
      Create arg) {
    return createAnd().exerciseCreate(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseCreate(...)}.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId>> createAndExerciseCreate(
      Long i) {
    return createAndExerciseCreate(new Create(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseLookupByKey(...)}.
   */
  @Deprecated
  public Update<Exercised<Optional<ContractWithKey.ContractId>>> createAndExerciseLookupByKey(
      LookupByKey arg) {
    return createAnd().exerciseLookupByKey(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseLookupByKey(...)}.
   */
  @Deprecated
  public Update<Exercised<Optional<ContractWithKey.ContractId>>> createAndExerciseLookupByKey(
      Long i) {
    return createAndExerciseLookupByKey(new LookupByKey(i));
  }

  /**
   * @deprecated use {@code createAnd().exerciseDestruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Long>> createAndExerciseDestruct(Destruct arg) {
    return createAnd().exerciseDestruct(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseDestruct(...)}.
   */
  @Deprecated
  public Update<Exercised<Long>> createAndExerciseDestruct(Nat n) {
    return createAndExerciseDestruct(new Destruct(n));
  }

  public static Update<Created<Handler.ContractId>> create(String party) {
    // Shortcut that builds the payload and its create update in one call.
    return new Handler(party).create();
  }

  @Override
  public Handler.CreateAnd createAnd() {
    // The returned object holds this payload as its create arguments, so its exercise methods
    // produce CreateAndExerciseCommand rather than ExerciseCommand.
    return new Handler.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Handler.Contract, Handler.ContractId, Handler> getCompanion() {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder().decode(value)} instead.
   */
  @Deprecated
  public static Handler fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Handler> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through the companion, which in turn calls templateValueDecoder, so there is
    // one decoding path for values and contracts.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The record has exactly one field, labelled party. templateValueDecoder reads fields by
    // position, so the order here must stay in step with it.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(1);
    fields.add(new DamlRecord.Field("party", new Party(this.party)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Handler> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record of the expected shape and returns its fields. They are
      // read by position, not by label, so index 0 must be the party.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String party = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      return new Handler(party);
    };
  }

  public static JsonLfDecoder<Handler> jsonDecoder() {
    // The names list gives the JSON fields this record accepts. The lambda maps each name to an
    // argument slot and decoder ("party" to slot 0), returning null for any other name, and the
    // final lambda builds the Handler from the filled slots.
    return JsonLfDecoders.record(Arrays.asList("party"),
        fieldName -> {
          switch(fieldName) {
            case "party":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            default:
              return null;
          }
        },
        args -> new Handler(
          JsonLfDecoders.cast(args[0])
        )
      );
  }

  public static Handler fromJson(String json) throws JsonLfDecoder.Error {
    // A new reader is made on each call; malformed JSON or a wrong field type surfaces as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes a single-field JSON object whose key, party, matches the name jsonDecoder expects, so
    // encoding and decoding round-trip.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("party", JsonLfEncoders.apply(JsonLfEncoders::party, this.party))
      );
  }

  public static ContractFilter<Handler.Contract> contractFilter() {
    // The filter is built from COMPANION, so it matches only contracts with this template id.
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
    // Handler is final, so an instanceof check gives symmetric equality with no subclass cases.
    if (!(object instanceof Handler)) {
      return false;
    }
    Handler other = (Handler) object;
    return Objects.equals(this.party, other.party);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal payloads always hash alike.
    return Objects.hash(this.party);
  }

  @Override
  public String toString() {
    // Prints the fully qualified template name with the party, for example ...Handler(alice); a
    // null party prints as null.
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Handler(%s)", this.party);
  }

  /**
   * A typed id for an existing Handler contract; through Exercises<ExerciseCommand> every exercise
   * method here yields an ExerciseCommand aimed at this id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Handler> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Handler.ContractId, ?>, Handler.ContractId, Handler, ?> getCompanion(
    ) {
      return Handler.COMPANION;
    }

    public static Handler.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Handler> contractId) {
      // Rewraps a generic id of the same template as a Handler.ContractId through the companion.
      return Handler.COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a contract id with its decoded payload, agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Handler.ContractId, Handler> {
    public Contract(Handler.ContractId id, Handler data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Handler.Contract, Handler.ContractId, Handler> getCompanion(
    ) {
      return Handler.COMPANION;
    }

    public static Handler.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Decodes the record through COMPANION, so a record that does not match the payload shape
      // fails here.
      return Handler.COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Handler.Contract fromCreatedEvent(CreatedEvent event) {
      // Reads the id, payload and parties from a created event through the same companion.
      return Handler.COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Cmd sets the command kind: ContractId uses ExerciseCommand and CreateAnd uses
   * CreateAndExerciseCommand. Each record-taking method sends the matching CHOICE_ constant to
   * makeExerciseCmd, and each field-taking overload first wraps its fields in that choice's
   * argument record.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract>> exerciseFetch(
        Fetch arg) {
      return makeExerciseCmd(CHOICE_Fetch, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract>> exerciseFetch(
        com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId cid) {
      return exerciseFetch(new Fetch(cid));
    }

    default Update<Exercised<Long>> exerciseConstructThenDestruct(
        ConstructThenDestruct arg) {
      return makeExerciseCmd(CHOICE_ConstructThenDestruct, arg);
    }

    default Update<Exercised<Long>> exerciseConstructThenDestruct(Long i) {
      return exerciseConstructThenDestruct(new ConstructThenDestruct(i));
    }

    default Update<Exercised<Nat>> exerciseConstruct(Construct arg) {
      return makeExerciseCmd(CHOICE_Construct, arg);
    }

    default Update<Exercised<Nat>> exerciseConstruct(Long i) {
      return exerciseConstruct(new Construct(i));
    }

    default Update<Exercised<ContractWithKey.ContractId>> exerciseFetchByKey(
        FetchByKey arg) {
      return makeExerciseCmd(CHOICE_FetchByKey, arg);
    }

    default Update<Exercised<ContractWithKey.ContractId>> exerciseFetchByKey(Long i) {
      return exerciseFetchByKey(new FetchByKey(i));
    }

    default Update<Exercised<ContractWithKey.ContractId>> exerciseCreateKey(
        CreateKey arg) {
      return makeExerciseCmd(CHOICE_CreateKey, arg);
    }

    default Update<Exercised<ContractWithKey.ContractId>> exerciseCreateKey(Long i) {
      return exerciseCreateKey(new CreateKey(i));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the generic no-argument archive, so callers that only know the Archive interface
     * still exercise this template's own Archive choice.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId>> exerciseCreate(
        Create arg) {
      return makeExerciseCmd(CHOICE_Create, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract.ContractId>> exerciseCreate(
        Long i) {
      return exerciseCreate(new Create(i));
    }

    default Update<Exercised<Optional<ContractWithKey.ContractId>>> exerciseLookupByKey(
        LookupByKey arg) {
      return makeExerciseCmd(CHOICE_LookupByKey, arg);
    }

    default Update<Exercised<Optional<ContractWithKey.ContractId>>> exerciseLookupByKey(Long i) {
      return exerciseLookupByKey(new LookupByKey(i));
    }

    default Update<Exercised<Long>> exerciseDestruct(Destruct arg) {
      return makeExerciseCmd(CHOICE_Destruct, arg);
    }

    default Update<Exercised<Long>> exerciseDestruct(Nat n) {
      return exerciseDestruct(new Destruct(n));
    }
  }

  /**
   * The constructor is package-private, so instances come from createAnd(), which passes the
   * payload as the create arguments.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Handler.ContractId, ?>, Handler.ContractId, Handler, ?> getCompanion(
    ) {
      return Handler.COMPANION;
    }
  }
}
