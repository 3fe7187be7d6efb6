/*
 * Maps a ledger template with one party field, p, between a Java object, the ledger's record
 * Value and JSON, and builds the commands that create it or exercise its two choices:
 * CreateWithKey, which returns the id of a new WithKey contract, and Archive. The static
 * COMPANION ties the template id, the typed ContractId and Contract constructors, the record
 * decoder, the JSON decoder and both choices together. ProjectionNesting and
 * ProjectionNormalization carry a WithKeyDelegate.ContractId.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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

public final class WithKeyDelegate extends Template {
  /**
   * Names the template by package id, module "Exceptions" and entity "WithKeyDelegate".
   * Create commands and the companion carry it, so it must match the template on the ledger.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "WithKeyDelegate");

  /**
   * The choice name "CreateWithKey" is sent as the choice to run. The argument is encoded with its
   * own toValue and decoded by CreateWithKey's decoder. The result is the id of the WithKey
   * contract the choice creates, decoded as a typed WithKey.ContractId.
   */
  public static final Choice<WithKeyDelegate, com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey, com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId> CHOICE_CreateWithKey = Choice.create(
      "CreateWithKey",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey.valueDecoder().decode(value$),
      value$ -> new com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue())
    );

  /**
   * Archive takes an Archive record and returns Unit, decoded with the primitive unit decoder.
   */
  public static final Choice<WithKeyDelegate, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
    );

  /**
   * The WithoutKey companion variant takes no key decoder. The choice list registers both
   * choices with the companion.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, WithKeyDelegate> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate",
    TEMPLATE_ID,
    ContractId::new,
    v -> WithKeyDelegate.templateValueDecoder().decode(v),
    WithKeyDelegate::fromJson,
    Contract::new,
    List.of(
      WithKeyDelegate.CHOICE_CreateWithKey,
      WithKeyDelegate.CHOICE_Archive
    )
  );

  /**
   * Party id held as a plain string, read from record position 0 and JSON slot 0.
   */
  public final String p;

  public WithKeyDelegate(String p) {
    this.p = p;
  }

  /**
   * toValue builds the create arguments. The identity function passes the Created result through
   * unchanged, and ContractId::new turns the returned id string into a typed
   * WithKeyDelegate.ContractId.
   */
  @Override
  public Update<Created<WithKeyDelegate.ContractId>> create() {
    return new Update.CreateUpdate<>(
      new CreateCommand(TEMPLATE_ID,
          this.toValue()),
      x -> x, WithKeyDelegate.ContractId::new
    );
  }

  /**
   * Delegates to createAnd(), so the result is a single create-and-exercise command for a fresh
   * contract with these fields.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>> createAndExerciseCreateWithKey(
      com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey arg) {
    return createAnd().exerciseCreateWithKey(arg);
  }

  /**
   * Wraps the integer v into a CreateWithKey argument record before delegating.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>> createAndExerciseCreateWithKey(
      Long v) {
    return createAndExerciseCreateWithKey(new com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey(v));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * Supplies an empty Archive argument record.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand for building the instance and calling create() on it.
   */
  public static Update<Created<WithKeyDelegate.ContractId>> create(String p) {
    return new WithKeyDelegate(p).create();
  }

  /**
   * The new CreateAnd holds this instance as its create arguments, so every exercise method on it
   * creates and exercises in one command.
   */
  @Override
  public WithKeyDelegate.CreateAnd createAnd() {
    return new WithKeyDelegate.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<WithKeyDelegate.Contract, WithKeyDelegate.ContractId, WithKeyDelegate> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * Same result as valueDecoder().decode(value$).
   */
  @Deprecated
  public static WithKeyDelegate fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * The companion's decoder runs templateValueDecoder (through the lambda passed to COMPANION) and
   * throws IllegalArgumentException on a value of the wrong shape.
   */
  public static ValueDecoder<WithKeyDelegate> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  /**
   * Builds a one-field record labelled "p"; templateValueDecoder reads it back from position 0.
   */
  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(new DamlRecord.Field("p", new Party(this.p)));
    return new DamlRecord(fields);
  }

  /**
   * recordCheck validates the value as a one-field record and returns its fields; p is then
   * decoded from index 0.
   */
  private static ValueDecoder<WithKeyDelegate> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new WithKeyDelegate(p);
    };
  }

  /**
   * Each JSON key is mapped to a constructor argument slot with its decoder ("p" to 0). Any
   * other key gets null from the lookup. The final lambda builds the instance from the filled
   * slots.
   */
  public static JsonLfDecoder<WithKeyDelegate> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("p"), name -> {
      switch (name) {
        case "p":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        default:
          return null;
      }
    }, args -> {
        return new WithKeyDelegate(JsonLfDecoders.cast(args[0]));
      }
    );
  }

  /**
   * COMPANION uses this as its JSON decoder.
   */
  public static WithKeyDelegate fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  /**
   * Writes the fields under the same labels that jsonDecoder reads.
   */
  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)));
  }

  /**
   * Builds a filter from COMPANION that selects only contracts of this template.
   */
  public static ContractFilter<WithKeyDelegate.Contract> contractFilter() {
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
    if (!(object instanceof WithKeyDelegate)) {
      return false;
    }
    WithKeyDelegate other = (WithKeyDelegate) object;
    return Objects.equals(this.p, other.p);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate(%s)", this.p);
  }

  /**
   * makeExerciseCmd is supplied by the implementing base class. On ContractId it targets an
   * existing contract, and on CreateAnd it creates first, so each default method works for both.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>> exerciseCreateWithKey(
        com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey arg) {
      return makeExerciseCmd(CHOICE_CreateWithKey, arg);
    }

    /**
     * Wraps the integer v into the CreateWithKey record.
     */
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>> exerciseCreateWithKey(
        Long v) {
      return exerciseCreateWithKey(new com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey(v));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the no-argument archive from the Archive interface by sending an empty Archive
     * record through CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * A typed contract id whose exercise methods produce ExerciseCommand values.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyDelegate> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithKeyDelegate, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * The companion converts a generic ContractId<WithKeyDelegate> into this typed form.
     */
    public static WithKeyDelegate.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyDelegate> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with the decoded template data, the optional agreement text and the signatory
   * and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithKeyDelegate.ContractId, WithKeyDelegate> {
    public Contract(WithKeyDelegate.ContractId id, WithKeyDelegate data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<WithKeyDelegate.Contract, WithKeyDelegate.ContractId, WithKeyDelegate> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Decodes record$ through COMPANION and wraps it with the given id and metadata.
     */
    public static WithKeyDelegate.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    /**
     * COMPANION extracts the id, arguments and parties from the ledger event.
     */
    public static WithKeyDelegate.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The constructor is package-private, so in practice instances come from createAnd(). Its
   * exercise methods yield CreateAndExerciseCommand values.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithKeyDelegate, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
