/*
 * Describes a contract template with two party fields, owner and delegate, and builds the commands
 * that create it or exercise its four choices. A single COMPANION ties together the template
 * identifier, the decoders and the choice list. The nested ContractId, Contract and CreateAnd
 * types all return it from getCompanion, so decoding and command building share one definition.
 * Exercises supplies the choice methods to ContractId, which yields ExerciseCommand updates on an
 * existing contract, and to CreateAnd, which yields CreateAndExerciseCommand updates that create
 * and exercise in one command. Each choice can be called with its argument record or with only a
 * Token.ContractId.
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

public final class Delegation extends Template {
  /**
   * Combines the package string, the module name SemanticTests and the entity name Delegation. The
   * create commands and COMPANION use this identifier.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "Delegation");

  /**
   * Each Choice pairs a choice name with an argument encoder, an argument decoder and a result
   * decoder; all four choices here decode their result as Unit.
   */
  public static final Choice<Delegation, Delegation_Token_Consume, Unit> CHOICE_Delegation_Token_Consume = 
      Choice.create("Delegation_Token_Consume", 
          value$ -> value$.toValue(), 
          value$ -> Delegation_Token_Consume.valueDecoder().decode(value$), 
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Delegation, Delegation_Divulge_Token, Unit> CHOICE_Delegation_Divulge_Token = 
      Choice.create("Delegation_Divulge_Token", 
          value$ -> value$.toValue(), 
          value$ -> Delegation_Divulge_Token.valueDecoder().decode(value$), 
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The Archive argument type comes from a different package than the other choice arguments.
   */
  public static final Choice<Delegation, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = 
      Choice.create("Archive", 
          value$ -> value$.toValue(), 
          value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), 
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Delegation, Delegation_Wrong_Divulge_Token, Unit> CHOICE_Delegation_Wrong_Divulge_Token = 
      Choice.create("Delegation_Wrong_Divulge_Token", 
          value$ -> value$.toValue(), 
          value$ -> Delegation_Wrong_Divulge_Token.valueDecoder().decode(value$), 
          value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * The CHOICE_ fields are declared above this one because static fields initialize in textual
   * order. If COMPANION came first, List.of would receive null entries and throw
   * NullPointerException.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Delegation> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.semantictests.Delegation",
      TEMPLATE_ID,
      ContractId::new,
      v -> Delegation.templateValueDecoder().decode(v),
      Delegation::fromJson,
      Contract::new,
      List.of(
        CHOICE_Delegation_Token_Consume,
        CHOICE_Delegation_Divulge_Token,
        CHOICE_Archive,
        CHOICE_Delegation_Wrong_Divulge_Token));

  /**
   * Parties are held as plain strings and wrapped as Party only when encoded.
   */
  public final String owner;

  public final String delegate;

  public Delegation(String owner, String delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Sends this payload as a CreateCommand under TEMPLATE_ID; ContractId::new wraps the new
    // contract's id string as a Delegation.ContractId.
    return new Update.CreateUpdate<>(
      new CreateCommand(TEMPLATE_ID, this.toValue()),
      x -> x, ContractId::new);
  }

  /**
   * Every createAndExercise method forwards to createAnd(), so its update creates this payload and
   * exercises the choice in one command.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Token_Consume(Delegation_Token_Consume arg) {
    return createAnd().exerciseDelegation_Token_Consume(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Token_Consume(Token.ContractId tokenId) {
    // Wraps the token id in the choice's one-field argument record before forwarding.
    return createAndExerciseDelegation_Token_Consume(new Delegation_Token_Consume(tokenId));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Divulge_Token(Delegation_Divulge_Token arg) {
    return createAnd().exerciseDelegation_Divulge_Token(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Divulge_Token(Token.ContractId tokenId) {
    return createAndExerciseDelegation_Divulge_Token(new Delegation_Divulge_Token(tokenId));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive is built with no arguments, so the caller supplies nothing.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Wrong_Divulge_Token(Delegation_Wrong_Divulge_Token arg) {
    return createAnd().exerciseDelegation_Wrong_Divulge_Token(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDelegation_Wrong_Divulge_Token(Token.ContractId tokenId) {
    return createAndExerciseDelegation_Wrong_Divulge_Token(new Delegation_Wrong_Divulge_Token(tokenId));
  }

  /**
   * Builds a temporary instance only to produce its create update.
   */
  public static Update<Created<ContractId>> create(String owner, String delegate) {
    return new Delegation(owner, delegate).create();
  }

  @Override
  public CreateAnd createAnd() {
    // The returned CreateAnd keeps this template as its create arguments.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Delegation> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Delegation fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Delegation> valueDecoder() throws IllegalArgumentException {
    // Goes through COMPANION, whose decoder lambda calls templateValueDecoder, so the public
    // decoder and the companion's decoder always match.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Both fields are encoded as Party, not Text, in the order owner then delegate, matching
    // indexes 0 and 1 in templateValueDecoder.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    fields.add(new DamlRecord.Field("delegate", new Party(this.delegate)));
    return new DamlRecord(fields);
  }

  /**
   * Private and reached only through COMPANION, which the public valueDecoder wraps.
   */
  private static ValueDecoder<Delegation> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a record with exactly two fields and reads them by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String delegate = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Delegation(owner, delegate);
    };
  }

  public static JsonLfDecoder<Delegation> jsonDecoder() {
    // Maps the JSON field names to constructor slots 0 and 1, and returns null for any other name.
    return JsonLfDecoders.record(Arrays.asList("owner", "delegate"), name -> {
          switch(name) {
            case "owner": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "delegate": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
            default: return null;
          }
        },
        args -> new Delegation(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Delegation fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, this.owner)),
      JsonLfEncoders.Field.of("delegate", JsonLfEncoders.apply(JsonLfEncoders::party, this.delegate))
    );
  }

  /**
   * The filter comes from COMPANION, so it selects contracts carrying this TEMPLATE_ID.
   */
  public static ContractFilter<Contract> contractFilter() {
    return ContractFilter.of(COMPANION);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (!(object instanceof Delegation))
      return false;
    Delegation other = (Delegation) object;
    // Compares by role, so two Delegations with owner and delegate swapped are unequal.
    return Objects.equals(this.owner, other.owner) && Objects.equals(this.delegate, other.delegate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.owner, this.delegate);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.Delegation(%s, %s)",
        this.owner, this.delegate);
  }

  /**
   * Because it implements Exercises with ExerciseCommand, each exercise method here targets the
   * contract this id names.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Delegation> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Delegation, ?> getCompanion(
        ) {
      return Delegation.COMPANION;
    }

    public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<Delegation> contractId) {
      // Rewraps a generically typed id as this template's ContractId through COMPANION.
      return Delegation.COMPANION.toContractId(contractId);
    }
  }

  /**
   * Holds a decoded contract: its id, payload, optional agreement text, signatories and observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Delegation> {
    public Contract(ContractId id, Delegation data, Optional<String> agreementText, Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Delegation> getCompanion() {
      return Delegation.COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // COMPANION decodes the record with templateValueDecoder and wraps the id string.
      return Delegation.COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Decoding goes through COMPANION, so the event's payload must have the two-party record
      // shape.
      return Delegation.COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Every choice method calls makeExerciseCmd, and the implementing type decides the command kind:
   * an exercise on an existing id or a create-and-exercise.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseDelegation_Token_Consume(
        Delegation_Token_Consume arg) {
      return makeExerciseCmd(CHOICE_Delegation_Token_Consume, arg);
    }

    default Update<Exercised<Unit>> exerciseDelegation_Token_Consume(Token.ContractId tokenId) {
      return exerciseDelegation_Token_Consume(new Delegation_Token_Consume(tokenId));
    }

    default Update<Exercised<Unit>> exerciseDelegation_Divulge_Token(
        Delegation_Divulge_Token arg) {
      return makeExerciseCmd(CHOICE_Delegation_Divulge_Token, arg);
    }

    default Update<Exercised<Unit>> exerciseDelegation_Divulge_Token(Token.ContractId tokenId) {
      return exerciseDelegation_Divulge_Token(new Delegation_Divulge_Token(tokenId));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    default Update<Exercised<Unit>> exerciseDelegation_Wrong_Divulge_Token(
        Delegation_Wrong_Divulge_Token arg) {
      return makeExerciseCmd(CHOICE_Delegation_Wrong_Divulge_Token, arg);
    }

    default Update<Exercised<Unit>> exerciseDelegation_Wrong_Divulge_Token(Token.ContractId tokenId) {
      return exerciseDelegation_Wrong_Divulge_Token(new Delegation_Wrong_Divulge_Token(tokenId));
    }
  }

  /**
   * The constructor is package-private, so outside code gets instances only from createAnd();
   * exercise calls here produce CreateAndExerciseCommand updates.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Delegation, ?> getCompanion(
        ) {
      return Delegation.COMPANION;
    }
  }
}
