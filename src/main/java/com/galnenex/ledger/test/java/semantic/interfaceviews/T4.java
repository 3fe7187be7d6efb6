/*
 * Describes a ledger template whose payload is a party p and a 64-bit integer a, and provides
 * conversions to ledger values and JSON plus builders for create, exercise and create-and-exercise
 * commands. One static COMPANION holds the template id, the ContractId and Contract constructors,
 * the value decoder, fromJson and the Archive choice, and every nested class returns it from
 * getCompanion. create() sends toValue() in a CreateCommand, and createAnd() keeps this payload so
 * that Archive can follow in one command.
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

public final class T4 extends Template {
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
      "InterfaceViews", "T4");

  /**
   * The Archive choice holds the encoder for its argument, the decoder for its argument, and the
   * decoder for its Unit result.
   */
  public static final Choice<T4, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive",
          value$ -> value$.toValue(),
          value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder()
            .decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Static fields initialize top to bottom, so this must stay below TEMPLATE_ID and
   * CHOICE_Archive, which it reads.
   */
  public static final ContractCompanion.WithoutKey<T4.Contract, T4.ContractId, T4> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.interfaceviews.T4",
      TEMPLATE_ID,
      ContractId::new,
      v -> T4.templateValueDecoder().decode(v),
      T4::fromJson,
      T4.Contract::new,
      List.of(
        T4.CHOICE_Archive
      )
    );

  public final String p;

  public final Long a;

  public T4(String p, Long a) {
    this.p = p;
    this.a = a;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // ContractId::new turns the created contract's id string into a typed T4 id, and the identity
    // function leaves the result itself as is.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated Use <code>createAnd().exerciseArchive(arg)</code> instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // The create and the Archive exercise are sent together through the CreateAnd wrapper.
    return createAnd().exerciseArchive(arg);
    }

  /**
   * @deprecated Use <code>createAnd().exerciseArchive()</code> instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Fills in a default-constructed Archive argument and delegates to the overload.
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String p, Long a) {
    // Convenience form that builds the payload and then calls create() on it.
    return new T4(p, a).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<T4.Contract, T4.ContractId, T4> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static T4 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<T4> valueDecoder() throws IllegalArgumentException {
    // Reaches templateValueDecoder indirectly through the decoding function held by the companion.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Capacity 2 matches the two fields, and the order p then a is the one the positional decoder
    // below depends on.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("p", new Party(this.p)));
    fields.add(new DamlRecord.Field("a", new Int64(this.a)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<T4> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Fields are fetched by index after recordCheck, so index 0 must be the party and index 1
      // the integer.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Long a = PrimitiveValueDecoders.fromInt64.decode(fields$.get(1).getValue());
      return new T4(p, a);
    };
  }

  public static JsonLfDecoder<T4> jsonDecoder() {
    // Maps "p" to argument slot 0 and "a" to slot 1, each with its decoder, and unknown names
    // return null for JsonLfDecoders.record to handle. The final lambda casts the two slots back
    // into constructor arguments.
    return JsonLfDecoders.record(Arrays.asList("p", "a"), fieldName -> {
        switch(fieldName) {
          case "p": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          case "a": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
          default: return null;
        }
      }, javaArgs -> new T4(JsonLfDecoders.cast(javaArgs[0]), JsonLfDecoders.cast(javaArgs[1]))
    );
  }

  public static T4 fromJson(String json) throws JsonLfDecoder.Error {
    // Reads the whole string through a fresh JsonLfReader, and decode failures are thrown as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits the party and the int64 fields under the same names that jsonDecoder expects.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)), JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::int64, this.a)));
  }

  public static ContractFilter<T4.Contract> contractFilter() {
    // Builds a filter over this template's contracts from the companion.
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
    if (!(object instanceof T4)) {
      return false;
    }
    T4 other = (T4) object;
    // Compares both fields null-safely, and hashCode below combines the same fields.
    return Objects.equals(this.p, other.p) &&
      Objects.equals(this.a, other.a);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p, this.a);
  }

  @Override
  public String toString() {
    // A payload with p "p1" and a 7 prints as the full class name followed by (p1, 7).
    return String.format("com.galnenex.ledger.test.java.semantic.interfaceviews.T4(%s, %s)", p,
        a);
  }

  /**
   * The typed id gets exerciseArchive through Exercises bound to ExerciseCommand.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T4> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
          ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
          T4.ContractId, T4, ?> getCompanion() {
      return COMPANION;
    }

    public static T4.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<T4> contractId) {
      // Converts a generic id for T4 into this subclass by way of the companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds the id and decoded payload together with the agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<T4.ContractId, T4> {
    public Contract(
        T4.ContractId id,
        T4 data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<T4.Contract, T4.ContractId, T4> getCompanion(
        ) {
      return COMPANION;
    }

    public static T4.Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      // Decoding of record$ goes through the companion before this class's constructor runs.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText,
          signatories, observers);
    }

    public static T4.Contract fromCreatedEvent(CreatedEvent event) {
      // Builds the contract from a created event through the companion.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * One set of Archive methods serves both existing contracts and create-and-exercise, and Cmd
   * selects the command kind that makeExerciseCmd produces.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // The default-constructed Archive lets callers exercise the choice without building an
      // argument.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so callers obtain one only through createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
          ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
          T4.ContractId, T4, ?> getCompanion() {
      return COMPANION;
    }
  }
}
