/*
 * Models a ledger contract template holding an owner party and a map from text keys to party
 * values, and converts it between Java objects, ledger record values and JSON. The three choice
 * constants and COMPANION tie together the template identifier, the decoders and the choices that
 * can be exercised. ContractId and CreateAnd share the Exercises defaults, so the same choice
 * methods build either exercise commands on an existing contract or create-and-exercise commands.
 * toValue and templateValueDecoder must agree on field order (owner, then items), and jsonEncoder
 * and jsonDecoder must agree on field names.
 */
package com.galnenex.ledger.test.java.semantic.limits;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.Choice;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class WithMap extends Template {
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Limits", "WithMap");

  /**
   * The three lambdas encode the argument, decode an argument value back into WithMap_Noop, and
   * decode the choice result, which here is read as Unit.
   */
  public static final Choice<WithMap, WithMap_Noop, Unit> CHOICE_WithMap_Noop =
      Choice.create("WithMap_Noop", value$ -> value$.toValue(), value$ -> WithMap_Noop.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The choice result is read as a contract id and rewrapped as WithMap.ContractId; any other
   * value kind throws IllegalArgumentException, so the choice must return a WithMap contract id.
   */
  public static final Choice<WithMap, WithMap_Expand, WithMap.ContractId> CHOICE_WithMap_Expand =
      Choice.create("WithMap_Expand", value$ -> value$.toValue(), value$ -> WithMap_Expand.valueDecoder().decode(value$), value$ -> new WithMap.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  public static final Choice<WithMap, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Declared after the three choices because it names them, and javac rejects a forward reference
   * to a static field declared later. The decoder lambda defers the call to
   * templateValueDecoder until decoding time.
   */
  public static final com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<WithMap.Contract, WithMap.ContractId, WithMap> COMPANION = new com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.limits.WithMap",
      TEMPLATE_ID,
      WithMap.ContractId::new,
      v -> WithMap.templateValueDecoder().decode(v),
      WithMap::fromJson,
      WithMap.Contract::new,
      List.of(
          CHOICE_WithMap_Noop,
          CHOICE_WithMap_Expand,
          CHOICE_Archive
      )
  );

  public final String owner;

  /**
   * Keys are encoded as text and values as parties. The constructor keeps the caller's map
   * reference, so later changes to that map change this object's encoding, equality and hash.
   */
  public final Map<String, String> items;

  public WithMap(String owner, Map<String, String> items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public Update<Created<WithMap.ContractId>> create() {
    // The identity function passes the create result through unchanged, and ContractId::new wraps
    // the new contract id string in the typed id.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        WithMap.ContractId::new);
  }

  /**
   * Delegates to createAnd(), so one command creates this template and exercises the choice, with
   * no existing contract id needed.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWithMap_Noop(
      WithMap_Noop arg) {
    return createAnd().exerciseWithMap_Noop(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWithMap_Noop() {
    return createAndExerciseWithMap_Noop(new WithMap_Noop());
  }

  @Deprecated
  public Update<Exercised<WithMap.ContractId>> createAndExerciseWithMap_Expand(
      WithMap_Expand arg) {
    return createAnd().exerciseWithMap_Expand(arg);
  }

  /**
   * Convenience overload that first wraps newItems in a WithMap_Expand argument.
   */
  @Deprecated
  public Update<Exercised<WithMap.ContractId>> createAndExerciseWithMap_Expand(
      Map<String, String> newItems) {
    return createAndExerciseWithMap_Expand(new WithMap_Expand(newItems));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand for building the object and calling create(); the arguments go through the same
   * toValue encoding.
   */
  public static Update<Created<WithMap.ContractId>> create(String owner,
                                                           Map<String, String> items) {
    return new WithMap(owner, items).create();
  }

  @Override
  public WithMap.CreateAnd createAnd() {
    return new WithMap.CreateAnd(this);
  }

  @Override
  protected com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<WithMap.Contract, WithMap.ContractId, WithMap> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static WithMap fromValue(Value value$) throws
      IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * Goes through COMPANION rather than calling templateValueDecoder directly, so callers get the
   * decoder registered with the companion.
   */
  public static ValueDecoder<WithMap> valueDecoder() throws
      IllegalArgumentException {
    return com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads owner at index 0 and items at index 1, so
    // reordering here breaks round trips.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    // Each entry becomes a Text key with a Party value in a generic map; a null items map throws
    // here at entrySet.
    fields.add(new DamlRecord.Field("items", this.items.entrySet().stream().collect(DamlCollectors.toDamlGenMap(v$0 -> new Text(v$0.getKey()), v$0 -> new Party(v$0.getValue())))));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<WithMap> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks the value against the expected two-field record shape; after that, fields are read
      // by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Map<String, String> items = PrimitiveValueDecoders.fromGenMap(PrimitiveValueDecoders.fromText, PrimitiveValueDecoders.fromParty).decode(fields$.get(1).getValue());
      return new WithMap(owner, items);
    };
  }

  public static JsonLfDecoder<WithMap> jsonDecoder() {
    // Fields are matched by name, so JSON field order does not matter. Each name maps to the
    // argument slot it fills and the decoder for that slot, and null means no slot exists for that
    // name. The final lambda builds the object from slots 0 and 1.
    return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.record(Arrays.asList("owner", "items"), name -> {
          switch (name) {
            case "owner":  return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.JavaArg.at(0, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.party);
            case "items":  return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.JavaArg.at(1, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.genMap(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.text, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.party));
            default:  return null;
          }
        },
        args -> new WithMap(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.cast(args[0]), com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.cast(args[1])));
  }

  public static WithMap fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the same field names that jsonDecoder accepts, with the map encoded as text keys to
    // parties, so fromJson can read this output back.
    return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.record(
        com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.Field.of("owner", com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.apply(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders::party, this.owner)),
        com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.Field.of("items", com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.apply(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.genMap(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders::text, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders::party), this.items))
    );
  }

  /**
   * The filter is keyed on COMPANION, so matching contracts decode into WithMap.Contract.
   */
  public static com.galnenex.ledger.javaapi.data.ContractFilter<WithMap.Contract> contractFilter() {
    return com.galnenex.ledger.javaapi.data.ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
        return true;
    if (object == null)
        return false;
    // instanceof already rejects null, so the earlier null check only returns sooner; because the
    // class is final, this check stays symmetric.
    if (!(object instanceof WithMap))
        return false;
    WithMap other = (WithMap) object;
    return Objects.equals(this.owner, other.owner) && Objects.equals(this.items, other.items);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects always get equal hashes.
    return Objects.hash(this.owner, this.items);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.limits.WithMap(%s, %s)", this.owner, this.items);
  }

  /**
   * Supplies ExerciseCommand to Exercises, so the shared choice methods target this existing
   * contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<WithMap> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithMap.ContractId, ?>, WithMap.ContractId, WithMap, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Converts a generic contract id of this template into the concrete ContractId class by way of
     * COMPANION.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<WithMap> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a contract id with decoded WithMap data, plus agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithMap.ContractId, WithMap> {
    public Contract(WithMap.ContractId id, WithMap data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected com.galnenex.ledger.javaapi.data.codegen.ContractCompanion<WithMap.Contract, WithMap.ContractId, WithMap> getCompanion(
        ) {
      return COMPANION;
    }

    public static WithMap.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    /**
     * Decoding goes through COMPANION and therefore through templateValueDecoder, so the event's
     * create arguments must have the two-field shape.
     */
    public static WithMap.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Each choice method picks its Choice constant and passes it with the argument to
   * makeExerciseCmd. The implementing class decides whether that produces an ExerciseCommand or a
   * CreateAndExerciseCommand.
   */
  public static interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseWithMap_Noop(
        WithMap_Noop arg) {
      return makeExerciseCmd(CHOICE_WithMap_Noop, arg);
    }

    default Update<Exercised<Unit>> exerciseWithMap_Noop() {
      return exerciseWithMap_Noop(new WithMap_Noop());
    }

    default Update<Exercised<WithMap.ContractId>> exerciseWithMap_Expand(
        WithMap_Expand arg) {
      return makeExerciseCmd(CHOICE_WithMap_Expand, arg);
    }

    default Update<Exercised<WithMap.ContractId>> exerciseWithMap_Expand(
        Map<String, String> newItems) {
      return exerciseWithMap_Expand(new WithMap_Expand(newItems));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the inherited no-argument archive so that it runs this template's CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so it is reached only through createAnd(), which passes the template whose
     * create arguments go with the exercise.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithMap.ContractId, ?>, WithMap.ContractId, WithMap, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
