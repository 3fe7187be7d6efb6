/*
 * Maps a ledger contract template with two string fields, a party called operator and a text, to
 * and from the ledger's record value and JSON forms. It also builds commands that create the
 * template or exercise its Consume and Archive choices. The static COMPANION ties together the
 * template identifier, the id constructor, both decoders, the Contract constructor and the choice
 * list. Every getCompanion override returns it, so decoders, filters and exercise helpers all
 * share that one object. Create and exercise calls only build Update values and send nothing. The
 * field order, operator then text, must match across toValue, the record decoder and the JSON
 * decoder.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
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

public final class TextContainer extends Template {
  /**
   * Package id, module name and entity name together identify the template; both create commands
   * and COMPANION use this, so changing it points every command at a different template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "TextContainer");

  /**
   * Each choice pairs its name with three functions: one encoding the argument, one decoding an
   * argument value, and one decoding the result as Unit.
   */
  public static final Choice<TextContainer, Consume, Unit> CHOICE_Consume = Choice.create("Consume", value$ -> value$.toValue(), value$ -> Consume.valueDecoder().decode(value$), value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<TextContainer, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * COMPANION is declared after both choices because static fields initialise in textual order;
   * above them, List.of would receive null entries and throw while the class loads.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, com.galnenex.ledger.test.java.model.test.TextContainer> COMPANION = new ContractCompanion.WithoutKey<>("com.galnenex.ledger.test.java.model.test.TextContainer", com.galnenex.ledger.test.java.model.test.TextContainer.TEMPLATE_ID, com.galnenex.ledger.test.java.model.test.TextContainer.ContractId::new, v -> com.galnenex.ledger.test.java.model.test.TextContainer.templateValueDecoder().decode(v), com.galnenex.ledger.test.java.model.test.TextContainer::fromJson, com.galnenex.ledger.test.java.model.test.TextContainer.Contract::new, java.util.List.of(CHOICE_Consume, CHOICE_Archive));

  /**
   * Held as a plain string but encoded as a Party value in toValue and as a party in JSON.
   */
  public final String operator;

  public final String text;

  public TextContainer(String operator, String text) {
    this.operator = operator;
    this.text = text;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The create command carries this record; the identity lambda passes the created result
    // through unchanged, and the returned id string is wrapped as a ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, com.galnenex.ledger.test.java.model.test.TextContainer.ContractId::new);
  }

  /**
   * @deprecated
   *  use {@code createAnd().exerciseConsume} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseConsume(Consume arg) {
    return this.createAnd().exerciseConsume(arg);
  }

  /**
   * @deprecated
   *  use {@code createAnd().exerciseConsume} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseConsume() {
    // The no-argument forms build a fresh Consume or Archive with no values and delegate to the
    // argument-taking form.
    return this.createAndExerciseConsume(new Consume());
  }

  /**
   * @deprecated
   *  use {@code createAnd().exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated
   *  use {@code createAnd().exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String operator, String text) {
    // Builds the template and delegates to create(), so the static and instance paths yield the
    // same command.
    return new TextContainer(operator, text).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this template as its create arguments, so its Exercises defaults yield
    // create-and-exercise commands rather than exercises on an existing contract.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, com.galnenex.ledger.test.java.model.test.TextContainer> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * @deprecated
   *  use {@code valueDecoder()} instead.
   */
  @Deprecated
  public static TextContainer fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TextContainer> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which calls templateValueDecoder; fromValue shares this
    // same path.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Fields are added by position, operator first and then text. templateValueDecoder reads them
    // back by index 0 and 1, so both orders must change together.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("operator", new Party(this.operator)));
    fields.add(new DamlRecord.Field("text", new Text(this.text)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<TextContainer> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // recordCheck returns the record's fields, and the decoder then reads them by position
      // rather than by label. A value of the wrong kind makes a decoder throw
      // IllegalArgumentException, as the signature declares.
      List<DamlRecord.Field> fields$ = com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String operator = com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String text = com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromText.decode(fields$.get(1).getValue());
      return new TextContainer(operator, text);
    } ;
  }

  public static JsonLfDecoder<com.galnenex.ledger.test.java.model.test.TextContainer> jsonDecoder(
      ) {
    // JSON fields are matched by name, and each known name maps to a slot index and its decoder;
    // unknown names map to null. The filled args array then goes to the constructor. For example,
    // {"text":"hi","operator":"p1"} sets args[1]="hi" and args[0]="p1", giving TextContainer("p1",
    // "hi").
    return JsonLfDecoders.record(Arrays.asList("operator", "text"), name -> {
          switch (name) {
            case "operator": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "text": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
            default: return null;
          }
        }, args ->
        new com.galnenex.ledger.test.java.model.test.TextContainer(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static com.galnenex.ledger.test.java.model.test.TextContainer fromJson(String json) throws
      JsonLfDecoder.Error {
    // Reads one whole JSON string through jsonDecoder; malformed or mistyped input surfaces as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes operator and then text, encoding operator as a party and text as text, under the same
    // names jsonDecoder expects.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("operator", JsonLfEncoders.apply(JsonLfEncoders::party, operator)), JsonLfEncoders.Field.of("text", JsonLfEncoders.apply(JsonLfEncoders::text, text)));
  }

  public static ContractFilter<com.galnenex.ledger.test.java.model.test.TextContainer.Contract> contractFilter(
      ) {
    // Built from COMPANION, so matching events decode into Contract instances by the same path as
    // fromCreatedEvent.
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
    if (!(object instanceof TextContainer)) {
      return false;
    }
    // Equality and hashCode both use exactly operator and text, and Objects.equals treats two null
    // fields as equal, so the two stay consistent for hash-based collections.
    TextContainer other = (TextContainer) object;
    return Objects.equals(this.operator, other.operator) && Objects.equals(this.text, other.text);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.operator, this.text);
  }

  @Override
  public String toString() {
    // For example, TextContainer("p1", "hi") prints as
    // com.galnenex.ledger.test.java.model.test.TextContainer(p1, hi).
    return String.format("com.galnenex.ledger.test.java.model.test.TextContainer(%s, %s)", this.operator, this.text);
  }

  /**
   * Implements Exercises with ExerciseCommand, so exerciseConsume called on an id builds an
   * exercise against an existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<TextContainer> implements Exercises<com.galnenex.ledger.javaapi.data.ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, com.galnenex.ledger.test.java.model.test.TextContainer, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<com.galnenex.ledger.test.java.model.test.TextContainer> contractId) {
      // Narrows a generic id for this template into this typed ContractId via COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, com.galnenex.ledger.test.java.model.test.TextContainer> {
    public Contract(ContractId id, com.galnenex.ledger.test.java.model.test.TextContainer data,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Bundles the id, the decoded payload, the optional agreement text, and the signatory and
      // observer party sets.
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, com.galnenex.ledger.test.java.model.test.TextContainer> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Delegates to COMPANION, which reads the event's id and create arguments through the
      // template's record decoder.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseConsume(Consume arg) {
      // makeExerciseCmd comes from the parent interface; the implementing class's Cmd type decides
      // whether the result is a plain exercise or a create-and-exercise.
      return makeExerciseCmd(CHOICE_Consume, arg);
    }

    default Update<Exercised<Unit>> exerciseConsume() {
      return this.exerciseConsume(new Consume());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return this.exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand> {
    /**
     * The constructor is package-private, so outside code gets a CreateAnd only through
     * createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, com.galnenex.ledger.test.java.model.test.TextContainer, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
