/*
 * Converts a Daml template record holding three parties (payer, owner1, owner2) to and from Java,
 * and builds the ledger commands that create it or exercise its four choices. An instance becomes
 * a DamlRecord through toValue for create commands. It comes back either through
 * templateValueDecoder, which reads fields by position, or through jsonDecoder, which reads named
 * JSON fields. COMPANION ties the template id, decoders, id and contract constructors and the
 * choice list together, and every nested class returns it from getCompanion. Exercises turns each
 * choice into a command: ContractId targets an existing contract, while CreateAnd pairs a create
 * with the exercise in one command.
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

public final class SharedContract extends Template {
  /**
   * Used both in the CreateCommand built by create() and by COMPANION, so contracts of this
   * template are recognised by this identifier.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "SharedContract");

  /**
   * Each Choice pairs the choice name with three functions: encode the argument via its toValue,
   * decode an argument value, and decode the result, which is Unit for all four choices here.
   */
  public static final Choice<SharedContract, SharedContract_Consume1, Unit> CHOICE_SharedContract_Consume1 =
      Choice.create("SharedContract_Consume1", value$ -> value$.toValue(), value$ -> SharedContract_Consume1.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<SharedContract, SharedContract_Consume2, Unit> CHOICE_SharedContract_Consume2 =
      Choice.create("SharedContract_Consume2", value$ -> value$.toValue(), value$ -> SharedContract_Consume2.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The argument type comes from another package; the Exercises interface uses this constant to
   * override the base archive exercise.
   */
  public static final Choice<SharedContract, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<SharedContract, SharedContract_BothConsume, Unit> CHOICE_SharedContract_BothConsume =
      Choice.create("SharedContract_BothConsume", value$ -> value$.toValue(), value$ -> SharedContract_BothConsume.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Static fields initialise in textual order, so COMPANION must stay below the CHOICE constants
   * it lists; moved above them, its choice list would hold nulls.
   */
  public static final ContractCompanion.WithoutKey<SharedContract.Contract, SharedContract.ContractId, SharedContract> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.semantictests.SharedContract",
      TEMPLATE_ID,
      SharedContract.ContractId::new,
      v -> SharedContract.templateValueDecoder().decode(v),
      SharedContract::fromJson, SharedContract.Contract::new,
      List.of(SharedContract.CHOICE_SharedContract_Consume1, SharedContract.CHOICE_SharedContract_Consume2, SharedContract.CHOICE_Archive, SharedContract.CHOICE_SharedContract_BothConsume)
  );

  /**
   * Party id strings stored as given; the constructor does no checks, and toValue wraps each one
   * in a Party.
   */
  public final String payer;

  public final String owner1;

  public final String owner2;

  public SharedContract(String payer, String owner1, String owner2) {
    this.payer = payer;
    this.owner1 = owner1;
    this.owner2 = owner2;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The command carries the template id and this record; x -> x passes the created result
    // through unchanged, and ContractId::new wraps the raw id string in the typed id.
    return new Update.CreateUpdate<>(
        new CreateCommand(
          TEMPLATE_ID,
          this.toValue()),
        x -> x,
        ContractId::new
    );
  }

  /**
   * The deprecated createAndExercise methods all delegate to createAnd(); each no-argument
   * overload passes a freshly constructed argument object.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_Consume1(
      SharedContract_Consume1 arg) {
    return createAnd().exerciseSharedContract_Consume1(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_Consume1() {
    return createAndExerciseSharedContract_Consume1(new SharedContract_Consume1());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_Consume2(
      SharedContract_Consume2 arg) {
    return createAnd().exerciseSharedContract_Consume2(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_Consume2() {
    return createAndExerciseSharedContract_Consume2(new SharedContract_Consume2());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_BothConsume(
      SharedContract_BothConsume arg) {
    return createAnd().exerciseSharedContract_BothConsume(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseSharedContract_BothConsume() {
    return createAndExerciseSharedContract_BothConsume(new SharedContract_BothConsume());
  }

  /**
   * Builds an instance and returns its create update in one call.
   */
  public static Update<Created<SharedContract.ContractId>> create(String payer, String owner1,
      String owner2) {
    return new SharedContract(payer, owner1, owner2).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Hands this instance to CreateAnd as the create arguments, so the later exercise call yields
    // a create-and-exercise command.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<SharedContract.Contract, SharedContract.ContractId, SharedContract> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * @throws IllegalArgumentException if the {@code value} doesn't match the expected shape
   * @return the decoded contract instance
   * @deprecated Use <code>valueDecoder().decode</code> instead
   */
  @Deprecated
  public static SharedContract fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<SharedContract> valueDecoder() throws IllegalArgumentException {
    // Delegates to COMPANION, which holds templateValueDecoder as its decode function.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The order payer, owner1, owner2 must match the indexes 0, 1, 2 read in templateValueDecoder;
    // all three are parties, so a reorder would swap them without any decode error.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(3);
    fields.add(new DamlRecord.Field("payer", new Party(this.payer)));
    fields.add(new DamlRecord.Field("owner1", new Party(this.owner1)));
    fields.add(new DamlRecord.Field("owner2", new Party(this.owner2)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<SharedContract> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks the value is a record of the expected shape and returns its fields, throwing
      // IllegalArgumentException otherwise; fields are then read by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
      String payer;
      payer = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String owner1;
      owner1 = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      String owner2;
      owner2 = PrimitiveValueDecoders.fromParty.decode(fields$.get(2).getValue());
      return new SharedContract(payer, owner1, owner2);
    };
  }

  public static JsonLfDecoder<SharedContract> jsonDecoder() {
    // Each known name maps to a fixed argument slot, so JSON field order does not matter:
    // {"owner2":"B","payer":"P","owner1":"A"} fills args as ["P","A","B"] and yields
    // SharedContract("P","A","B"); the lookup returns null for any other name.
    return JsonLfDecoders.record(Arrays.asList("payer", "owner1", "owner2"), fieldName -> {
      switch (fieldName) {
        case "payer": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "owner1": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        case "owner2": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.party);
        default: return null;
      }
    }, args -> new SharedContract(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]), JsonLfDecoders.cast(args[2])));
  }

  /**
   * Reads the whole string through a JsonLfReader and throws JsonLfDecoder.Error when it does not
   * decode.
   */
  public static SharedContract fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits the same three field names that jsonDecoder accepts, each encoded as a party, so
    // output from this encoder decodes back with fromJson.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("payer", JsonLfEncoders.apply(JsonLfEncoders::party, this.payer))
      , JsonLfEncoders.Field.of("owner1", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner1))
      , JsonLfEncoders.Field.of("owner2", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner2))
    );
  }

  public static ContractFilter<SharedContract.Contract> contractFilter() {
    // The filter is built from COMPANION, so it selects contracts of this template and decodes
    // them into SharedContract.Contract.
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
    if (!(object instanceof SharedContract)) {
      return false;
    }
    SharedContract other = (SharedContract) object;
    return Objects.equals(this.payer, other.payer) && Objects.equals(this.owner1, other.owner1) &&
        Objects.equals(this.owner2, other.owner2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.payer, this.owner1, this.owner2);
  }

  @Override
  public String toString() {
    // Prints the fully qualified class name followed by the three parties in field order.
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.SharedContract(%s, %s, %s)", this.payer, this.owner1, this.owner2);
  }

  /**
   * Implementing Exercises with ExerciseCommand makes each exercise method target the contract
   * this id names.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<SharedContract> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<SharedContract.ContractId, ?>, SharedContract.ContractId, SharedContract, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static SharedContract.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<SharedContract> contractId) {
      // Converts a generic id of this template into the typed id through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id and decoded payload with the agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<SharedContract.ContractId, SharedContract> {
    public Contract(SharedContract.ContractId id, SharedContract data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<SharedContract.Contract, SharedContract.ContractId, SharedContract> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Decodes the record with COMPANION's decoder and wraps it together with the id and
      // metadata.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Builds the contract from a created event through COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Every default method goes through makeExerciseCmd with the matching Choice constant; the
   * implementing class fixes Cmd, so one set of methods serves both existing contracts and
   * create-and-exercise.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseSharedContract_Consume1(SharedContract_Consume1 arg) {
      return makeExerciseCmd(CHOICE_SharedContract_Consume1, arg);
    }

    /**
     * The no-argument overloads pass a newly built argument object, as the record has no fields to
     * fill in here.
     */
    default Update<Exercised<Unit>> exerciseSharedContract_Consume1() {
      return exerciseSharedContract_Consume1(new SharedContract_Consume1());
    }

    default Update<Exercised<Unit>> exerciseSharedContract_Consume2(SharedContract_Consume2 arg) {
      return makeExerciseCmd(CHOICE_SharedContract_Consume2, arg);
    }

    default Update<Exercised<Unit>> exerciseSharedContract_Consume2() {
      return exerciseSharedContract_Consume2(new SharedContract_Consume2());
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the base interface's no-argument archive so it uses this template's Archive choice
     * and argument type.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseSharedContract_BothConsume(
        SharedContract_BothConsume arg) {
      return makeExerciseCmd(CHOICE_SharedContract_BothConsume, arg);
    }

    default Update<Exercised<Unit>> exerciseSharedContract_BothConsume() {
      return exerciseSharedContract_BothConsume(new SharedContract_BothConsume());
    }
  }

  /**
   * Only createAnd() builds this, since the constructor is package-private; it keeps the template
   * as create arguments, so each exercise method yields a CreateAndExerciseCommand.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<SharedContract.ContractId, ?>, SharedContract.ContractId, SharedContract, ?> getCompanion(
        ) {
      // Returns the same COMPANION as the other nested classes, so choices resolve against this
      // template.
      return COMPANION;
    }
  }
}
