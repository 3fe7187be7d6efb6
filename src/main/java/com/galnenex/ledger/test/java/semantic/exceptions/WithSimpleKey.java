/*
 * Maps a ledger template with one party field, p, between a Java object, the ledger's record
 * Value and JSON, and builds the commands that create it or exercise its one choice, Archive.
 * The static COMPANION ties the template id, the typed ContractId and Contract constructors, the
 * record decoder and the JSON decoder together. Fetcher's Fetch choice decodes its result with
 * valueDecoder(), and several choice records carry a WithSimpleKey.ContractId.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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

public final class WithSimpleKey extends Template {
  /**
   * Names the template by package id, module "Exceptions" and entity "WithSimpleKey".
   * Create commands and the companion carry it, so it must match the template on the ledger.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "WithSimpleKey");

  /**
   * Archive takes an Archive record and returns Unit, decoded with the primitive unit decoder.
   */
  public static final Choice<WithSimpleKey, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$)
    );

  /**
   * The WithoutKey companion variant takes no key decoder. The choice list registers the Archive
   * choice with the companion.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, WithSimpleKey> COMPANION = new ContractCompanion.WithoutKey<>(
    "com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey",
    TEMPLATE_ID,
    ContractId::new,
    v -> WithSimpleKey.templateValueDecoder().decode(v),
    WithSimpleKey::fromJson,
    Contract::new,
    List.of(
      WithSimpleKey.CHOICE_Archive
    )
  );

  /**
   * Party id held as a plain string, read from record position 0 and JSON slot 0.
   */
  public final String p;

  public WithSimpleKey(String p) {
    this.p = p;
  }

  /**
   * toValue builds the create arguments. The identity function passes the Created result through
   * unchanged, and ContractId::new turns the returned id string into a typed
   * WithSimpleKey.ContractId.
   */
  @Override
  public Update<Created<WithSimpleKey.ContractId>> create() {
    return new Update.CreateUpdate<>(
      new CreateCommand(TEMPLATE_ID,
          this.toValue()),
      x -> x, WithSimpleKey.ContractId::new
    );
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * Supplies an empty Archive argument record.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand for building the instance and calling create() on it.
   */
  public static Update<Created<WithSimpleKey.ContractId>> create(String p) {
    return new WithSimpleKey(p).create();
  }

  /**
   * The new CreateAnd holds this instance as its create arguments, so every exercise method on it
   * creates and exercises in one command.
   */
  @Override
  public WithSimpleKey.CreateAnd createAnd() {
    return new WithSimpleKey.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<WithSimpleKey.Contract, WithSimpleKey.ContractId, WithSimpleKey> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * Same result as valueDecoder().decode(value$).
   */
  @Deprecated
  public static WithSimpleKey fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * The companion's decoder runs templateValueDecoder (through the lambda passed to COMPANION) and
   * throws IllegalArgumentException on a value of the wrong shape.
   */
  public static ValueDecoder<WithSimpleKey> valueDecoder() throws IllegalArgumentException {
    return ContractCompanion.valueDecoder(COMPANION);
  }

  /**
   * Builds a one-field record labelled "p"; templateValueDecoder reads it back from position 0.
   */
  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(new DamlRecord.Field("p", new Party(this.p)));
    return new DamlRecord(fields);
  }

  /**
   * recordCheck validates the value as a one-field record and returns its fields; p is then
   * decoded from index 0.
   */
  private static ValueDecoder<WithSimpleKey> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new WithSimpleKey(p);
    };
  }

  /**
   * Each JSON key is mapped to a constructor argument slot with its decoder ("p" to 0). Any
   * other key gets null from the lookup. The final lambda builds the instance from the filled
   * slots.
   */
  public static JsonLfDecoder<WithSimpleKey> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("p"), name -> {
      switch (name) {
        case "p":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        default:
          return null;
      }
    }, args -> {
        return new WithSimpleKey(JsonLfDecoders.cast(args[0]));
      }
    );
  }

  /**
   * COMPANION uses this as its JSON decoder.
   */
  public static WithSimpleKey fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  /**
   * Writes the fields under the same labels that jsonDecoder reads.
   */
  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)));
  }

  /**
   * Builds a filter from COMPANION that selects only contracts of this template.
   */
  public static ContractFilter<WithSimpleKey.Contract> contractFilter() {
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
    if (!(object instanceof WithSimpleKey)) {
      return false;
    }
    WithSimpleKey other = (WithSimpleKey) object;
    return Objects.equals(this.p, other.p);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey(%s)", this.p);
  }

  /**
   * makeExerciseCmd is supplied by the implementing base class. On ContractId it targets an
   * existing contract, and on CreateAnd it creates first, so each default method works for both.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the no-argument archive from the Archive interface by sending an empty Archive
     * record through CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * A typed contract id whose exercise methods produce ExerciseCommand values.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<WithSimpleKey> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithSimpleKey, ?> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * The companion converts a generic ContractId<WithSimpleKey> into this typed form.
     */
    public static WithSimpleKey.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<WithSimpleKey> contractId) {
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with the decoded template data, the optional agreement text and the signatory
   * and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<WithSimpleKey.ContractId, WithSimpleKey> {
    public Contract(WithSimpleKey.ContractId id, WithSimpleKey data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<WithSimpleKey.Contract, WithSimpleKey.ContractId, WithSimpleKey> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Decodes record$ through COMPANION and wraps it with the given id and metadata.
     */
    public static WithSimpleKey.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    /**
     * COMPANION extracts the id, arguments and parties from the ledger event.
     */
    public static WithSimpleKey.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The constructor is package-private, so in practice instances come from createAnd(). Its
   * exercise methods yield CreateAndExerciseCommand values.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, WithSimpleKey, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
