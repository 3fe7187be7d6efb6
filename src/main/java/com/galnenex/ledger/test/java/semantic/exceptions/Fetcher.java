/*
 * Maps a ledger template with two party fields, sig and obs, between a Java object, the ledger's
 * record Value and JSON, and builds the commands that create it or exercise its choices. The
 * static COMPANION ties the template id, the typed ContractId and Contract constructors, the
 * record decoder, the JSON decoder and the three choices together; every static helper and nested
 * class returns or delegates to it. The Exercises interface holds the choice methods, and two
 * classes implement it: ContractId builds commands against an existing contract, and CreateAnd
 * builds create-and-exercise commands from a template value. The field order sig then obs must
 * match across toValue, the positional record decoder and the JSON argument slots.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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

public final class Fetcher extends Template {
  /**
   * Names the template by package id, module "Exceptions" and entity "Fetcher". Create commands
   * and the companion carry it, so it must match the template on the ledger.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "Fetcher");

  /**
   * The choice name "Fetch" is sent as the choice to run. The argument is encoded with its own
   * toValue and decoded by Fetch's decoder. The choice result is decoded as a WithSimpleKey
   * record.
   */
  public static final Choice<Fetcher, com.galnenex.ledger.test.java.semantic.exceptions.Fetch, com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey> CHOICE_Fetch = Choice.create(
      "Fetch",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.Fetch.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey.valueDecoder().decode(value$)
    );

  /**
   * Same shape as CHOICE_Fetch, but under the name "Fetch_", with a Fetch_ argument and a WithKey
   * result.
   */
  public static final Choice<Fetcher, com.galnenex.ledger.test.java.semantic.exceptions.Fetch_, com.galnenex.ledger.test.java.semantic.exceptions.WithKey> CHOICE_Fetch_ = Choice.create(
      "Fetch_",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.Fetch_.valueDecoder().decode(value$),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.WithKey.valueDecoder().decode(value$)
    );

  /**
   * Archive takes an Archive record and returns Unit, decoded with the primitive unit decoder.
   */
  public static final Choice<Fetcher, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
    );

  /**
   * The WithoutKey companion variant takes no key decoder. The choice list registers all three
   * choices with the companion.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Fetcher> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.exceptions.Fetcher",
    TEMPLATE_ID,
    ContractId::new,
    v -> Fetcher.templateValueDecoder().decode(v),
    Fetcher::fromJson,
    Contract::new,
    List.of(
      Fetcher.CHOICE_Fetch,
      Fetcher.CHOICE_Fetch_,
      Fetcher.CHOICE_Archive
    )
  );

  /**
   * Party id held as a plain string. toValue wraps it in Party under the label "sig", and decoders
   * read it from position 0.
   */
  public final String sig;

  /**
   * Party id read from record position 1 and JSON slot 1.
   */
  public final String obs;

  public Fetcher(String sig, String obs) {
    this.sig = sig;
    this.obs = obs;
  }

  /**
   * toValue builds the create arguments. The identity function passes the Created result through
   * unchanged, and ContractId::new turns the returned id string into a typed Fetcher.ContractId.
   */
  @Override
  public Update<Created<Fetcher.ContractId>> create() {
    return new Update.CreateUpdate<>(
      new CreateCommand(TEMPLATE_ID,
          this.toValue()),
      x -> x, Fetcher.ContractId::new
    );
  }

  /**
   * Delegates to createAnd(), so the result is a single create-and-exercise command for a fresh
   * contract with these fields.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey>> createAndExerciseFetch(
      com.galnenex.ledger.test.java.semantic.exceptions.Fetch arg) {
    return createAnd().exerciseFetch(arg);
  }

  /**
   * Wraps the WithSimpleKey contract id into a Fetch argument record before delegating.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey>> createAndExerciseFetch(
      com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey.ContractId cid) {
    return createAndExerciseFetch(new com.galnenex.ledger.test.java.semantic.exceptions.Fetch(cid));
  }

  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey>> createAndExerciseFetch_(
      com.galnenex.ledger.test.java.semantic.exceptions.Fetch_ arg) {
    return createAnd().exerciseFetch_(arg);
  }

  /**
   * Wraps the WithKey contract id into a Fetch_ argument record.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey>> createAndExerciseFetch_(
      com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId cid) {
    return createAndExerciseFetch_(new com.galnenex.ledger.test.java.semantic.exceptions.Fetch_(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * Supplies an empty Archive argument record.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand for building the instance and calling create() on it.
   */
  public static Update<Created<Fetcher.ContractId>> create(String sig, String obs) {
    return new Fetcher(sig, obs).create();
  }

  /**
   * The new CreateAnd holds this instance as its create arguments, so every exercise method on it
   * creates and exercises in one command.
   */
  @Override
  public Fetcher.CreateAnd createAnd() {
    return new Fetcher.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Fetcher.Contract, Fetcher.ContractId, Fetcher> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * Same result as valueDecoder().decode(value$).
   */
  @Deprecated
  public static Fetcher fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * The companion's decoder runs templateValueDecoder (through the lambda passed to COMPANION) and
   * throws IllegalArgumentException on a value of the wrong shape.
   */
  public static ValueDecoder<Fetcher> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  /**
   * The add order (sig, then obs) matters, because templateValueDecoder reads fields by position,
   * not by label.
   */
  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("sig", new Party(this.sig)));
    fields.add(new DamlRecord.Field("obs", new Party(this.obs)));
    return new DamlRecord(fields);
  }

  /**
   * recordCheck validates the value as a record and returns its fields. Each party is then decoded
   * from a fixed index, so index 0 must stay sig and index 1 must stay obs.
   */
  private static ValueDecoder<Fetcher> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String sig = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String obs = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Fetcher(sig, obs);
    };
  }

  /**
   * Each JSON key is mapped to a constructor argument slot with its decoder ("sig" to 0, "obs" to
   * 1). Any other key gets null from the lookup. The final lambda builds the instance from the
   * filled slots, whatever order the keys appeared in.
   */
  public static JsonLfDecoder<Fetcher> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("sig", "obs"), name -> {
      switch (name) {
        case "sig":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "obs":
          return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        default:
          return null;
      }
    }, args -> {
        return new Fetcher(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]));
      }
    );
  }

  /**
   * COMPANION uses this as its JSON decoder.
   */
  public static Fetcher fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  /**
   * Writes sig and obs as party strings under the same labels that jsonDecoder reads.
   */
  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("sig", JsonLfEncoders.apply(JsonLfEncoders::party, this.sig)), JsonLfEncoders.Field.of("obs", JsonLfEncoders.apply(JsonLfEncoders::party, this.obs)));
  }

  /**
   * Builds a filter from COMPANION that selects only contracts of this template.
   */
  public static ContractFilter<Fetcher.Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  /**
   * Objects.equals tolerates null fields. Since the class is final, the instanceof check is enough
   * to match exact types.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Fetcher)) {
      return false;
    }
    Fetcher other = (Fetcher) object;
    return Objects.equals(this.sig, other.sig) &&
        Objects.equals(this.obs, other.obs);
  }

  /**
   * Hashes the same two fields that equals compares, keeping the two consistent.
   */
  @Override
  public int hashCode() {
    return Objects.hash(this.sig, this.obs);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.Fetcher(%s, %s)", this.sig, this.obs);
  }

  /**
   * makeExerciseCmd is supplied by the implementing base class. On ContractId it targets an
   * existing contract, and on CreateAnd it creates first, so each default method works for both.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey>> exerciseFetch(
        com.galnenex.ledger.test.java.semantic.exceptions.Fetch arg) {
      return makeExerciseCmd(CHOICE_Fetch, arg);
    }

    /**
     * Wraps a WithSimpleKey contract id into the Fetch record.
     */
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey>> exerciseFetch(
        com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey.ContractId cid) {
      return exerciseFetch(new com.galnenex.ledger.test.java.semantic.exceptions.Fetch(cid));
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey>> exerciseFetch_(
        com.galnenex.ledger.test.java.semantic.exceptions.Fetch_ arg) {
      return makeExerciseCmd(CHOICE_Fetch_, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.exceptions.WithKey>> exerciseFetch_(
        com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId cid) {
      return exerciseFetch_(new com.galnenex.ledger.test.java.semantic.exceptions.Fetch_(cid));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the no-argument archive from the Archive interface by sending an empty Archive
     * record through CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * A typed contract id whose exercise methods produce ExerciseCommand values.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Fetcher> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Fetcher, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * The companion converts a generic ContractId<Fetcher> into this typed form.
     */
    public static Fetcher.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Fetcher> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with the decoded template data, the optional agreement text and the signatory
   * and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Fetcher.ContractId, Fetcher> {
    public Contract(Fetcher.ContractId id, Fetcher data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Fetcher.Contract, Fetcher.ContractId, Fetcher> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Decodes record$ through COMPANION and wraps it with the given id and metadata.
     */
    public static Fetcher.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    /**
     * COMPANION extracts the id, arguments and parties from the ledger event.
     */
    public static Fetcher.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The constructor is package-private, so in practice instances come from createAnd(). Its
   * exercise methods yield CreateAndExerciseCommand values.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Fetcher, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
