/*
 * Binds a ledger template with three party fields (signatory, observer, actor) to Java, converting
 * it to and from the ledger's record Value form and JSON. Each static Choice constant pairs a
 * choice name with an argument encoder, an argument decoder and a result decoder. COMPANION
 * gathers the template id, the factories, the decoders and those choices, and every nested type
 * (ContractId, Contract, CreateAnd) returns it from getCompanion. Commands come back as Update
 * values: create() wraps a CreateCommand. The Exercises interface turns a choice and its argument
 * into an exercise through makeExerciseCmd, either against an existing ContractId or, through
 * CreateAnd, as a create-and-exercise.
 */
package com.galnenex.ledger.test.java.model.test;

import static com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.cast;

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

public final class Witnesses extends Template {
  /**
   * Package id, module "Test" and entity "Witnesses" together name the template on the ledger;
   * create() and COMPANION both rely on it.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Witnesses");

  /**
   * The argument is encoded with its own toValue and decoded with its valueDecoder, and the result
   * is decoded as Unit, so exercising this choice yields Exercised<Unit>.
   */
  public static final Choice<Witnesses, WitnessesChoice, Unit> CHOICE_WitnessesChoice = 
      Choice.create("WitnessesChoice", value$ -> value$.toValue(), value$ -> WitnessesChoice.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Witnesses, WitnessesNonConsumingChoice, Unit> CHOICE_WitnessesNonConsumingChoice = 
      Choice.create("WitnessesNonConsumingChoice", value$ -> value$.toValue(), value$ -> WitnessesNonConsumingChoice.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The result decoder accepts only a contract id value and wraps its string in this template's
   * ContractId; any other kind of value makes orElseThrow raise IllegalArgumentException.
   */
  public static final Choice<Witnesses, WitnessesCreateNewWitnesses, ContractId> CHOICE_WitnessesCreateNewWitnesses = 
      Choice.create("WitnessesCreateNewWitnesses", value$ -> value$.toValue(), value$ -> WitnessesCreateNewWitnesses.valueDecoder().decode(value$), value$ -> new ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  public static final Choice<Witnesses, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = 
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Arguments follow the WithoutKey constructor's order: the name string, the template id, a
   * String-to-ContractId factory, the record decoder, the JSON decoder, the Contract constructor
   * and the full list of choices this template exposes.
   */
  public static final ContractCompanion.WithoutKey<Witnesses.Contract, Witnesses.ContractId, Witnesses> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.Witnesses",
      TEMPLATE_ID,
      ContractId::new,
      v -> Witnesses.templateValueDecoder().decode(v),
      Witnesses::fromJson,
      Witnesses.Contract::new,
      List.of(
      Witnesses.CHOICE_WitnessesChoice,
      Witnesses.CHOICE_WitnessesNonConsumingChoice,
      Witnesses.CHOICE_WitnessesCreateNewWitnesses,
      Witnesses.CHOICE_Archive
      )
    );

  /**
   * Parties are held as plain strings; toValue wraps each one in a Party, and both decoders read
   * them back in this same order: signatory, observer, actor.
   */
  public final String p_signatory;

  public final String p_observer;

  public final String p_actor;

  /**
   * No null or format checks are made here, so a bad party string only surfaces when the command
   * reaches the ledger.
   */
  public Witnesses(String p_signatory, String p_observer, String p_actor) {
    this.p_signatory = p_signatory;
    this.p_observer = p_observer;
    this.p_actor = p_actor;
  }

  @Override
  public Update<Created<Witnesses.ContractId>> create() {
    // The CreateCommand carries the record from toValue; x -> x passes the created result through
    // unchanged, and ContractId::new types the returned id string as Witnesses.ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWitnessesChoice(WitnessesChoice arg) {
    return createAnd().exerciseWitnessesChoice(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWitnessesChoice() {
    return createAndExerciseWitnessesChoice(new WitnessesChoice());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWitnessesNonConsumingChoice(WitnessesNonConsumingChoice arg) {
    return createAnd().exerciseWitnessesNonConsumingChoice(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseWitnessesNonConsumingChoice() {
    return createAndExerciseWitnessesNonConsumingChoice(new WitnessesNonConsumingChoice());
  }

  @Deprecated
  public Update<Exercised<Witnesses.ContractId>> createAndExerciseWitnessesCreateNewWitnesses(WitnessesCreateNewWitnesses arg) {
    return createAnd().exerciseWitnessesCreateNewWitnesses(arg);
  }

  @Deprecated
  public Update<Exercised<Witnesses.ContractId>> createAndExerciseWitnessesCreateNewWitnesses() {
    return createAndExerciseWitnessesCreateNewWitnesses(new WitnessesCreateNewWitnesses());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  /**
   * Builds a throwaway instance only to call create() on it.
   */
  public static Update<Created<Witnesses.ContractId>> create(String p_signatory, String p_observer, String p_actor) {
    return new Witnesses(p_signatory, p_observer, p_actor).create();
  }

  @Override
  public Witnesses.CreateAnd createAnd() {
    // The new CreateAnd keeps this instance as its create arguments, so later exercise calls on it
    // build a CreateAndExerciseCommand.
    return new Witnesses.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Witnesses.Contract, Witnesses.ContractId, Witnesses> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static Witnesses fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Witnesses> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which holds templateValueDecoder, so both paths read a
    // record the same way.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order here must match the positions 0, 1 and 2 that templateValueDecoder reads.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(3);
    fields.add(new DamlRecord.Field("p_signatory", new Party(this.p_signatory)));
    fields.add(new DamlRecord.Field("p_observer", new Party(this.p_observer)));
    fields.add(new DamlRecord.Field("p_actor", new Party(this.p_actor)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Witnesses> templateValueDecoder() throws IllegalArgumentException {
    return (value$) -> {
      // recordCheck confirms the value is a record of three fields and returns them; fields are
      // then taken by position, not by label, so a reordered record maps onto the wrong party.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
      String p_signatory = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String p_observer = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      String p_actor = PrimitiveValueDecoders.fromParty.decode(fields$.get(2).getValue());
      return new Witnesses(p_signatory, p_observer, p_actor);
    };
  }

  public static JsonLfDecoder<Witnesses> jsonDecoder() {
    // Each JSON field name is mapped to an argument slot, so the object's key order does not
    // matter: p_actor written first still lands in args[2], and the constructor receives the
    // arguments in declared order.
    return JsonLfDecoders.record(Arrays.asList("p_signatory", "p_observer", "p_actor"), name -> {
          switch (name) { 
            case "p_signatory": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "p_observer": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            case "p_actor": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.party);
            // Any other name yields null, leaving its handling to JsonLfDecoders.record.
            default: return null;
          }
        }, 
        args -> new Witnesses(
            cast(args[0]),
            cast(args[1]),
            cast(args[2])
        )
    );
  }

  public static Witnesses fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the three fields in declared order, each encoded as a party.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("p_signatory", JsonLfEncoders.apply(JsonLfEncoders::party, p_signatory)),
        JsonLfEncoders.Field.of("p_observer", JsonLfEncoders.apply(JsonLfEncoders::party, p_observer)),
        JsonLfEncoders.Field.of("p_actor", JsonLfEncoders.apply(JsonLfEncoders::party, p_actor))
      );
  }

  public static ContractFilter<Witnesses.Contract> contractFilter() {
    // The filter is built from COMPANION, so matching events decode into Witnesses.Contract.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    // Compares all three parties with Objects.equals, so two null fields count as equal; hashCode
    // hashes the same three fields to stay consistent with this.
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (!(object instanceof Witnesses))
      return false;
    Witnesses other = (Witnesses) object;
    return Objects.equals(this.p_signatory, other.p_signatory) 
      && Objects.equals(this.p_observer, other.p_observer) 
      && Objects.equals(this.p_actor, other.p_actor);
  }

  @Override
  public int hashCode() {
    return Objects.hash(p_signatory, p_observer, p_actor);
  }

  @Override
  public String toString() {
    // Prints the fully qualified name followed by the three parties in field order.
    return String.format("com.galnenex.ledger.test.java.model.test.Witnesses(%s, %s, %s)", p_signatory,
        p_observer, p_actor);
  }

  /**
   * Types a contract id string to this template; because it implements Exercises<ExerciseCommand>,
   * each exercise method builds a command against this existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Witnesses> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Witnesses, ?> getCompanion(
        ) {
      return Witnesses.COMPANION;
    }

    public static Witnesses.ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Witnesses> contractId) {
      // Re-types a generic ContractId<Witnesses> into this class through the companion.
      return Witnesses.COMPANION.toContractId(contractId);
    }
  }

  /**
   * Couples a contract id with the decoded template data, the optional agreement text and the
   * signatory and observer sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Witnesses.ContractId, Witnesses> {
    public Contract(ContractId id, Witnesses data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Witnesses.Contract, Witnesses.ContractId, Witnesses> getCompanion(
        ) {
      return Witnesses.COMPANION;
    }

    public static Witnesses.Contract fromIdAndRecord(String contractId,
        DamlRecord record$, Optional<String> agreementText, Set<String> signatories,
        Set<String> observers) {
      // Decodes the record through COMPANION's value decoder and wraps it with the given id and
      // metadata.
      return Witnesses.COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Witnesses.Contract fromCreatedEvent(CreatedEvent event) {
      // Reads the id and arguments from the created event and decodes them the same way as
      // fromIdAndRecord.
      return Witnesses.COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Every choice gets an overload taking its argument and a no-argument one that passes an empty
   * record; the Cmd parameter decides whether makeExerciseCmd builds a plain exercise or a
   * create-and-exercise.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseWitnessesChoice(WitnessesChoice arg) {
      return makeExerciseCmd(CHOICE_WitnessesChoice, arg);
    }

    default Update<Exercised<Unit>> exerciseWitnessesChoice() {
      return exerciseWitnessesChoice(new WitnessesChoice());
    }

    default Update<Exercised<Unit>> exerciseWitnessesNonConsumingChoice(
        WitnessesNonConsumingChoice arg) {
      return makeExerciseCmd(CHOICE_WitnessesNonConsumingChoice, arg);
    }

    default Update<Exercised<Unit>> exerciseWitnessesNonConsumingChoice() {
      return exerciseWitnessesNonConsumingChoice(new WitnessesNonConsumingChoice());
    }

    default Update<Exercised<Witnesses.ContractId>> exerciseWitnessesCreateNewWitnesses(
        WitnessesCreateNewWitnesses arg) {
      // The result is the id of the contract that the choice returns, typed as
      // Witnesses.ContractId.
      return makeExerciseCmd(CHOICE_WitnessesCreateNewWitnesses, arg);
    }

    default Update<Exercised<Witnesses.ContractId>> exerciseWitnessesCreateNewWitnesses() {
      return exerciseWitnessesCreateNewWitnesses(new WitnessesCreateNewWitnesses());
    }

    default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Its constructor is package-private, so callers reach it only through createAnd(); the exercise
   * methods inherited from Exercises then produce CreateAndExerciseCommand updates.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Witnesses.ContractId, ?>, Witnesses.ContractId, Witnesses, ?> getCompanion(
        ) {
      return Witnesses.COMPANION;
    }
  }
}
