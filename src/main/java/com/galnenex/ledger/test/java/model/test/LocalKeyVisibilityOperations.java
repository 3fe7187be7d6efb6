/*
 * Models a ledger template whose payload is two parties, sig and obs, and converts it to ledger
 * commands and back. An instance becomes a DamlRecord through toValue, and create() wraps that
 * record in a CreateCommand. Decoding, JSON parsing and the list of choices all live in COMPANION,
 * and ContractId, Contract, CreateAnd and the static helpers all reach these definitions through
 * it. Choices run through the default methods of Exercises. On ContractId they act on an existing
 * contract and build ExerciseCommand values; on CreateAnd they act on a contract created in the
 * same command and build CreateAndExerciseCommand values.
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

public final class LocalKeyVisibilityOperations extends Template {
  /**
   * Template identity shared by every create command built here and by COMPANION, so changing it
   * retargets all of them at once.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff",
          "Test",
          "LocalKeyVisibilityOperations");

  /**
   * Binds the choice name to three functions: the argument is encoded with its own toValue,
   * incoming values are decoded with LocalLookup.valueDecoder, and the result is decoded as Unit.
   * exerciseLocalLookup passes this constant to makeExerciseCmd.
   */
  public static final Choice<LocalKeyVisibilityOperations, LocalLookup, Unit>
      CHOICE_LocalLookup =
          Choice.create(
              "LocalLookup",
              value$ -> value$.toValue(),
              value$ -> LocalLookup.valueDecoder().decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Same scheme as CHOICE_LocalLookup: the argument is decoded with LocalFetch.valueDecoder and
   * the result is decoded as Unit.
   */
  public static final Choice<LocalKeyVisibilityOperations, LocalFetch, Unit> CHOICE_LocalFetch =
      Choice.create(
          "LocalFetch",
          value$ -> value$.toValue(),
          value$ -> LocalFetch.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The Archive choice takes the Archive record from the da.internal.template package as its
   * argument, and its result is decoded as Unit.
   */
  public static final Choice<
          LocalKeyVisibilityOperations, com.galnenex.ledger.test.java.model.da.internal.template.Archive,
          Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Descriptor returned by every getCompanion override in this file. It supplies ContractId::new
   * to wrap id strings, templateValueDecoder for record payloads, fromJson for JSON payloads,
   * Contract::new to assemble contracts, and the three choices. Static fields are initialised in
   * textual order, so the CHOICE_ fields must stay above this one. Otherwise the qualified
   * references would read null, and List.of would throw NullPointerException during class
   * initialisation.
   */
  public static final ContractCompanion.WithoutKey<
          Contract, ContractId, LocalKeyVisibilityOperations>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.model.test.LocalKeyVisibilityOperations",
              TEMPLATE_ID,
              ContractId::new,
              v -> LocalKeyVisibilityOperations.templateValueDecoder().decode(v),
              LocalKeyVisibilityOperations::fromJson,
              Contract::new,
              List.of(
                  LocalKeyVisibilityOperations.CHOICE_LocalLookup,
                  LocalKeyVisibilityOperations.CHOICE_LocalFetch,
                  LocalKeyVisibilityOperations.CHOICE_Archive));

  /**
   * Party string at record position 0. toValue wraps it in Party, and templateValueDecoder reads
   * it back from index 0.
   */
  public final String sig;

  /**
   * Party string at record position 1, encoded and decoded like sig.
   */
  public final String obs;

  /**
   * Stores both strings exactly as given, with no checking.
   */
  public LocalKeyVisibilityOperations(String sig, String obs) {
    this.sig = sig;
    this.obs = obs;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Builds the create command from this payload's record. The identity function leaves the
    // created result as it is, and ContractId::new turns the returned id string into the typed
    // ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseLocalLookup()} instead.
   * @return command to exercise the {@code LocalLookup} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLocalLookup(LocalLookup arg) {
    // Routes through the CreateAnd builder, so a single command both creates this payload and
    // exercises LocalLookup on it.
    return this.createAnd().exerciseLocalLookup(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseLocalLookup()} instead.
   * @return command to exercise the {@code LocalLookup} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLocalLookup() {
    // Supplies a LocalLookup built with its no-argument constructor.
    return createAndExerciseLocalLookup(new LocalLookup());
  }

  /**
   * @deprecated use {@code createAnd().exerciseLocalFetch()} instead.
   * @return command to exercise the {@code LocalFetch} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLocalFetch(LocalFetch arg) {
    return this.createAnd().exerciseLocalFetch(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseLocalFetch()} instead.
   * @return command to exercise the {@code LocalFetch} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseLocalFetch() {
    // Supplies a LocalFetch built with its no-argument constructor.
    return createAndExerciseLocalFetch(new LocalFetch());
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive()} instead.
   * @return command to exercise the {@code Archive} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive()} instead.
   * @return command to exercise the {@code Archive} choice on a not-yet-created contract.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Supplies an Archive record built with its no-argument constructor.
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  /**
   * Lets callers obtain a create command without keeping an instance; the temporary payload exists
   * only to produce the command.
   */
  public static Update<Created<ContractId>> create(String sig, String obs) {
    return new LocalKeyVisibilityOperations(sig, obs).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Each call returns a new builder that holds this payload as its create arguments.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, LocalKeyVisibilityOperations>
      getCompanion() {
    return COMPANION;
  }

  /**
   * @deprecated use {@code LocalKeyVisibilityOperations.valueDecoder().decode(value)} instead
   */
  @Deprecated
  public static LocalKeyVisibilityOperations fromValue(Value value)
      throws IllegalArgumentException {
    // Gives the same result as valueDecoder().decode and passes on any IllegalArgumentException
    // the decoder throws.
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<LocalKeyVisibilityOperations> valueDecoder()
      throws IllegalArgumentException {
    // Takes the decoder from COMPANION, which wraps templateValueDecoder, so both decoding paths
    // share one implementation.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The field order sig then obs must match templateValueDecoder, which reads fields by index,
    // not by label.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("sig", new Party(this.sig)));
    fields.add(new DamlRecord.Field("obs", new Party(this.obs)));
    return new DamlRecord(fields);
  }

  /**
   * Prefer the {@link LocalKeyVisibilityOperations#valueDecoder} method.
   *
   * <p>For internal use by {@link #COMPANION}.
   */
  private static ValueDecoder<LocalKeyVisibilityOperations> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record shaped for two fields, then reads index 0 as sig and
      // index 1 as obs. Each must decode as a party.
      var fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var sig = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      var obs = PrimitiveValueDecoders.fromParty.decode(fields.get(1).getValue());
      return new LocalKeyVisibilityOperations(sig, obs);
    };
  }

  public static JsonLfDecoder<LocalKeyVisibilityOperations> jsonDecoder() {
    // Combines three pieces: the accepted field names, a lookup that maps each name to an argument
    // slot and a party decoder, and a constructor that reads the slots by index. Slot 0 must feed
    // sig and slot 1 must feed obs, or the two roles would be swapped.
    return JsonLfDecoders.record(
        Arrays.asList("sig", "obs"),
        name -> {
          switch (name) {
            case "sig":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "obs":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            default:
              // Any name other than sig or obs gets null, and JsonLfDecoders.record decides how to
              // treat such a field.
              return null;
          }
        },
        args ->
            new LocalKeyVisibilityOperations(
                JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static LocalKeyVisibilityOperations fromJson(String json) throws JsonLfDecoder.Error {
    // Wraps the text in a JsonLfReader and decodes one whole object; failures surface as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes both fields as JSON parties under the same names that jsonDecoder recognises.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("sig", JsonLfEncoders.apply(JsonLfEncoders::party, this.sig)),
        JsonLfEncoders.Field.of("obs", JsonLfEncoders.apply(JsonLfEncoders::party, this.obs)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // The filter is typed to Contract and built from COMPANION, so matched contracts come back as
    // this template's Contract class.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    // Equality depends only on the payload. Two instances holding the same sig and obs strings are
    // equal, and Objects.equals treats two null fields as equal. Because the class is final, the
    // instanceof check cannot admit a subclass.
    if (this == object) return true;
    if (object == null) return false;
    if (!(object instanceof LocalKeyVisibilityOperations)) return false;
    LocalKeyVisibilityOperations other = (LocalKeyVisibilityOperations) object;
    return Objects.equals(this.sig, other.sig) && Objects.equals(this.obs, other.obs);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(this.sig, this.obs);
  }

  @Override
  public String toString() {
    // For example, sig "p1" and obs "p2" print as the fully qualified class name followed by (p1,
    // p2).
    return String.format(
        "com.galnenex.ledger.test.java.model.test.LocalKeyVisibilityOperations(%s, %s)",
        this.sig, this.obs);
  }

  /**
   * Typed wrapper around a contract id string. Implementing Exercises with ExerciseCommand makes
   * every exercise method target this existing contract.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<LocalKeyVisibilityOperations>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            LocalKeyVisibilityOperations,
            ?>
        getCompanion() {
      return COMPANION;
    }

    /**
     * Converts a generic id typed to this template into this class through COMPANION, which makes
     * the exercise methods available on it.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<LocalKeyVisibilityOperations> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds a contract as read from the ledger: typed id, decoded payload, optional agreement text,
   * and the signatory and observer sets. All of these go to the base class unchanged.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, LocalKeyVisibilityOperations> {
    public Contract(
        ContractId id,
        LocalKeyVisibilityOperations data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, LocalKeyVisibilityOperations> getCompanion() {
      return COMPANION;
    }

    /**
     * Decodes record$ with COMPANION's record decoder and pairs the result with the given id and
     * metadata.
     */
    public static Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Cmd is the command type the implementer produces. Each method hands its choice constant and
   * argument to makeExerciseCmd, which is inherited through the Archive exercise interface.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseLocalLookup(LocalLookup arg) {
      return makeExerciseCmd(CHOICE_LocalLookup, arg);
    }

    /**
     * Overloads without an argument build a fresh choice record with its no-argument constructor
     * and delegate to the overload that takes one.
     */
    default Update<Exercised<Unit>> exerciseLocalLookup() {
      return exerciseLocalLookup(new LocalLookup());
    }

    default Update<Exercised<Unit>> exerciseLocalFetch(LocalFetch arg) {
      return makeExerciseCmd(CHOICE_LocalFetch, arg);
    }

    default Update<Exercised<Unit>> exerciseLocalFetch() {
      return exerciseLocalFetch(new LocalFetch());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Replaces the base interface's no-argument Archive method so that it goes through this
     * template's CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Its constructor is package-private, so outside this package instances come only from
   * createAnd(). Through Exercises, every call on it yields a create-and-exercise command.
   */
  public static final class CreateAnd
      extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            LocalKeyVisibilityOperations,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }
}
