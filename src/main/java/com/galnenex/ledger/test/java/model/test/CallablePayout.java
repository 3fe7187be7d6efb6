/*
 * Models a ledger contract template with two party fields, giver and receiver, and the commands
 * that create it or exercise its choices Call, Transfer and Archive. The static Choice descriptors
 * and COMPANION tie the template identifier, record decoding, JSON decoding and contract wrappers
 * together, and every nested type reaches them through getCompanion. Instances turn into a
 * positional DamlRecord through toValue, and templateValueDecoder reads fields back in that same
 * order. The Exercises interface holds the exercise logic once; ContractId uses it to build
 * ExerciseCommands on an existing contract and CreateAnd uses it to build
 * CreateAndExerciseCommands.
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

public final class CallablePayout extends Template {
  /**
   * Identifies the template by package id, module "Test" and entity "CallablePayout"; create()
   * puts it on every CreateCommand, and COMPANION carries it for decoding and filtering.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "CallablePayout");

  /**
   * The lambdas encode the Call argument, decode it back, and decode the choice result; a result
   * that is not a contract id throws IllegalArgumentException, otherwise its string is wrapped as
   * a PayOut.ContractId.
   */
  public static final Choice<CallablePayout, Call, PayOut.ContractId> CHOICE_Call = Choice.create("Call", value$ -> value$.toValue(), value$ -> Call.valueDecoder().decode(value$), value$ -> new PayOut.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Transfer returns a contract id of this same template, so its result is wrapped as
   * CallablePayout.ContractId rather than PayOut.ContractId.
   */
  public static final Choice<CallablePayout, Transfer, ContractId> CHOICE_Transfer = Choice.create("Transfer", value$ -> value$.toValue(), value$ -> Transfer.valueDecoder().decode(value$), value$ -> new ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Archive yields Unit, so its result decoder is the plain unit decoder instead of a contract-id
   * conversion.
   */
  public static final Choice<CallablePayout, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * WithoutKey means contracts of this template carry no contract key; the list names every choice
   * the companion knows, so a new choice must be added here as well as declared above.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, CallablePayout> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.model.test.CallablePayout",
      TEMPLATE_ID,
      ContractId::new,
      v -> templateValueDecoder().decode(v),
      CallablePayout::fromJson,
      Contract::new,
      List.of(
          CHOICE_Call,
          CHOICE_Transfer,
          CHOICE_Archive
      )
  );

  public final String giver;

  public final String receiver;

  /**
   * Stores the party strings as given, with no check for null or for validity.
   */
  public CallablePayout(String giver, String receiver) {
    this.giver = giver;
    this.receiver = receiver;
  }

  @Override
  public Update<Created<CallablePayout.ContractId>> create() {
    // Builds a create command from this record; the identity lambda passes the created result
    // through unchanged, and ContractId::new wraps the returned id string.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        CallablePayout.ContractId::new);
  }

  @Deprecated
  public Update<Exercised<PayOut.ContractId>> createAndExerciseCall(Call arg) {
    // Goes through createAnd(), so the command becomes one create-and-exercise rather than a
    // separate create followed by an exercise.
    return createAnd().exerciseCall(arg);
  }

  @Deprecated
  public Update<Exercised<PayOut.ContractId>> createAndExerciseCall() {
    // Call has no fields to supply, so a fresh Call serves as the argument.
    return this.createAndExerciseCall(new Call());
  }

  @Deprecated
  public Update<Exercised<CallablePayout.ContractId>> createAndExerciseTransfer(Transfer arg) {
    return createAnd().exerciseTransfer(arg);
  }

  @Deprecated
  public Update<Exercised<CallablePayout.ContractId>> createAndExerciseTransfer(String newReceiver) {
    // Only newReceiver is given; the giver stays as set on this record.
    return this.createAndExerciseTransfer(new Transfer(newReceiver));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  /**
   * Shortcut for building the record and its create command in one call.
   */
  public static Update<Created<CallablePayout.ContractId>> create(String giver, String receiver) {
    return new CallablePayout(giver, receiver).create();
  }

  @Override
  public CallablePayout.CreateAnd createAnd() {
    return new CallablePayout.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<CallablePayout.Contract, CallablePayout.ContractId, CallablePayout> getCompanion(
      ) {
    // Returns the shared static companion, so every instance reports the same template id and
    // choices.
    return COMPANION;
  }

  @Deprecated
  public static CallablePayout fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<CallablePayout> valueDecoder() throws IllegalArgumentException {
    // Decodes through the companion, which calls templateValueDecoder; fromValue reaches the same
    // path.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads by position, so giver must stay first and
    // receiver second.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("giver", new Party(this.giver)));
    fields.add(new DamlRecord.Field("receiver", new Party(this.receiver)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<CallablePayout> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record with 2 fields and 0 trailing optional ones, and throws
      // IllegalArgumentException otherwise.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // Reads by index, not by name, so a record whose fields came in another order would bind
      // them to the wrong parties.
      String giver = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String receiver = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new CallablePayout(giver, receiver);
    };
  }

  public static JsonLfDecoder<CallablePayout> jsonDecoder() {
    // JSON objects are read by field name; each name maps to a slot index and a party decoder, and
    // the slots then fill the constructor in index order.
    return JsonLfDecoders.record(
        Arrays.asList(
          "giver",
          "receiver"
        ),
        name -> {
          switch(name) {
            case "giver":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "receiver":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            default:
              // Any name other than the two listed gets no decoder.
              return null;
          }
        },
        args -> new CallablePayout(
          JsonLfDecoders.cast(args[0]),
          JsonLfDecoders.cast(args[1])
        ));
  }

  public static CallablePayout fromJson(String json) throws JsonLfDecoder.Error {
    // Wraps the string in a reader and runs the record decoder; malformed input raises
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes giver and receiver as party values under their field names, matching what jsonDecoder
    // reads.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of(
          "giver",
          JsonLfEncoders.apply(JsonLfEncoders::party, this.giver)
        ),
        JsonLfEncoders.Field.of(
          "receiver",
          JsonLfEncoders.apply(JsonLfEncoders::party, this.receiver)
        ));
  }

  public static ContractFilter<CallablePayout.Contract> contractFilter() {
    // Builds a filter from the companion, so results are typed as CallablePayout.Contract.
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    if(this == object)
      return true;
    if(object == null)
      return false;
    if(!(object instanceof CallablePayout))
      return false;
    CallablePayout other = (CallablePayout) object;
    // Compares both parties with Objects.equals, so null fields count as equal to each other.
    return Objects.equals(this.giver, other.giver) && Objects.equals(this.receiver, other.receiver);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two consistent.
    return Objects.hash(this.giver,this.receiver);
  }

  @Override
  public String toString() {
    // Prints the qualified template name followed by giver and receiver in field order.
    return String.format("com.galnenex.ledger.test.java.model.test.CallablePayout(%s, %s)", this.giver, this.receiver);
  }

  /**
   * With Cmd bound to ExerciseCommand, every exercise method here targets the existing contract
   * this id names.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<CallablePayout> implements CallablePayout.Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<CallablePayout.ContractId, ?>, CallablePayout.ContractId, CallablePayout, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<CallablePayout> contractId) {
      // Converts a generic contract id of this template into the typed ContractId that exposes the
      // exercise methods.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed contract id with the decoded record and the agreement text, signatories and
   * observers supplied with it.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<CallablePayout.ContractId, CallablePayout> {
    public Contract(CallablePayout.ContractId id, CallablePayout data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<CallablePayout.Contract, CallablePayout.ContractId, CallablePayout> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Decodes the record through the companion, so a record of the wrong shape fails just as
      // valueDecoder does.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Takes the id and payload from a ledger create event and decodes them with this template's
      // companion.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * makeExerciseCmd comes from the implementing type, so the same defaults yield an
   * ExerciseCommand from ContractId and a CreateAndExerciseCommand from CreateAnd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<PayOut.ContractId>> exerciseCall(Call arg) {
      // Pairs the Call descriptor with its argument; the descriptor decodes the result into a
      // PayOut.ContractId.
      return makeExerciseCmd(CHOICE_Call, arg);
    }

    default Update<Exercised<PayOut.ContractId>> exerciseCall() {
      return this.exerciseCall(new Call());
    }

    default Update<Exercised<CallablePayout.ContractId>> exerciseTransfer(Transfer arg) {
      return makeExerciseCmd(CHOICE_Transfer, arg);
    }

    default Update<Exercised<CallablePayout.ContractId>> exerciseTransfer(String newReceiver) {
      // Wraps the new receiver in a Transfer argument before delegating.
      return this.exerciseTransfer(new Transfer(newReceiver));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Overrides the no-argument archive inherited from Exercises.Archive so that it sends this
      // template's own Archive argument.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements CallablePayout.Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so outside code gets one only through createAnd(), which passes the record
     * to create.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<CallablePayout.ContractId, ?>, CallablePayout.ContractId, CallablePayout, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
