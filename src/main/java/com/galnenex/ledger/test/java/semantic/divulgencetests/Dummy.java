/*
 * Binding for the Dummy template of module DivulgenceTests: a single owner party. It can be created,
 * archived (its only choice) and decoded from a ledger Value, JSON or a created event. COMPANION
 * holds the template id, the decoders and the constructors for ContractId and Contract, and every
 * nested type reaches the shared metadata through it. Not to be confused with the Dummy template of
 * the model tests, which lives in another package under another package id.
 */
package com.galnenex.ledger.test.java.semantic.divulgencetests;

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

/**
 * Template with one party field, owner. The package id, module and entity name in TEMPLATE_ID
 * select the ledger template for create commands and contract filters.
 */
public final class Dummy extends Template {
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
      "DivulgenceTests", "Dummy");

  /**
   * Archive choice: the argument is encoded with its own toValue and decoded with the Archive
   * decoder. The result is decoded as Unit.
   */
  public static final Choice<Dummy, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ ->
              com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay below CHOICE_Archive. Static initializers run in source order, and List.of throws
   * NullPointerException on a null element, so moving it up would fail class initialization.
   */
  public static final ContractCompanion.WithoutKey<Contract, Dummy.ContractId, Dummy> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.divulgencetests.Dummy",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      Dummy::fromJson,
      Contract::new,
      List.of(
          CHOICE_Archive
      )
  );

  /**
   * The party identifier is kept as a plain string and only wrapped as Party when encoded.
   */
  public final String owner;

  public Dummy(String owner) {
    this.owner = owner;
  }

  @Override
  public Update<Created<Dummy.ContractId>> create() {
    // x -> x passes the Created result through unchanged, and ContractId::new gives the returned
    // id this template's type.
    return new Update.CreateUpdate<Dummy.ContractId, Created<Dummy.ContractId>>(
        new CreateCommand(TEMPLATE_ID,
            this.toValue()),
        x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive has no fields, so a fresh instance is the whole argument.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<Dummy.ContractId>> create(String owner) {
    return new Dummy(owner).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, Dummy.ContractId, Dummy> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static Dummy fromValue(Value value) throws
      IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Dummy> valueDecoder() throws
      IllegalArgumentException {
    // Goes through COMPANION, which delegates to templateValueDecoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    // The single field owner sits at index 0, as templateValueDecoder and jsonDecoder expect.
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Dummy> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // Requires the record shape of one field and then reads it by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Dummy(owner);
    };
  }

  public static JsonLfDecoder<Dummy> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("owner"),
        name -> {
          switch (name) {
            case "owner":
              // Index 0 fixes which constructor argument the JSON field fills in args.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);

            default:
              return null;
          }
        },
        args -> new Dummy(JsonLfDecoders.cast(args[0])));
  }

  public static Dummy fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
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
    if (!(object instanceof Dummy)) {
      return false;
    }
    Dummy other = (Dummy) object;
    return Objects.equals(this.owner, other.owner);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.owner);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.divulgencetests.Dummy(%s)",
        this.owner);
  }

  /**
   * Typed id of a contract of this template. Through Exercises<ExerciseCommand> its exercise
   * methods target an existing contract.
   */
  public static final class ContractId extends
      com.galnenex.ledger.javaapi.data.codegen.ContractId<Dummy> implements
      Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Dummy.ContractId, ?>, Dummy.ContractId, Dummy, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Dummy> contractId) {
      // Converts a generically typed id to this class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static class Contract extends
      com.galnenex.ledger.javaapi.data.codegen.Contract<Dummy.ContractId, Dummy> {
    public Contract(
        Dummy.ContractId id,
        Dummy data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Dummy.Contract, Dummy.ContractId, Dummy> getCompanion(
        ) {
      return COMPANION;
    }

    public static Dummy.Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText, Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Dummy.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Default methods shared by ContractId and CreateAnd. Cmd decides whether the choice runs on an
   * existing contract or in a create-and-exercise command.
   */
  public interface Exercises<Cmd> extends
      com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Satisfies the base interface's no-argument form by supplying the field-less Archive record.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends
      com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private; instances come from createAnd(), which passes this template as the create
     * arguments.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Dummy.ContractId, ?>, Dummy.ContractId, Dummy, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
