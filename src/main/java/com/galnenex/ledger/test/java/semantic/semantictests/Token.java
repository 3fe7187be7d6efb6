/*
 * Defines the Token template, whose payload is a single owner party, and provides what is needed
 * to create it on the ledger, archive it and decode it back. Its only choice is Archive. The
 * static COMPANION bundles the template id, the id constructor, the value and JSON decoders, the
 * Contract wrapper and the choice list, and the nested ContractId, CreateAnd and Contract types all
 * return it. Archive is exercised either on an existing contract through ContractId or together
 * with creation through CreateAnd; both go through Exercises.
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

public final class Token extends Template {
  /**
   * Package id, module SemanticTests and entity Token together address the template; create commands
   * and COMPANION both use this one identifier.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956",
          "SemanticTests",
          "Token");

  /**
   * The Archive choice takes the Archive record and returns Unit, decoded with fromUnit.
   */
  public static final Choice<
          Token,
          com.galnenex.ledger.test.java.semantic.da.internal.template.Archive,
          Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder()
                      .decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  // Declared after the choice so that its value is set when the list is built.
  public static final ContractCompanion.WithoutKey<Token.Contract, Token.ContractId, Token> COMPANION =
      new ContractCompanion.WithoutKey<>(
          "com.galnenex.ledger.test.java.semantic.semantictests.Token",
          TEMPLATE_ID,
          Token.ContractId::new,
          v -> Token.templateValueDecoder().decode(v),
          Token::fromJson,
          Token.Contract::new,
          List.of(Token.CHOICE_Archive));

  /**
   * The party is kept as a plain String. toValue wraps it in Party, and both decoders unwrap it
   * back to a String.
   */
  public final String owner;

  public Token(String owner) {
    this.owner = owner;
  }

  @Override
  public Update<Created<Token.ContractId>> create() {
    // Sends this record's Value in a CreateCommand; the identity mapping and ContractId::new turn
    // the ledger's created id into a typed Token.ContractId.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, Token.ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive(...)}.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive has no fields, so a fresh instance is the whole argument.
    return createAndExerciseArchive(
        new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shortcut that builds the payload and calls the instance create.
   */
  public static Update<Created<Token.ContractId>> create(String owner) {
    return new Token(owner).create();
  }

  @Override
  public CreateAnd createAnd() {
    // CreateAnd keeps this template as its create arguments, so each exercise on it becomes one
    // command that creates and exercises together.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Token.Contract, Token.ContractId, Token> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Token fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Token> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which was built with templateValueDecoder, so both paths
    // apply the same field checks.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The single field owner goes at position 0, which is where templateValueDecoder reads it back.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(1);
    fields.add(new DamlRecord.Field("owner", new Party(this.owner)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Token> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // The record shape is checked and then the field is read by index, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String owner = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Token(owner);
    };
  }

  public static JsonLfDecoder<Token> jsonDecoder() {
    // The slot number in the switch must line up with the args index below: owner is 0.
    return JsonLfDecoders.record(
        Arrays.asList("owner"),
        name -> {
          switch (name) {
            case "owner":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            default:
              return null;
          }
        },
        args -> new Token(JsonLfDecoders.<String>cast(args[0])));
  }

  public static Token fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("owner", JsonLfEncoders.apply(JsonLfEncoders::party, owner)));
  }

  public static ContractFilter<Token.Contract> contractFilter() {
    // Built from COMPANION, so the filter carries this template's id and its decoders.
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
    if (!(object instanceof Token)) {
      return false;
    }
    Token other = (Token) object;
    // Objects.equals treats two null owners as equal.
    return Objects.equals(this.owner, other.owner);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.owner);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.Token(%s)", this.owner);
  }

  /**
   * The default methods build commands with makeExerciseCmd, and the implementing class picks Cmd:
   * ExerciseCommand for ContractId and CreateAndExerciseCommand for CreateAnd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Token>
      implements Exercises<ExerciseCommand> {
    /**
     * Only wraps the raw id string; the string's format is not checked here.
     */
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Token.ContractId, ?>,
            Token.ContractId,
            Token,
            ?>
        getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Token> contractId) {
      // Turns a generic id typed to Token into this nested class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  public static final class CreateAnd
      extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private constructor, so callers reach it only through createAnd.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Token.ContractId, ?>,
            Token.ContractId,
            Token,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the Token payload, optional agreement text,
   * and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<Token.ContractId, Token> {
    public Contract(
        Token.ContractId id,
        Token data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Token.Contract, Token.ContractId, Token> getCompanion() {
      return COMPANION;
    }

    public static Token.Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Token.Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
