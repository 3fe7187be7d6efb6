/*
 * Models a ledger template whose payload is two parties, div2Signatory and div2Fetcher, and
 * converts it to and from ledger commands, values and JSON. Data goes out through toValue or
 * jsonEncoder into create commands, and comes back in through templateValueDecoder or jsonDecoder.
 * COMPANION wires those decoders together with the ContractId and Contract factories and the three
 * Choice constants. The Exercises interface turns each Choice into an exercise update, and both
 * ContractId (existing contracts) and CreateAnd (create-then-exercise) share it, so one set of
 * methods serves both command kinds.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class Divulgence2 extends Template {
  /**
   * Holds the package id, the module name Test and the entity name Divulgence2. Every create
   * command and COMPANION use this one identifier, so changing any part points all commands at a
   * different template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Divulgence2");

  /**
   * Each Choice pairs the choice name the ledger matches exactly with three functions: argument to
   * Value, Value back to argument, and the result Value decoded as Unit.
   */
  public static final Choice<Divulgence2, Divulgence2Fetch, Unit> CHOICE_Divulgence2Fetch =
      Choice.create(
          "Divulgence2Fetch",
          value$ -> value$.toValue(),
          value$ -> Divulgence2Fetch.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  public static final Choice<Divulgence2, Divulgence2Archive, Unit> CHOICE_Divulgence2Archive =
      Choice.create(
          "Divulgence2Archive",
          value$ -> value$.toValue(),
          value$ -> Divulgence2Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  /**
   * The argument type is the Archive record from the da.internal.template package. The no-argument
   * exerciseArchive sends a freshly constructed, argument-less instance of it.
   */
  public static final Choice<Divulgence2, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create(
          "Archive",
          value$ -> value$.toValue(),
          value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  /**
   * COMPANION names the three Choice constants, so they must stay declared above it; javac
   * rejects a forward reference to a static field declared later.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Divulgence2> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.Divulgence2",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      Divulgence2::fromJson,
      Contract::new,
      List.of(
          CHOICE_Divulgence2Fetch,
          CHOICE_Divulgence2Archive,
          CHOICE_Archive
      )
  );

  /**
   * Party identifiers kept as plain strings. toValue wraps each in Party, and the decoders,
   * equals, hashCode and toString all use the order signatory first, fetcher second.
   */
  public final String div2Signatory;

  public final String div2Fetcher;

  public Divulgence2(String div2Signatory, String div2Fetcher) {
    this.div2Signatory = div2Signatory;
    this.div2Fetcher = div2Fetcher;
  }

  @Override
  public Update<Created<Divulgence2.ContractId>> create() {
    // Wraps the record payload in a CreateCommand. The identity function passes the result through
    // unchanged, and ContractId::new turns the returned id string into the typed ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, Divulgence2.ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseDivulgence2Fetch(Divulgence2Fetch)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgence2Fetch(Divulgence2Fetch arg) {
    return createAnd().exerciseDivulgence2Fetch(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseDivulgence2Fetch(Divulgence1.ContractId)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgence2Fetch(Divulgence1.ContractId div1ToFetch) {
    // Only wraps the Divulgence1 contract id in a Divulgence2Fetch record, then delegates, so both
    // overloads build the same command.
    return createAndExerciseDivulgence2Fetch(new Divulgence2Fetch(div1ToFetch));
  }

  /**
   * @deprecated use {@code createAnd().exerciseDivulgence2Archive(Divulgence2Archive)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgence2Archive(Divulgence2Archive arg) {
    return createAnd().exerciseDivulgence2Archive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseDivulgence2Archive(Divulgence1.ContractId)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgence2Archive(
      Divulgence1.ContractId div1ToArchive) {
    return createAndExerciseDivulgence2Archive(new Divulgence2Archive(div1ToArchive));
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(Archive)} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive()} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<Divulgence2.ContractId>> create(String div2Signatory,
      String div2Fetcher) {
    // Static shortcut: builds the payload from the two party strings and returns its create
    // update.
    return new Divulgence2(div2Signatory, div2Fetcher).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Each call makes a new CreateAnd holding this payload. Its Exercises methods then yield
    // CreateAndExerciseCommand updates, which create the contract and exercise a choice in a
    // single command.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Divulgence2> getCompanion() {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder()} instead
   */
  @Deprecated
  public static Divulgence2 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Divulgence2> valueDecoder() throws IllegalArgumentException {
    // Decodes through COMPANION, which in turn calls templateValueDecoder for the record payload.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters here: templateValueDecoder reads by position, index 0 as div2Signatory
    // and index 1 as div2Fetcher. Reordering here without changing the decoder would silently swap
    // the two parties.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("div2Signatory", new Party(this.div2Signatory)));
    fields.add(new DamlRecord.Field("div2Fetcher", new Party(this.div2Fetcher)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Divulgence2> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // recordCheck validates the record shape against the expected field count of 2 and returns
      // its fields. The fields are then read by index rather than by label.
      var fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var div2Signatory = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      var div2Fetcher = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Divulgence2(div2Signatory, div2Fetcher);
    };
  }

  public static JsonLfDecoder<Divulgence2> jsonDecoder() {
    // JSON is decoded by field name, not position: each known name maps to the constructor slot it
    // fills. For example, {"div2Signatory":"p1","div2Fetcher":"p2"} puts p1 in args[0] and p2 in
    // args[1], giving new Divulgence2("p1", "p2").
    return JsonLfDecoders.record(Arrays.asList("div2Signatory", "div2Fetcher"), name -> {
      switch (name) {
        case "div2Signatory": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);

        case "div2Fetcher": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        default: return null;
      }
    }, args -> new Divulgence2(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Divulgence2 fromJson(String json) throws JsonLfDecoder.Error {
    // Each call builds a fresh decoder and a reader over the whole string. Malformed input
    // surfaces as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits both fields under the same names jsonDecoder looks up, so fromJson can read back what
    // this writes.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("div2Signatory", JsonLfEncoders.apply(JsonLfEncoders::party, div2Signatory)),
        JsonLfEncoders.Field.of("div2Fetcher", JsonLfEncoders.apply(JsonLfEncoders::party, div2Fetcher)));
  }

  public static ContractFilter<Contract> contractFilter() {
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
    if (!(object instanceof Divulgence2)) {
      return false;
    }
    Divulgence2 other = (Divulgence2) object;
    // Objects.equals treats two null fields as equal, so payloads with matching nulls compare
    // equal.
    return Objects.equals(this.div2Signatory, other.div2Signatory) &&
        Objects.equals(this.div2Fetcher, other.div2Fetcher);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the two fields equals compares, keeping hashCode consistent with equals.
    return Objects.hash(this.div2Signatory, this.div2Fetcher);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Divulgence2(%s, %s)", div2Signatory, div2Fetcher
        );
  }

  /**
   * Typed id of an existing contract. Because it implements Exercises with ExerciseCommand, each
   * exercise method called on it targets the contract with this id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulgence2> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulgence2, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulgence2> contractId) {
      // Converts a general ContractId of this template into this subclass by way of COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a ContractId with the decoded payload, the optional agreement text, and the signatory
   * and observer sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Divulgence2> {
    public Contract(ContractId id, Divulgence2 data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Divulgence2> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Decodes a ledger created event through COMPANION, which uses templateValueDecoder for the
      // payload.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The type parameter Cmd fixes which command kind the updates carry. Each method hands a Choice
   * constant and its argument to the inherited makeExerciseCmd; the overloads that take a
   * Divulgence1 id only wrap it in the argument record first.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseDivulgence2Fetch(Divulgence2Fetch arg) {
      return makeExerciseCmd(CHOICE_Divulgence2Fetch, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulgence2Fetch(
        Divulgence1.ContractId div1ToFetch) {
      return exerciseDivulgence2Fetch(new Divulgence2Fetch(div1ToFetch));
    }

    default Update<Exercised<Unit>> exerciseDivulgence2Archive(Divulgence2Archive arg) {
      return makeExerciseCmd(CHOICE_Divulgence2Archive, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulgence2Archive(
        Divulgence1.ContractId div1ToArchive) {
      return exerciseDivulgence2Archive(new Divulgence2Archive(div1ToArchive));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the inherited no-argument archive so it goes through CHOICE_Archive with an
     * argument-less Archive record.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * The constructor is package-private, so instances come only from createAnd(). It holds the
   * create arguments, and the Exercises methods combine them with a choice.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulgence2, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
