/*
 * Models a ledger contract template that holds two parties, p1 and p2, and converts it into ledger
 * commands and back. Instances encode to a DamlRecord or to JSON, and the matching decoders
 * rebuild them. COMPANION ties together the template id, the value decoder, the JSON reader and
 * the two choices; ContractId, CreateAnd and Contract all return it, so the shared exercise and
 * lookup logic reads from one place. The Exercises interface builds exercise updates for the fetch
 * choice, which takes a WithKeyFetcher_Fetch and yields a WithKey, and for Archive, which yields
 * Unit. CreateAnd mixes that interface in so that one command both creates and exercises.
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

public final class WithKeyFetcher extends Template {
  /**
   * Package id, module name and entity name together identify the template. create(), COMPANION
   * and contractFilter() all reuse this one identifier, so changing it redirects every command and
   * query built here.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "WithKeyFetcher");

  /**
   * The three lambdas encode the WithKeyFetcher_Fetch argument to a value, decode an argument
   * value back into WithKeyFetcher_Fetch, and decode the choice's returned value as a WithKey.
   */
  public static final Choice<WithKeyFetcher, WithKeyFetcher_Fetch, com.galnenex.ledger.test.java.model.test.WithKey> CHOICE_WithKeyFetcher_Fetch =
      Choice.create("WithKeyFetcher_Fetch", value$ -> value$.toValue(), value$ -> WithKeyFetcher_Fetch.valueDecoder().decode(value$), value$ -> com.galnenex.ledger.test.java.model.test.WithKey.valueDecoder().decode(value$));

  /**
   * Archive takes the empty Archive record as its argument, and its result decodes as Unit.
   */
  public static final Choice<WithKeyFetcher, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * This is the keyless companion variant, so contracts of this template carry no contract key
   * here. The choice list must stay in step with the CHOICE_ constants above, because this list is
   * what the companion holds for the template.
   */
  public static final ContractCompanion.WithoutKey<WithKeyFetcher.Contract, WithKeyFetcher.ContractId, WithKeyFetcher> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.model.test.WithKeyFetcher",
    TEMPLATE_ID,
    WithKeyFetcher.ContractId::new,
    v -> WithKeyFetcher.templateValueDecoder().decode(v),
    WithKeyFetcher::fromJson,
    WithKeyFetcher.Contract::new,
    List.of(
      WithKeyFetcher.CHOICE_WithKeyFetcher_Fetch,
      WithKeyFetcher.CHOICE_Archive
    )
  );

  /**
   * Encoded as a Party value under the field name "p1".
   */
  public final String p1;

  public final String p2;

  public WithKeyFetcher(String p1, String p2) {
    this.p1 = p1;
    this.p2 = p2;
  }

  /**
   * Sends this record's value as the create arguments under TEMPLATE_ID, and ContractId::new turns
   * the raw id string of the created contract into this template's typed ContractId.
   */
  public Update<Created<WithKeyFetcher.ContractId>> create() {
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        ContractId::new
    );
  }

  /**
   * @deprecated use {@code createAnd().exerciseWithKeyFetcher_Fetch(...)} instead
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.model.test.WithKey>> createAndExerciseWithKeyFetcher_Fetch(
      WithKeyFetcher_Fetch arg) {
    return createAnd().exerciseWithKeyFetcher_Fetch(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseWithKeyFetcher_Fetch(...)} instead
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.model.test.WithKey>> createAndExerciseWithKeyFetcher_Fetch(
      com.galnenex.ledger.test.java.model.test.WithKey.ContractId contractId) {
    // Wraps the bare WithKey id in a WithKeyFetcher_Fetch argument, then follows the same path as
    // the overload above.
    return createAndExerciseWithKeyFetcher_Fetch(new WithKeyFetcher_Fetch(contractId));
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)} instead
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)} instead
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive carries no fields, so a fresh empty instance is enough as the argument.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<WithKeyFetcher.ContractId>> create(String p1, String p2) {
    return new WithKeyFetcher(p1, p2).create();
  }

  @Override
  public CreateAnd createAnd() {
    // The CreateAnd holds this instance as its create arguments, so any choice exercised on it
    // produces a CreateAndExerciseCommand instead of a plain exercise.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<WithKeyFetcher.Contract, WithKeyFetcher.ContractId, WithKeyFetcher> getCompanion() {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder()} from {@code ValueDecoder<T>} instead:
   * <pre> {@code
   *   T.valueDecoder().decode(value$)
   * } </pre>
   */
  @Deprecated
  public static WithKeyFetcher fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithKeyFetcher> valueDecoder() throws IllegalArgumentException {
    // Goes through COMPANION, which wraps templateValueDecoder, so both decoding paths share one
    // implementation.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads p1 from index 0 and p2 from index 1, not by
    // name, so swapping these lines would silently swap the parties on decode.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("p1", new Party(this.p1)));
    fields.add(new DamlRecord.Field("p2", new Party(this.p2)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<WithKeyFetcher> templateValueDecoder() throws IllegalArgumentException {
    return (Value value$) -> {
      // Expects a record with two fields before the positional reads below, so a record of the
      // wrong shape is rejected instead of being read out of bounds.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // Reads by position only; a record whose first field is named something other than p1 still
      // lands in p1.
      String p1 = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String p2 = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new WithKeyFetcher(p1, p2);
    };
  }

  public static JsonLfDecoder<WithKeyFetcher> jsonDecoder() {
    // Each known JSON field name maps to an argument slot, and the constructor lambda reads the
    // slots back by index. For example, {"p1":"a","p2":"b"} fills args[0]="a" and args[1]="b",
    // giving WithKeyFetcher("a","b"). The default branch returns null for any other name.
    return JsonLfDecoders.record(
        Arrays.asList("p1", "p2"),
        name -> {
            switch (name) {
              case "p1": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              case "p2": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
              default: return null;
            }
        }, args -> new WithKeyFetcher((String)args[0], (String)args[1]));
  }

  public static WithKeyFetcher fromJson(String json) throws JsonLfDecoder.Error {
    // Builds a fresh JsonLfReader and decoder on every call, so no parsing state is shared between
    // calls.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    // These field names must match the ones jsonDecoder accepts, or the JSON output would not
    // decode back.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("p1", JsonLfEncoders.apply(JsonLfEncoders::party, this.p1)),
        JsonLfEncoders.Field.of("p2", JsonLfEncoders.apply(JsonLfEncoders::party, this.p2))
    );
  }

  public static ContractFilter<WithKeyFetcher.Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  /**
   * Value equality on both parties. Objects.equals lets two null fields compare equal, and the
   * class is final, so the instanceof check cannot admit a subclass.
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof WithKeyFetcher)) {
      return false;
    }
    WithKeyFetcher other = (WithKeyFetcher) object;
    return Objects.equals(this.p1, other.p1) &&
         Objects.equals(this.p2, other.p2);
  }

  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps equal instances in the same
    // hash bucket.
    return Objects.hash(this.p1, this.p2
      );
  }

  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.WithKeyFetcher(%s, %s)", p1, p2);
  }

  /**
   * Implements Exercises with ExerciseCommand, so exercising a choice through an existing contract
   * id produces a plain exercise command.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyFetcher> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithKeyFetcher.ContractId, ?>, WithKeyFetcher.ContractId, WithKeyFetcher, ?> getCompanion() {
      return COMPANION;
    }

    public static WithKeyFetcher.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<WithKeyFetcher> contractId) {
      // Converts a generically typed id into this template's ContractId through the companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * The command type is left open so that ContractId and CreateAnd share these choice helpers;
   * each implementer supplies makeExerciseCmd, which decides the command that is built.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<com.galnenex.ledger.test.java.model.test.WithKey>> exerciseWithKeyFetcher_Fetch(
        WithKeyFetcher_Fetch arg) {
      return makeExerciseCmd(CHOICE_WithKeyFetcher_Fetch, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.model.test.WithKey>> exerciseWithKeyFetcher_Fetch(
        com.galnenex.ledger.test.java.model.test.WithKey.ContractId contractId) {
      // Convenience overload that wraps the bare WithKey id in the choice argument record.
      return exerciseWithKeyFetcher_Fetch(new WithKeyFetcher_Fetch(contractId));
    }

    default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithKeyFetcher.ContractId, ?>, WithKeyFetcher.ContractId, WithKeyFetcher, ?> getCompanion() {
      return COMPANION;
    }
  }

  /**
   * Pairs a typed contract id with its decoded WithKeyFetcher data, plus the optional agreement
   * text and the signatory and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, WithKeyFetcher> {
    public Contract(ContractId id, WithKeyFetcher data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<WithKeyFetcher.Contract, WithKeyFetcher.ContractId, WithKeyFetcher> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Delegates to COMPANION, which decodes the record through templateValueDecoder and wraps
      // the id string as a ContractId.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Builds the contract from a ledger created event through the same companion decoding path.
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
