/*
 * Defines the FetchIou template, made of a fetcher party and an Iou contract id, and provides what
 * is needed to create it on the ledger, exercise its two choices and decode it back. The static
 * COMPANION bundles the template id, the id constructor, the value and JSON decoders, the Contract
 * wrapper and the choice list. The nested ContractId, CreateAnd and Contract types all return
 * COMPANION, so commands and decoding built from any of them share the same metadata. Choices are
 * exercised either on an existing contract through ContractId, which yields an ExerciseCommand, or
 * together with creation through CreateAnd, which yields a CreateAndExerciseCommand. Both paths go
 * through the shared Exercises interface.
 */
package com.galnenex.ledger.test.java.semantic.semantictests;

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

public final class FetchIou extends Template {
  /**
   * Package id, module SemanticTests and entity FetchIou together address the template; create
   * commands and COMPANION both use this one identifier.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
          "SemanticTests",
          "FetchIou");

  /**
   * The party is kept as a plain String. toValue wraps it in Party, and both decoders unwrap it
   * back to a String.
   */
  public final String fetcher;

  public final Iou.ContractId iouCid;

  public FetchIou(String fetcher, Iou.ContractId iouCid) {
    this.fetcher = fetcher;
    this.iouCid = iouCid;
  }

  @Override
  public Update<Created<FetchIou.ContractId>> create() {
    // Sends this record's Value in a CreateCommand; the identity mapping and ContractId::new turn
    // the ledger's created id into a typed FetchIou.ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, FetchIou.ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetchIou_Fetch(...)}.
   */
  @Deprecated
  public Update<Exercised<Iou>> createAndExerciseFetchIou_Fetch(FetchIou_Fetch arg) {
    return createAnd().exerciseFetchIou_Fetch(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseFetchIou_Fetch(...)}.
   */
  @Deprecated
  public Update<Exercised<Iou>> createAndExerciseFetchIou_Fetch() {
    // FetchIou_Fetch is built with no arguments here, so this overload just passes a fresh empty
    // choice argument.
    return createAndExerciseFetchIou_Fetch(new FetchIou_Fetch());
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shortcut that builds the payload and calls the instance create.
   */
  public static Update<Created<FetchIou.ContractId>> create(String fetcher, Iou.ContractId iouCid) {
    return new FetchIou(fetcher, iouCid).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this template as its create arguments, so each exercise on it becomes one
    // command that creates and exercises together.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<FetchIou.Contract, FetchIou.ContractId, FetchIou>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static FetchIou fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<FetchIou> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which was built with templateValueDecoder, so both paths
    // apply the same field checks.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Order matters: fetcher goes at position 0 and iouCid at 1, which is where
    // templateValueDecoder reads them back.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("fetcher", new Party(this.fetcher)));
    fields.add(new DamlRecord.Field("iouCid", this.iouCid.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<FetchIou> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are checked and then read by index: 0 is the fetcher party and 1 is the Iou
      // contract id.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // Turns the party Value back into the plain String stored in fetcher.
      String fetcher = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      // A non-contract-id value at position 1 throws IllegalArgumentException naming iouCid.
      Iou.ContractId iouCid =
          new Iou.ContractId(
              fields$
                  .get(1)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected iouCid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      return new FetchIou(fetcher, iouCid);
    };
  }

  public static JsonLfDecoder<FetchIou> jsonDecoder() {
    // The key list and the slot numbers in the switch must line up with the args indexes below:
    // fetcher is 0 and iouCid is 1.
    return JsonLfDecoders.record(
        Arrays.asList("fetcher", "iouCid"),
        name -> {
          switch (name) {
            case "fetcher":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "iouCid":
              return JsonLfDecoders.JavaArg.at(
                  1, JsonLfDecoders.contractId(Iou.ContractId::new));
            default:
              return null;
          }
        },
        args ->
            new FetchIou(
                JsonLfDecoders.<String>cast(args[0]),
                JsonLfDecoders.<Iou.ContractId>cast(args[1])));
  }

  public static FetchIou fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("fetcher", JsonLfEncoders.apply(JsonLfEncoders::party, fetcher)),
        JsonLfEncoders.Field.of("iouCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, iouCid)));
  }

  public static ContractFilter<FetchIou.Contract> contractFilter() {
    // Built from COMPANION, so the filter carries this template's id and its decoders.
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
    if (!(object instanceof FetchIou)) {
      return false;
    }
    FetchIou other = (FetchIou) object;
    // Both fields must match, and Objects.equals treats two nulls as equal.
    return Objects.equals(this.fetcher, other.fetcher) && Objects.equals(this.iouCid, other.iouCid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.fetcher, this.iouCid);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.FetchIou(%s, %s)", this.fetcher, this.iouCid);
  }

  /**
   * Choice descriptor holding the choice name, an argument encoder, an argument decoder and a
   * result decoder. The result is decoded as an Iou record, so exercising it yields
   * Exercised<Iou>.
   */
  public static final Choice<FetchIou, FetchIou_Fetch, Iou> CHOICE_FetchIou_Fetch =
      Choice.create(
          "FetchIou_Fetch",
          value$ -> value$.toValue(),
          value$ -> FetchIou_Fetch.valueDecoder().decode(value$),
          value$ -> Iou.valueDecoder().decode(value$));

  /**
   * The Archive choice takes the Archive record and returns Unit, decoded with fromUnit.
   */
  public static final Choice<
          FetchIou,
          com.galnenex.ledger.test.java.semantic.da.internal.template.Archive,
          Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  // Declared after the choices so that their values are set when the list is built.
  public static final ContractCompanion.WithoutKey<
          FetchIou.Contract, FetchIou.ContractId, FetchIou>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.semantic.semantictests.FetchIou",
              TEMPLATE_ID,
              FetchIou.ContractId::new,
              v -> FetchIou.templateValueDecoder().decode(v),
              FetchIou::fromJson,
              FetchIou.Contract::new,
              List.of(
                  FetchIou.CHOICE_FetchIou_Fetch, FetchIou.CHOICE_Archive));

  /**
   * The default methods build commands with makeExerciseCmd, and the implementing class picks Cmd:
   * ExerciseCommand for ContractId and CreateAndExerciseCommand for CreateAnd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Iou>> exerciseFetchIou_Fetch(
        FetchIou_Fetch arg) {
      return makeExerciseCmd(CHOICE_FetchIou_Fetch, arg);
    }

    default Update<Exercised<Iou>> exerciseFetchIou_Fetch() {
      return exerciseFetchIou_Fetch(new FetchIou_Fetch());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchIou>
      implements Exercises<ExerciseCommand> {
    /**
     * Only wraps the raw id string; the string's format is not checked here.
     */
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<FetchIou.ContractId, ?>,
            FetchIou.ContractId,
            FetchIou,
            ?>
        getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchIou> contractId) {
      // Turns a generic id typed to FetchIou into this nested class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static final class CreateAnd
      extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private constructor, so callers reach it only through createAnd.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<FetchIou.ContractId, ?>,
            FetchIou.ContractId,
            FetchIou,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }

  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<FetchIou.ContractId, FetchIou> {
    /**
     * Bundles the contract id, the decoded payload, the optional agreement text and the signatory
     * and observer party sets.
     */
    public Contract(
        FetchIou.ContractId id,
        FetchIou data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<FetchIou.Contract, FetchIou.ContractId, FetchIou>
        getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      // Builds the contract through COMPANION, so the record is decoded by the same template
      // decoder as everywhere else.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Builds a typed Contract from a ledger CreatedEvent through COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
