/*
 * Models a ledger template whose only payload is an operator party, and links three views of it:
 * the Dummy record, its typed ContractId and a decoded Contract. COMPANION is the shared hub:
 * ContractId, Contract and CreateAnd all return it from getCompanion, and it carries the template
 * id, the value and JSON decoders, the Contract factory and the eight Choice descriptors. Commands
 * start at Dummy.create, at createAnd, or at a ContractId, and the Exercises default methods pass
 * a Choice and its argument to makeExerciseCmd. Data returns through toValue with
 * templateValueDecoder, and through jsonEncoder with jsonDecoder, and each pair must agree on the
 * single operator field.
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
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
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

public final class Dummy extends Template {
  /**
   * Names the template by package id, module Test and entity Dummy. create uses it for the
   * CreateCommand and COMPANION uses it as the template id, so both always name the same template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Dummy");

  /**
   * Each Choice pairs the choice name with three functions: one encodes the argument to a Value,
   * one decodes an argument Value, and one decodes the exercise result. For Clone the result must
   * be a contract id, which is rewrapped as Dummy.ContractId; any other Value makes the result
   * decoder throw IllegalArgumentException.
   */
  public static final Choice<Dummy, Clone, ContractId> CHOICE_Clone = Choice.create(
      "Clone",
      value$ -> value$.toValue(),
      value$ -> Clone.valueDecoder().decode(value$),
      value$ -> new ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * The result of this choice is a contract id of another template, so it is rewrapped as
   * AddressWrapper.ContractId rather than Dummy.ContractId. A result that is not a contract id
   * throws the same IllegalArgumentException.
   */
  public static final Choice<Dummy, WrapWithAddress, AddressWrapper.ContractId> CHOICE_WrapWithAddress = Choice.create(
      "WrapWithAddress",
      value$ -> value$.toValue(),
      value$ -> WrapWithAddress.valueDecoder().decode(value$),
      value$ -> new AddressWrapper.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Choices with a Unit result decode it with fromUnit, so a successful exercise yields the Unit
   * value and no further data.
   */
  public static final Choice<Dummy, PublicChoice, Unit> CHOICE_PublicChoice = Choice.create(
      "PublicChoice",
      value$ -> value$.toValue(),
      value$ -> PublicChoice.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Dummy, ConsumeIfTimeIsBetween, Unit> CHOICE_ConsumeIfTimeIsBetween = Choice.create(
      "ConsumeIfTimeIsBetween",
      value$ -> value$.toValue(),
      value$ -> ConsumeIfTimeIsBetween.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Dummy, FailingChoice, Unit> CHOICE_FailingChoice = Choice.create(
      "FailingChoice",
      value$ -> value$.toValue(),
      value$ -> FailingChoice.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Dummy, DummyChoice1, Unit> CHOICE_DummyChoice1 = Choice.create(
      "DummyChoice1",
      value$ -> value$.toValue(),
      value$ -> DummyChoice1.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The Archive argument type comes from the da.internal.template package rather than from this
   * one. Exercises overrides the inherited no-argument exerciseArchive so that it routes through
   * this descriptor.
   */
  public static final Choice<Dummy, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Dummy, FailingClone, Unit> CHOICE_FailingClone = Choice.create(
      "FailingClone",
      value$ -> value$.toValue(),
      value$ -> FailingClone.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The arguments are the Java class name, the template id, a String-to-ContractId factory, a
   * record decoder, a JSON parser, the Contract constructor and the choices. The CHOICE_ fields
   * must stay declared above this one, as javac rejects a forward reference to them.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Dummy> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.Dummy",
      TEMPLATE_ID,
      ContractId::new,
      v -> Dummy.templateValueDecoder().decode(v),
      Dummy::fromJson,
      Contract::new,
      List.of(
          CHOICE_WrapWithAddress,
          CHOICE_DummyChoice1,
          CHOICE_FailingClone,
          CHOICE_PublicChoice,
          CHOICE_Archive,
          CHOICE_ConsumeIfTimeIsBetween,
          CHOICE_Clone,
          CHOICE_FailingChoice
      )
  );

  /**
   * Party identifier held as a plain String. It is written as a Party value in toValue and as a
   * party in JSON, and it is the only field that equals, hashCode and toString read.
   */
  public final String operator;

  public Dummy(String operator) {
    this.operator = operator;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Created<ContractId>> create(
      ) {
    // Wraps a CreateCommand built from this instance's record form. The identity function passes
    // the created result through unchanged, and ContractId::new turns the raw id string into a
    // typed Dummy.ContractId.
    return new com.galnenex.ledger.javaapi.data.codegen.Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID,
        this.toValue()), x -> x, ContractId::new);
  }

  /**
   * Every deprecated createAndExercise method delegates to createAnd(), so it yields the same
   * CreateAndExerciseCommand as calling createAnd().exerciseX directly. The overloads that take no
   * argument, or take choice fields, first build the choice record and then call the record
   * overload.
   */
  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<ContractId>> createAndExerciseClone(
      Clone arg) {
    return this.createAnd().exerciseClone(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<ContractId>> createAndExerciseClone(
      ) {
    return this.createAndExerciseClone(new Clone());
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<AddressWrapper.ContractId>> createAndExerciseWrapWithAddress(
      WrapWithAddress arg) {
    return this.createAnd().exerciseWrapWithAddress(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<AddressWrapper.ContractId>> createAndExerciseWrapWithAddress(
      Address address) {
    return this.createAndExerciseWrapWithAddress(new WrapWithAddress(address));
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExercisePublicChoice(
      PublicChoice arg) {
    return this.createAnd().exercisePublicChoice(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExercisePublicChoice(
      String anyParty) {
    return this.createAndExercisePublicChoice(new PublicChoice(anyParty));
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseConsumeIfTimeIsBetween(
      ConsumeIfTimeIsBetween arg) {
    return this.createAnd().exerciseConsumeIfTimeIsBetween(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseConsumeIfTimeIsBetween(
      java.time.Instant begin, java.time.Instant end) {
    return this.createAndExerciseConsumeIfTimeIsBetween(new ConsumeIfTimeIsBetween(begin, end));
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseFailingChoice(
      FailingChoice arg) {
    return this.createAnd().exerciseFailingChoice(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseFailingChoice(
      ) {
    return this.createAndExerciseFailingChoice(new FailingChoice());
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseDummyChoice1(
      DummyChoice1 arg) {
    return this.createAnd().exerciseDummyChoice1(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseDummyChoice1(
      ) {
    return this.createAndExerciseDummyChoice1(new DummyChoice1());
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseArchive(
      ) {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseFailingClone(
      FailingClone arg) {
    return this.createAnd().exerciseFailingClone(arg);
  }

  @java.lang.Deprecated
  public com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> createAndExerciseFailingClone(
      ) {
    return this.createAndExerciseFailingClone(new FailingClone());
  }

  /**
   * Static shortcut: Dummy.create(p) builds the same Update as new Dummy(p).create().
   */
  public static com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Created<ContractId>> create(
      String operator) {
    return new Dummy(operator).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Each call returns a fresh CreateAnd that holds this instance as its create arguments.
    // Exercise calls made on it then produce create-and-exercise commands instead of plain
    // exercise commands.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Dummy> getCompanion(
      ) {
    return COMPANION;
  }

  @java.lang.Deprecated
  public static Dummy fromValue(Value value$) throws
      IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * Goes through the companion rather than calling templateValueDecoder directly, so callers get
   * the same decoder that COMPANION uses when it reads contracts.
   */
  public static ValueDecoder<Dummy> valueDecoder() throws
      IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Record fields are positional: templateValueDecoder reads field 0 as the operator. Adding or
    // reordering fields here must be mirrored there, including the field count passed to
    // recordCheck.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(1);
    fields.add(new DamlRecord.Field("operator", new Party(this.operator)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Dummy> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record of the expected one-field shape before field 0 is read,
      // so a non-record input fails here and not at get(0).
      java.util.List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // fromParty rejects a field value that is not a party, so a record that holds some other
      // value type in this slot fails to decode.
      String operator = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Dummy(operator);
    };
  }

  public static JsonLfDecoder<Dummy> jsonDecoder() {
    // The record decoder is given the known field names plus a map from name to argument slot.
    // "operator" lands in args[0] and is decoded as a party. Any other name returns null, so no
    // decoder is supplied for it.
    return JsonLfDecoders.record(
        Arrays.asList("operator"),
        name -> {
          switch (name) {
            case "operator": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            default: return null;
          }
        },
        args -> new Dummy(JsonLfDecoders.cast(args[0])));
  }

  public static Dummy fromJson(String json) throws JsonLfDecoder.Error {
    // Parses a complete JSON string. Malformed JSON or a field of the wrong type raises
    // JsonLfDecoder.Error, not the IllegalArgumentException used by the Value decoders.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Produces a JSON object with the single key operator, the same key that jsonDecoder expects,
    // so this encoder's output is accepted by fromJson.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("operator", JsonLfEncoders.apply(JsonLfEncoders::party, this.operator)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds the filter from COMPANION, so matches found with it are decoded into Dummy.Contract
    // by the same decoder.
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
    // instanceof already rejects null, so the null check above only shortcuts. Because Dummy is
    // final, no subclass can make equality asymmetric.
    if (!(object instanceof Dummy)) {
      return false;
    }
    Dummy other = (Dummy) object;
    return Objects.equals(this.operator, other.operator);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.operator);
  }

  @Override
  public String toString() {
    // Example: new Dummy("p1") prints as com.galnenex.ledger.test.java.model.test.Dummy(p1); a null
    // operator prints as null.
    return String.format("com.galnenex.ledger.test.java.model.test.Dummy(%s)", this.operator);
  }

  /**
   * Typed id for an existing contract. It implements Exercises<ExerciseCommand>, so exerciseX
   * calls on an id produce plain exercise commands against that contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Dummy> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Dummy, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Dummy> contractId) {
      // Converts a ContractId<Dummy> into this subclass through the companion, so exerciseX
      // methods become available on it.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Bundles a contract id, the decoded Dummy payload, optional agreement text and the signatory
   * and observer sets. COMPANION builds it with Contract::new when it decodes contracts.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Dummy> {
    public Contract(ContractId id, Dummy data, Optional<String> agreementText,
        java.util.Set<String> signatories, java.util.Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Dummy> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, java.util.Set<String> signatories,
        java.util.Set<String> observers) {
      // Decodes record$ with the companion's value decoder, so a record of the wrong shape raises
      // the same IllegalArgumentException as valueDecoder.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared by ContractId and CreateAnd. Each default method hands a Choice and its argument to
   * makeExerciseCmd, and the Cmd type decides whether the result is an ExerciseCommand or a
   * CreateAndExerciseCommand. The overloads that take choice fields, or no argument, build the
   * choice record first and delegate.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<ContractId>> exerciseClone(
        Clone arg) {
      return makeExerciseCmd(CHOICE_Clone, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<ContractId>> exerciseClone(
        ) {
      return exerciseClone(new Clone());
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<AddressWrapper.ContractId>> exerciseWrapWithAddress(
        WrapWithAddress arg) {
      return makeExerciseCmd(CHOICE_WrapWithAddress, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<AddressWrapper.ContractId>> exerciseWrapWithAddress(
        Address address) {
      return exerciseWrapWithAddress(new WrapWithAddress(address));
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exercisePublicChoice(
        PublicChoice arg) {
      return makeExerciseCmd(CHOICE_PublicChoice, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exercisePublicChoice(
        String anyParty) {
      return exercisePublicChoice(new PublicChoice(anyParty));
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseConsumeIfTimeIsBetween(
        ConsumeIfTimeIsBetween arg) {
      return makeExerciseCmd(CHOICE_ConsumeIfTimeIsBetween, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseConsumeIfTimeIsBetween(
        java.time.Instant begin, java.time.Instant end) {
      return exerciseConsumeIfTimeIsBetween(new ConsumeIfTimeIsBetween(begin, end));
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseFailingChoice(
        FailingChoice arg) {
      return makeExerciseCmd(CHOICE_FailingChoice, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseFailingChoice(
        ) {
      return exerciseFailingChoice(new FailingChoice());
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseDummyChoice1(
        DummyChoice1 arg) {
      return makeExerciseCmd(CHOICE_DummyChoice1, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseDummyChoice1(
        ) {
      return exerciseDummyChoice1(new DummyChoice1());
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the no-argument exerciseArchive inherited from the library Archive interface, so
     * it routes through this template's CHOICE_Archive with an empty Archive record.
     */
    @Override
    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseArchive(
        ) {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseFailingClone(
        FailingClone arg) {
      return makeExerciseCmd(CHOICE_FailingClone, arg);
    }

    default com.galnenex.ledger.javaapi.data.codegen.Update<com.galnenex.ledger.javaapi.data.codegen.Exercised<Unit>> exerciseFailingClone(
        ) {
      return exerciseFailingClone(new FailingClone());
    }
  }

  /**
   * The package-private constructor means outside code can get an instance only through
   * Dummy.createAnd(). getCompanion supplies the Dummy companion to the base class.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Dummy, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
