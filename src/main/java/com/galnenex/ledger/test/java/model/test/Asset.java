/*
 * Describes a ledger template whose only payload is an owner party, and converts it between Java
 * objects, ledger Value records and JSON. ProposalAccept refers to its contracts by id.
 * COMPANION gathers the template identifier, the decoders and the constructors for ContractId and
 * Contract. The only choice is Archive, exercised through the Exercises interface that ContractId
 * and CreateAnd implement.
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

public final class Asset extends Template {
  /**
   * Names the template by package id, module Test and entity Asset; CreateCommand and COMPANION
   * use it to tie this class to ledger contracts.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Asset");

  /**
   * Describes the Archive choice with three functions: the argument is encoded by its own toValue,
   * it is decoded with the Archive record decoder, and the choice result is decoded as Unit.
   */
  public static final Choice<Asset, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay declared after the CHOICE_ fields. Static fields are initialised in textual order,
   * and List.of rejects a null element, so reading a choice before it is set would make class
   * initialisation fail.
   */
  public static final ContractCompanion.WithoutKey<
          Contract, ContractId, Asset>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.model.test.Asset",
              TEMPLATE_ID,
              ContractId::new,
              v -> Asset.templateValueDecoder().decode(v),
              Asset::fromJson,
              Contract::new,
              List.of(
                  Asset.CHOICE_Archive
                  ));

  /**
   * Party identifier kept as a plain string; it is wrapped as a Party only when encoding.
   */
  public final String owner;

  public Asset(String owner) {
    this.owner = owner;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Sends the full record from toValue as the create arguments. The identity function passes the
    // result through unchanged, and ContractId::new gives the new contract's id its typed form.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /** @deprecated use {@code createAnd().exerciseArchive(arg)} instead. */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /** @deprecated use {@code createAnd().exerciseArchive()} instead. */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Passes a fresh Archive with no fields, the same default that exerciseArchive() supplies.
    return this.createAndExerciseArchive(
        new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String owner) {
    // Builds a Asset from the given fields and returns its create update; nothing is sent by
    // this call itself.
    return new Asset(owner).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Asset>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Asset fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Asset> valueDecoder()
      throws IllegalArgumentException {
    // Decodes through COMPANION, which applies templateValueDecoder, so the positional field rules
    // there hold here too.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads the fields back by position, in this order.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Asset> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a 1-field record before the reads below, which take each field
      // by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Asset(owner);
    };
  }

  public static JsonLfDecoder<Asset> jsonDecoder() {
    // Maps each known field name to its argument slot and decoder; the slots follow the
    // constructor's parameter order.
    return JsonLfDecoders.record(
        Arrays.asList("owner"),
        name -> {
          switch (name) {
            case "owner":
              {
                return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              }
            default:
              {
                return null;
              }
          }
        },
        args -> new Asset(JsonLfDecoders.cast(args[0])));
  }

  public static Asset fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the same field names the JSON decoder looks up, so fromJson accepts this encoder's
    // output.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner)));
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
    if (!(object instanceof Asset)) {
      return false;
    }
    Asset other = (Asset) object;
    return Objects.equals(this.owner, other.owner);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.owner);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.model.test.Asset(%s)",
        this.owner);
  }

  /**
   * Typed id of an existing Asset contract. Through Exercises<ExerciseCommand>, its exercise
   * methods produce commands that act on that contract.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Asset>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            Asset,
            ?>
        getCompanion() {
      return COMPANION;
    }

    /**
     * @param contractId the contract id to be converted.
     * @return a typed contract id.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Asset> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the Asset payload, optional agreement
   * text, and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Asset> {
    public Contract(
        ContractId id,
        Asset data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Asset>
        getCompanion() {
      return COMPANION;
    }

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
   * Choice methods shared by ContractId and CreateAnd. The Cmd type of the implementor decides
   * whether makeExerciseCmd yields a plain exercise or a create-and-exercise command.
   */
  public interface Exercises<Cmd>
      extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(Asset.CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Supplies an empty Archive, so both overloads produce the same command.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Holds a Asset's create arguments so the Exercises methods can join creation and the choice
   * into one CreateAndExerciseCommand. Its constructor is package-private, and createAnd() passes
   * the current Asset in.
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
            Asset,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }
}
