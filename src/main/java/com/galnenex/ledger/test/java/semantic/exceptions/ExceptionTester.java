/*
 * Java binding for a ledger template whose only payload is one party field, p: it builds the
 * create command for that payload, turns the payload into and out of a DamlRecord and JSON, and
 * builds commands for the template's choices. Each CHOICE_ constant pairs a choice name with three
 * functions: an argument encoder, an argument decoder and a result decoder. COMPANION gathers
 * those constants with the template id, the decoders and the constructors, and the nested
 * ContractId, Contract and CreateAnd types all hand back that one companion. Exercising goes
 * through the Exercises interface, which ContractId implements to target an existing contract and
 * CreateAnd implements to create and exercise in one command. The CHOICE_ constants must stay
 * above COMPANION, which names them, as javac rejects a forward reference to a static field
 * declared later.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

import static com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromText;
import static com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit;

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
 * Package: Exceptions
 * <p>
 * Template: ExceptionTester
 */
public final class ExceptionTester extends Template {
  /**
   * Identifies the template by package id, module name "Exceptions" and entity name; create() puts
   * it on every CreateCommand and COMPANION carries it for decoding and filtering.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "ExceptionTester");

  /**
   * Most choice constants have the same shape: the argument record is encoded with its own toValue,
   * decoded with its own valueDecoder, and the choice result is decoded with fromUnit because the
   * choice returns Unit; RolledBackChoice and ThrowCaught decode a ContractId and a Text instead.
   */
  public static final Choice<ExceptionTester, RolledbackArchiveNonConsuming, Unit> CHOICE_RolledbackArchiveNonConsuming = Choice.create("RolledbackArchiveNonConsuming", value$ -> value$.toValue() , value$ -> RolledbackArchiveNonConsuming.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, ProjectionNestingInner, Unit> CHOICE_ProjectionNestingInner = Choice.create("ProjectionNestingInner", value$ -> value$.toValue() , value$ -> ProjectionNestingInner.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackFetch, Unit> CHOICE_RollbackFetch = Choice.create("RollbackFetch", value$ -> value$.toValue() , value$ -> RollbackFetch.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, FetchKey, Unit> CHOICE_FetchKey = Choice.create("FetchKey", value$ -> value$.toValue() , value$ -> FetchKey.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackConsuming, Unit> CHOICE_RollbackConsuming = Choice.create("RollbackConsuming", value$ -> value$.toValue() , value$ -> RollbackConsuming.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackCreateBecomesInactive, Unit> CHOICE_RollbackCreateBecomesInactive = Choice.create("RollbackCreateBecomesInactive", value$ -> value$.toValue() , value$ -> RollbackCreateBecomesInactive.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackCreate, Unit> CHOICE_RollbackCreate = Choice.create("RollbackCreate", value$ -> value$.toValue() , value$ -> RollbackCreate.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RolledbackArchiveConsuming, Unit> CHOICE_RolledbackArchiveConsuming = Choice.create("RolledbackArchiveConsuming", value$ -> value$.toValue() , value$ -> RolledbackArchiveConsuming.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RolledbackDuplicateKey, Unit> CHOICE_RolledbackDuplicateKey = Choice.create("RolledbackDuplicateKey", value$ -> value$.toValue() , value$ -> RolledbackDuplicateKey.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackExerciseCreateLookup, Unit> CHOICE_RollbackExerciseCreateLookup = Choice.create("RollbackExerciseCreateLookup", value$ -> value$.toValue() , value$ -> RollbackExerciseCreateLookup.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, Noop, Unit> CHOICE_Noop = Choice.create("Noop", value$ -> value$.toValue() , value$ -> Noop.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackNonConsuming, Unit> CHOICE_RollbackNonConsuming = Choice.create("RollbackNonConsuming", value$ -> value$.toValue() , value$ -> RollbackNonConsuming.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, ProjectionDivulgence, Unit> CHOICE_ProjectionDivulgence = Choice.create("ProjectionDivulgence", value$ -> value$.toValue() , value$ -> ProjectionDivulgence.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, ThrowUncaught, Unit> CHOICE_ThrowUncaught = Choice.create("ThrowUncaught", value$ -> value$.toValue() , value$ -> ThrowUncaught.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, DuplicateKey, Unit> CHOICE_DuplicateKey = Choice.create("DuplicateKey", value$ -> value$.toValue() , value$ -> DuplicateKey.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackGlobalArchivedLookup, Unit> CHOICE_RollbackGlobalArchivedLookup = Choice.create("RollbackGlobalArchivedLookup", value$ -> value$.toValue() , value$ -> RollbackGlobalArchivedLookup.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  /**
   * Unlike the others, this choice returns a contract id. The result lambda reads the Value as a
   * contract id and wraps its string in this template's ContractId; any other kind of Value makes
   * orElseThrow raise IllegalArgumentException.
   */
  public static final Choice<ExceptionTester, RolledBackChoice, ContractId> CHOICE_RolledBackChoice = Choice.create("RolledBackChoice", value$ -> value$.toValue() , value$ -> RolledBackChoice.valueDecoder().decode(value$) , value$ -> new ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()) );

  public static final Choice<ExceptionTester, NestedCatch, Unit> CHOICE_NestedCatch = Choice.create("NestedCatch", value$ -> value$.toValue() , value$ -> NestedCatch.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, ProjectionNormalization, Unit> CHOICE_ProjectionNormalization = Choice.create("ProjectionNormalization", value$ -> value$.toValue() , value$ -> ProjectionNormalization.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, RollbackGlobalArchivedCreate, Unit> CHOICE_RollbackGlobalArchivedCreate = Choice.create("RollbackGlobalArchivedCreate", value$ -> value$.toValue() , value$ -> RollbackGlobalArchivedCreate.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, NestedCatchChild, Unit> CHOICE_NestedCatchChild = Choice.create("NestedCatchChild", value$ -> value$.toValue() , value$ -> NestedCatchChild.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  /**
   * Archive's argument type comes from another package and is named in full, which keeps it apart
   * from any type of that name in this package.
   */
  public static final Choice<ExceptionTester, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue() , value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  public static final Choice<ExceptionTester, ProjectionNesting, Unit> CHOICE_ProjectionNesting = Choice.create("ProjectionNesting", value$ -> value$.toValue() , value$ -> ProjectionNesting.valueDecoder().decode(value$) , value$ -> fromUnit.decode(value$) );

  /**
   * ThrowCaught is the only choice here that returns text, so its result goes through fromText and
   * comes back as a String instead of Unit.
   */
  public static final Choice<ExceptionTester, ThrowCaught, String> CHOICE_ThrowCaught = Choice.create("ThrowCaught", value$ -> value$.toValue() , value$ -> ThrowCaught.valueDecoder().decode(value$) , value$ -> fromText.decode(value$) );

  /**
   * Without a contract key, so no key encoder or decoder is passed. The arguments are, in order:
   * the Java type name, the template id, a constructor for ContractId, the record decoder, the
   * JSON decoder, a constructor for Contract, and the full choice list. This list has all 24
   * CHOICE_ constants in a different order from the field declarations; nothing shown in this
   * class depends on that order.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, ExceptionTester> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.exceptions.ExceptionTester",
    TEMPLATE_ID,
    ContractId::new,
    v -> ExceptionTester.templateValueDecoder().decode(v),
    ExceptionTester::fromJson,
    Contract::new,
    List.of(
      CHOICE_RollbackCreateBecomesInactive,
      CHOICE_FetchKey,
      CHOICE_RollbackConsuming,
      CHOICE_ThrowCaught,
      CHOICE_RollbackCreate,
      CHOICE_RollbackGlobalArchivedCreate,
      CHOICE_RolledbackArchiveConsuming,
      CHOICE_ProjectionNestingInner,
      CHOICE_ProjectionNormalization,
      CHOICE_ProjectionDivulgence,
      CHOICE_NestedCatch,
      CHOICE_Archive,
      CHOICE_Noop,
      CHOICE_NestedCatchChild,
      CHOICE_RollbackExerciseCreateLookup,
      CHOICE_RollbackNonConsuming,
      CHOICE_ProjectionNesting,
      CHOICE_DuplicateKey,
      CHOICE_RollbackFetch,
      CHOICE_ThrowUncaught,
      CHOICE_RollbackGlobalArchivedLookup,
      CHOICE_RolledbackDuplicateKey,
      CHOICE_RolledbackArchiveNonConsuming,
      CHOICE_RolledBackChoice
    )
  );
  /**
   * Party identifier as a plain string; toValue wraps it in Party and the decoders read it back
   * with the party decoders. Neither the constructor nor the encoders check it for null.
   */
  public final String p;

  /**
   * Stores p as given; there is no check here, so a bad party string only shows up when a command
   * built from it is sent.
   */
  public ExceptionTester(String p) {
    this.p = p;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Encodes the payload with toValue into a CreateCommand for TEMPLATE_ID. The identity function
    // x -> x hands the create result back unchanged, and ContractId::new wraps the returned id
    // string as a typed ExceptionTester.ContractId.
    return new Update.CreateUpdate<ContractId, Created<ContractId>>(
      new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /**
   * Every createAndExercise method is marked deprecated and only delegates to
   * createAnd().exerciseX, so it builds the same CreateAndExerciseCommand as going through
   * CreateAnd directly.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackArchiveNonConsuming(
      RolledbackArchiveNonConsuming arg) {
    return createAnd().exerciseRolledbackArchiveNonConsuming(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackArchiveNonConsuming(
      WithSimpleKey.ContractId cid) {
    // Overloads like this one take the choice's fields, build the argument record from them and
    // pass it to the record-taking version; here the only field is a WithSimpleKey contract id.
    return createAndExerciseRolledbackArchiveNonConsuming(new RolledbackArchiveNonConsuming(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNestingInner(
      ProjectionNestingInner arg) {
    return createAnd().exerciseProjectionNestingInner(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNestingInner(String b,
      RollbackNestingHelper.ContractId cid) {
    return createAndExerciseProjectionNestingInner(new ProjectionNestingInner(b, cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackFetch(RollbackFetch arg) {
    return createAnd().exerciseRollbackFetch(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackFetch(ContractId cid) {
    // RollbackFetch takes a contract id of this same template, so the contract being created can
    // be paired with another ExceptionTester contract.
    return createAndExerciseRollbackFetch(new RollbackFetch(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseFetchKey(FetchKey arg) {
    return createAnd().exerciseFetchKey(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseFetchKey() {
    // Choices with no fields get a no-argument overload that builds an empty argument record.
    return createAndExerciseFetchKey(new FetchKey());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackConsuming(RollbackConsuming arg) {
    return createAnd().exerciseRollbackConsuming(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackConsuming(ContractId cid) {
    return createAndExerciseRollbackConsuming(new RollbackConsuming(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackCreateBecomesInactive(
      RollbackCreateBecomesInactive arg) {
    return createAnd().exerciseRollbackCreateBecomesInactive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackCreateBecomesInactive() {
    return createAndExerciseRollbackCreateBecomesInactive(new RollbackCreateBecomesInactive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackCreate(RollbackCreate arg) {
    return createAnd().exerciseRollbackCreate(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackCreate() {
    return createAndExerciseRollbackCreate(new RollbackCreate());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackArchiveConsuming(
      RolledbackArchiveConsuming arg) {
    return createAnd().exerciseRolledbackArchiveConsuming(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackArchiveConsuming(
      WithSimpleKey.ContractId cid) {
    return createAndExerciseRolledbackArchiveConsuming(new RolledbackArchiveConsuming(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackDuplicateKey(
      RolledbackDuplicateKey arg) {
    return createAnd().exerciseRolledbackDuplicateKey(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRolledbackDuplicateKey() {
    return createAndExerciseRolledbackDuplicateKey(new RolledbackDuplicateKey());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackExerciseCreateLookup(
      RollbackExerciseCreateLookup arg) {
    return createAnd().exerciseRollbackExerciseCreateLookup(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackExerciseCreateLookup(
      WithSimpleKey.ContractId cid) {
    return createAndExerciseRollbackExerciseCreateLookup(new RollbackExerciseCreateLookup(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNoop(Noop arg) {
    return createAnd().exerciseNoop(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNoop() {
    return createAndExerciseNoop(new Noop());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackNonConsuming(RollbackNonConsuming arg) {
    return createAnd().exerciseRollbackNonConsuming(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackNonConsuming(ContractId cid) {
    return createAndExerciseRollbackNonConsuming(new RollbackNonConsuming(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionDivulgence(ProjectionDivulgence arg) {
    return createAnd().exerciseProjectionDivulgence(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionDivulgence(String b,
      WithKey.ContractId keyCid) {
    return createAndExerciseProjectionDivulgence(new ProjectionDivulgence(b, keyCid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseThrowUncaught(ThrowUncaught arg) {
    return createAnd().exerciseThrowUncaught(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseThrowUncaught() {
    return createAndExerciseThrowUncaught(new ThrowUncaught());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDuplicateKey(DuplicateKey arg) {
    return createAnd().exerciseDuplicateKey(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDuplicateKey() {
    return createAndExerciseDuplicateKey(new DuplicateKey());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackGlobalArchivedLookup(
      RollbackGlobalArchivedLookup arg) {
    return createAnd().exerciseRollbackGlobalArchivedLookup(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackGlobalArchivedLookup(
      WithSimpleKey.ContractId cid) {
    return createAndExerciseRollbackGlobalArchivedLookup(new RollbackGlobalArchivedLookup(cid));
  }

  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseRolledBackChoice(RolledBackChoice arg) {
    return createAnd().exerciseRolledBackChoice(arg);
  }

  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseRolledBackChoice() {
    return createAndExerciseRolledBackChoice(new RolledBackChoice());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNestedCatch(NestedCatch arg) {
    return createAnd().exerciseNestedCatch(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNestedCatch() {
    return createAndExerciseNestedCatch(new NestedCatch());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNormalization(
      ProjectionNormalization arg) {
    return createAnd().exerciseProjectionNormalization(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNormalization(String b,
      WithKeyDelegate.ContractId keyDelegate, Informer.ContractId pbInformer,
      Informer.ContractId pcInformer, Informer.ContractId pbcInformer) {
    // The fields are handed to the ProjectionNormalization constructor in this order: b,
    // keyDelegate, pbInformer, pcInformer, pbcInformer. The three Informer ids share a type, so
    // swapping two of them still compiles.
    return createAndExerciseProjectionNormalization(new ProjectionNormalization(b, keyDelegate,
        pbInformer, pcInformer, pbcInformer));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackGlobalArchivedCreate(
      RollbackGlobalArchivedCreate arg) {
    return createAnd().exerciseRollbackGlobalArchivedCreate(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseRollbackGlobalArchivedCreate(
      WithSimpleKey.ContractId cid) {
    return createAndExerciseRollbackGlobalArchivedCreate(new RollbackGlobalArchivedCreate(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNestedCatchChild(NestedCatchChild arg) {
    return createAnd().exerciseNestedCatchChild(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseNestedCatchChild() {
    return createAndExerciseNestedCatchChild(new NestedCatchChild());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Creates and then archives via the Archive choice with an empty Archive argument.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNesting(ProjectionNesting arg) {
    return createAnd().exerciseProjectionNesting(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseProjectionNesting(String b,
      WithKeyDelegate.ContractId keyDelegate, RollbackNestingHelper.ContractId cid) {
    return createAndExerciseProjectionNesting(new ProjectionNesting(b, keyDelegate, cid));
  }

  @Deprecated
  public Update<Exercised<String>> createAndExerciseThrowCaught(ThrowCaught arg) {
    return createAnd().exerciseThrowCaught(arg);
  }

  @Deprecated
  public Update<Exercised<String>> createAndExerciseThrowCaught() {
    return createAndExerciseThrowCaught(new ThrowCaught());
  }

  /**
   * Shortcut for building the payload and its create command in one call.
   */
  public static Update<Created<ContractId>> create(String p) {
    return new ExceptionTester(p).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Returns a fresh CreateAnd that holds this payload as its create arguments; each exerciseX
    // call on it then makes a CreateAndExerciseCommand from the payload and one choice.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, ExceptionTester> getCompanion() {
    return COMPANION;
  }

  /**
   * Deprecated and the same as valueDecoder().decode(value$); a Value that is not a matching
   * record throws IllegalArgumentException.
   */
  @Deprecated
  public static ExceptionTester fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * Goes through COMPANION, whose decoder lambda calls templateValueDecoder, so the public decoder
   * and the private record reader always match.
   */
  public static ValueDecoder<ExceptionTester> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The capacity of 1 matches the template's one field. The field name "p" must be the same as
    // the name used by jsonDecoder and jsonEncoder.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(1);
    fields.add(new DamlRecord.Field("p", new Party(p)));
    return new DamlRecord(fields);
  }

  /**
   * Private record reader that COMPANION wraps; it builds the decoder as a lambda and reads fields
   * by position, not by name.
   */
  private static ValueDecoder<ExceptionTester> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // Checks the Value against the expected record shape before any position is read, so a Value
      // that is not a record fails here and not on a bad index.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Position 0 holds p because toValue adds it first. If a field is added, toValue and this
      // reader must keep the same order.
      String p = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());

      // The decoded party string goes through the public constructor, so a decoded payload is
      // equal to one built by hand with the same p.
      return new ExceptionTester(p);
    };
  }

  /**
   * Builds a JSON record decoder. The name list gives the accepted field names, the switch maps
   * each name to an argument slot and its decoder, and the last lambda builds the object from the
   * filled slots.
   */
  public static JsonLfDecoder<ExceptionTester> jsonDecoder() {
    return JsonLfDecoders.record(
      Arrays.asList("p"),
      name -> {
        switch (name) {
          // JSON field "p" goes into slot 0 and is read with the party decoder, matching args[0]
          // below.
          case "p": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          // Field names other than "p" map to null here; how that is treated is up to
          // JsonLfDecoders.record.
          default: return null;
        }
      },
      args -> new ExceptionTester(
        JsonLfDecoders.cast(args[0])
      )
    );
  }

  /**
   * Makes a new JsonLfReader over the string each call and decodes one ExceptionTester; malformed
   * JSON or a wrong field shape comes out as JsonLfDecoder.Error.
   */
  public static ExceptionTester fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the one field "p" with the party encoder; the field name matches jsonDecoder, so
    // encoding and decoding round-trip.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, p))
    );
  }

  /**
   * Builds a filter from the companion, so it matches this template's contracts and decodes them
   * as Contract objects.
   */
  public static ContractFilter<Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    // Same reference means equal without checking fields.
    if (this == object) {
      return true;
    }

    if (object == null) {
      return false;
    }

    // The instanceof test also rejects null, so the null check above is a shortcut. The class is
    // final, so no subclass can break symmetry.
    if (!(object instanceof ExceptionTester)) {
      return false;
    }

    ExceptionTester other = (ExceptionTester) object;
    // Equality depends on p alone, and Objects.equals treats two null parties as equal.
    return Objects.equals(p, other.p);
  }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares, so equal objects hash the same.
    return Objects.hash(p);
  }

  @Override
  public String toString() {
    // The full template type name followed by p in parentheses; a null p prints as "null".
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.ExceptionTester(%s)", p);
  }

  /**
   * A contract id typed to this template. Through Exercises<ExerciseCommand>, every exerciseX call
   * on it builds a command against this existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<ExceptionTester> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, ExceptionTester, ?> getCompanion(
        ) {
      // Hands back the same companion the template uses, so ids, contracts and payloads share one
      // set of choice definitions.
      return COMPANION;
    }

    /**
     * Turns a generic contract id of this template into this typed form through the companion.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<ExceptionTester> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A decoded contract: its typed id, the ExceptionTester payload, optional agreement text, and
   * the signatory and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ExceptionTester> {
    public Contract(ContractId id, ExceptionTester data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, ExceptionTester> getCompanion() {
      return COMPANION;
    }

    /**
     * Decodes the record through COMPANION, so a record that does not match the one-field shape
     * fails here just as it does in valueDecoder.
     */
    public static Contract fromIdAndRecord(String contractId, DamlRecord record,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record, agreementText, signatories, observers);
    }

    /**
     * Builds a Contract from a ledger created event through the companion, which decodes the
     * event's payload with the template's record decoder.
     */
    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Each choice gets two default methods: one takes the argument record and calls makeExerciseCmd
   * with the matching CHOICE_ constant, the other takes the record's fields and builds it first.
   * Cmd is the command type, ExerciseCommand for ContractId and CreateAndExerciseCommand for
   * CreateAnd, so one set of methods serves both paths.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseRolledbackArchiveNonConsuming(
        RolledbackArchiveNonConsuming arg) {
      // makeExerciseCmd uses the choice's name and argument encoder; the result decoder decides
      // the result type, Unit here.
      return makeExerciseCmd(CHOICE_RolledbackArchiveNonConsuming, arg);
    }

    default Update<Exercised<Unit>> exerciseRolledbackArchiveNonConsuming(
        WithSimpleKey.ContractId cid) {
      return exerciseRolledbackArchiveNonConsuming(new RolledbackArchiveNonConsuming(cid));
    }

    default Update<Exercised<Unit>> exerciseProjectionNestingInner(ProjectionNestingInner arg) {
      return makeExerciseCmd(CHOICE_ProjectionNestingInner, arg);
    }

    default Update<Exercised<Unit>> exerciseProjectionNestingInner(String b,
        RollbackNestingHelper.ContractId cid) {
      return exerciseProjectionNestingInner(new ProjectionNestingInner(b, cid));
    }

    default Update<Exercised<Unit>> exerciseRollbackFetch(RollbackFetch arg) {
      return makeExerciseCmd(CHOICE_RollbackFetch, arg);
    }

    /**
     * Takes this template's own ContractId, unlike the choices that take a WithSimpleKey id.
     */
    default Update<Exercised<Unit>> exerciseRollbackFetch(ContractId cid) {
      return exerciseRollbackFetch(new RollbackFetch(cid));
    }

    default Update<Exercised<Unit>> exerciseFetchKey(FetchKey arg) {
      return makeExerciseCmd(CHOICE_FetchKey, arg);
    }

    default Update<Exercised<Unit>> exerciseFetchKey() {
      return exerciseFetchKey(new FetchKey());
    }

    default Update<Exercised<Unit>> exerciseRollbackConsuming(RollbackConsuming arg) {
      return makeExerciseCmd(CHOICE_RollbackConsuming, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackConsuming(ContractId cid) {
      return exerciseRollbackConsuming(new RollbackConsuming(cid));
    }

    default Update<Exercised<Unit>> exerciseRollbackCreateBecomesInactive(
        RollbackCreateBecomesInactive arg) {
      return makeExerciseCmd(CHOICE_RollbackCreateBecomesInactive, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackCreateBecomesInactive() {
      return exerciseRollbackCreateBecomesInactive(new RollbackCreateBecomesInactive());
    }

    default Update<Exercised<Unit>> exerciseRollbackCreate(RollbackCreate arg) {
      return makeExerciseCmd(CHOICE_RollbackCreate, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackCreate() {
      return exerciseRollbackCreate(new RollbackCreate());
    }

    default Update<Exercised<Unit>> exerciseRolledbackArchiveConsuming(
        RolledbackArchiveConsuming arg) {
      return makeExerciseCmd(CHOICE_RolledbackArchiveConsuming, arg);
    }

    default Update<Exercised<Unit>> exerciseRolledbackArchiveConsuming(
        WithSimpleKey.ContractId cid) {
      return exerciseRolledbackArchiveConsuming(new RolledbackArchiveConsuming(cid));
    }

    default Update<Exercised<Unit>> exerciseRolledbackDuplicateKey(RolledbackDuplicateKey arg) {
      return makeExerciseCmd(CHOICE_RolledbackDuplicateKey, arg);
    }

    default Update<Exercised<Unit>> exerciseRolledbackDuplicateKey() {
      return exerciseRolledbackDuplicateKey(new RolledbackDuplicateKey());
    }

    default Update<Exercised<Unit>> exerciseRollbackExerciseCreateLookup(
        RollbackExerciseCreateLookup arg) {
      return makeExerciseCmd(CHOICE_RollbackExerciseCreateLookup, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackExerciseCreateLookup(
        WithSimpleKey.ContractId cid) {
      return exerciseRollbackExerciseCreateLookup(new RollbackExerciseCreateLookup(cid));
    }

    default Update<Exercised<Unit>> exerciseNoop(Noop arg) {
      return makeExerciseCmd(CHOICE_Noop, arg);
    }

    default Update<Exercised<Unit>> exerciseNoop() {
      return exerciseNoop(new Noop());
    }

    default Update<Exercised<Unit>> exerciseRollbackNonConsuming(RollbackNonConsuming arg) {
      return makeExerciseCmd(CHOICE_RollbackNonConsuming, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackNonConsuming(ContractId cid) {
      return exerciseRollbackNonConsuming(new RollbackNonConsuming(cid));
    }

    default Update<Exercised<Unit>> exerciseProjectionDivulgence(ProjectionDivulgence arg) {
      return makeExerciseCmd(CHOICE_ProjectionDivulgence, arg);
    }

    default Update<Exercised<Unit>> exerciseProjectionDivulgence(String b,
        WithKey.ContractId keyCid) {
      return exerciseProjectionDivulgence(new ProjectionDivulgence(b, keyCid));
    }

    default Update<Exercised<Unit>> exerciseThrowUncaught(ThrowUncaught arg) {
      return makeExerciseCmd(CHOICE_ThrowUncaught, arg);
    }

    default Update<Exercised<Unit>> exerciseThrowUncaught() {
      return exerciseThrowUncaught(new ThrowUncaught());
    }

    default Update<Exercised<Unit>> exerciseDuplicateKey(DuplicateKey arg) {
      return makeExerciseCmd(CHOICE_DuplicateKey, arg);
    }

    default Update<Exercised<Unit>> exerciseDuplicateKey() {
      return exerciseDuplicateKey(new DuplicateKey());
    }

    default Update<Exercised<Unit>> exerciseRollbackGlobalArchivedLookup(
        RollbackGlobalArchivedLookup arg) {
      return makeExerciseCmd(CHOICE_RollbackGlobalArchivedLookup, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackGlobalArchivedLookup(
        WithSimpleKey.ContractId cid) {
      return exerciseRollbackGlobalArchivedLookup(new RollbackGlobalArchivedLookup(cid));
    }

    default Update<Exercised<ContractId>> exerciseRolledBackChoice(RolledBackChoice arg) {
      // The result is Exercised<ContractId>, because CHOICE_RolledBackChoice decodes its result as
      // a contract id of this template.
      return makeExerciseCmd(CHOICE_RolledBackChoice, arg);
    }

    default Update<Exercised<ContractId>> exerciseRolledBackChoice() {
      return exerciseRolledBackChoice(new RolledBackChoice());
    }

    default Update<Exercised<Unit>> exerciseNestedCatch(NestedCatch arg) {
      return makeExerciseCmd(CHOICE_NestedCatch, arg);
    }

    default Update<Exercised<Unit>> exerciseNestedCatch() {
      return exerciseNestedCatch(new NestedCatch());
    }

    default Update<Exercised<Unit>> exerciseProjectionNormalization(ProjectionNormalization arg) {
      return makeExerciseCmd(CHOICE_ProjectionNormalization, arg);
    }

    default Update<Exercised<Unit>> exerciseProjectionNormalization(String b,
        WithKeyDelegate.ContractId keyDelegate, Informer.ContractId pbInformer,
        Informer.ContractId pcInformer, Informer.ContractId pbcInformer) {
      // The arguments go to the record in the order given: b, keyDelegate, then the informers for
      // pb, pc and pbc.
      return exerciseProjectionNormalization(new ProjectionNormalization(b, keyDelegate, pbInformer,
          pcInformer, pbcInformer));
    }

    default Update<Exercised<Unit>> exerciseRollbackGlobalArchivedCreate(
        RollbackGlobalArchivedCreate arg) {
      return makeExerciseCmd(CHOICE_RollbackGlobalArchivedCreate, arg);
    }

    default Update<Exercised<Unit>> exerciseRollbackGlobalArchivedCreate(
        WithSimpleKey.ContractId cid) {
      return exerciseRollbackGlobalArchivedCreate(new RollbackGlobalArchivedCreate(cid));
    }

    default Update<Exercised<Unit>> exerciseNestedCatchChild(NestedCatchChild arg) {
      return makeExerciseCmd(CHOICE_NestedCatchChild, arg);
    }

    default Update<Exercised<Unit>> exerciseNestedCatchChild() {
      return exerciseNestedCatchChild(new NestedCatchChild());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the Archive interface's no-argument method so that generic archive calls also go
     * through CHOICE_Archive with an empty Archive record.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseProjectionNesting(ProjectionNesting arg) {
      return makeExerciseCmd(CHOICE_ProjectionNesting, arg);
    }

    default Update<Exercised<Unit>> exerciseProjectionNesting(String b,
        WithKeyDelegate.ContractId keyDelegate, RollbackNestingHelper.ContractId cid) {
      return exerciseProjectionNesting(new ProjectionNesting(b, keyDelegate, cid));
    }

    default Update<Exercised<String>> exerciseThrowCaught(ThrowCaught arg) {
      // The result is Exercised<String>, from the text decoder in CHOICE_ThrowCaught.
      return makeExerciseCmd(CHOICE_ThrowCaught, arg);
    }

    default Update<Exercised<String>> exerciseThrowCaught() {
      return exerciseThrowCaught(new ThrowCaught());
    }
  }

  /**
   * Holds the create arguments for a create-and-exercise. Through
   * Exercises<CreateAndExerciseCommand>, each exerciseX call makes one command that creates the
   * contract and exercises the choice on it.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * The constructor is package-private, so code outside this package gets instances only through
     * createAnd().
     */
    CreateAnd(
        Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, ExceptionTester, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
