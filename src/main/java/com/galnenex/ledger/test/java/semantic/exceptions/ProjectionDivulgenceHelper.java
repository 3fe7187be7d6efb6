/*
 * Describes the ledger template with two party fields, a and b, and its two choices,
 * DivulgeProjection and Archive, and builds the commands that create it or exercise those choices.
 * COMPANION gathers the template id, the decoders and the constructors for ids and contracts, and
 * every lookup, filter and decode path goes through it. An instance's toValue becomes the create
 * argument; a ContractId exercises choices on an existing contract, while CreateAnd sends the
 * create and the exercise as one command. Each choice constant pairs a choice name with how to
 * encode its argument and decode its Unit result.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class ProjectionDivulgenceHelper extends Template {
  /**
   * Qualifies the template by package, module and entity name; this value goes into every create
   * command and into COMPANION, so both always refer to the same template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "ProjectionDivulgenceHelper");

  /**
   * The three lambdas encode the choice argument, decode it back, and decode the choice's result
   * as Unit.
   */
  public static final Choice<ProjectionDivulgenceHelper, DivulgeProjection, Unit> CHOICE_DivulgeProjection =
      Choice.create("DivulgeProjection", value$ -> value$.toValue(), value$ -> DivulgeProjection.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<ProjectionDivulgenceHelper, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay below both CHOICE_ constants: static fields initialise in textual order, and List.of
   * throws NullPointerException on a null element, so moving this above them would make class
   * initialisation fail.
   */
  public static final com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.Contract, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper> COMPANION = new com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper",
      TEMPLATE_ID,
      com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId::new,
      v -> com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.templateValueDecoder().decode(v),
      com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper::fromJson,
      com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.Contract::new,
      List.of(
      com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.CHOICE_DivulgeProjection,
      com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.CHOICE_Archive
      )
      );

  public final String a;

  public final String b;

  public ProjectionDivulgenceHelper(String a, String b) {
    this.a = a;
    this.b = b;
  }

  public Update<Created<ProjectionDivulgenceHelper.ContractId>> create() {
    // x -> x passes the Created result through unchanged, and ContractId::new wraps the new
    // contract's id string in this template's typed id.
    return new Update.CreateUpdate<>(new CreateCommand(ProjectionDivulgenceHelper.TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgeProjection(DivulgeProjection arg) {
    // Creates the contract and exercises DivulgeProjection on it in a single command, going
    // through CreateAnd.
    return this.createAnd().exerciseDivulgeProjection(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulgeProjection(
      com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId cid) {
    // Wraps the WithKey id in a DivulgeProjection argument, the same argument the ContractId
    // overload builds.
    return this.createAndExerciseDivulgeProjection(new DivulgeProjection(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Passes a new no-argument Archive record as the choice argument.
    return this.createAndExerciseArchive(
        new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<ProjectionDivulgenceHelper.ContractId>> create(String a, String b) {
    // Shorthand that builds the template and calls create on it; a and b are party identifiers
    // held as strings.
    return new ProjectionDivulgenceHelper(a, b).create();
  }

  public CreateAnd createAnd() {
    // Each call returns a new CreateAnd that holds this instance as its create arguments.
    return new CreateAnd(this);
  }

  @Override
  protected com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.Contract, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static ProjectionDivulgenceHelper fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ProjectionDivulgenceHelper> valueDecoder() throws IllegalArgumentException {
    // Delegates to COMPANION, which ends in templateValueDecoder; the result is a bare template
    // instance, not a Contract with an id.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields$ = new ArrayList<DamlRecord.Field>(2);
    // The field order a then b must match the positions templateValueDecoder reads, because
    // decoding ignores field names.
    fields$.add(new DamlRecord.Field("a", new Party(this.a)));
    fields$.add(new DamlRecord.Field("b", new Party(this.b)));
    return new DamlRecord(fields$);
  }

  private static ValueDecoder<ProjectionDivulgenceHelper> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Two fields are expected, both decoded as parties in position order: index 0 becomes a and
      // index 1 becomes b.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String a = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String b = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new ProjectionDivulgenceHelper(a, b);
    };
  }

  public static JsonLfDecoder<ProjectionDivulgenceHelper> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("a", "b"),
        fieldName$ -> {
          switch (fieldName$) {
            case "a":
              // JSON keys are matched by name and mapped to constructor slots 0 and 1, so the
              // order of keys in the JSON text does not change the result.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "b":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            default:
              // Unknown keys yield null here; how they are then treated is left to
              // JsonLfDecoders.record.
              return null;
          }
        },
        args$ ->
            new ProjectionDivulgenceHelper(
                JsonLfDecoders.cast(args$[0]),
                JsonLfDecoders.cast(args$[1])));
  }

  public static ProjectionDivulgenceHelper fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::party, this.a)),
        JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, this.b)));
  }

  public static ContractFilter<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.Contract> contractFilter() {
    // The filter is built from COMPANION, so it is tied to TEMPLATE_ID and typed to produce this
    // template's Contract.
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
    if (!(object instanceof ProjectionDivulgenceHelper)) {
      return false;
    }
    ProjectionDivulgenceHelper other = (ProjectionDivulgenceHelper) object;
    return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.a, this.b);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper(%s, %s)", this.a,
        this.b);
  }

  /**
   * Typed id of a contract of this template; implementing Exercises lets it build ExerciseCommand
   * updates for both choices directly.
   */
  public static final class ContractId extends
      com.galnenex.ledger.javaapi.data.codegen.ContractId<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper>
      implements Exercises<com.galnenex.ledger.javaapi.data.ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, ?>, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper> contractId) {
      // Turns an id typed only by template into this nested ContractId through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static class Contract extends
      com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper> {
    public Contract(ContractId id, ProjectionDivulgenceHelper data,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.Contract, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper> getCompanion(
        ) {
      return COMPANION;
    }

    /**
     * Rebuilds a contract from its id string and create-argument record; COMPANION decodes the
     * record and wraps the id.
     */
    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // COMPANION reads the id, create argument, signatories and observers from the ledger's
      // created event to build the Contract.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The default methods turn a choice argument into an Update through makeExerciseCmd, and Cmd
   * decides whether that is a plain exercise on an existing id or a create-and-exercise.
   */
  public interface Exercises<Cmd> extends
      com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseDivulgeProjection(DivulgeProjection arg) {
      return makeExerciseCmd(CHOICE_DivulgeProjection, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulgeProjection(
        com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId cid) {
      return exerciseDivulgeProjection(new DivulgeProjection(cid));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    default Update<Exercised<Unit>> exerciseArchive() {
      return this.exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends
      com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so outside code reaches it only through createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, ?>, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper.ContractId, com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgenceHelper, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
