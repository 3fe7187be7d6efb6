/*
 * Models a second ledger template with the same payload shape as T1, a party p and a 64-bit
 * integer a, differing in the entity name inside TEMPLATE_ID. Payloads travel as a positional
 * record or as JSON, and COMPANION is the shared descriptor that the nested ContractId, Contract,
 * CreateAnd and ByKey classes all return so library code can decode results and build commands.
 * Creation goes through create(); Archive is exercised by id, together with a create, or by key,
 * each path reaching makeExerciseCmd through the Exercises interface. Static initialization runs
 * top to bottom, so CHOICE_Archive must stay above COMPANION, whose List.of would reject a null
 * entry.
 */
package com.galnenex.ledger.test.java.semantic.interfaceviews;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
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
import com.galnenex.ledger.javaapi.data.codegen.ContractWithKey;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;
import com.galnenex.ledger.test.java.semantic.da.types.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

@SuppressWarnings("rawtypes")
public final class T2 extends Template {
  /**
   * Identifies the template by package hash, module and entity name; both create commands and
   * COMPANION read it, so any edit retargets every command built here.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
          "InterfaceViews",
          "T2");

  /**
   * Archive choice descriptor: its argument is encoded with toValue and decoded by the Archive
   * record decoder, and its result decodes as Unit. makeExerciseCmd receives it from the Exercises
   * defaults.
   */
  public static final Choice<
          T2,
          com.galnenex.ledger.test.java.semantic.da.internal.template.Archive,
          com.galnenex.ledger.javaapi.data.Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ ->
                  com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit.decode(
                      value$));

  /**
   * Wires templateValueDecoder for records, fromJson for JSON, and a key decoder reading a
   * party/Int64 tuple, which is exactly what byKey produces.
   */
  public static final ContractCompanion.WithKey<Contract, ContractId, T2, Tuple2<String, Long>>
      COMPANION =
          new ContractCompanion.WithKey<
              Contract, ContractId, T2, Tuple2<java.lang.String, java.lang.Long>>(
              "com.galnenex.ledger.test.java.semantic.interfaceviews.T2",
              TEMPLATE_ID,
              ContractId::new,
              v -> T2.templateValueDecoder().decode(v),
              T2::fromJson,
              Contract::new,
              List.of(CHOICE_Archive),
              e ->
                      Tuple2.valueDecoder(
                              com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty,
                              com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromInt64)
                          .decode(e));

  public final String p;

  public final Long a;

  public T2(String p, Long a) {
    this.p = p;
    this.a = a;
  }

  /**
   * Sends a CreateCommand with TEMPLATE_ID and the payload record; ContractId::new types the
   * resulting id string as T2.ContractId.
   */
  @Override
  public Update<Created<ContractId>> create() {
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /**
   * byKey encodes the key, then the given Archive argument is bound to an exercise-by-key command.
   */
  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(
      Tuple2<String, Long> key, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return T2.byKey(key).exerciseArchive(arg);
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(Tuple2<String, Long> key) {
    return T2.byKey(key).exerciseArchive();
  }

  /**
   * Builds one create-and-exercise command from this payload and the Archive argument via
   * CreateAnd.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(
            new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<T2.ContractId>> create(String p, Long a) {
    return new T2(p, a).create();
  }

  @Override
  public T2.CreateAnd createAnd() {
    return new T2.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithKey<T2.Contract, T2.ContractId, T2, Tuple2<String, Long>>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static T2 fromValue(Value value$) throws IllegalArgumentException {
    return T2.valueDecoder().decode(value$);
  }

  /**
   * Decoding is routed through COMPANION, which itself calls templateValueDecoder.
   */
  public static ValueDecoder<T2> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  /**
   * Writes p at position 0 and a at position 1; the decoder depends on that order. Example: new
   * T2(y, 12L) yields a record of Party y then Int64 12.
   */
  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("p", new Party(this.p)));
    fields.add(new DamlRecord.Field("a", new Int64(this.a)));
    return new DamlRecord(fields);
  }

  /**
   * After recordCheck returns the field list, values are taken by index rather than by label, so a
   * record with p and a swapped would be read as the wrong types.
   */
  private static ValueDecoder<T2> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      List<DamlRecord.Field> fields$ =
          com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String p =
          com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty.decode(
              fields$.get(0).getValue());
      Long a =
          com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromInt64.decode(
              fields$.get(1).getValue());
      return new T2(p, a);
    };
  }

  /**
   * Field names map to argument slots: p to slot 0 with the party decoder, a to slot 1 with int64;
   * unknown names get null from this lookup. The constructor lambda reads the slots in the same
   * order.
   */
  public static JsonLfDecoder<T2> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("p", "a"),
        fieldName -> {
          switch (fieldName) {
            case "p":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "a":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
            default:
              return null;
          }
        },
        args -> new T2(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static T2 fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, p)),
        JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::int64, a)));
  }

  public static ContractFilter<Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  /**
   * Fields compare with Objects.equals, so nulls match nulls; because of instanceof, a T1 with
   * equal fields is never equal to a T2.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof T2)) {
      return false;
    }
    T2 other = (T2) object;
    return Objects.equals(this.p, other.p) && Objects.equals(this.a, other.a);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p, this.a);
  }

  /**
   * Output carries the qualified name and fields by position, e.g. ending in T2(y, 12) for p = y
   * and a = 12.
   */
  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.interfaceviews.T2(%s, %s)",
        this.p, this.a);
  }

  /**
   * The ExerciseCommand type argument to Exercises makes exerciseArchive build a plain exercise
   * against this id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<T2>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, T2, ?>
        getCompanion() {
      return COMPANION;
    }

    /**
     * Carries the same contract id string over into an I.ContractId.
     */
    public I.ContractId toInterface(I.INTERFACE_ interfaceCompanion) {
      return new I.ContractId(this.contractId);
    }

    /**
     * No check in this method confirms the contract is a T2; the string is copied as is.
     */
    public static ContractId unsafeFromInterface(I.ContractId interfaceContractId) {
      return new ContractId(interfaceContractId.contractId);
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<T2> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds the id, the payload, optional agreement text, an optional party/Int64 key and the
   * signatory and observer sets.
   */
  public static class Contract extends ContractWithKey<ContractId, T2, Tuple2<String, Long>> {
    public Contract(
        ContractId id,
        T2 data,
        Optional<String> agreementText,
        Optional<Tuple2<String, Long>> key,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, key, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, T2> getCompanion() {
      return COMPANION;
    }

    /**
     * COMPANION decodes record$ positionally, so the record must list p before a.
     */
    public static Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Optional<Tuple2<String, Long>> key,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, key, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Mixed into ContractId, CreateAnd and ByKey; the Cmd parameter decides what command kind
   * makeExerciseCmd produces, letting one exerciseArchive body serve all three.
   */
  public interface Exercises<Cmd>
      extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd
      extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, T2, ?>
        getCompanion() {
      return COMPANION;
    }

    public I.CreateAnd toInterface(I.INTERFACE_ interfaceCompanion) {
      return new I.CreateAnd(COMPANION, this.createArguments);
    }
  }

  /**
   * Stores an encoded key; with a package-private constructor, keys come only through byKey, which
   * keeps the encoding consistent.
   */
  public static final class ByKey
      extends com.galnenex.ledger.javaapi.data.codegen.ByKey
      implements Exercises<ExerciseByKeyCommand> {
    ByKey(Value key) {
      super(key);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, T2, ?>
        getCompanion() {
      return COMPANION;
    }

    public I.ByKey toInterface(I.INTERFACE_ interfaceCompanion) {
      return new I.ByKey(COMPANION, this.contractKey);
    }
  }

  /**
   * Element-wise encoding: the first tuple part becomes a Party, the second an Int64, the same
   * shape the COMPANION key decoder reads. Example: (y, 4L) becomes a tuple value of Party y and
   * Int64 4.
   */
  public static ByKey byKey(Tuple2<String, Long> key) {
    return new ByKey(key.toValue(
            v$0 -> new Party(v$0),
            v$1 -> new Int64(v$1)));
  }
}
