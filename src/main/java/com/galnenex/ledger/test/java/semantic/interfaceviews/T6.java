/*
 * Maps a ledger contract with two party fields, p1 and p2, to a Java object and back, and builds
 * the commands that create it or exercise its one Archive choice. toValue and jsonEncoder encode
 * it; templateValueDecoder and jsonDecoder decode it. The static COMPANION joins these with the
 * template id and is returned by every getCompanion, so the nested ContractId, Contract and
 * CreateAnd all agree on one template. The Exercises interface lends its exerciseArchive methods
 * both to contract ids and to create-and-exercise builders. Both fields are parties, so only their
 * position tells p1 from p2 in the record form.
 */
package com.galnenex.ledger.test.java.semantic.interfaceviews;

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

public final class T6 extends Template {
  /**
   * Template identity: the package id, the module InterfaceViews and the entity T6. It is used in
   * each CreateCommand and by COMPANION.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "InterfaceViews", "T6");

  /**
   * Archive choice descriptor holding the argument encoder, the argument decoder and a unit result
   * decoder. It is declared ahead of COMPANION because static initialisers run top to bottom, and
   * List.of rejects the null it would otherwise see.
   */
  public static final Choice<T6, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Single descriptor for this template: class name, TEMPLATE_ID, id and contract constructors,
   * record and JSON decoders, and the choice list. The record decoder lambda calls
   * templateValueDecoder each time it decodes.
   */
  public static final ContractCompanion.WithoutKey<T6.Contract, T6.ContractId, T6> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.interfaceviews.T6",
    TEMPLATE_ID,
    T6.ContractId::new,
    v -> T6.templateValueDecoder().decode(v),
    T6::fromJson,
    T6.Contract::new,
    List.of(
      T6.CHOICE_Archive
    )
  );

  /**
   * First party, encoded as Party and read from record position 0.
   */
  public final String p1;

  /**
   * Second party, encoded as Party and read from record position 1; it has the same type as p1, so
   * a swap in order would still decode, just into the wrong fields.
   */
  public final String p2;

  public T6(String p1, String p2) {
    this.p1 = p1;
    this.p2 = p2;
  }

  @Override
  public Update<Created<T6.ContractId>> create() {
    // Encodes this object into a CreateCommand under TEMPLATE_ID; ContractId::new gives the
    // created id the type T6.ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Delegates to createAnd(), whose exerciseArchive builds a CreateAndExerciseCommand.
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Falls back to a no-argument Archive as the choice argument.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<T6.ContractId>> create(String p1, String p2) {
    // One-step creation; for example, create("party1", "party2") yields a command whose record has
    // p1 = party1 and p2 = party2.
    return new T6(p1, p2).create();
  }

  @Override
  public T6.CreateAnd createAnd() {
    // Keeps this object as the create arguments, so a choice can follow within the same command.
    return new T6.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<T6.Contract, T6.ContractId, T6> getCompanion() {
    return COMPANION;
  }

  /**
   * @return The decoded contract instance.
   * @throws IllegalArgumentException When an unexpected shape of {@code value} is encountered.
   * @deprecated use {@code valueDecoder()} instead.
   */
  @Deprecated
  public static T6 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * @return A decoder that decodes a {@link Value} into a {@code T6}.
   */
  public static ValueDecoder<T6> valueDecoder() throws IllegalArgumentException {
    // Decoding is routed through COMPANION, so it uses the companion's record decoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The add order defines the record positions: new T6("party1", "party2") becomes [p1 =
    // Party(party1), p2 = Party(party2)], and templateValueDecoder reads index 0 as p1 and index 1
    // as p2.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("p1", new Party(p1)));
    fields.add(new DamlRecord.Field("p2", new Party(p2)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<T6> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Validates the record shape and returns its fields as a list; the two reads that follow go
      // by index, not by name.
      var fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var p1 = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      var p2 = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new T6(p1, p2);
    };
  }

  public static JsonLfDecoder<T6> jsonDecoder() {
    // Field name p1 goes to slot 0 and p2 to slot 1, and both use the party decoder; the slots
    // line up with args[0] and args[1] in the constructor lambda.
    return JsonLfDecoders.record(
        Arrays.asList("p1", "p2"),
        name -> {
            switch (name) {
                case "p1": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
                case "p2": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            }
            // Any other field name yields null, and JsonLfDecoders.record decides what happens
            // with it.
            return null;
        },
        args -> new T6(
          JsonLfDecoders.cast(args[0]),
          JsonLfDecoders.cast(args[1])
        )
    );
  }

  public static T6 fromJson(String json)
      throws JsonLfDecoder.Error {
    // Decodes the string with a new decoder over a new JsonLfReader and throws JsonLfDecoder.Error
    // on bad input; COMPANION refers to this method for its JSON decoding.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits p1 before p2, the same order used by toValue and by the decoder's name list.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("p1", JsonLfEncoders.apply(JsonLfEncoders::party, this.p1)),
      JsonLfEncoders.Field.of("p2", JsonLfEncoders.apply(JsonLfEncoders::party, this.p2))
    );
  }

  public static ContractFilter<T6.Contract> contractFilter() {
    // The filter comes from COMPANION, so its matches decode as T6.Contract.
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
    if (!(object instanceof T6)) {
      return false;
    }
    T6 other = (T6) object;
    // Both parties are compared with Objects.equals, which treats two nulls as equal; hashCode
    // combines the same two fields, keeping equal objects in the same hash bucket.
    return Objects.equals(this.p1, other.p1) && Objects.equals(this.p2, other.p2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p1, this.p2);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.interfaceviews.T6(%s, %s)", this.p1, this.p2);
  }

  /**
   * Typed T6 contract id; as Exercises<ExerciseCommand>, it turns exerciseArchive calls into
   * commands on an existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T6> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, T6, ?> getCompanion() {
      return COMPANION;
    }

    /**
     * Produces an I.ContractId around the same id string; the parameter is never read and exists
     * only to choose this overload.
     */
    public I.ContractId toInterface(I.INTERFACE_ interfaceCompanion) {
      return new I.ContractId(this.contractId);
    }

    /**
     * The I2 counterpart of the overload above, again reusing the unchanged id string.
     */
    public I2.ContractId toInterface(I2.INTERFACE_ interfaceCompanion) {
      return new I2.ContractId(this.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code interfaceContractId}
     * actually belongs to a {@code T6} contract.
     * This can be used if you are already sure that the given contract id
     * refers to a {@code T6} contract.
     */
    public static T6.ContractId unsafeFromInterface(I.ContractId interfaceContractId) {
      return new T6.ContractId(interfaceContractId.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code interfaceContractId}
     * actually belongs to a {@code T6} contract.
     * This can be used if you are already sure that the given contract id
     * refers to a {@code T6} contract.
     */
    public static T6.ContractId unsafeFromInterface(I2.ContractId interfaceContractId) {
      return new T6.ContractId(interfaceContractId.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code contractId}
     * is of the template type {@code T6}.
     * This can be used if you are already sure that the given contractId
     * has the template type {@code T6}.
     */
    public static T6.ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<T6> contractId) {
      // Rewraps a generic id as T6.ContractId through COMPANION.toContractId.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Decoded T6 contract: the id, the payload, the optional agreement text, and the sets of
   * signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<T6.ContractId, T6> {
    public Contract(T6.ContractId id, T6 data, Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<T6.Contract, T6.ContractId, T6> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // COMPANION supplies the record decoder and the Contract constructor used to turn the event
      // into a Contract.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Cmd varies by implementer, ExerciseCommand in ContractId and CreateAndExerciseCommand in
   * CreateAnd, so one exerciseArchive body serves both.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      // CHOICE_Archive gives the command its choice name and the codecs for the argument and the
      // unit result.
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // The no-argument version passes a default Archive() argument.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * Builder holding a T6 as create arguments; its package-private constructor is reached from
   * outside the package through createAnd().
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<T6.ContractId, ?>, T6.ContractId, T6, ?> getCompanion() {
      return COMPANION;
    }

    public I.CreateAnd toInterface(I.INTERFACE_ interfaceCompanion) {
      // Hands COMPANION and the held create arguments to I.CreateAnd; the companion argument only
      // selects the overload.
      return new I.CreateAnd(COMPANION, createArguments);
    }

    public I2.CreateAnd toInterface(I2.INTERFACE_ interfaceCompanion) {
      return new I2.CreateAnd(COMPANION, createArguments);
    }
  }
}
