/*
 * Models a contract payload with two party fields, divulgedTo and withKeyOwner, and builds ledger
 * commands for it. create() wraps toValue() in a CreateCommand. The Exercises interface is shared
 * by ContractId (exercise on an existing contract) and CreateAnd (create then exercise in one
 * command), and turns the Archive and WithKeyDivulgenceHelper_Fetch choices into commands.
 * COMPANION ties together the template id, decoders, constructors and choice list, and every
 * getCompanion override returns it, so decoding, filtering and exercising all go through that one
 * object. Values round-trip as a two-field record (toValue/valueDecoder) and as a JSON object with
 * the same field names (jsonEncoder/jsonDecoder).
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

/**
 * <p>This class is a Java definition of the Daml template {@code Test:WithKeyDivulgenceHelper}.</p>
 *
 * <p>It provides factory methods to build
 * {@link com.galnenex.ledger.javaapi.data.CreateCommand}s
 * for create commands and {@link com.galnenex.ledger.javaapi.data.ExerciseCommand}s
 * for choice exercise commands. It is also capable of decoding instances of this type
 * via {@link #fromValue(Value)} and {@link #fromJson(String)}.</p>
 */
public final class WithKeyDivulgenceHelper extends Template {
  /**
   * Template identifier made of package id, module "Test" and entity name; both the create command
   * and the companion use it, so creating and decoding refer to the same template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "WithKeyDivulgenceHelper");

  /**
   * Archive choice: the argument encodes through its own toValue and decodes with the Archive
   * decoder, and the exercise result decodes as Unit.
   */
  public static final Choice<WithKeyDivulgenceHelper, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive",
          value$ -> value$.toValue(),
          value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Fetch choice: the argument is a WithKeyDivulgenceHelper_Fetch record carrying a WithKey
   * contract id, and the result decodes as Unit.
   */
  public static final Choice<WithKeyDivulgenceHelper, WithKeyDivulgenceHelper_Fetch, Unit> CHOICE_WithKeyDivulgenceHelper_Fetch =
      Choice.create("WithKeyDivulgenceHelper_Fetch",
          value$ -> value$.toValue(),
          value$ -> WithKeyDivulgenceHelper_Fetch.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * WithoutKey companion, so no key decoder is supplied. Arguments in order: class name, template
   * id, contract-id constructor, record decoder, JSON decoder, Contract constructor, and the
   * choices that can be exercised.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, WithKeyDivulgenceHelper> COMPANION =
      new com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<>(
          "com.galnenex.ledger.test.java.model.test.WithKeyDivulgenceHelper",
          TEMPLATE_ID,
          ContractId::new,
          v -> WithKeyDivulgenceHelper.templateValueDecoder().decode(v),
          WithKeyDivulgenceHelper::fromJson,
          Contract::new,
          List.of(
              WithKeyDivulgenceHelper.CHOICE_Archive,
              WithKeyDivulgenceHelper.CHOICE_WithKeyDivulgenceHelper_Fetch
          )
      );

  /**
   * Party identifier kept as a plain string; toValue wraps it in a Party and jsonEncoder writes it
   * as a party.
   */
  public final String divulgedTo;

  public final String withKeyOwner;

  /**
   * No validation happens here, so any string, including null, is accepted as a party.
   */
  public WithKeyDivulgenceHelper(String divulgedTo, String withKeyOwner) {
    this.divulgedTo = divulgedTo;
    this.withKeyOwner = withKeyOwner;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Pairs the create command with an identity result transform and ContractId::new, so the
    // Created result carries a typed ContractId built from the raw id string.
    return new Update.CreateUpdate<>(
        new com.galnenex.ledger.javaapi.data.CreateCommand(TEMPLATE_ID, this.toValue()),
        (x) -> x,
        ContractId::new
    );
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    // Delegates to a fresh CreateAnd, so the resulting command creates this payload and exercises
    // Archive in one step.
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Uses an Archive argument built with no fields, the same default that
    // Exercises.exerciseArchive() uses.
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWithKeyDivulgenceHelper_Fetch(
      WithKeyDivulgenceHelper_Fetch arg) {
    return createAnd().exerciseWithKeyDivulgenceHelper_Fetch(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWithKeyDivulgenceHelper_Fetch(
      com.galnenex.ledger.test.java.model.test.WithKey.ContractId withKeyToFetch) {
    // Wraps the bare WithKey contract id in the choice's argument record before delegating.
    return this.createAndExerciseWithKeyDivulgenceHelper_Fetch(new WithKeyDivulgenceHelper_Fetch(withKeyToFetch));
  }

  public static Update<Created<ContractId>> create(String divulgedTo, String withKeyOwner) {
    // Convenience form that builds the payload and returns its create update; the two strings go
    // to the constructor unchanged.
    return new WithKeyDivulgenceHelper(divulgedTo, withKeyOwner).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Each call returns a new CreateAnd holding this payload, and its exercise methods produce
    // CreateAndExerciseCommand rather than ExerciseCommand.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, WithKeyDivulgenceHelper> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static WithKeyDivulgenceHelper fromValue(Value value$) throws IllegalArgumentException {
    // Same result as valueDecoder().decode(value$).
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithKeyDivulgenceHelper> valueDecoder() throws IllegalArgumentException {
    // Delegates to the companion, which holds templateValueDecoder as its record decoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order must match templateValueDecoder, which reads index 0 as divulgedTo and index 1
    // as withKeyOwner, because decoding is positional and ignores labels.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("divulgedTo", new Party(this.divulgedTo)));
    fields.add(new DamlRecord.Field("withKeyOwner", new Party(this.withKeyOwner)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<WithKeyDivulgenceHelper> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // recordCheck checks that value$ is a record shaped for 2 fields and returns its field list;
      // the lookups below go by index, so swapping the two parties in the record would swap them
      // here too.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String divulgedTo = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      String withKeyOwner = PrimitiveValueDecoders.fromParty.decode(fields.get(1).getValue());

      return new WithKeyDivulgenceHelper(divulgedTo, withKeyOwner);
    };
  }

  public static JsonLfDecoder<WithKeyDivulgenceHelper> jsonDecoder() {
    // The name list fixes the expected JSON keys, and the switch maps each key to a slot in
    // javaArgs via JavaArg.at, returning null for any other key. Slots 0 and 1 are then cast back
    // to String for the constructor, so the slot numbers here must agree with the constructor's
    // parameter order.
    return JsonLfDecoders.record(Arrays.asList("divulgedTo", "withKeyOwner"), name -> {
      switch (name) {
        case "divulgedTo":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "withKeyOwner":
          return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        default:
          return null;
      }
    }, javaArgs -> new WithKeyDivulgenceHelper(JsonLfDecoders.<java.lang.String>cast(javaArgs[0]), JsonLfDecoders.<java.lang.String>cast(javaArgs[1])));
  }

  public static WithKeyDivulgenceHelper fromJson(String json) throws JsonLfDecoder.Error {
    // Wraps the text in a JsonLfReader; malformed input surfaces as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes both fields as parties, in the same order and under the same names that jsonDecoder
    // expects.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("divulgedTo", JsonLfEncoders.apply(JsonLfEncoders::party, this.divulgedTo)), JsonLfEncoders.Field.of("withKeyOwner", JsonLfEncoders.apply(JsonLfEncoders::party, this.withKeyOwner)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds the filter from COMPANION, so it selects only contracts of this template and decodes
    // them into Contract.
    return ContractFilter.of(COMPANION);
  }

  /**
   * Equality and hash use only the two party strings, so equal payloads compare equal whatever
   * contract id they belong to.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (null == object)
      return false;
    if (!(object instanceof WithKeyDivulgenceHelper))
      return false;
    WithKeyDivulgenceHelper other = (WithKeyDivulgenceHelper) object;
    return Objects.equals(this.divulgedTo, other.divulgedTo) && Objects.equals(this.withKeyOwner, other.withKeyOwner);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.divulgedTo, this.withKeyOwner);
  }

  @Override
  public String toString() {
    // Prints the fully qualified class name followed by both parties in field order.
    return String.format("com.galnenex.ledger.test.java.model.test.WithKeyDivulgenceHelper(%s, %s)", this.divulgedTo, this.withKeyOwner);
  }

  /**
   * Typed id for this template; implementing Exercises with ExerciseCommand makes every exercise
   * method target this existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyDivulgenceHelper> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithKeyDivulgenceHelper, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Converts a generic id of this template into the typed class through the companion, so the
     * exercise methods become available.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyDivulgenceHelper> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds a contract id, the decoded payload, the agreement text, the signatories and the
   * observers; instances come from the companion's factory methods.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, WithKeyDivulgenceHelper> {
    public Contract(ContractId id, WithKeyDivulgenceHelper data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, WithKeyDivulgenceHelper> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Decodes record$ with the companion's record decoder and wraps the result with the given id
      // and metadata.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Decodes the event's create arguments through the companion to build the Contract.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The default methods all call makeExerciseCmd, so the command type Cmd depends on the
   * implementer: ContractId yields ExerciseCommand and CreateAnd yields CreateAndExerciseCommand.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Overrides the base no-argument form by supplying an Archive argument built with no fields.
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseWithKeyDivulgenceHelper_Fetch(
        WithKeyDivulgenceHelper_Fetch arg) {
      return makeExerciseCmd(CHOICE_WithKeyDivulgenceHelper_Fetch, arg);
    }

    default Update<Exercised<Unit>> exerciseWithKeyDivulgenceHelper_Fetch(
        com.galnenex.ledger.test.java.model.test.WithKey.ContractId withKeyToFetch) {
      // Wraps the WithKey contract id in the argument record before building the command.
      return this.exerciseWithKeyDivulgenceHelper_Fetch(new WithKeyDivulgenceHelper_Fetch(withKeyToFetch));
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private constructor, so outside code obtains a CreateAnd only through createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithKeyDivulgenceHelper, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
