/*
 * Java binding for a ledger template whose only field is the party string tkoParty. It converts
 * that record to and from ledger values and JSON, builds create and exercise commands, and wraps
 * contract ids and active contracts. The choice descriptors feed COMPANION, and every nested type
 * returns COMPANION from getCompanion, so decoding, filtering and id conversion all go through
 * that one shared object. The Exercises interface turns a choice argument into an Update.
 * ContractId uses it to exercise on an existing contract, and CreateAnd uses it to pair a create
 * with an exercise in a single command.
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
import com.galnenex.ledger.test.java.model.da.types.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class TextKeyOperations extends Template {
  /**
   * Every CreateCommand built here carries this identifier, and COMPANION uses it to recognise
   * contracts of this template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier(
      "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff",
      "Test",
      "TextKeyOperations"
  );

  /**
   * Each Choice pairs the choice name with three converters, applied in this order: the argument
   * to a Value through its own toValue, a Value back to the argument type, and the exercise result
   * decoded as Unit. Every choice of this template returns Unit, so the third converter is the
   * same in all five.
   */
  public static final Choice<TextKeyOperations, TKOLookup, Unit> CHOICE_TKOLookup =
      Choice.create(
          "TKOLookup",
          value$ -> value$.toValue(),
          value$ -> TKOLookup.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  public static final Choice<TextKeyOperations, TKOFetch, Unit> CHOICE_TKOFetch =
      Choice.create(
          "TKOFetch",
          value$ -> value$.toValue(),
          value$ -> TKOFetch.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  public static final Choice<TextKeyOperations, TKOConsumeAndLookup, Unit> CHOICE_TKOConsumeAndLookup =
      Choice.create(
          "TKOConsumeAndLookup",
          value$ -> value$.toValue(),
          value$ -> TKOConsumeAndLookup.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  public static final Choice<TextKeyOperations, TKOFetchAndRecreate, Unit> CHOICE_TKOFetchAndRecreate =
      Choice.create(
          "TKOFetchAndRecreate",
          value$ -> value$.toValue(),
          value$ -> TKOFetchAndRecreate.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  public static final Choice<TextKeyOperations, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create(
          "Archive",
          value$ -> value$.toValue(),
          value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  /**
   * Static fields initialise top to bottom, so TEMPLATE_ID and the five CHOICE_ fields must stay
   * declared above this line. If COMPANION were moved before them, it would be built from null
   * references. Decoding a ledger value delegates to templateValueDecoder, and JSON decoding
   * delegates to fromJson.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, TextKeyOperations> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.TextKeyOperations",
      TEMPLATE_ID,
      ContractId::new,
      v -> TextKeyOperations.templateValueDecoder().decode(v),
      TextKeyOperations::fromJson,
      Contract::new,
      List.of(
          CHOICE_TKOFetch,
          CHOICE_TKOConsumeAndLookup,
          CHOICE_Archive,
          CHOICE_TKOFetchAndRecreate,
          CHOICE_TKOLookup
      )
  );

  /**
   * This is the only payload field. toValue, templateValueDecoder, jsonDecoder, jsonEncoder,
   * equals and hashCode all read or build it, so adding a field means changing every one of them
   * in step.
   */
  public final String tkoParty;

  public TextKeyOperations(String tkoParty) {
    this.tkoParty = tkoParty;
  }

  @Override
  public Update<Created<TextKeyOperations.ContractId>> create() {
    // The result mapper x -> x passes the created result through unchanged, while ContractId::new
    // wraps the raw contract id string into the typed id.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        TextKeyOperations.ContractId::new
    );
  }

  /**
   * Like the other deprecated createAndExercise methods, this goes through createAnd(), so the
   * create and the exercise travel as one CreateAndExerciseCommand rather than two separate
   * commands.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOLookup(TKOLookup arg) {
    return createAnd().exerciseTKOLookup(arg);
  }

  /**
   * The tuple overloads only pack their parameters into the choice record in constructor order;
   * for example, keyToLookup and expected become new TKOLookup(keyToLookup, expected).
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOLookup(Tuple2<String, String> keyToLookup,
      Optional<TextKey.ContractId> expected) {
    return createAndExerciseTKOLookup(new TKOLookup(keyToLookup, expected));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOFetch(TKOFetch arg) {
    return createAnd().exerciseTKOFetch(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOFetch(Tuple2<String, String> keyToFetch,
      TextKey.ContractId expectedCid) {
    return createAndExerciseTKOFetch(new TKOFetch(keyToFetch, expectedCid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOConsumeAndLookup(
      TKOConsumeAndLookup arg) {
    return createAnd().exerciseTKOConsumeAndLookup(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOConsumeAndLookup(
      TextKey.ContractId cidToConsume, Tuple2<String, String> keyToLookup) {
    return createAndExerciseTKOConsumeAndLookup(
        new TKOConsumeAndLookup(cidToConsume, keyToLookup));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOFetchAndRecreate(
      TKOFetchAndRecreate arg) {
    return createAnd().exerciseTKOFetchAndRecreate(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseTKOFetchAndRecreate(
      Tuple2<String, String> keyToFetch) {
    return createAndExerciseTKOFetchAndRecreate(new TKOFetchAndRecreate(keyToFetch));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  /**
   * This is a shorthand for building the payload and then calling the instance create() on it.
   */
  public static Update<Created<TextKeyOperations.ContractId>> create(String tkoParty) {
    return new TextKeyOperations(tkoParty).create();
  }

  @Override
  public TextKeyOperations.CreateAnd createAnd() {
    return new TextKeyOperations.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, TextKeyOperations.ContractId, TextKeyOperations> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static TextKeyOperations fromValue(Value value$) throws IllegalArgumentException {
    return TextKeyOperations.valueDecoder().decode(value$);
  }

  public static ValueDecoder<TextKeyOperations> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The capacity is 1 because the record has exactly one field. The field name tkoParty must
    // match the name used by jsonDecoder and jsonEncoder.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(
        new DamlRecord.Field("tkoParty", new Party(this.tkoParty))
    );
    return new DamlRecord(fields);
  }

  private static ValueDecoder<TextKeyOperations> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // recordCheck validates the shape of the record and returns its fields. The next line reads
      // the party by position 0, not by name, so field order in toValue must stay as it is.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String tkoParty = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      return new TextKeyOperations(tkoParty);
    };
  }

  public static JsonLfDecoder<TextKeyOperations> jsonDecoder() {
    // The name list declares the JSON fields. The switch maps each name to its slot in args and
    // the decoder for that slot, so tkoParty goes to args[0] and is decoded as a party. For any
    // other name the switch returns null, and JsonLfDecoders.record decides how to handle it. The
    // last lambda builds the instance from the filled args array.
    return JsonLfDecoders.record(Arrays.asList("tkoParty"), name -> {
          switch (name) {
            case "tkoParty":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            default:
              return null;
          }
        }, args -> new TextKeyOperations(JsonLfDecoders.<String>cast(args[0]))
    );
  }

  public static TextKeyOperations fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // This mirrors jsonDecoder by writing the single field tkoParty as a party, so a payload
    // encoded here decodes back through fromJson into an equal instance.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of(
            "tkoParty",
            JsonLfEncoders.apply(JsonLfEncoders::party, tkoParty)
        )
    );
  }

  /**
   * The filter is built from COMPANION, so query results come back as TextKeyOperations.Contract
   * values decoded by the same path as fromCreatedEvent.
   */
  public static ContractFilter<TextKeyOperations.Contract> contractFilter() {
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
    if (!(object instanceof TextKeyOperations)) {
      return false;
    }
    TextKeyOperations other = (TextKeyOperations) object;
    return Objects.equals(this.tkoParty, other.tkoParty);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tkoParty);
  }

  @Override
  public String toString() {
    // The output shows the fully qualified class name followed by the party string, for example
    // com.galnenex.ledger.test.java.model.test.TextKeyOperations(Alice).
    return String.format("com.galnenex.ledger.test.java.model.test.TextKeyOperations(%s)", this.tkoParty
        );
  }

  /**
   * Because this type implements Exercises<ExerciseCommand>, every exercise method called on an id
   * produces a plain exercise against that existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<TextKeyOperations>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<TextKeyOperations.ContractId, ?>, TextKeyOperations.ContractId, TextKeyOperations, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * This converts a generic id typed to this template into this subtype through COMPANION, so
     * the exercise methods become available on it.
     */
    public static TextKeyOperations.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<TextKeyOperations> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A Contract bundles the typed id, the decoded payload, the optional agreement text, and the
   * signatory and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<TextKeyOperations.ContractId, TextKeyOperations> {
    public Contract(TextKeyOperations.ContractId id, TextKeyOperations data,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<TextKeyOperations.Contract, TextKeyOperations.ContractId, TextKeyOperations> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    /**
     * The payload of the event is decoded through COMPANION, which ends in templateValueDecoder,
     * and the event's id is wrapped with ContractId::new.
     */
    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Every default method funnels into makeExerciseCmd with one of the CHOICE_ descriptors. The
   * kind of command produced depends on the implementor: an ExerciseCommand for ContractId and a
   * CreateAndExerciseCommand for CreateAnd.
   */
  public interface Exercises<Cmd> extends
      com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseTKOLookup(TKOLookup arg) {
      return makeExerciseCmd(CHOICE_TKOLookup, arg);
    }

    default Update<Exercised<Unit>> exerciseTKOLookup(Tuple2<String, String> keyToLookup,
        Optional<TextKey.ContractId> expected) {
      return exerciseTKOLookup(new TKOLookup(keyToLookup, expected));
    }

    default Update<Exercised<Unit>> exerciseTKOFetch(TKOFetch arg) {
      return makeExerciseCmd(CHOICE_TKOFetch, arg);
    }

    default Update<Exercised<Unit>> exerciseTKOFetch(Tuple2<String, String> keyToFetch,
        TextKey.ContractId expectedCid) {
      return exerciseTKOFetch(new TKOFetch(keyToFetch, expectedCid));
    }

    default Update<Exercised<Unit>> exerciseTKOConsumeAndLookup(TKOConsumeAndLookup arg) {
      return makeExerciseCmd(CHOICE_TKOConsumeAndLookup, arg);
    }

    default Update<Exercised<Unit>> exerciseTKOConsumeAndLookup(TextKey.ContractId cidToConsume,
        Tuple2<String, String> keyToLookup) {
      return exerciseTKOConsumeAndLookup(new TKOConsumeAndLookup(cidToConsume, keyToLookup));
    }

    default Update<Exercised<Unit>> exerciseTKOFetchAndRecreate(TKOFetchAndRecreate arg) {
      return makeExerciseCmd(CHOICE_TKOFetchAndRecreate, arg);
    }

    default Update<Exercised<Unit>> exerciseTKOFetchAndRecreate(Tuple2<String, String> keyToFetch) {
      return exerciseTKOFetchAndRecreate(new TKOFetchAndRecreate(keyToFetch));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * This overrides the argument-less archive from the inherited Archive interface. It routes
     * through this template's own CHOICE_Archive, passing an empty Archive record.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * The constructor is package-private, so instances come from createAnd(), which passes in the
   * payload to create before the chosen exercise.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<TextKeyOperations.ContractId, ?>, TextKeyOperations.ContractId, TextKeyOperations, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
