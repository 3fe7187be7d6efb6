/*
 * Models a ledger contract template whose payload is a party `operator` and an optional text
 * `arg1`, and converts it to and from ledger record values and JSON-LF. The static `COMPANION`
 * gathers the template id, the two choices, the contract id constructor and the decoders, and
 * every `getCompanion` override returns it so library code can find these pieces. Creation goes
 * through `create()`, which wraps `toValue()` in a `CreateCommand`. The `Exercises` default
 * methods build choice commands: `ContractId` uses them to yield `ExerciseCommand`s and
 * `CreateAnd` to yield `CreateAndExerciseCommand`s. Fields are always written and read in the
 * order `operator`, then `arg1`.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlOptional;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Text;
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

public final class NothingArgument extends Template {
  /**
   * Identifies the template by package id, module `Test` and entity `NothingArgument`; it goes
   * into every `CreateCommand` and into `COMPANION`.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff",
          "Test",
          "NothingArgument");

  /**
   * Encodes the `Choose` argument with its own `toValue`, decodes it with `Choose.valueDecoder`,
   * and decodes the choice result as `Unit`.
   */
  public static final Choice<NothingArgument, Choose, Unit> CHOICE_Choose =
      Choice.create(
          "Choose",
          value$ -> value$.toValue(),
          value$ -> Choose.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Same shape as `CHOICE_Choose`, but for the `Archive` choice, whose argument type lives in
   * another package.
   */
  public static final Choice<
          NothingArgument, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay below `TEMPLATE_ID` and the choices: static fields initialize in textual order, so
   * placing it above them would capture nulls. The choice list fixes which choices the companion
   * knows about, and the record decoder is deferred to `templateValueDecoder`.
   */
  public static final ContractCompanion.WithoutKey<Contract, NothingArgument.ContractId, NothingArgument>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.model.test.NothingArgument",
              TEMPLATE_ID,
              NothingArgument.ContractId::new,
              v -> templateValueDecoder().decode(v),
              NothingArgument::fromJson,
              Contract::new,
              List.of(NothingArgument.CHOICE_Choose, NothingArgument.CHOICE_Archive));

  public final String operator;

  /**
   * Must not be null, because `toValue` calls `arg1.map` directly.
   */
  public final java.util.Optional<String> arg1;

  public NothingArgument(String operator, Optional<String> arg1) {
    this.operator = operator;
    this.arg1 = arg1;
  }

  @Override
  public Update<Created<NothingArgument.ContractId>> create() {
    // Sends the record from `toValue()` under `TEMPLATE_ID` and wraps the returned contract id
    // string in a typed `ContractId`.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, NothingArgument.ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseChoose(Choose arg) {
    // Builds a single create-and-exercise update rather than two separate commands.
    return this.createAnd().exerciseChoose(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseChoose() {
    // Exercises `Choose` with a default-constructed argument.
    return createAndExerciseChoose(new Choose());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Exercises `Archive` with a default-constructed argument.
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<NothingArgument.ContractId>> create(
      String operator, Optional<String> arg1) {
    // Builds a template instance from the given fields and returns its create update.
    return new NothingArgument(operator, arg1).create();
  }

  @Override
  public NothingArgument.CreateAnd createAnd() {
    return new NothingArgument.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, NothingArgument.ContractId, NothingArgument>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static NothingArgument fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<NothingArgument> valueDecoder()
      throws IllegalArgumentException {
    // Goes through `COMPANION`, which ends in `templateValueDecoder`.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Capacity 2 matches the two fields, and the order matters because the decoder reads fields by
    // position, not by label.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("operator", new Party(this.operator)));
    // `Optional.empty()` becomes an empty `DamlOptional`; `Optional.of("x")` becomes a
    // `DamlOptional` holding `Text("x")`.
    fields.add(
        new DamlRecord.Field(
            "arg1",
            DamlOptional.of(this.arg1.map(arg -> new Text(arg)))));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<NothingArgument> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Fields are taken by index, so index 0 must be the party and index 1 the optional text,
      // matching `toValue`.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 1, value$);
      String operator = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Optional<String> arg1 =
          PrimitiveValueDecoders.fromOptional(PrimitiveValueDecoders.fromText)
              .decode(fields$.get(1).getValue());
      return new NothingArgument(operator, arg1);
    };
  }

  public static JsonLfDecoder<NothingArgument> jsonDecoder() {
    // Maps each JSON field name to a constructor-argument slot and decoder. Any other name yields
    // null, and `JsonLfDecoders.record` decides how to handle it. The final lambda casts the
    // collected slots back into the constructor.
    return JsonLfDecoders.record(
        Arrays.asList("operator", "arg1"),
        name -> {
          switch (name) {
            case "operator":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "arg1":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.optional(JsonLfDecoders.text));
            default:
              return null;
          }
        },
        args ->
            new NothingArgument(
                JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static NothingArgument fromJson(String json) throws JsonLfDecoder.Error {
    // Parses the whole string with `jsonDecoder`; a malformed or mismatched document raises
    // `JsonLfDecoder.Error`.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Uses the same field names as `jsonDecoder`, so a value encoded here can be read back by
    // `fromJson`.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of(
            "operator", JsonLfEncoders.apply(JsonLfEncoders::party, this.operator)),
        JsonLfEncoders.Field.of(
            "arg1",
            JsonLfEncoders.apply(JsonLfEncoders.optional(JsonLfEncoders::text), this.arg1)));
  }

  public static ContractFilter<NothingArgument.Contract> contractFilter() {
    // Builds a filter from `COMPANION`, so it matches contracts of this template id.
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
    if (!(object instanceof NothingArgument)) {
      return false;
    }
    NothingArgument other = (NothingArgument) object;
    // Equality covers only the payload fields; `Objects.equals` lets a null `operator` compare
    // without throwing.
    return Objects.equals(this.operator, other.operator)
        && Objects.equals(this.arg1, other.arg1);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that `equals` compares, which keeps the two consistent.
    return Objects.hash(
        this.operator,
        this.arg1);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.model.test.NothingArgument(%s, %s)",
        this.operator,
        this.arg1);
  }

  /**
   * A contract id typed to this template. Because it implements `Exercises<ExerciseCommand>`,
   * calling `exerciseChoose` on an id gives a plain exercise command on an existing contract.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<NothingArgument>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, NothingArgument, ?>
        getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<NothingArgument> contractId) {
      // Converts a generic id for this template into this typed `ContractId` through the
      // companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a `ContractId` with the decoded payload plus agreement text, signatories and observers.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, NothingArgument> {
    public Contract(
        NothingArgument.ContractId id,
        NothingArgument data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<NothingArgument.Contract, NothingArgument.ContractId, NothingArgument> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      // Decodes `record$` through `COMPANION` and attaches the id and metadata.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Builds a `Contract` from a created event through the companion, which decodes the event's
      // arguments with this template's decoder.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The implementing class supplies `makeExerciseCmd`, which decides whether these defaults
   * produce exercise or create-and-exercise commands.
   */
  public interface Exercises<Cmd>
      extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseChoose(Choose arg) {
      return makeExerciseCmd(CHOICE_Choose, arg);
    }

    default Update<Exercised<Unit>> exerciseChoose() {
      return exerciseChoose(new Choose());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the inherited no-argument archive so that it uses this template's
     * `CHOICE_Archive`.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Its constructor is package-private, so callers obtain it through `createAnd()`, which passes
   * in the template to create.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, NothingArgument, ?>
        getCompanion() {
      return COMPANION;
    }
  }
}
