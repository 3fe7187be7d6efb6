/*
 * Describes a ledger template holding a party, tkParty, and a text, tkKey, and converts it between
 * Java objects, ledger Value records and JSON. The TKO* choice records of TextKeyOperations refer
 * to its contracts by id. This binding carries no contract key. COMPANION gathers the template
 * identifier, the decoders and the constructors for ContractId and Contract. The only choice is
 * Archive.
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
import com.galnenex.ledger.javaapi.data.Text;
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

public final class TextKey extends Template {
  /**
   * Names the template by package id, module Test and entity TextKey; CreateCommand and COMPANION
   * use it to tie this class to ledger contracts.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "TextKey");

  /**
   * Describes the Archive choice with three functions: the argument is encoded by its own toValue,
   * it is decoded with the Archive record decoder, and the choice result is decoded as Unit.
   */
  public static final Choice<TextKey, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit>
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
          Contract, ContractId, TextKey>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.model.test.TextKey",
              TEMPLATE_ID,
              ContractId::new,
              v -> TextKey.templateValueDecoder().decode(v),
              TextKey::fromJson,
              Contract::new,
              List.of(
                  TextKey.CHOICE_Archive
                  ));

  /**
   * Party identifier kept as a plain string; it is wrapped as a Party only when encoding.
   */
  public final String tkParty;

  /**
   * Plain text, wrapped as a Text value only when encoding.
   */
  public final String tkKey;

  public TextKey(String tkParty, String tkKey) {
    this.tkParty = tkParty;
    this.tkKey = tkKey;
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

  public static Update<Created<ContractId>> create(String tkParty, String tkKey) {
    // Builds a TextKey from the given fields and returns its create update; nothing is sent by
    // this call itself.
    return new TextKey(tkParty, tkKey).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, TextKey>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static TextKey fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TextKey> valueDecoder()
      throws IllegalArgumentException {
    // Decodes through COMPANION, which applies templateValueDecoder, so the positional field rules
    // there hold here too.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads the fields back by position, in this order.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("tkParty", new Party(this.tkParty)));
    fields.add(new DamlRecord.Field("tkKey", new Text(this.tkKey)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<TextKey> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a 2-field record before the reads below, which take each field
      // by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String tkParty = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String tkKey = PrimitiveValueDecoders.fromText.decode(fields$.get(1).getValue());
      return new TextKey(tkParty, tkKey);
    };
  }

  public static JsonLfDecoder<TextKey> jsonDecoder() {
    // Maps each known field name to its argument slot and decoder; the slots follow the
    // constructor's parameter order.
    return JsonLfDecoders.record(
        Arrays.asList("tkParty", "tkKey"),
        name -> {
          switch (name) {
            case "tkParty":
              {
                return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              }
            case "tkKey":
              {
                return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
              }
            default:
              {
                return null;
              }
          }
        },
        args -> new TextKey(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static TextKey fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the same field names the JSON decoder looks up, so fromJson accepts this encoder's
    // output.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("tkParty", JsonLfEncoders.apply(JsonLfEncoders::party, this.tkParty)),
        JsonLfEncoders.Field.of("tkKey", JsonLfEncoders.apply(JsonLfEncoders::text, this.tkKey)));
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
    if (!(object instanceof TextKey)) {
      return false;
    }
    TextKey other = (TextKey) object;
    return Objects.equals(this.tkParty, other.tkParty)
        && Objects.equals(this.tkKey, other.tkKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tkParty, this.tkKey);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.model.test.TextKey(%s, %s)",
        this.tkParty, this.tkKey);
  }

  /**
   * Typed id of an existing TextKey contract. Through Exercises<ExerciseCommand>, its exercise
   * methods produce commands that act on that contract.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<TextKey>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            TextKey,
            ?>
        getCompanion() {
      return COMPANION;
    }

    /**
     * @param contractId the contract id to be converted.
     * @return a typed contract id.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<TextKey> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the TextKey payload, optional agreement
   * text, and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, TextKey> {
    public Contract(
        ContractId id,
        TextKey data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, TextKey>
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
      return makeExerciseCmd(TextKey.CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Supplies an empty Archive, so both overloads produce the same command.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Holds a TextKey's create arguments so the Exercises methods can join creation and the choice
   * into one CreateAndExerciseCommand. Its constructor is package-private, and createAnd() passes
   * the current TextKey in.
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
            TextKey,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }
}
