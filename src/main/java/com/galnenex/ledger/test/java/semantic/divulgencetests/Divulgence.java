/*
 * Represents a ledger contract template with two party fields, divulgee and divulger, and converts
 * it to and from the ledger's record value form and JSON-LF. The static COMPANION ties together
 * the template id, the record decoder, the JSON decoder, the Contract constructor and the four
 * choices. ContractId, Contract and CreateAnd all return COMPANION from getCompanion. The
 * Exercises interface holds default methods that pair a Choice with its argument through
 * makeExerciseCmd. ContractId implements it to exercise an existing contract, and CreateAnd
 * implements it to create and exercise in one command.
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

public final class Divulgence extends Template {
  /**
   * Identifies the template by a package hash, module name and entity name; create() and COMPANION
   * both use it, so create commands and contract filters name the same template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier(
      "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "DivulgenceTests",
      "Divulgence");

  /**
   * Each CHOICE_ constant must stay above COMPANION, which names them: javac rejects a forward
   * reference to a static field declared later.
   */
  public static final Choice<Divulgence, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value -> value.toValue(),
          value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive
              .valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Each Choice pairs the choice name with an encoder and a decoder for its argument and a decoder
   * for its result; here the result must decode as the unit value.
   */
  public static final Choice<Divulgence, Divulge, Unit> CHOICE_Divulge =
      Choice.create("Divulge", value -> value.toValue(),
          value$ -> Divulge.valueDecoder().decode(value$),
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The result decoder expects a contract id value and wraps its string in the ContractId of that
   * package's Contract template, a different type from the nested Divulgence.Contract; any other
   * value throws IllegalArgumentException.
   */
  public static final Choice<Divulgence, CreateAndDisclose, com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId> CHOICE_CreateAndDisclose =
      Choice.create("CreateAndDisclose", value -> value.toValue(),
          value$ -> CreateAndDisclose.valueDecoder().decode(value$),
          value$ -> new com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId(value$
              .asContractId().orElseThrow(() -> new IllegalArgumentException(
                  "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId"))
              .getValue()));

  /**
   * Same pattern as CHOICE_CreateAndDisclose, except the returned id string is wrapped as a
   * Dummy.ContractId.
   */
  public static final Choice<Divulgence, CanFetch, Dummy.ContractId> CHOICE_CanFetch = Choice.create(
      "CanFetch", value -> value.toValue(),
      value$ -> CanFetch.valueDecoder().decode(value$), value$ -> new Dummy.ContractId(value$
          .asContractId().orElseThrow(() -> new IllegalArgumentException(
              "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId"))
          .getValue()));

  /**
   * Passes the qualified template name, TEMPLATE_ID, the id constructor, the record decoder,
   * fromJson, the Contract constructor and all four choices; valueDecoder, contractFilter and
   * every getCompanion go through this one instance.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Divulgence> COMPANION =
      new ContractCompanion.WithoutKey<>(
          "com.galnenex.ledger.test.java.semantic.divulgencetests.Divulgence", TEMPLATE_ID, ContractId::new,
          v -> Divulgence.templateValueDecoder().decode(v), Divulgence::fromJson, Contract::new,
          List.of(CHOICE_Archive, CHOICE_Divulge, CHOICE_CreateAndDisclose, CHOICE_CanFetch));

  /**
   * Party string, written as the first record field by toValue and read back from index 0 by
   * templateValueDecoder.
   */
  public final String divulgee;

  /**
   * Party string, written as the second record field and read back from index 1.
   */
  public final String divulger;

  public Divulgence(String divulgee, String divulger) {
    this.divulgee = divulgee;
    this.divulger = divulger;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The identity function passes the created result through unchanged, and ContractId::new turns
    // the new contract id string into this template's typed ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x, ContractId::new);
  }

  /**
   * Each deprecated createAndExercise method forwards to the matching exercise method on
   * createAnd(), so both routes build the same command.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Supplies an Archive argument built with no parameters.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulge(Divulge arg) {
    return createAnd().exerciseDivulge(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulge(
      com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId contractId) {
    // Wraps the bare contract id in a Divulge argument before delegating.
    return createAndExerciseDivulge(new Divulge(contractId));
  }

  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId>> createAndExerciseCreateAndDisclose(
      CreateAndDisclose arg) {
    return createAnd().exerciseCreateAndDisclose(arg);
  }

  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId>> createAndExerciseCreateAndDisclose() {
    // Supplies a CreateAndDisclose argument built with no parameters.
    return createAndExerciseCreateAndDisclose(new CreateAndDisclose());
  }

  @Deprecated
  public Update<Exercised<Dummy.ContractId>> createAndExerciseCanFetch(CanFetch arg) {
    return createAnd().exerciseCanFetch(arg);
  }

  @Deprecated
  public Update<Exercised<Dummy.ContractId>> createAndExerciseCanFetch(
      com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId contractId) {
    // Wraps the bare contract id in a CanFetch argument before delegating.
    return createAndExerciseCanFetch(new CanFetch(contractId));
  }

  public static Update<Created<ContractId>> create(String divulgee, String divulger) {
    // Shortcut that builds an instance from the two parties and returns its create update.
    return new Divulgence(divulgee, divulger).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this instance as its create arguments, so its inherited exercise methods
    // yield create-and-exercise commands.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Divulgence> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Divulgence fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Divulgence> valueDecoder() throws IllegalArgumentException {
    // Decoding runs through the companion, which applies templateValueDecoder to the record.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order must match templateValueDecoder, which reads divulgee at index 0 and divulger at
    // index 1; the capacity of 2 is the field count.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("divulgee", new Party(this.divulgee)));
    fields.add(new DamlRecord.Field("divulger", new Party(this.divulger)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Divulgence> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks the value against the expected record shape with two fields, which are then read by
      // position, not by name; a mismatch surfaces as the declared IllegalArgumentException.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String divulgee = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String divulger = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Divulgence(divulgee, divulger);
    };
  }

  public static JsonLfDecoder<Divulgence> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("divulgee", "divulger"),
        name -> {
          switch (name) {
            case "divulgee":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "divulger":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            default:
              return null;
          }
        },
        args -> new Divulgence(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Divulgence fromJson(String json) throws JsonLfDecoder.Error {
    // COMPANION uses this as its JSON decoder.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes both fields as parties under the same names jsonDecoder looks up, so fromJson reads
    // back what this encoder writes.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("divulgee",
            JsonLfEncoders.apply(JsonLfEncoders::party, this.divulgee)),
        JsonLfEncoders.Field.of("divulger",
            JsonLfEncoders.apply(JsonLfEncoders::party, this.divulger)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds a filter for contracts of this template from COMPANION.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    // Two instances are equal when both party strings match, with Objects.equals treating two
    // nulls as equal.
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Divulgence)) {
      return false;
    }
    Divulgence other = (Divulgence) object;
    return Objects.equals(this.divulgee, other.divulgee)
        && Objects.equals(this.divulger, other.divulger);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal instances share a hash code.
    return Objects.hash(this.divulgee, this.divulger
    );
  }

  @Override
  public String toString() {
    // For divulgee "a" and divulger "b", this yields the qualified class name followed by "(a,
    // b)".
    return String.format(
        "com.galnenex.ledger.test.java.semantic.divulgencetests.Divulgence(%s, %s)", this.divulgee,
        this.divulger);
  }

  /**
   * Typed contract id for this template; implementing Exercises<ExerciseCommand> gives it exercise
   * methods that target the contract this id names.
   */
  public static final class ContractId extends
      com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulgence> implements
      Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulgence, ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulgence> contractId) {
      // Rewraps a contract id already typed to Divulgence as this nested ContractId through the
      // companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A contract as seen on the ledger: its id, the decoded Divulgence data, optional agreement text
   * and the signatory and observer party sets.
   */
  public static class Contract extends
      com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Divulgence> {
    public Contract(ContractId id, Divulgence data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Divulgence> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // The companion decodes record$ into a Divulgence and wraps the id string, then calls the
      // Contract constructor it was given.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText,
          signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // The companion decodes the event's create arguments with templateValueDecoder, the same
      // path fromIdAndRecord takes.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * The default methods pair each choice constant with its argument through makeExerciseCmd, which
   * the implementing class supplies; Cmd shows whether the result is a plain exercise or a
   * create-and-exercise command.
   */
  public interface Exercises<Cmd> extends
      com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Overrides the inherited no-argument exerciseArchive to use this template's CHOICE_Archive
      // with an Archive built with no parameters.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseDivulge(Divulge arg) {
      return makeExerciseCmd(CHOICE_Divulge, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulge(
        com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId contractId) {
      // Wraps the bare contract id in a Divulge argument.
      return exerciseDivulge(new Divulge(contractId));
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId>> exerciseCreateAndDisclose(
        CreateAndDisclose arg) {
      return makeExerciseCmd(CHOICE_CreateAndDisclose, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId>> exerciseCreateAndDisclose(
        ) {
      // Supplies a CreateAndDisclose argument built with no parameters.
      return exerciseCreateAndDisclose(new CreateAndDisclose());
    }

    default Update<Exercised<Dummy.ContractId>> exerciseCanFetch(CanFetch arg) {
      return makeExerciseCmd(CHOICE_CanFetch, arg);
    }

    default Update<Exercised<Dummy.ContractId>> exerciseCanFetch(
        com.galnenex.ledger.test.java.semantic.divulgencetests.Contract.ContractId contractId) {
      // Wraps the bare contract id in a CanFetch argument.
      return exerciseCanFetch(new CanFetch(contractId));
    }
  }

  /**
   * Holds template arguments for a create-and-exercise command; the package-private constructor
   * means outside callers get one through Divulgence.createAnd().
   */
  public static final class CreateAnd extends
      com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulgence, ?> getCompanion() {
      // Returning COMPANION lets the inherited code find this template's id and choices when it
      // builds commands.
      return COMPANION;
    }
  }
}
