/*
 * Represents a two-party contract payload (owner and delegate) and converts it between Java
 * objects, ledger records and JSON. COMPANION is the one registry shared by this class and its
 * nested ContractId, Contract and CreateAnd types. It ties together the template identifier, the
 * id and contract factories, the decoders and the two choices. Creating goes through create(),
 * which wraps toValue in a create command. Exercising goes through the Exercises interface:
 * ContractId yields exercise commands on an existing contract, and CreateAnd yields one
 * create-and-exercise command for a payload not yet on the ledger.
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

public final class ShowDelegated extends Template {
  /**
   * Package, module and template name carried by every create command built here and by COMPANION.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "ShowDelegated");

  /**
   * The three functions encode the ShowIt argument, decode it back, and decode the choice result,
   * which must be unit, so exercising it yields Exercised<Unit>.
   */
  public static final Choice<ShowDelegated, ShowIt, Unit> CHOICE_ShowIt = 
      Choice.create("ShowIt", value$ -> value$.toValue(), value$ -> ShowIt.valueDecoder().decode(value$), value$0 -> PrimitiveValueDecoders.fromUnit.decode(value$0));

  /**
   * Same shape as CHOICE_ShowIt, with an empty Archive record as the argument and a unit result.
   */
  public static final Choice<ShowDelegated, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = 
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$0 -> PrimitiveValueDecoders.fromUnit.decode(value$0));

  /**
   * CHOICE_ShowIt and CHOICE_Archive are declared above this field, so they are already
   * initialised when List.of, which rejects null elements, collects them. WithoutKey means no
   * contract key is involved in lookups or decoding.
   */
  public static final ContractCompanion.WithoutKey<ShowDelegated.Contract, ShowDelegated.ContractId, ShowDelegated> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.ShowDelegated",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      ShowDelegated::fromJson,
      Contract::new,
      List.of(
          CHOICE_ShowIt,
          CHOICE_Archive
      )
  );

  /**
   * Party identifier, kept as a plain string and wrapped in Party only when encoded.
   */
  public final String owner;

  public final String delegate;

  /**
   * No validation happens here; both strings are stored as given.
   */
  public ShowDelegated(String owner, String delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public Update<Created<ShowDelegated.ContractId>> create() {
    // The command carries the record from toValue; x -> x leaves the Created result unchanged, and
    // ContractId::new wraps the returned id string in this template's typed id.
    return new Update.CreateUpdate<ShowDelegated.ContractId, Created<ShowDelegated.ContractId>>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ShowDelegated.ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseShowIt(ShowIt choiceArgument) {
    // Going through CreateAnd sends the create and the exercise as a single command instead of two
    // separate steps.
    return createAnd().exerciseShowIt(choiceArgument);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseShowIt(
      Delegated.ContractId delegatedId) {
    // Wraps the bare id in the one-field ShowIt record that the choice expects as its argument.
    return createAndExerciseShowIt(new ShowIt(delegatedId));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive choiceArgument) {
    return createAnd().exerciseArchive(choiceArgument);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive has no fields, so a fresh empty record is the whole argument.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ShowDelegated.ContractId>> create(String owner, String delegate) {
    // For example, create("p1", "p2") builds the same update as new ShowDelegated("p1",
    // "p2").create().
    return new ShowDelegated(owner, delegate).create();
  }

  @Override
  public ShowDelegated.CreateAnd createAnd() {
    return new ShowDelegated.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<ShowDelegated.Contract, ShowDelegated.ContractId, ShowDelegated> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static ShowDelegated fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ShowDelegated> valueDecoder() throws IllegalArgumentException {
    // Takes the template decoder from COMPANION, so Value decoding of this template has a single
    // path through templateValueDecoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads owner at index 0 and delegate at index 1, so
    // reordering these adds would break round trips.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    fields.add(new DamlRecord.Field("delegate", new Party(this.delegate)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<ShowDelegated> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // The record is expected to hold two fields, which are then read by position in the order
      // toValue writes them.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);

      // Each field must decode as a party; a value of another kind fails the whole decode.
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());

      String delegate = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());

      return new ShowDelegated(owner, delegate);
    } ;
  }

  public static JsonLfDecoder<ShowDelegated> jsonDecoder() {
    // JSON fields are matched by name to slots in args, so input order does not matter: "delegate"
    // fills args[1] even if it comes first in the object.
    return JsonLfDecoders.record(Arrays.asList("owner", "delegate"), name -> {
          switch (name) {
            case "owner": return JsonLfDecoders.JavaArg.<String>at(0, JsonLfDecoders.party);
            case "delegate": return JsonLfDecoders.JavaArg.<String>at(1, JsonLfDecoders.party);
            default: return null;
          }
        },
        args -> new ShowDelegated(
            JsonLfDecoders.cast(args[0]),
            JsonLfDecoders.cast(args[1]))
        );
  }

  public static ShowDelegated fromJson(String json) throws JsonLfDecoder.Error {
    // A fresh decoder and reader are built for each call, so nothing is shared between calls.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes owner and then delegate as parties under the same names that jsonDecoder accepts.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner)), JsonLfEncoders.Field.of("delegate", JsonLfEncoders.apply(JsonLfEncoders::party, this.delegate)));
  }

  public static ContractFilter<ShowDelegated.Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    // A plain instanceof check is enough because the class is final, so no subclass can break
    // symmetry.
    if (!(object instanceof ShowDelegated)) return false;
    ShowDelegated other = (ShowDelegated) object;
    // Objects.equals handles null parties, which the constructor allows.
    return Objects.equals(this.owner, other.owner) &&
        Objects.equals(this.delegate, other.delegate);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the two fields that equals compares, so equal payloads get equal hash codes.
    return Objects.hash(this.owner, this.delegate
        );
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.ShowDelegated(%s, %s)", this.owner, this.delegate);
  }

  /**
   * Implementing Exercises<ExerciseCommand> makes exerciseShowIt and exerciseArchive on an id
   * yield exercise commands aimed at that existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<ShowDelegated> implements ShowDelegated.Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ShowDelegated.ContractId, ?>, ShowDelegated.ContractId, ShowDelegated, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<ShowDelegated> contractId) {
      // Turns a base-class ContractId of this template into this subclass through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with its decoded payload, agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ShowDelegated.ContractId, ShowDelegated> {
    public Contract(ShowDelegated.ContractId id, ShowDelegated data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<ShowDelegated.Contract, ShowDelegated.ContractId, ShowDelegated> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Builds the contract from a raw id string and record via COMPANION, which decodes the
      // record with templateValueDecoder.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Reads the id and payload out of a ledger create event through the same companion path.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Each default method turns a choice and its argument into an update through makeExerciseCmd;
   * the implementing type fixes Cmd and so decides the kind of command produced.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseShowIt(ShowIt arg) {
      return makeExerciseCmd(CHOICE_ShowIt, arg);
    }

    default Update<Exercised<Unit>> exerciseShowIt(Delegated.ContractId delegatedId) {
      return exerciseShowIt(new ShowIt(delegatedId));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Holds the create arguments of a contract not yet on the ledger; through
   * Exercises<CreateAndExerciseCommand>, each exercise becomes one create-and-exercise command.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so code outside the package obtains an instance from createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ShowDelegated.ContractId, ?>, ShowDelegated.ContractId, ShowDelegated, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
