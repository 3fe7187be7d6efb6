/*
 * Defines the Iou template, made of an issuer party, an owner party and an Amount, and provides
 * what is needed to create it on the ledger, archive it and decode it back. Its only choice is
 * Archive. The static COMPANION bundles the template id, the id constructor, the value and JSON
 * decoders, the Contract wrapper and the choice list, and the nested ContractId, CreateAnd and
 * Contract types all return it. Archive is exercised either on an existing contract through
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

public final class Iou extends Template {
  /**
   * Package id, module SemanticTests and entity Iou together address the template; create commands
   * and COMPANION both use this one identifier.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
          "SemanticTests",
          "Iou");

  /**
   * The Archive choice takes the Archive record and returns Unit, decoded with fromUnit.
   */
  public static final Choice<
          Iou,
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
  public static final ContractCompanion.WithoutKey<Iou.Contract, Iou.ContractId, Iou> COMPANION =
      new ContractCompanion.WithoutKey<>(
          "com.galnenex.ledger.test.java.semantic.semantictests.Iou",
          TEMPLATE_ID,
          Iou.ContractId::new,
          v -> Iou.templateValueDecoder().decode(v),
          Iou::fromJson,
          Iou.Contract::new,
          List.of(Iou.CHOICE_Archive));

  /**
   * Parties are kept as plain Strings. toValue wraps them in Party, and both decoders unwrap them
   * back to Strings.
   */
  public final String issuer;

  public final String owner;

  /**
   * Encoded and decoded through Amount's own value and JSON codecs.
   */
  public final Amount amount;

  public Iou(String issuer, String owner, Amount amount) {
    this.issuer = issuer;
    this.owner = owner;
    this.amount = amount;
  }

  @Override
  public Update<Created<Iou.ContractId>> create() {
    // Sends this record's Value in a CreateCommand; the identity mapping and ContractId::new turn
    // the ledger's created id into a typed Iou.ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, Iou.ContractId::new);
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
  public static Update<Created<Iou.ContractId>> create(String issuer, String owner,
      Amount amount) {
    return new Iou(issuer, owner, amount).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this template as its create arguments, so each exercise on it becomes one
    // command that creates and exercises together.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Iou.Contract, Iou.ContractId, Iou> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Iou fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Iou> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which was built with templateValueDecoder, so both paths
    // apply the same field checks.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Order matters: issuer goes at position 0, owner at 1 and amount at 2, which is where
    // templateValueDecoder reads them back.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(3);
    fields.add(new DamlRecord.Field("issuer", new Party(this.issuer)));
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    fields.add(new DamlRecord.Field("amount", this.amount.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Iou> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are checked and then read by index, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
      String issuer = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      // A nested decode failure in Amount propagates out of this decoder.
      Amount amount = Amount.valueDecoder().decode(fields$.get(2).getValue());
      return new Iou(issuer, owner, amount);
    };
  }

  public static JsonLfDecoder<Iou> jsonDecoder() {
    // The key list and the slot numbers in the switch must line up with the args indexes below:
    // issuer is 0, owner is 1 and amount is 2.
    return JsonLfDecoders.record(
        Arrays.asList("issuer", "owner", "amount"),
        name -> {
          switch (name) {
            case "issuer":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "owner":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            case "amount":
              return JsonLfDecoders.JavaArg.at(2, Amount.jsonDecoder());
            default:
              return null;
          }
        },
        args ->
            new Iou(
                JsonLfDecoders.<String>cast(args[0]),
                JsonLfDecoders.<String>cast(args[1]),
                JsonLfDecoders.<Amount>cast(args[2])));
  }

  public static Iou fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("issuer", JsonLfEncoders.apply(JsonLfEncoders::party, issuer)),
        JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, owner)),
        JsonLfEncoders.Field.of("amount", JsonLfEncoders.apply(Amount::jsonEncoder, amount)));
  }

  public static ContractFilter<Iou.Contract> contractFilter() {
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
    if (!(object instanceof Iou)) {
      return false;
    }
    Iou other = (Iou) object;
    // All three fields must match, and Objects.equals treats two nulls as equal.
    return Objects.equals(this.issuer, other.issuer) && Objects.equals(this.owner, other.owner)
        && Objects.equals(this.amount, other.amount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.issuer, this.owner, this.amount);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.Iou(%s, %s, %s)", this.issuer,
        this.owner, this.amount);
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
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Iou>
      implements Exercises<ExerciseCommand> {
    /**
     * Only wraps the raw id string; the string's format is not checked here.
     */
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Iou.ContractId, ?>,
            Iou.ContractId,
            Iou,
            ?>
        getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Iou> contractId) {
      // Turns a generic id typed to Iou into this nested class through COMPANION.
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
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Iou.ContractId, ?>,
            Iou.ContractId,
            Iou,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the Iou payload, optional agreement text,
   * and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<Iou.ContractId, Iou> {
    public Contract(
        Iou.ContractId id,
        Iou data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Iou.Contract, Iou.ContractId, Iou> getCompanion() {
      return COMPANION;
    }

    public static Iou.Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Iou.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
