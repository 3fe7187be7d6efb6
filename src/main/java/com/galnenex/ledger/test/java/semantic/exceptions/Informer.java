/*
 * Maps a ledger template made of one party, a, and a list of observer parties, obs, between a Java
 * object, the ledger record Value and JSON, and builds its create and choice commands. toValue
 * encodes a as a Party and obs as a list of Party values. templateValueDecoder and jsonDecoder
 * rebuild the object from field positions 0 and 1. The static COMPANION bundles the template id,
 * the decoders, the typed ContractId and Contract constructors and the Inform and Archive choices,
 * and all nested classes return it. The Exercises interface is shared by ContractId, which
 * exercises an existing contract, and CreateAnd, which creates and exercises in one command.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlCollectors;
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

public final class Informer extends Template {
  /**
   * Same package id and module as the other templates here, with entity "Informer". It must match
   * the template on the ledger.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "Informer");

  /**
   * The Inform choice takes an Inform record and returns Unit.
   */
  public static final Choice<Informer, com.galnenex.ledger.test.java.semantic.exceptions.Inform, Unit> CHOICE_Inform = Choice.create(
      "Inform",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.exceptions.Inform.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
    );

  public static final Choice<Informer, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
    );

  /**
   * WithoutKey companion. The choice list registers Inform and Archive.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Informer> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.exceptions.Informer",
    TEMPLATE_ID,
    ContractId::new,
    v -> Informer.templateValueDecoder().decode(v),
    Informer::fromJson,
    Contract::new,
    List.of(
      Informer.CHOICE_Inform,
      Informer.CHOICE_Archive
    )
  );

  /**
   * A single party id string, stored at record position 0 and JSON slot 0.
   */
  public final String a;

  /**
   * Party id strings in order. They are encoded as a list of Party values, so an empty list gives
   * an empty ledger list.
   */
  public final List<String> obs;

  public Informer(String a, List<String> obs) {
    this.a = a;
    this.obs = obs;
  }

  /**
   * ContractId::new converts the returned id string into a typed Informer.ContractId.
   */
  @Override
  public Update<Created<Informer.ContractId>> create() {
    return new Update.CreateUpdate<>(
      new CreateCommand(TEMPLATE_ID,
          this.toValue()),
      x -> x, Informer.ContractId::new
    );
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseInform(
      com.galnenex.ledger.test.java.semantic.exceptions.Inform arg) {
    return createAnd().exerciseInform(arg);
  }

  /**
   * Sends an Inform record built with no arguments.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseInform() {
    return createAndExerciseInform(new com.galnenex.ledger.test.java.semantic.exceptions.Inform());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand for building the instance and calling create() on it.
   */
  public static Update<Created<Informer.ContractId>> create(String a, List<String> obs) {
    return new Informer(a, obs).create();
  }

  /**
   * Wraps this instance so its fields become the create arguments of each create-and-exercise
   * command.
   */
  @Override
  public Informer.CreateAnd createAnd() {
    return new Informer.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Informer.Contract, Informer.ContractId, Informer> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static Informer fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * Delegates to the companion, which decodes through templateValueDecoder.
   */
  public static ValueDecoder<Informer> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Fields are added in the order a, then obs, because templateValueDecoder reads them by index.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("a", new Party(this.a)));
    // Maps each string to a Party and collects the results into a ledger list, keeping their
    // order. For example, obs ["p1", "p2"] becomes a two-element list. A null obs throws
    // NullPointerException when stream() is called.
    fields.add(new DamlRecord.Field("obs", this.obs.stream().collect(DamlCollectors.toDamlList(v$0 -> new Party(v$0)))));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Informer> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // recordCheck validates the record and returns its fields. Index 0 is read as the single
      // party and index 1 as the list.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String a = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      // fromList applies fromParty to every element and returns the decoded strings in list order.
      List<String> obs = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields$.get(1).getValue());
      return new Informer(a, obs);
    };
  }

  /**
   * "a" maps to slot 0 with the party decoder, and "obs" maps to slot 1 with a list-of-party
   * decoder. Any other key gets null from the lookup.
   */
  public static JsonLfDecoder<Informer> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("a", "obs"), name -> {
      switch (name) {
        case "a":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "obs":
          return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.list(JsonLfDecoders.party));
        default:
          return null;
      }
    }, args -> {
        return new Informer(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]));
      }
    );
  }

  /**
   * COMPANION uses this as its JSON decoder.
   */
  public static Informer fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes a as a party and obs as a JSON list of parties, under the labels jsonDecoder expects.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::party, this.a)), JsonLfEncoders.Field.of("obs", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), this.obs)));
  }

  public static ContractFilter<Informer.Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  /**
   * List equality depends on order, so obs ["x", "y"] is not equal to obs ["y", "x"].
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Informer)) {
      return false;
    }
    Informer other = (Informer) object;
    return Objects.equals(this.a, other.a) &&
        Objects.equals(this.obs, other.obs);
  }

  /**
   * Hashes the same fields that equals compares, so equal instances give equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(this.a, this.obs);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.Informer(%s, %s)", this.a, this.obs);
  }

  /**
   * Each default method builds a command through makeExerciseCmd. The implementing class decides
   * whether that is a plain exercise or a create-and-exercise.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseInform(
        com.galnenex.ledger.test.java.semantic.exceptions.Inform arg) {
      return makeExerciseCmd(CHOICE_Inform, arg);
    }

    /**
     * Convenience overload that sends an Inform record built with no arguments.
     */
    default Update<Exercised<Unit>> exerciseInform() {
      return exerciseInform(new com.galnenex.ledger.test.java.semantic.exceptions.Inform());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Satisfies the Archive interface's no-argument method by passing an empty Archive record.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * A typed id whose exercise methods produce ExerciseCommand values.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Informer> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Informer, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Converts a generic ContractId<Informer> through the companion.
     */
    public static Informer.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Informer> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds the typed id, the decoded data, the optional agreement text and the signatory and
   * observer sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Informer.ContractId, Informer> {
    public Contract(Informer.ContractId id, Informer data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Informer.Contract, Informer.ContractId, Informer> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Decodes record$ through COMPANION and attaches the id and metadata.
     */
    public static Informer.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Informer.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Reached through createAnd(), since the constructor is package-private. It yields
   * CreateAndExerciseCommand values.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Informer, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
