/*
 * Models a ledger template whose record holds a party and a 64-bit integer, and builds the
 * commands that create it and exercise its Archive choice. The shared COMPANION ties together the
 * template id, the ledger-value and JSON decoders, the id and contract constructors, the choice
 * list and the key decoder; every nested type returns it from getCompanion. ContractId, CreateAnd
 * and ByKey all implement Exercises, so the same exerciseArchive call yields an exercise,
 * create-and-exercise or exercise-by-key command depending on the receiver. Keys are a Tuple2 of a
 * party string and a Nat.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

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
import com.galnenex.ledger.test.java.semantic.da.types.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Module: DeeplyNestedValue
 * <br/>
 * Type: ContractWithKey
 */
public final class ContractWithKey extends Template {
  /**
   * Identifier made of package id, module name and template name; create commands and COMPANION
   * both use it to address this template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "DeeplyNestedValue", "ContractWithKey");

  /**
   * Module: DeeplyNestedValue
   * <br/>
   * Choice: Archive
   */
  public static final Choice<ContractWithKey, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Constructor arguments in order: class name, template id, id constructor, record decoder, JSON
   * parser, contract constructor, the choices (only Archive), and the key decoder. The key decoder
   * reads a Tuple2 whose first component is a party and second a Nat, matching the encoding built
   * in byKey.
   */
  public static final ContractCompanion.WithKey<Contract, ContractId, ContractWithKey, Tuple2<String, Nat>> COMPANION = new ContractCompanion.WithKey<>("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.ContractWithKey", TEMPLATE_ID, ContractId::new, v -> templateValueDecoder().decode(v), ContractWithKey::fromJson, Contract::new, List.of(
      CHOICE_Archive), e -> Tuple2.valueDecoder(PrimitiveValueDecoders.fromParty, Nat.valueDecoder()).decode(e));

  public final String party;

  public final Long i;

  /**
   * Stores both fields as given, with no validation; checks happen only when the value is decoded
   * or sent.
   */
  public ContractWithKey(String party, Long i) {
    this.party = party;
    this.i = i;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The command carries this record via toValue; the identity mapper keeps the Created result
    // unchanged, and ContractId::new wraps the id string the ledger returns.
    return new Update.CreateUpdate<ContractId, Created<ContractId>>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(Tuple2<String, Nat> key,
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Delegates to ByKey, so the result is an exercise-by-key command rather than one on a known
    // contract id.
    return ContractWithKey.byKey(key).exerciseArchive(arg);
  }

  @Deprecated
  public static Update<Exercised<Unit>> exerciseByKeyArchive(Tuple2<String, Nat> key) {
    // Same as above but with a default Archive argument supplied by the Exercises interface.
    return ContractWithKey.byKey(key).exerciseArchive();
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Builds a single command that creates this contract and exercises Archive on it in one step.
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String party, Long i) {
    return new ContractWithKey(party, i).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Wraps this record so that a following exercise call produces a combined create-and-exercise
    // command.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithKey<Contract, ContractId, ContractWithKey, Tuple2<String, Nat>> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static ContractWithKey fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ContractWithKey> valueDecoder() throws
      IllegalArgumentException {
    // Routes through COMPANION, which in turn calls templateValueDecoder, so both paths decode
    // identically.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order is party then i; templateValueDecoder reads fields by position, so this order
    // must not change independently.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("party", new Party(this.party)));
    fields.add(new DamlRecord.Field("i", new Int64(this.i)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<ContractWithKey> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks the value is a record of the expected shape and returns its fields; the decoders
      // below pick them by index 0 and 1, not by name.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String party = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Long i = PrimitiveValueDecoders.fromInt64.decode(fields$.get(1).getValue());
      return new ContractWithKey(party, i);
    };
  }

  public static JsonLfDecoder<ContractWithKey> jsonDecoder() {
    // Maps each JSON field name to its constructor slot: "party" to index 0 and "i" to index 1;
    // any other name yields null from this lookup.
    return JsonLfDecoders.record(Arrays.asList("party", "i"), name -> {
      switch (name) {
        case "party": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "i": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.int64);
        default: return null;
      }
    }, args -> new ContractWithKey(JsonLfDecoders.<String> cast(args[0]), JsonLfDecoders.<Long> cast(args[1])));
  }

  public static ContractWithKey fromJson(String json) throws
      JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes party and i as JSON fields in the same order as toValue.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("party", JsonLfEncoders.apply(JsonLfEncoders::party, this.party)), JsonLfEncoders.Field.of("i", JsonLfEncoders.apply(JsonLfEncoders::int64, this.i)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Filter limited to this template, built from COMPANION so created events decode into
    // Contract.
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
    if (!(object instanceof ContractWithKey)) {
      return false;
    }
    ContractWithKey other = (ContractWithKey) object;
    // Compares both fields with Objects.equals, so two instances with null in the same field still
    // compare equal; hashCode hashes the same two fields to stay consistent.
    return Objects.equals(this.party, other.party) && Objects.equals(this.i, other.i);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.party, this.i);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.ContractWithKey(%s, %s)", this.party, this.i);
  }

  public static ByKey byKey(Tuple2<String, Nat> key) {
    // Encodes the key as a Tuple2 value: the string is wrapped as a Party and the Nat is encoded
    // by its own toValue, matching the key decoder in COMPANION.
    return new ByKey(key.toValue(v$0 -> new Party(v$0), v$1 -> v$1.toValue()));
  }

  /**
   * Id of a contract of this template; as an Exercises of ExerciseCommand, exerciseArchive on it
   * yields a plain exercise command targeting this id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<ContractWithKey> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, ContractWithKey, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.ContractWithKey> contractId) {
      // Converts a generically typed id of this template into this class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A fetched contract: its id, decoded record, optional agreement text, optional decoded key, and
   * the signatory and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.ContractWithKey<ContractId, ContractWithKey, Tuple2<String, Nat>> {
    public Contract(ContractId id, ContractWithKey data, Optional<String> agreementText,
        Optional<Tuple2<String, Nat>> key, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, key, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, ContractWithKey> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Optional<Tuple2<String, Nat>> key, Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, key, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Decodes the event's record and key with the decoders held by COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared choice methods; each implementer supplies makeExerciseCmd, which decides the command
   * type built for CHOICE_Archive.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Uses a freshly constructed Archive, since the choice argument carries no fields the caller
      // must set.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so instances come only from createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, ContractWithKey, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }

  public static final class ByKey extends com.galnenex.ledger.javaapi.data.codegen.ByKey implements Exercises<ExerciseByKeyCommand> {
    /**
     * Takes an already encoded key; byKey performs the encoding, which is why this constructor is
     * not public.
     */
    ByKey(Value key) {
      super(key);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, ContractWithKey, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
