/*
 * Defines the PaintAgree template, made of a painter party, a house owner party and an Amount, and
 * provides what is needed to create it on the ledger, archive it and decode it back. Its only
 * choice is Archive. The static COMPANION bundles the template id, the id constructor, the value
 * and JSON decoders, the Contract wrapper and the choice list, and the nested ContractId, CreateAnd
 * and Contract types all return it. Archive is exercised either on an existing contract through
 * ContractId or together with creation through CreateAnd; both go through Exercises.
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

public final class PaintAgree extends Template {
  /**
   * Package id, module SemanticTests and entity PaintAgree together address the template; create
   * commands and COMPANION both use this one identifier.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
          "SemanticTests",
          "PaintAgree");

  /**
   * The Archive choice takes the Archive record and returns Unit, decoded with fromUnit.
   */
  public static final Choice<
          PaintAgree,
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

  // Declared after the choice so that its value is set when the list is built.
  public static final ContractCompanion.WithoutKey<
          PaintAgree.Contract, PaintAgree.ContractId, PaintAgree>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.semantic.semantictests.PaintAgree",
              TEMPLATE_ID,
              PaintAgree.ContractId::new,
              v -> PaintAgree.templateValueDecoder().decode(v),
              PaintAgree::fromJson,
              PaintAgree.Contract::new,
              List.of(PaintAgree.CHOICE_Archive));

  /**
   * Parties are kept as plain Strings. toValue wraps them in Party, and both decoders unwrap them
   * back to Strings.
   */
  public final String painter;

  public final String houseOwner;

  /**
   * Encoded and decoded through Amount's own value and JSON codecs.
   */
  public final Amount amount;

  public PaintAgree(String painter, String houseOwner, Amount amount) {
    this.painter = painter;
    this.houseOwner = houseOwner;
    this.amount = amount;
  }

  @Override
  public Update<Created<PaintAgree.ContractId>> create() {
    // Sends this record's Value in a CreateCommand; the identity mapping and ContractId::new turn
    // the ledger's created id into a typed PaintAgree.ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, PaintAgree.ContractId::new);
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
    // Archive has no fields, so a fresh instance is the whole argument.
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shortcut that builds the payload and calls the instance create.
   */
  public static Update<Created<PaintAgree.ContractId>> create(String painter, String houseOwner,
      Amount amount) {
    return new PaintAgree(painter, houseOwner, amount).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this template as its create arguments, so each exercise on it becomes one
    // command that creates and exercises together.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<PaintAgree.Contract, PaintAgree.ContractId, PaintAgree>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static PaintAgree fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<PaintAgree> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which was built with templateValueDecoder, so both paths
    // apply the same field checks.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Order matters: painter goes at position 0, houseOwner at 1 and amount at 2, which is where
    // templateValueDecoder reads them back.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(3);
    fields.add(new DamlRecord.Field("painter", new Party(this.painter)));
    fields.add(new DamlRecord.Field("houseOwner", new Party(this.houseOwner)));
    fields.add(new DamlRecord.Field("amount", this.amount.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<PaintAgree> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are checked and then read by index, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
      String painter = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String houseOwner = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      // A nested decode failure in Amount propagates out of this decoder.
      Amount amount = Amount.valueDecoder().decode(fields$.get(2).getValue());
      return new PaintAgree(painter, houseOwner, amount);
    };
  }

  public static JsonLfDecoder<PaintAgree> jsonDecoder() {
    // The key list and the slot numbers in the switch must line up with the args indexes below:
    // painter is 0, houseOwner is 1 and amount is 2.
    return JsonLfDecoders.record(
        Arrays.asList("painter", "houseOwner", "amount"),
        name -> {
          switch (name) {
            case "painter":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "houseOwner":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            case "amount":
              return JsonLfDecoders.JavaArg.at(2, Amount.jsonDecoder());
            default:
              return null;
          }
        },
        args ->
            new PaintAgree(
                JsonLfDecoders.<String>cast(args[0]),
                JsonLfDecoders.<String>cast(args[1]),
                JsonLfDecoders.<Amount>cast(args[2])));
  }

  public static PaintAgree fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("painter", JsonLfEncoders.apply(JsonLfEncoders::party, painter)),
        JsonLfEncoders.Field.of(
            "houseOwner", JsonLfEncoders.apply(JsonLfEncoders::party, houseOwner)),
        JsonLfEncoders.Field.of("amount", JsonLfEncoders.apply(Amount::jsonEncoder, amount)));
  }

  public static ContractFilter<PaintAgree.Contract> contractFilter() {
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
    if (!(object instanceof PaintAgree)) {
      return false;
    }
    PaintAgree other = (PaintAgree) object;
    // All three fields must match, and Objects.equals treats two nulls as equal.
    return Objects.equals(this.painter, other.painter)
        && Objects.equals(this.houseOwner, other.houseOwner)
        && Objects.equals(this.amount, other.amount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.painter, this.houseOwner, this.amount);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.PaintAgree(%s, %s, %s)", this.painter,
        this.houseOwner, this.amount);
  }

  /**
   * The default methods build commands with makeExerciseCmd, and the implementing class picks Cmd:
   * ExerciseCommand for ContractId and CreateAndExerciseCommand for CreateAnd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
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
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintAgree>
      implements Exercises<ExerciseCommand> {
    /**
     * Only wraps the raw id string; the string's format is not checked here.
     */
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintAgree.ContractId, ?>,
            PaintAgree.ContractId,
            PaintAgree,
            ?>
        getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintAgree> contractId) {
      // Turns a generic id typed to PaintAgree into this nested class through COMPANION.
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
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintAgree.ContractId, ?>,
            PaintAgree.ContractId,
            PaintAgree,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the PaintAgree payload, optional agreement
   * text, and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintAgree.ContractId, PaintAgree> {
    public Contract(
        PaintAgree.ContractId id,
        PaintAgree data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<PaintAgree.Contract, PaintAgree.ContractId, PaintAgree>
        getCompanion() {
      return COMPANION;
    }

    public static PaintAgree.Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static PaintAgree.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
