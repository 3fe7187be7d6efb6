/*
 * Models a ledger contract template whose only field is the party p, together with the types used
 * to create it, refer to it and exercise its choices. The static COMPANION bundles the template
 * id, the two choices and the factories for ids, payloads and contracts. Nearly every decoder,
 * filter and getCompanion override goes through COMPANION. create() turns the payload into a
 * create command via toValue, while createAnd() wraps the payload so the choice methods in
 * Exercises build a create-and-exercise instead. ContractId implements the same Exercises
 * interface for contracts that already exist, and Contract pairs an id with its decoded payload
 * and parties.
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

public final class CreateAndFetch extends Template {
  /**
   * Names the template by package id, module Test and entity CreateAndFetch; create() and
   * COMPANION both use it to address this template.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff",
          "Test",
          "CreateAndFetch");

  /**
   * Each Choice pairs a choice name with three functions: one encodes the argument with toValue,
   * one decodes an argument value, and one decodes the result, which here is always Unit.
   */
  public static final Choice<CreateAndFetch, CreateAndFetch_Run, Unit>
      CHOICE_CreateAndFetch_Run =
          Choice.create(
              "CreateAndFetch_Run",
              value$ -> value$.toValue(),
              value$ -> CreateAndFetch_Run.valueDecoder().decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Archive takes its argument type from the da.internal.template package and, like
   * CreateAndFetch_Run, returns Unit.
   */
  public static final Choice<
          CreateAndFetch, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Both CHOICE_ constants must stay above this line, as javac rejects a forward reference to a
   * static field declared later. The payload decoder sits
   * inside a lambda, so templateValueDecoder is only called when a value is actually decoded.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, CreateAndFetch> COMPANION =
      new ContractCompanion.WithoutKey<>(
          "com.galnenex.ledger.test.java.model.test.CreateAndFetch",
          TEMPLATE_ID,
          ContractId::new,
          v -> templateValueDecoder().decode(v),
          CreateAndFetch::fromJson,
          Contract::new,
          List.of(
              CHOICE_CreateAndFetch_Run, CHOICE_Archive));

  public final String p;

  public CreateAndFetch(String p) {
    this.p = p;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Encodes the payload with toValue into a CreateCommand for TEMPLATE_ID. x -> x leaves the
    // result unchanged, and ContractId::new wraps the returned id string in this template's typed
    // id.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseCreateAndFetch_Run(CreateAndFetch_Run arg) {
    // Delegates to the CreateAnd wrapper, so the single command both creates this payload and runs
    // the choice; the no-argument overload below supplies a CreateAndFetch_Run built with its
    // no-argument constructor.
    return createAnd().exerciseCreateAndFetch_Run(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseCreateAndFetch_Run() {
    return createAndExerciseCreateAndFetch_Run(new CreateAndFetch_Run());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    // Same create-and-exercise path as above, but for the Archive choice.
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String p) {
    // Shorthand that builds the payload from p and returns its create update.
    return new CreateAndFetch(p).create();
  }
  
  @Override
  public CreateAnd createAnd() {
    // Returns a new wrapper around this payload on each call; CreateAnd's constructor is
    // package-private, so this is how callers outside the package obtain one.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, CreateAndFetch> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static CreateAndFetch fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<CreateAndFetch> valueDecoder() throws IllegalArgumentException {
    // Decodes through COMPANION rather than calling templateValueDecoder directly; COMPANION was
    // given templateValueDecoder as its payload decoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    // Wraps p as a Party. The field's position must match the index templateValueDecoder reads.
    fields.add(new DamlRecord.Field("p", new Party(p)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<CreateAndFetch> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Requires a one-field record and reads the party at index 0, the position where toValue
      // writes p.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String p = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new CreateAndFetch(p);
    };
  }

  public static JsonLfDecoder<CreateAndFetch> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("p"),
        name -> {
          switch (name) {
            // Maps JSON field p to args slot 0 with the party decoder; any other name gives null.
            case "p":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            default:
              return null;
          }
        },
        args -> new CreateAndFetch(JsonLfDecoders.cast(args[0])));
  }

  public static CreateAndFetch fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, p)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds a filter over this template's contracts from COMPANION, typed to yield the Contract
    // class below.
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
    if (!(object instanceof CreateAndFetch)) {
      return false;
    }
    CreateAndFetch other = (CreateAndFetch) object;
    // Equality and hashCode depend only on p, so two payloads for the same party are equal.
    return Objects.equals(p, other.p);
  }

  @Override
  public int hashCode() {
    return Objects.hash(p);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.CreateAndFetch(%s)", p);
  }

  /**
   * Typed id for contracts of this template. Implementing Exercises with ExerciseCommand lets the
   * shared default choice methods exercise an already existing contract through this id.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<CreateAndFetch>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
                                    ContractId,
                                    CreateAndFetch,
                                    ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<CreateAndFetch> contractId) {
      // Converts an id typed only by its template into this class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds an id, the decoded payload, optional agreement text and the signatory and observer party
   * sets. Its static factories build one through COMPANION, from either a raw record or a created
   * event.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, CreateAndFetch> {
    public Contract(
        ContractId id,
        CreateAndFetch data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }
    
    @Override
    protected ContractCompanion<Contract, ContractId, CreateAndFetch> getCompanion() {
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
   * Supplies the choice methods once for both implementers: Cmd is ExerciseCommand for ContractId
   * and CreateAndExerciseCommand for CreateAnd. Each method hands its Choice constant and argument
   * to makeExerciseCmd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseCreateAndFetch_Run(CreateAndFetch_Run arg) {
      return makeExerciseCmd(CHOICE_CreateAndFetch_Run, arg);
    }

    default Update<Exercised<Unit>> exerciseCreateAndFetch_Run() {
      return exerciseCreateAndFetch_Run(new CreateAndFetch_Run());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the parent interface's no-argument archive so it uses this template's
     * CHOICE_Archive with a default-constructed Archive argument.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Wraps a template payload so that exercising a choice on it creates the contract and exercises
   * the choice in one command. The package-private constructor keeps construction inside this
   * package, as createAnd() does.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
                                    ContractId,
                                    CreateAndFetch,
                                    ?> getCompanion() {
      return COMPANION;
    }
  }
}
