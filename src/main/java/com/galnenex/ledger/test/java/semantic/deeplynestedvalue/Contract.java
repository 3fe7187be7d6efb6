/*
 * Models a ledger template whose record holds a party and a Nat, and builds the commands that
 * create it and exercise its only choice, Archive. The shared COMPANION ties together the template
 * id, the ledger-value and JSON decoders, the id and contract constructors and the choice list;
 * every nested type returns it from getCompanion. The nested contract class is named Contract$
 * because a class cannot hold a member with its own name. Conversion of the nat field is handed to
 * Nat's own decoders and encoders.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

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

/**
 * Module: DeeplyNestedValue
 * <br/>
 * Type: Contract
 */
public final class Contract extends Template {
  /**
   * Identifier made of package id, module name and template name; create commands and COMPANION
   * both use it to address this template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "DeeplyNestedValue", "Contract");

  /**
   * Module: DeeplyNestedValue
   * <br/>
   * Choice: Archive
   */
  public static final Choice<Contract, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Constructor arguments in order: class name, template id, id constructor, record decoder, JSON
   * parser, contract constructor and the choices (only Archive). WithoutKey because this template
   * declares no contract key; it must stay declared after CHOICE_Archive.
   */
  public static final ContractCompanion.WithoutKey<Contract$, ContractId, Contract> COMPANION = new ContractCompanion.WithoutKey<>("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract", TEMPLATE_ID, ContractId::new, v -> templateValueDecoder().decode(v), Contract::fromJson, Contract$::new, List.of(
      CHOICE_Archive));

  public final String party;

  public final Nat nat;

  /**
   * Stores both fields as given, with no validation; toValue and jsonEncoder later call into nat,
   * so it must be non-null before encoding.
   */
  public Contract(String party, Nat nat) {
    this.party = party;
    this.nat = nat;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The command carries this record via toValue; the identity mapper keeps the Created result
    // unchanged, and ContractId::new wraps the id string the ledger returns.
    return new Update.CreateUpdate<ContractId, Created<ContractId>>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    // Builds a single command that creates this contract and exercises Archive on it in one step.
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return this.createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String party, Nat nat) {
    return new Contract(party, nat).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Wraps this record so that a following exercise call produces a combined create-and-exercise
    // command.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract$, ContractId, Contract> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Contract fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Contract> valueDecoder() throws
      IllegalArgumentException {
    // Routes through COMPANION, which in turn calls templateValueDecoder, so both paths decode
    // identically.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order is party then nat; templateValueDecoder reads fields by position, so this order
    // must not change independently.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("party", new Party(this.party)));
    fields.add(new DamlRecord.Field("nat", this.nat.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Contract> templateValueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks the value is a record of the expected shape and returns its fields; the decoders
      // below pick them by index 0 and 1, not by name. The nested value is left to Nat.valueDecoder.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String party = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      Nat nat = Nat.valueDecoder().decode(fields$.get(1).getValue());
      return new Contract(party, nat);
    };
  }

  public static JsonLfDecoder<Contract> jsonDecoder() {
    // Maps each JSON field name to its constructor slot: "party" to index 0 and "nat" to index 1;
    // any other name yields null from this lookup.
    return JsonLfDecoders.record(Arrays.asList("party", "nat"), name -> {
      switch (name) {
        case "party": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "nat": return JsonLfDecoders.JavaArg.at(1, Nat.jsonDecoder());
        default: return null;
      }
    }, args -> new Contract(JsonLfDecoders.<String> cast(args[0]), JsonLfDecoders.<Nat> cast(args[1])));
  }

  public static Contract fromJson(String json) throws
      JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes party and nat as JSON fields in the same order as toValue.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("party", JsonLfEncoders.apply(JsonLfEncoders::party, this.party)), JsonLfEncoders.Field.of("nat", JsonLfEncoders.apply(Nat::jsonEncoder, this.nat)));
  }

  public static ContractFilter<Contract$> contractFilter() {
    // Filter limited to this template, built from COMPANION so created events decode into
    // Contract$.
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
    if (!(object instanceof Contract)) {
      return false;
    }
    Contract other = (Contract) object;
    // Compares both fields with Objects.equals; the nat comparison rests on Nat's equals.
    return Objects.equals(this.party, other.party) && Objects.equals(this.nat, other.nat);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.party, this.nat);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract(%s, %s)", this.party, this.nat);
  }

  /**
   * Id of a contract of this template; as an Exercises of ExerciseCommand, exerciseArchive on it
   * yields a plain exercise command targeting this id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Contract> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Contract, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Contract> contractId) {
      // Converts a generically typed id of this template into this class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A fetched contract: its id, decoded record, optional agreement text, and the signatory and
   * observer party sets.
   */
  public static class Contract$ extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Contract> {
    public Contract$(ContractId id, Contract data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract$, ContractId, Contract> getCompanion() {
      return COMPANION;
    }

    public static Contract$ fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract$ fromCreatedEvent(CreatedEvent event) {
      // Decodes the event's record with the decoder held by COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Shared choice methods; each implementer supplies makeExerciseCmd, which decides the command
   * type built for CHOICE_Archive.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Uses a freshly constructed Archive, since the choice argument carries no fields the caller
      // must set.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so instances come only from createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Contract, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }
}
