/*
 * Binds a ledger contract template to Java: its payload is one party field, owner, and contracts
 * are keyed by a party. The static Choice descriptors and COMPANION hold the decoders,
 * constructors and choice list. The nested ContractId, CreateAnd and ByKey each return COMPANION,
 * and each gets its exercise methods from the shared Exercises defaults, so all three build
 * commands for this template. Outbound data goes from a T through toValue into a CreateCommand;
 * inbound ledger values and JSON come back through templateValueDecoder and jsonDecoder.
 */
package com.galnenex.ledger.test.java.semantic.interface$;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.Choice;
import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractWithKey;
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
import com.galnenex.ledger.test.java.semantic.interface2.I;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class T extends Template {
  /**
   * Package id, module name and entity name for the template; create commands and COMPANION both
   * use this identifier.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Interface", "T");

  /**
   * Each Choice pairs a choice name with an encoder for its argument, a decoder for that argument
   * and a decoder for its result; ChoiceT's result decodes to Unit.
   */
  public static final Choice<T, ChoiceT, Unit> CHOICE_ChoiceT = Choice.create("ChoiceT", value$ -> value$.toValue(), value$ -> ChoiceT.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Archive's argument type comes from another package, but like ChoiceT its result decodes to
   * Unit.
   */
  public static final Choice<T, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * MyArchive's result is Text decoded to a String, which is why its exercise methods return
   * Exercised<String> rather than Exercised<Unit>.
   */
  public static final Choice<T, MyArchive, String> CHOICE_MyArchive = Choice.create("MyArchive", value$ -> value$.toValue(), value$ -> MyArchive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromText.decode(value$));

  /**
   * Constructor arguments in order: the Java type name, the template id, a ContractId factory, the
   * value decoder, the JSON parser, the Contract constructor, the list of the three choices, and a
   * key decoder. The key decoder reads the key as a party, so the String key type always carries a
   * party identifier.
   */
  public static final ContractCompanion.WithKey<T.Contract, T.ContractId, T, String> COMPANION = new ContractCompanion.WithKey<>(
      "com.galnenex.ledger.test.java.semantic.interface$.T",
      TEMPLATE_ID,
      ContractId::new,
      v -> T.templateValueDecoder().decode(v),
      T::fromJson,
      Contract::new,
      List.of(
        CHOICE_ChoiceT,
        CHOICE_Archive,
        CHOICE_MyArchive
      ),
      e -> PrimitiveValueDecoders.fromParty.decode(e)
  );

  /**
   * Party identifier kept as a plain String; toValue and jsonEncoder wrap it as a party when
   * encoding.
   */
  public final String owner;

  public T(String owner) {
    // owner is stored without a null check.
    this.owner = owner;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Encodes this payload into a CreateCommand; x -> x passes the create result through
    // unchanged, and ContractId::new wraps the created contract id string.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x, ContractId::new
    );
  }

  /**
   * Builds the update via byKey(key), so the Exercises default produces an ExerciseByKeyCommand
   * rather than an exercise against a known id.
   */
  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyChoiceT(String key, com.galnenex.ledger.test.java.semantic.interface$.ChoiceT arg) {
    return T.byKey(key).exerciseChoiceT(arg);
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyChoiceT(String key) {
    return T.byKey(key).exerciseChoiceT();
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(String key, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return T.byKey(key).exerciseArchive(arg);
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(String key) {
    return T.byKey(key).exerciseArchive();
  }

  @Deprecated
  public static Update<Exercised<String>> exerciseByKeyMyArchive(String key, com.galnenex.ledger.test.java.semantic.interface$.MyArchive arg) {
    return T.byKey(key).exerciseMyArchive(arg);
  }

  @Deprecated
  public static Update<Exercised<String>> exerciseByKeyMyArchive(String key) {
    return T.byKey(key).exerciseMyArchive();
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseChoiceT(com.galnenex.ledger.test.java.semantic.interface$.ChoiceT arg) {
    return createAnd().exerciseChoiceT(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseChoiceT() {
    return this.createAndExerciseChoiceT(new ChoiceT());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<String>> createAndExerciseMyArchive(com.galnenex.ledger.test.java.semantic.interface$.MyArchive arg) {
    return createAnd().exerciseMyArchive(arg);
  }

  @Deprecated
  public Update<Exercised<String>> createAndExerciseMyArchive() {
    return this.createAndExerciseMyArchive(new MyArchive());
  }

  /**
   * Shortcut for building a T from owner and calling its create().
   */
  public static Update<Created<ContractId>> create(String owner) {
    return new T(owner).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithKey<Contract, ContractId, T, String> getCompanion(
  ) {
    return COMPANION;
  }

  @Deprecated
  public static T fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<T> valueDecoder() throws IllegalArgumentException {
    // The companion's decoder is built from the templateValueDecoder lambda passed into COMPANION.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads owner by position 0, not by name.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<T> templateValueDecoder(
  ) throws IllegalArgumentException {
    return value$ -> {
      // recordCheck validates the record's field shape before index 0 is read, so a malformed
      // value fails here instead of with an index error.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The owner field must hold a party value; any other value kind fails decoding.
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new T(owner);
    } ;
  }

  public static JsonLfDecoder<T> jsonDecoder() {
    // The name lookup maps each JSON field name to an argument slot; "owner" goes to slot 0 as a
    // party, and any other name yields null.
    return JsonLfDecoders.record(Arrays.asList("owner"), name -> {
        switch (name) {
          case "owner":
            return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          default:
            return null;
          }
      }, args -> new T(JsonLfDecoders.cast(args[0])));
  }

  public static T fromJson(String json) throws JsonLfDecoder.Error {
    // Reads the whole JSON string through a fresh JsonLfReader with jsonDecoder().
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits a JSON record with one field, owner, encoded as a party.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Filter built from COMPANION, so matching contracts decode into T.Contract.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    // Equality depends only on owner; since T is final, the instanceof check means the other
    // object is exactly a T.
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof T)) {
      return false;
    }
    T other = (T) object;
    // Objects.equals treats two null owners as equal.
    return Objects.equals(this.owner, other.owner);
  }

  @Override
  public int hashCode() {
    // Hashes the same single field equals compares, keeping the two consistent.
    return Objects.hash(this.owner);
  }

  @Override
  public String toString() {
    // A null owner prints as "null" in the formatted string.
    return String.format("com.galnenex.ledger.test.java.semantic.interface$.T(%s)", owner);
  }

  public static ByKey byKey(String key) {
    // Wraps the key string as a Party, matching COMPANION's key decoder, which reads keys as
    // parties.
    return new ByKey(new Party(key));
  }

  /**
   * Implements Exercises with ExerciseCommand, so every inherited exercise method targets this
   * specific contract id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.interface$.T.ContractId, ?>, T.ContractId, T, ?> getCompanion(
    ) {
      return COMPANION;
    }

    public I.ContractId toInterface(I.INTERFACE_ interfaceCompanion) {
      // Reuses the same contract id string; the companion argument is never read and only picks
      // which overload applies.
      return new I.ContractId(this.contractId);
    }

    public com.galnenex.ledger.test.java.semantic.interface1.I.ContractId toInterface(
        com.galnenex.ledger.test.java.semantic.interface1.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface1.I.ContractId(this.contractId);
    }

    public com.galnenex.ledger.test.java.semantic.interface3.I.ContractId toInterface(
        com.galnenex.ledger.test.java.semantic.interface3.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface3.I.ContractId(this.contractId);
    }

    public static T.ContractId unsafeFromInterface(I.ContractId interfaceContractId
    ) {
      // Rewraps the interface id's string as a T id without checking that the contract really is a
      // T.
      return new T.ContractId(interfaceContractId.contractId);
    }

    public static T.ContractId unsafeFromInterface(
        com.galnenex.ledger.test.java.semantic.interface1.I.ContractId interfaceContractId
    ) {
      return new T.ContractId(interfaceContractId.contractId);
    }

    public static T.ContractId unsafeFromInterface(
        com.galnenex.ledger.test.java.semantic.interface3.I.ContractId interfaceContractId
    ) {
      return new T.ContractId(interfaceContractId.contractId);
    }

    public static T.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<T> contractId) {
      // Delegates the conversion of a generic ContractId<T> to COMPANION.
      return T.COMPANION.toContractId(contractId);
    }

  }

  /**
   * Holds a decoded contract: its id, T payload, optional agreement text, optional String key, and
   * signatory and observer sets.
   */
  public static class Contract extends ContractWithKey<ContractId, T, String> {
    public Contract(ContractId id, T data, Optional<String> agreementText,
        Optional<String> key, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, key, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, T> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Optional<String> key, Set<String> signatories,
        Set<String> observers) {
      // COMPANION decodes record$ into a T and assembles the Contract from it.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, key, signatories,
            observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // COMPANION reads the id, payload and metadata from the created event.
      return COMPANION.fromCreatedEvent(event);
    }

  }

  /**
   * Each default routes through makeExerciseCmd with the matching Choice; the implementing class
   * supplies Cmd, so the same methods yield exercise, create-and-exercise or by-key commands.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseChoiceT(
        com.galnenex.ledger.test.java.semantic.interface$.ChoiceT arg) {
      return makeExerciseCmd(CHOICE_ChoiceT, arg);
    }

    default Update<Exercised<Unit>> exerciseChoiceT() {
      // Supplies a fresh ChoiceT as the argument.
      return this.exerciseChoiceT(new ChoiceT());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return this.exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<String>> exerciseMyArchive(
        com.galnenex.ledger.test.java.semantic.interface$.MyArchive arg) {
      return makeExerciseCmd(CHOICE_MyArchive, arg);
    }

    default Update<Exercised<String>> exerciseMyArchive() {
      return this.exerciseMyArchive(new MyArchive());
    }

  }

  /**
   * Constructor is package-private; callers get instances through createAnd(), which passes the T
   * to create.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.interface$.T.ContractId, ?>, T.ContractId, T, ?> getCompanion(
    ) {
      return COMPANION;
    }

    public I.CreateAnd toInterface(I.INTERFACE_ interfaceCompanion) {
      // Passes COMPANION together with the stored create arguments; the companion parameter only
      // selects the overload.
      return new I.CreateAnd(COMPANION, this.createArguments);
    }

    public com.galnenex.ledger.test.java.semantic.interface1.I.CreateAnd toInterface(
        com.galnenex.ledger.test.java.semantic.interface1.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface1.I.CreateAnd(COMPANION, this.createArguments);
    }

    public com.galnenex.ledger.test.java.semantic.interface3.I.CreateAnd toInterface(
        com.galnenex.ledger.test.java.semantic.interface3.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface3.I.CreateAnd(COMPANION, this.createArguments);
    }

  }

  /**
   * Constructor is package-private; byKey creates instances with the key already wrapped as a
   * Party value.
   */
  public static final class ByKey extends com.galnenex.ledger.javaapi.data.codegen.ByKey implements Exercises<ExerciseByKeyCommand> {
    ByKey(Value key) {
      super(key);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.interface$.T.ContractId, ?>, T.ContractId, T, ?> getCompanion(
    ) {
      return COMPANION;
    }

    public I.ByKey toInterface(I.INTERFACE_ interfaceCompanion) {
      // Passes COMPANION and the stored key value; the parameter is not read and serves only to
      // pick this overload.
      return new I.ByKey(COMPANION, this.contractKey);
    }

    public com.galnenex.ledger.test.java.semantic.interface1.I.ByKey toInterface(
        com.galnenex.ledger.test.java.semantic.interface1.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface1.I.ByKey(COMPANION, this.contractKey);
    }

    public com.galnenex.ledger.test.java.semantic.interface3.I.ByKey toInterface(
        com.galnenex.ledger.test.java.semantic.interface3.I.INTERFACE_ interfaceCompanion
    ) {
      return new com.galnenex.ledger.test.java.semantic.interface3.I.ByKey(COMPANION, this.contractKey);
    }

  }
}
