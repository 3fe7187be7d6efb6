/*
 * Holds a ledger template payload of a party p and a 64-bit integer a, converts it to and from
 * ledger values and JSON, and builds commands that create it or archive it. The static COMPANION
 * bundles the template id, both id and contract constructors, the value decoder, fromJson and the
 * single Archive choice, and each nested type hands it back from getCompanion. create() wraps
 * toValue() in a CreateCommand, while createAnd() wraps this payload so that Archive can be
 * exercised in the same command. ContractId and CreateAnd can also be turned into handles typed by
 * interface I.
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

public final class T3 extends Template {
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
      "InterfaceViews", "T3");

  /**
   * The Archive choice carries three conversions: the argument to a value via its toValue, a value
   * back to an Archive argument via its decoder, and the choice result decoded as Unit.
   */
  public static final Choice<T3, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive",
          value$ -> value$.toValue(),
          value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder()
            .decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Declared after TEMPLATE_ID and CHOICE_Archive because static fields initialize in text order,
   * and moving it above them would hand nulls to the companion. The decoder lambda calls
   * templateValueDecoder only when a value is decoded.
   */
  public static final ContractCompanion.WithoutKey<T3.Contract, T3.ContractId, T3> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.interfaceviews.T3",
      TEMPLATE_ID,
      ContractId::new,
      v -> T3.templateValueDecoder().decode(v),
      T3::fromJson,
      T3.Contract::new,
      List.of(
        T3.CHOICE_Archive
      )
    );

  public final String p;

  public final Long a;

  public T3(String p, Long a) {
    this.p = p;
    this.a = a;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The identity function passes the create result through unchanged, and ContractId::new wraps
    // the returned id string in this template's typed id.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated Use <code>createAnd().exerciseArchive(arg)</code> instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Wraps this payload in a CreateAnd so the create and the Archive exercise go out as one
    // create-and-exercise command.
    return createAnd().exerciseArchive(arg);
    }

  /**
   * @deprecated Use <code>createAnd().exerciseArchive()</code> instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // The no-argument form passes a default-constructed Archive argument to the overload above.
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String p, Long a) {
    return new T3(p, a).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<T3.Contract, T3.ContractId, T3> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static T3 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<T3> valueDecoder() throws IllegalArgumentException {
    // Delegates to the companion, whose decoding function is templateValueDecoder below.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The field order p then a must match the positions that templateValueDecoder reads (index 0,
    // then 1); swapping the two adds would decode p from the integer field.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("p", new Party(this.p)));
    fields.add(new DamlRecord.Field("a", new Int64(this.a)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<T3> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // After recordCheck is asked for two fields, the fields are read by position and not by
      // label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Long a = PrimitiveValueDecoders.fromInt64.decode(fields$.get(1).getValue());
      return new T3(p, a);
    };
  }

  public static JsonLfDecoder<T3> jsonDecoder() {
    // Each JSON field name maps to a constructor slot: "p" fills slot 0 through the party decoder
    // and "a" fills slot 1 through the int64 decoder. Any other name yields null, and
    // JsonLfDecoders.record decides what to do with it.
    return JsonLfDecoders.record(Arrays.asList("p", "a"), fieldName -> {
        switch(fieldName) {
          case "p": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          case "a": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
          default: return null;
        }
      }, javaArgs -> new T3(JsonLfDecoders.cast(javaArgs[0]), JsonLfDecoders.cast(javaArgs[1]))
    );
  }

  public static T3 fromJson(String json) throws JsonLfDecoder.Error {
    // A new reader is built for each call, and bad input surfaces as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes p as a party and a as an int64, in the same order that toValue uses.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)), JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::int64, this.a)));
  }

  public static ContractFilter<T3.Contract> contractFilter() {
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
    if (!(object instanceof T3)) {
      return false;
    }
    T3 other = (T3) object;
    // Objects.equals treats two null fields as equal, and hashCode hashes the same two fields, so
    // equal payloads always hash alike.
    return Objects.equals(this.p, other.p) &&
      Objects.equals(this.a, other.a);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p, this.a);
  }

  @Override
  public String toString() {
    // For example, new T3("p1", 5L) prints as the full class name followed by (p1, 5).
    return String.format("com.galnenex.ledger.test.java.semantic.interfaceviews.T3(%s, %s)", p,
        a);
  }

  /**
   * Implementing Exercises with ExerciseCommand gives an existing contract's id the
   * exerciseArchive methods.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T3> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
          ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
          T3.ContractId, T3, ?> getCompanion() {
      return COMPANION;
    }

    public I.ContractId toInterface(I.INTERFACE_ interfaceCompanion) {
      // Reuses the id string unchanged, so only the static type changes to interface I.
      return new I.ContractId(this.contractId);
    }

    public static T3.ContractId unsafeFromInterface(I.ContractId interfaceContractId) {
      // Nothing here checks which template the contract was made from, so the caller must already
      // know that it is a T3.
      return new T3.ContractId(interfaceContractId.contractId);
    }

    public static T3.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<T3> contractId) {
      // Narrows a generic id typed by T3 to this concrete class by going through the companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with a decoded payload and the agreement text, signatories and observers
   * reported with the contract.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<T3.ContractId, T3> {
    public Contract(
        T3.ContractId id,
        T3 data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<T3.Contract, T3.ContractId, T3> getCompanion(
        ) {
      return COMPANION;
    }

    public static T3.Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      // The companion decodes record$ with templateValueDecoder and then calls the Contract
      // constructor.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText,
          signatories, observers);
    }

    public static T3.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared by ContractId and CreateAnd, and Cmd decides which kind of command makeExerciseCmd
   * builds: a plain exercise or a create-and-exercise.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Supplies a default-constructed Archive so that callers need no argument.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * The constructor is package-private, so instances come from createAnd().
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
          ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
          T3.ContractId, T3, ?> getCompanion() {
      return COMPANION;
    }

    public I.CreateAnd toInterface(I.INTERFACE_ interfaceCompanion) {
      // COMPANION is passed along with the create arguments so that the interface handle still
      // creates this concrete template.
      return new I.CreateAnd(COMPANION, this.createArguments);
    }
  }
}
