/*
 * Maps a ledger contract with a party field p and a 64-bit integer field a to a Java object and
 * back, and builds the commands that create it or exercise its one Archive choice. Encoding goes
 * through toValue and jsonEncoder, and decoding goes through templateValueDecoder and jsonDecoder.
 * The static COMPANION bundles these with the template id, so ContractId, Contract, CreateAnd and
 * contractFilter all resolve the same template. The Exercises interface gives both ContractId and
 * CreateAnd their exerciseArchive methods, so one set of choice methods serves an existing
 * contract id and a create-then-exercise command alike. The field order p then a must match in
 * every encoder and decoder.
 */
package com.galnenex.ledger.test.java.semantic.interfaceviews;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Int64;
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

public final class T5 extends Template {
  /**
   * Identifies the template by package id, module name InterfaceViews and entity name T5; create()
   * puts it into each CreateCommand, and COMPANION hands it to decoding and filtering.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "InterfaceViews", "T5");

  /**
   * Describes the Archive choice: its argument is encoded with toValue and decoded with the
   * Archive value decoder, and its result is decoded as unit. It must stay declared before
   * COMPANION, because static fields initialise in textual order and List.of would otherwise
   * receive null and throw NullPointerException while the class loads.
   */
  public static final Choice<T5, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * One shared descriptor that ties together the class name, TEMPLATE_ID, the id and contract
   * constructors, the record and JSON decoders and the choice list. Each getCompanion in this
   * class and its nested types returns this same instance. The record decoder sits inside a
   * lambda, so templateValueDecoder runs on each decode rather than during static initialisation.
   */
  public static final ContractCompanion.WithoutKey<T5.Contract, T5.ContractId, T5> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.interfaceviews.T5",
    TEMPLATE_ID,
    T5.ContractId::new,
    v -> T5.templateValueDecoder().decode(v),
    T5::fromJson,
    T5.Contract::new,
    List.of(
      T5.CHOICE_Archive
    )
  );

  /**
   * Party identifier, encoded as a Party value and read back from record position 0.
   */
  public final String p;

  /**
   * Boxed 64-bit integer, encoded as Int64 and read back from record position 1.
   */
  public final Long a;

  public T5(String p, Long a) {
    this.p = p;
    this.a = a;
  }

  @Override
  public Update<Created<T5.ContractId>> create() {
    // Packs this object's record into a CreateCommand; ContractId::new turns the id of the created
    // contract into the typed T5.ContractId that the Created<T5.ContractId> result type requires.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Routes through the CreateAnd builder, whose inherited exerciseArchive yields a
    // CreateAndExerciseCommand.
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Supplies a no-argument Archive, the same default that exerciseArchive() uses.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<T5.ContractId>> create(String p, Long a) {
    // Builds the object and its create command in one step; for example, create("party1", 5L)
    // yields a CreateCommand whose record has p = party1 and a = 5.
    return new T5(p, a).create();
  }

  @Override
  public T5.CreateAnd createAnd() {
    // Wraps this object as the create arguments, so a choice can be exercised on the contract
    // within the same command.
    return new T5.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<T5.Contract, T5.ContractId, T5> getCompanion() {
    return COMPANION;
  }

  /**
   * @return The decoded contract instance.
   * @throws IllegalArgumentException When an unexpected shape of {@code value} is encountered.
   * @deprecated use {@code valueDecoder()} instead.
   */
  @Deprecated
  public static T5 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * @return A decoder that decodes a {@link Value} into a {@code T5}.
   */
  public static ValueDecoder<T5> valueDecoder() throws IllegalArgumentException {
    // Goes through COMPANION rather than calling templateValueDecoder directly, so decoding uses
    // the record decoder that the companion was built with.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order is what ties this method to templateValueDecoder, which reads by position. new
    // T5("party1", 5L) becomes the record [p = Party(party1), a = Int64(5)], and decoding takes
    // index 0 as p and index 1 as a. Swapping these two adds would make decoding misread or fail.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("p", new Party(p)));
    fields.add(new DamlRecord.Field("a", new Int64(a)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<T5> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Rejects values that are not records of the expected shape and returns the fields as a
      // list; the next lines read them by index, so field names are not looked at here.
      var fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      var a = PrimitiveValueDecoders.fromInt64.decode(fields$.get(1).getValue());
      return new T5(p, a);
    };
  }

  public static JsonLfDecoder<T5> jsonDecoder() {
    // Maps each JSON field name to an argument slot and a decoder. Slot 0 feeds args[0] (p) and
    // slot 1 feeds args[1] (a) in the constructor lambda below, so an object with fields p and a
    // decodes to new T5(p, a).
    return JsonLfDecoders.record(
        Arrays.asList("p", "a"),
        name -> {
            switch (name) {
                case "p": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
                case "a": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
            }
            // Names other than p and a fall through to null, which leaves their handling to
            // JsonLfDecoders.record.
            return null;
        },
        args -> new T5(
          JsonLfDecoders.cast(args[0]),
          JsonLfDecoders.cast(args[1])
        )
    );
  }

  public static T5 fromJson(String json)
      throws JsonLfDecoder.Error {
    // Wraps the raw string in a JsonLfReader and runs a fresh decoder; malformed input surfaces as
    // JsonLfDecoder.Error. COMPANION uses this method as its JSON decoder.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the fields in the same p, a order as toValue and the JSON decoder's field list.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)),
      JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::int64, this.a))
    );
  }

  public static ContractFilter<T5.Contract> contractFilter() {
    // Builds the filter from COMPANION, so matching results decode into T5.Contract objects.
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
    if (!(object instanceof T5)) {
      return false;
    }
    T5 other = (T5) object;
    // Equality is by field values through Objects.equals, so two instances with the same p and a
    // are equal, and null fields compare equal to each other; hashCode hashes the same two fields,
    // so equal objects hash alike.
    return Objects.equals(this.p, other.p) && Objects.equals(this.a, other.a);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p, this.a);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.interfaceviews.T5(%s, %s)", this.p, this.a);
  }

  /**
   * Typed handle for a T5 contract id string; through Exercises<ExerciseCommand>, its
   * exerciseArchive methods yield commands against an existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T5> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, T5, ?> getCompanion() {
      return COMPANION;
    }

    /**
     * Rewraps the same id string as an I.ContractId; the companion argument only selects this
     * overload and is never read.
     */
    public I.ContractId toInterface(I.INTERFACE_ interfaceCompanion) {
      return new I.ContractId(this.contractId);
    }

    /**
     * Works like the overload above but produces an I2.ContractId from the unchanged id string.
     */
    public I2.ContractId toInterface(I2.INTERFACE_ interfaceCompanion) {
      return new I2.ContractId(this.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code interfaceContractId}
     * actually belongs to a {@code T5} contract.
     * This can be used if you are already sure that the given contract id
     * refers to a {@code T5} contract.
     */
    public static T5.ContractId unsafeFromInterface(I.ContractId interfaceContractId) {
      return new T5.ContractId(interfaceContractId.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code interfaceContractId}
     * actually belongs to a {@code T5} contract.
     * This can be used if you are already sure that the given contract id
     * refers to a {@code T5} contract.
     */
    public static T5.ContractId unsafeFromInterface(I2.ContractId interfaceContractId) {
      return new T5.ContractId(interfaceContractId.contractId);
    }

    /**
     * This is an unsafe operation, it trusts that the {@code contractId}
     * is of the template type {@code T5}.
     * This can be used if you are already sure that the given contractId
     * has the template type {@code T5}.
     */
    public static T5.ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<T5> contractId) {
      // Delegates to COMPANION.toContractId to rewrap the generic id as a T5.ContractId.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a decoded T5 payload with its contract id, its optional agreement text and its signatory
   * and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<T5.ContractId, T5> {
    public Contract(T5.ContractId id, T5 data, Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<T5.Contract, T5.ContractId, T5> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // The event is decoded through COMPANION, which holds both the record decoder and the
      // Contract constructor.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared choice methods. Cmd is ExerciseCommand when mixed into ContractId and
   * CreateAndExerciseCommand when mixed into CreateAnd, so the same exerciseArchive code yields
   * either kind of command.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      // CHOICE_Archive carries the choice name and the argument encoder and result decoder that
      // the built command relies on.
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // The no-argument form supplies a default Archive() argument.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * Holds a T5 as its create arguments. Its constructor is package-private, so code outside this
   * package reaches it through createAnd().
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<T5.ContractId, ?>, T5.ContractId, T5, ?> getCompanion() {
      return COMPANION;
    }

    public I.CreateAnd toInterface(I.INTERFACE_ interfaceCompanion) {
      // Passes COMPANION and the stored create arguments on to I.CreateAnd; the companion
      // parameter only picks the overload.
      return new I.CreateAnd(COMPANION, createArguments);
    }

    public I2.CreateAnd toInterface(I2.INTERFACE_ interfaceCompanion) {
      return new I2.CreateAnd(COMPANION, createArguments);
    }
  }
}
