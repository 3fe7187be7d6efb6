/*
 * Describes a ledger template whose payload is two parties, divulger and divulgee, and which has
 * two choices, Archive and DivulgeNoDisclose, both returning Unit. The static COMPANION bundles
 * the template id, the decoders, the Contract factory and the choice list. ContractId, Contract
 * and CreateAnd all return that same object from getCompanion, so decoding and command building
 * share one description. A caller either builds a create command with create(), or creates and
 * exercises in one step through createAnd(). CreateAnd reuses the Exercises default methods that
 * ContractId uses on an existing contract, with Cmd choosing ExerciseCommand or
 * CreateAndExerciseCommand.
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

public final class DivulgeNotDiscloseTemplate extends Template {
  /**
   * The identifier combines the package id, the module DivulgenceTests and the entity name;
   * create() and COMPANION both use it to address this template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
      "DivulgenceTests", "DivulgeNotDiscloseTemplate");

  /**
   * Choice.create takes the choice name, an argument encoder, an argument decoder and a result
   * decoder; the result is decoded as Unit.
   */
  public static final Choice<DivulgeNotDiscloseTemplate, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ ->
              com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Same shape as CHOICE_Archive, but the argument is the DivulgeNoDisclose record.
   */
  public static final Choice<DivulgeNotDiscloseTemplate, DivulgeNoDisclose, Unit> CHOICE_DivulgeNoDisclose =
      Choice.create("DivulgeNoDisclose", value$ -> value$.toValue(), value$ ->
              DivulgeNoDisclose.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay below both CHOICE_ fields: it names them, and javac rejects a forward reference to
   * a static field declared later.
   */
  public static final ContractCompanion.WithoutKey<Contract, DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.divulgencetests.DivulgeNotDiscloseTemplate",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      DivulgeNotDiscloseTemplate::fromJson,
      Contract::new,
      List.of(
          CHOICE_Archive,
          CHOICE_DivulgeNoDisclose
      )
  );

  /**
   * Stored as a plain party string and wrapped as Party only in toValue.
   */
  public final String divulger;

  public final String divulgee;

  public DivulgeNotDiscloseTemplate(String divulger, String divulgee) {
    this.divulger = divulger;
    this.divulgee = divulgee;
  }

  @Override
  public Update<Created<DivulgeNotDiscloseTemplate.ContractId>> create() {
    // Sends this object's record form with TEMPLATE_ID; the identity function and ContractId::new
    // are handed to Update.CreateUpdate, which uses them to shape the result and wrap the new id.
    return new Update.CreateUpdate<DivulgeNotDiscloseTemplate.ContractId, Created<DivulgeNotDiscloseTemplate.ContractId>>(
        new CreateCommand(TEMPLATE_ID,
            this.toValue()),
        x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // The deprecated createAndExercise methods all route through createAnd(), so their behavior
    // follows the Exercises defaults.
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive carries no data here, so the no-argument overload just supplies a fresh Archive.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgeNoDisclose(DivulgeNoDisclose arg) {
    return createAnd().exerciseDivulgeNoDisclose(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgeNoDisclose(Divulgence.ContractId divulgence) {
    return createAndExerciseDivulgeNoDisclose(new DivulgeNoDisclose(divulgence));
  }

  public static Update<Created<DivulgeNotDiscloseTemplate.ContractId>> create(String divulger,
      String divulgee) {
    // Static shortcut: builds the payload from the two parties and returns its create command.
    return new DivulgeNotDiscloseTemplate(divulger, divulgee).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static DivulgeNotDiscloseTemplate fromValue(Value value) throws
      IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<DivulgeNotDiscloseTemplate> valueDecoder() throws
      IllegalArgumentException {
    // Goes through COMPANION, which in turn calls templateValueDecoder through the lambda passed
    // to its constructor.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Order matters: divulger then divulgee must line up with indexes 0 and 1 in
    // templateValueDecoder.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("divulger", new Party(this.divulger)));
    fields.add(new DamlRecord.Field("divulgee", new Party(this.divulgee)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<DivulgeNotDiscloseTemplate> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record of the expected shape and returns its fields for
      // positional access.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // fromParty fails if the field is not a party, so a swapped or mistyped record is rejected
      // here.
      String divulger = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String divulgee = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new DivulgeNotDiscloseTemplate(divulger, divulgee);
    };
  }

  public static JsonLfDecoder<DivulgeNotDiscloseTemplate> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("divulger", "divulgee"),
        name -> {
          switch (name) {
            case "divulger":
              // The index given to JavaArg.at decides where each party lands in args, and so which
              // constructor parameter it fills.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);

            case "divulgee":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);

            default:
              return null;
          }
        },
        args -> new DivulgeNotDiscloseTemplate(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static DivulgeNotDiscloseTemplate fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("divulger", JsonLfEncoders.apply(JsonLfEncoders::party, this.divulger)),
        JsonLfEncoders.Field.of("divulgee", JsonLfEncoders.apply(JsonLfEncoders::party, this.divulgee)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds a filter from COMPANION so that results can be decoded into Contract instances.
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
    if (!(object instanceof DivulgeNotDiscloseTemplate)) {
      return false;
    }
    DivulgeNotDiscloseTemplate other = (DivulgeNotDiscloseTemplate) object;
    // Both parties must match; swapping divulger and divulgee gives an unequal object.
    return Objects.equals(this.divulger, other.divulger) &&
        Objects.equals(this.divulgee, other.divulgee);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.divulger, this.divulgee);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.divulgencetests.DivulgeNotDiscloseTemplate(%s, %s)",
        this.divulger, this.divulgee);
  }

  public static final class ContractId extends
      com.galnenex.ledger.javaapi.data.codegen.ContractId<DivulgeNotDiscloseTemplate> implements
      Exercises<ExerciseCommand> {
    /**
     * Wraps the raw contract id string; the choices it can exercise come from the Exercises
     * interface.
     */
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<DivulgeNotDiscloseTemplate.ContractId, ?>, DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<DivulgeNotDiscloseTemplate> contractId) {
      // Re-types a generic contract id of this template into this ContractId through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static class Contract extends
      com.galnenex.ledger.javaapi.data.codegen.Contract<DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate> {
    /**
     * Pairs the contract id with its decoded payload, plus the agreement text, signatories and
     * observers.
     */
    public Contract(
        DivulgeNotDiscloseTemplate.ContractId id,
        DivulgeNotDiscloseTemplate data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<DivulgeNotDiscloseTemplate.Contract, DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate> getCompanion(
        ) {
      return COMPANION;
    }

    public static DivulgeNotDiscloseTemplate.Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText, Set<String> signatories,
        Set<String> observers) {
      // Decodes record$ through COMPANION's decoder, so it fails the same way templateValueDecoder
      // does on a wrong shape.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static DivulgeNotDiscloseTemplate.Contract fromCreatedEvent(CreatedEvent event) {
      // Builds a Contract from a created event, again decoding the payload through COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * makeExerciseCmd comes from the inherited Archive exercises interface and builds a command of
   * type Cmd for the given choice and argument.
   */
  public interface Exercises<Cmd> extends
      com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Overrides the inherited no-argument form and passes a fresh Archive to the typed overload.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseDivulgeNoDisclose(DivulgeNoDisclose arg) {
      return makeExerciseCmd(CHOICE_DivulgeNoDisclose, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulgeNoDisclose(Divulgence.ContractId divulgence) {
      // Convenience overload that wraps the contract id in the choice's argument record.
      return exerciseDivulgeNoDisclose(new DivulgeNoDisclose(divulgence));
    }
  }

  public static final class CreateAnd extends
      com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Exercises<CreateAndExerciseCommand> {
    /**
     * The constructor is package-private, so outside code obtains a CreateAnd only through
     * createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<DivulgeNotDiscloseTemplate.ContractId, ?>, DivulgeNotDiscloseTemplate.ContractId, DivulgeNotDiscloseTemplate, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
