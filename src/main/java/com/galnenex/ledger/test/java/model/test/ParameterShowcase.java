/*
 * Maps the ParameterShowcase ledger template, a record of nine typed fields with a (party, text)
 * key, to a Java value that can be turned into create, exercise and create-and-exercise commands.
 * Fields go to the ledger through toValue or jsonEncoder and come back through
 * templateValueDecoder or jsonDecoder, which all walk the same nine fields in the same order. The
 * shared COMPANION constant gathers the template identifier, the decoders, the key decoder and the
 * three choice descriptors, and every nested class returns it from getCompanion. The Exercises
 * interface holds the choice methods once, so ContractId, CreateAnd and ByKey differ only in the
 * command kind they produce.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Bool;
import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.DamlOptional;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Numeric;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Timestamp;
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
import com.galnenex.ledger.test.java.model.da.internal.template.Archive;
import com.galnenex.ledger.test.java.model.da.types.Tuple2;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class ParameterShowcase extends Template {
  /**
   * Identifies the template by package id, module name and entity name; create, the choices and
   * COMPANION all refer to this one value, so commands and filters agree on the template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier(
      "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test",
      "ParameterShowcase");

  /**
   * Describes Choice1: its name, how the argument becomes a ledger value, how a ledger value is
   * decoded back into Choice1, and how the exercise result is read. The result must be a contract
   * id, otherwise the result decoder throws IllegalArgumentException.
   */
  public static final Choice<ParameterShowcase, Choice1, ContractId> CHOICE_Choice1 =
      Choice.create("Choice1", value$ -> value$.toValue(),
          value$ -> Choice1.valueDecoder().decode(value$),
          value$ -> new ContractId(value$.asContractId().orElseThrow(
              () -> new IllegalArgumentException(
                  "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId"))
              .getValue()));

  /**
   * Same layout as Choice1 with Choice2 as the argument type; the result is again read as a
   * contract id of this template and fails with IllegalArgumentException for any other value.
   */
  public static final Choice<ParameterShowcase, Choice2, ContractId> CHOICE_Choice2 =
      Choice.create("Choice2", value$ -> value$.toValue(),
          value$ -> Choice2.valueDecoder().decode(value$),
          value$ -> new ContractId(value$.asContractId().orElseThrow(
              () -> new IllegalArgumentException(
                  "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId"))
              .getValue()));

  /**
   * Archive returns unit, so its result goes through the unit decoder instead of being read as a
   * contract id.
   */
  public static final Choice<ParameterShowcase, Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(),
          value$ -> Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Registry for this template: class name, TEMPLATE_ID, how to build a ContractId and a Contract,
   * the value and JSON decoders, the choice list and the key decoder. The choice constants sit
   * above this one because static fields initialise in textual order; declared below, they would
   * still be null here and List.of throws on null. The key decoder reads a party then a text,
   * matching byKey.
   */
  public static final ContractCompanion.WithKey<Contract, ContractId, ParameterShowcase, Tuple2<
      String, String>> COMPANION =
          new ContractCompanion.WithKey<>("com.galnenex.ledger.test.java.model.test.ParameterShowcase",
              TEMPLATE_ID, ContractId::new, v -> templateValueDecoder().decode(v),
              ParameterShowcase::fromJson, Contract::new,
              List.of(CHOICE_Choice1, CHOICE_Choice2, CHOICE_Archive),
              e -> com.galnenex.ledger.test.java.model.da.types.Tuple2.valueDecoder(
                  PrimitiveValueDecoders.fromParty, PrimitiveValueDecoders.fromText).decode(e));

  public final String operator;

  public final Long integer;

  public final BigDecimal decimal;

  public final String text;

  public final Boolean bool;

  public final Instant time;

  public final NestedOptionalInteger nestedOptionalInteger;

  public final List<Long> integerList;

  public final Optional<String> optionalText;

  /**
   * Stores the given references as they are, with no copy or check, so a caller that later changes
   * the passed integerList changes this record too. A null argument is accepted here and only
   * fails later, e.g. when toValue calls methods on nestedOptionalInteger, integerList or
   * optionalText.
   */
  public ParameterShowcase(String operator, Long integer, BigDecimal decimal, String text,
      Boolean bool, Instant time, NestedOptionalInteger nestedOptionalInteger,
      List<Long> integerList, Optional<String> optionalText) {
    this.operator = operator;
    this.integer = integer;
    this.decimal = decimal;
    this.text = text;
    this.bool = bool;
    this.time = time;
    this.nestedOptionalInteger = nestedOptionalInteger;
    this.integerList = integerList;
    this.optionalText = optionalText;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Wraps the record from toValue in a create command; x -> x leaves the created result as it
    // is, and ContractId::new turns the new contract's id string into a typed ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x, ContractId::new);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseChoice1(arg)} instead.
   */
  @Deprecated
  public static Update<Exercised<ContractId>> exerciseByKeyChoice1(
      Tuple2<String, String> key, Choice1 arg) {
    // All the deprecated by-key helpers delegate to byKey(key), so the key is always encoded the
    // same way, as a party and a text value.
    return ParameterShowcase.byKey(key).exerciseChoice1(arg);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseChoice1(...)} instead.
   */
  @Deprecated
  public static Update<Exercised<ContractId>> exerciseByKeyChoice1(
      Tuple2<String, String> key, Long newInteger, BigDecimal newDecimal, String newText,
      Boolean newBool, Instant newTime, NestedOptionalInteger newNestedOptionalInteger,
      List<Long> newIntegerList, Optional<String> newOptionalText) {
    return ParameterShowcase.byKey(key).exerciseChoice1(newInteger, newDecimal, newText, newBool,
        newTime, newNestedOptionalInteger, newIntegerList, newOptionalText);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseChoice2(arg)} instead.
   */
  @Deprecated
  public static Update<Exercised<ContractId>> exerciseByKeyChoice2(
      Tuple2<String, String> key, Choice2 arg) {
    return ParameterShowcase.byKey(key).exerciseChoice2(arg);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseChoice2(...)} instead.
   */
  @Deprecated
  public static Update<Exercised<ContractId>> exerciseByKeyChoice2(
      Tuple2<String, String> key, Long newInteger) {
    return ParameterShowcase.byKey(key).exerciseChoice2(newInteger);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseArchive(arg)} instead.
   */
  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(Tuple2<String, String> key,
      Archive arg) {
    return ParameterShowcase.byKey(key).exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code byKey(key).exerciseArchive()} instead.
   */
  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(Tuple2<String, String> key) {
    return ParameterShowcase.byKey(key).exerciseArchive();
  }

  /**
   * @deprecated use {@code createAnd().exerciseChoice1(arg)} instead.
   */
  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseChoice1(Choice1 arg) {
    // createAnd() wraps this record before it exists on the ledger, so the resulting command
    // creates the contract and exercises Choice1 on it in one step.
    return this.createAnd().exerciseChoice1(arg);
  }

  /**
   * @deprecated use {@code createAndExerciseChoice1(new Choice1(...))} instead.
   */
  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseChoice1(Long newInteger,
      BigDecimal newDecimal, String newText, Boolean newBool, Instant newTime,
      NestedOptionalInteger newNestedOptionalInteger, List<Long> newIntegerList,
      Optional<String> newOptionalText) {
    // Packs the eight values into a Choice1 and reuses the single-argument overload, so both forms
    // yield the same command.
    return this.createAndExerciseChoice1(new Choice1(newInteger, newDecimal, newText, newBool,
        newTime, newNestedOptionalInteger, newIntegerList, newOptionalText));
  }

  /**
   * @deprecated use {@code createAnd().exerciseChoice2(arg)} instead.
   */
  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseChoice2(Choice2 arg) {
    return this.createAnd().exerciseChoice2(arg);
  }

  /**
   * @deprecated use {@code createAndExerciseChoice2(new Choice2(...))} instead.
   */
  @Deprecated
  public Update<Exercised<ContractId>> createAndExerciseChoice2(Long newInteger) {
    return this.createAndExerciseChoice2(new Choice2(newInteger));
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(arg)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAndExerciseArchive(new Archive())} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new Archive());
  }

  public static Update<Created<ContractId>> create(String operator, Long integer,
      BigDecimal decimal, String text, Boolean bool, Instant time,
      NestedOptionalInteger nestedOptionalInteger, List<Long> integerList,
      Optional<String> optionalText) {
    // Builds the record and immediately asks it for its create update; the instance itself is
    // never returned to the caller.
    return new ParameterShowcase(operator, integer, decimal, text, bool, time,
        nestedOptionalInteger, integerList, optionalText).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Returns a new CreateAnd around this record; because CreateAnd implements Exercises with
    // CreateAndExerciseCommand, any choice exercised on it becomes a create-and-exercise command.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithKey<Contract, ContractId, ParameterShowcase, Tuple2<String,
      String>> getCompanion() {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder().decode(value)} instead.
   */
  @Deprecated
  public static ParameterShowcase fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ParameterShowcase> valueDecoder() throws IllegalArgumentException {
    // Decodes through COMPANION, which was built with templateValueDecoder, so this path and
    // Contract decoding apply the same field checks.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Capacity 9 matches the nine template fields. The order of the add calls matters:
    // templateValueDecoder reads fields by index, so moving a line here without changing the
    // decoder would hand values to the wrong constructor parameter.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(9);
    // operator is wrapped as a Party, the same type the key's first element uses in byKey.
    fields.add(new DamlRecord.Field("operator", new Party(this.operator)));
    fields.add(new DamlRecord.Field("integer", new Int64(this.integer)));
    fields.add(new DamlRecord.Field("decimal", new Numeric(this.decimal)));
    fields.add(new DamlRecord.Field("text", new Text(this.text)));
    fields.add(new DamlRecord.Field("bool", Bool.of(this.bool)));
    // Timestamp.fromInstant converts the Instant; fromTimestamp in templateValueDecoder performs
    // the reverse step for field 5.
    fields.add(new DamlRecord.Field("time", Timestamp.fromInstant(this.time)));
    // Delegates to NestedOptionalInteger's own encoding; this call throws NullPointerException if
    // the field is null.
    fields.add(new DamlRecord.Field("nestedOptionalInteger", this.nestedOptionalInteger.toValue()));
    // Each Long becomes an Int64 and the stream is collected into a Daml list in the same order;
    // an empty Java list gives an empty Daml list.
    fields.add(new DamlRecord.Field("integerList",
        this.integerList.stream().collect(DamlCollectors.toDamlList(v$0 -> new Int64(v$0)))));
    // A present Optional becomes an optional holding a Text value; an empty Optional stays empty,
    // e.g. Optional.empty() encodes as an absent value.
    fields.add(new DamlRecord.Field("optionalText",
        DamlOptional.of(this.optionalText.map(v$0 -> new Text(v$0)))));
    return new DamlRecord(fields);
  }

  /**
   * Positional decoder used by COMPANION: record field i becomes constructor argument i, each read
   * with the decoder that undoes toValue's encoding, e.g. field 7 goes through fromList(fromInt64)
   * back to a List<Long>. A field of the wrong kind makes the matching decoder fail instead of
   * producing a partial record.
   */
  private static ValueDecoder<ParameterShowcase> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // expects 9 fields, of which the trailing optional one may be omitted
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(9, 1, value$);
      return new ParameterShowcase(
          PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue()),
          PrimitiveValueDecoders.fromInt64.decode(fields$.get(1).getValue()),
          PrimitiveValueDecoders.fromNumeric.decode(fields$.get(2).getValue()),
          PrimitiveValueDecoders.fromText.decode(fields$.get(3).getValue()),
          PrimitiveValueDecoders.fromBool.decode(fields$.get(4).getValue()),
          PrimitiveValueDecoders.fromTimestamp.decode(fields$.get(5).getValue()),
          com.galnenex.ledger.test.java.model.test.NestedOptionalInteger.valueDecoder()
              .decode(fields$.get(6).getValue()),
          PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromInt64)
              .decode(fields$.get(7).getValue()),
          PrimitiveValueDecoders.fromOptional(PrimitiveValueDecoders.fromText)
              .decode(fields$.get(8).getValue()));
    };
  }

  public static JsonLfDecoder<ParameterShowcase> jsonDecoder() {
    // JSON fields are matched by name, not by position: the name list fixes the accepted keys, the
    // switch gives each name its argument slot and decoder, and the last lambda builds the record
    // from the filled slots.
    return JsonLfDecoders.record(
        Arrays.asList("operator", "integer", "decimal", "text", "bool", "time",
            "nestedOptionalInteger", "integerList", "optionalText"),
        name -> {
          // Slot numbers must equal the constructor positions used in the args lambda below, e.g.
          // "time" goes to slot 5 and so becomes the sixth argument, time.
          switch (name) {
            case "operator": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "integer": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
            case "decimal": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.numeric(10));
            case "text": return JsonLfDecoders.JavaArg.at(3, JsonLfDecoders.text);
            case "bool": return JsonLfDecoders.JavaArg.at(4, JsonLfDecoders.bool);
            case "time": return JsonLfDecoders.JavaArg.at(5, JsonLfDecoders.timestamp);
            case "nestedOptionalInteger": return JsonLfDecoders.JavaArg.at(6, NestedOptionalInteger.jsonDecoder());
            case "integerList": return JsonLfDecoders.JavaArg.at(7, JsonLfDecoders.list(JsonLfDecoders.int64));
            case "optionalText": return JsonLfDecoders.JavaArg.at(8, JsonLfDecoders.optional(JsonLfDecoders.text));
            // Any name outside the nine gets null instead of a decoder.
            default: return null;
          }
        },
        args -> new ParameterShowcase(
          JsonLfDecoders.cast(args[0]),
          JsonLfDecoders.cast(args[1]),
          JsonLfDecoders.cast(args[2]),
          JsonLfDecoders.cast(args[3]),
          JsonLfDecoders.cast(args[4]),
          JsonLfDecoders.cast(args[5]),
          JsonLfDecoders.cast(args[6]),
          JsonLfDecoders.cast(args[7]),
          JsonLfDecoders.cast(args[8])
        )
    );
  }

  /**
   * Parses a JSON string in one call; COMPANION also uses it as its JSON constructor, and
   * malformed or mistyped input surfaces as JsonLfDecoder.Error.
   */
  public static ParameterShowcase fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the fields under the same names and in the same order that jsonDecoder reads them;
    // nestedOptionalInteger uses its own encoder, the list encodes each element as int64 and
    // optionalText goes through the optional encoder.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("operator", JsonLfEncoders.apply(JsonLfEncoders::party, this.operator)),
        JsonLfEncoders.Field.of("integer", JsonLfEncoders.apply(JsonLfEncoders::int64, this.integer)),
        JsonLfEncoders.Field.of("decimal", JsonLfEncoders.apply(JsonLfEncoders::numeric, this.decimal)),
        JsonLfEncoders.Field.of("text", JsonLfEncoders.apply(JsonLfEncoders::text, this.text)),
        JsonLfEncoders.Field.of("bool", JsonLfEncoders.apply(JsonLfEncoders::bool, this.bool)),
        JsonLfEncoders.Field.of("time", JsonLfEncoders.apply(JsonLfEncoders::timestamp, this.time)),
        JsonLfEncoders.Field.of("nestedOptionalInteger", JsonLfEncoders.apply(NestedOptionalInteger::jsonEncoder, this.nestedOptionalInteger)),
        JsonLfEncoders.Field.of("integerList", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::int64), this.integerList)),
        JsonLfEncoders.Field.of("optionalText", JsonLfEncoders.apply(JsonLfEncoders.optional(JsonLfEncoders::text), this.optionalText))
    );
  }

  public static ContractFilter<Contract> contractFilter() {
    // Filter built from COMPANION and typed to yield this template's Contract values.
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
    if (!(object instanceof ParameterShowcase)) {
      return false;
    }
    ParameterShowcase other = (ParameterShowcase) object;
    // Compares all nine fields with Objects.equals, so two records built from equal values are
    // equal even where a field is null on both sides, and an object of any other class never
    // matches.
    return Objects.equals(this.operator, other.operator)
        && Objects.equals(this.integer, other.integer)
        && Objects.equals(this.decimal, other.decimal)
        && Objects.equals(this.text, other.text)
        && Objects.equals(this.bool, other.bool)
        && Objects.equals(this.time, other.time)
        && Objects.equals(this.nestedOptionalInteger, other.nestedOptionalInteger)
        && Objects.equals(this.integerList, other.integerList)
        && Objects.equals(this.optionalText, other.optionalText);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal records always get equal hash
    // codes.
    return Objects.hash(this.operator, this.integer, this.decimal, this.text, this.bool, this.time,
        this.nestedOptionalInteger, this.integerList, this.optionalText);
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order with their own toString, so the list and the Optional
    // appear in their usual Java form.
    return String.format(
        "com.galnenex.ledger.test.java.model.test.ParameterShowcase(%s, %s, %s, %s, %s, %s, %s, %s, %s)",
        this.operator, this.integer, this.decimal, this.text, this.bool, this.time,
        this.nestedOptionalInteger, this.integerList, this.optionalText);
  }

  public static ByKey byKey(Tuple2<String, String> key) {
    // Encodes the tuple's first element as a Party and its second as Text, which must agree with
    // the key decoder given to COMPANION.
    return new ByKey(key.toValue(v$0 -> new Party(v$0), v$1 -> new Text(v$1)));
  }

  /**
   * Typed id for contracts of this template; implementing Exercises with ExerciseCommand lets
   * callers exercise any choice directly on a known id.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<ParameterShowcase>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends
        com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId,
            ParameterShowcase, ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<ParameterShowcase> contractId) {
      // Converts an id typed only by its template into this concrete ContractId class through the
      // companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Decoded contract: its id, the ParameterShowcase payload, optional agreement text, optional
   * key, and the signatory and observer party sets.
   */
  public static class Contract
      extends ContractWithKey<ContractId, ParameterShowcase, Tuple2<String, String>> {
    public Contract(ContractId id, ParameterShowcase data, Optional<String> agreementText,
        Optional<Tuple2<String, String>> key, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, key, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, ParameterShowcase> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText, Optional<Tuple2<String, String>> key,
        Set<String> signatories, Set<String> observers) {
      // Builds a Contract from a raw id and record through COMPANION, which holds
      // templateValueDecoder for the payload.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, key, signatories,
          observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Delegates to COMPANION, which holds this template's payload and key decoders.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared choice methods; makeExerciseCmd comes from the inherited interface, and the Cmd type
   * chosen by each implementer decides whether the Update carries an exercise, exercise-by-key or
   * create-and-exercise command.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<ContractId>> exerciseChoice1(Choice1 arg) {
      // Passing the choice descriptor brings in its argument encoder and result decoder, so the
      // Update yields Choice1's resulting contract id.
      return makeExerciseCmd(CHOICE_Choice1, arg);
    }

    default Update<Exercised<ContractId>> exerciseChoice1(Long newInteger, BigDecimal newDecimal,
        String newText, Boolean newBool, Instant newTime,
        NestedOptionalInteger newNestedOptionalInteger, List<Long> newIntegerList,
        Optional<String> newOptionalText) {
      // The eight values go to Choice1's constructor in this order, so parameters of the same type
      // must not be swapped.
      return exerciseChoice1(new Choice1(newInteger, newDecimal, newText, newBool, newTime,
          newNestedOptionalInteger, newIntegerList, newOptionalText));
    }

    default Update<Exercised<ContractId>> exerciseChoice2(Choice2 arg) {
      return makeExerciseCmd(CHOICE_Choice2, arg);
    }

    default Update<Exercised<ContractId>> exerciseChoice2(Long newInteger) {
      // Wraps the single Long in a Choice2 and reuses the descriptor-based overload.
      return exerciseChoice2(new Choice2(newInteger));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so code outside the package obtains instances only through createAnd(),
     * which passes the record to be created.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends
        com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId,
            ParameterShowcase, ?> getCompanion() {
      return COMPANION;
    }
  }

  public static final class ByKey extends com.galnenex.ledger.javaapi.data.codegen.ByKey
      implements Exercises<ExerciseByKeyCommand> {
    /**
     * Package-private; byKey supplies the key already encoded as a Value.
     */
    ByKey(Value key) {
      super(key);
    }

    @Override
    protected ContractTypeCompanion<? extends
        com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId,
            ParameterShowcase, ?> getCompanion() {
      return COMPANION;
    }
  }
}
