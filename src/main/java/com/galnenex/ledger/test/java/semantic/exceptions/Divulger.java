/*
 * Describes a contract template holding two parties, sig and obs, together with the commands that
 * create it and exercise its Divulge and Archive choices. COMPANION ties the template id, both
 * choices and the decoders together, and every nested type and decoder reaches them through it.
 * The Exercises interface holds the choice methods once: ContractId implements it to exercise an
 * existing contract, while CreateAnd implements it so the same calls build a single
 * create-and-exercise command. Field order sig then obs is shared by toValue, templateValueDecoder
 * and the JSON codec.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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
import com.galnenex.ledger.test.java.semantic.da.internal.template.Archive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class Divulger extends Template {
  /**
   * Every command built here names the template through this identifier.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "Exceptions", "Divulger");

  /**
   * Binds the choice name to its argument encoder, its argument decoder and a decoder for the Unit
   * result.
   */
  public static final Choice<Divulger, Divulge, Unit> CHOICE_Divulge = Choice.create("Divulge", value$ -> value$.toValue(), value$ -> Divulge.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  public static final Choice<Divulger, Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * TEMPLATE_ID and both choices must stay above this line: it names them, and javac rejects a
   * forward reference to a static field declared later. Contracts and
   * ids are built through ContractId::new and Contract::new, and records are decoded by
   * templateValueDecoder.
   */
  public static final ContractCompanion.WithoutKey<Contract, ContractId, Divulger> COMPANION = new ContractCompanion.WithoutKey<>("com.galnenex.ledger.test.java.semantic.exceptions.Divulger", TEMPLATE_ID, ContractId::new, v -> Divulger.templateValueDecoder().decode(v), Divulger::fromJson, Contract::new, List.of(CHOICE_Divulge, CHOICE_Archive));

  public final String sig;

  public final String obs;

  public Divulger(String sig, String obs) {
    this.sig = sig;
    this.obs = obs;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Encodes this instance as the create argument; the identity function passes the raw result
    // through, and ContractId::new wraps the created id in the typed form.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulge(Divulge arg) {
    // Wraps the create-and-exercise path that CreateAnd provides, so it yields a single command
    // instead of a create followed by an exercise.
    return this.createAnd().exerciseDivulge(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseDivulge(
      com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey.ContractId cid) {
    // Builds the choice argument from the given WithSimpleKey contract id before delegating.
    return this.createAndExerciseDivulge(new Divulge(cid));
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive carries no data, so a fresh instance is always enough here.
    return this.createAndExerciseArchive(new Archive());
  }

  public static Update<Created<ContractId>> create(String sig, String obs) {
    return new Divulger(sig, obs).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, Divulger> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static Divulger fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Divulger> valueDecoder() throws IllegalArgumentException {
    // Goes through COMPANION, which in turn uses templateValueDecoder, so public decoding and
    // contract decoding share the same field rules.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder and the JSON decoder read sig at index 0 and obs
    // at index 1.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("sig", new Party(this.sig)));
    fields.add(new DamlRecord.Field("obs", new Party(this.obs)));
    return new DamlRecord(fields);
  }

  /**
   * Both fields are taken by position, not by label, and each must decode as a party.
   */
  private static ValueDecoder<Divulger> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String sig = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String obs = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Divulger(sig, obs);
    };
  }

  public static JsonLfDecoder<Divulger> jsonDecoder() {
    // Maps each JSON field name to its slot, so the two fields may appear in either order in the
    // input; the final lambda reads args[0] as sig and args[1] as obs. Any other name maps to
    // null.
    return JsonLfDecoders.record(Arrays.asList("sig", "obs"), name -> {
      switch(name) {
        case "sig":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        case "obs":
          return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        default:
          return null;
      }
    }, args -> new Divulger(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Divulger fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("sig", JsonLfEncoders.apply(JsonLfEncoders::party, this.sig)), JsonLfEncoders.Field.of("obs", JsonLfEncoders.apply(JsonLfEncoders::party, this.obs)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // The filter is built from COMPANION, which carries the template id and the decoders, so
    // matches come back as Contract instances.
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
    if (!(object instanceof Divulger)) {
      return false;
    }
    Divulger other = (Divulger) object;
    // Both parties must match; hashCode hashes the same pair in the same order, which keeps it
    // consistent with equals.
    return Objects.equals(this.sig, other.sig) && Objects.equals(this.obs, other.obs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.sig, this.obs);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.Divulger(%s, %s)", this.sig, this.obs);
  }

  /**
   * Implements Exercises with ExerciseCommand, so the inherited choice methods exercise the
   * contract this id names.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulger> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulger, ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<Divulger> contractId) {
      // Converts an untyped contract id into this typed form through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed id with the decoded Divulger data and the agreement text, signatories and
   * observers that came with it.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, Divulger> {
    public Contract(ContractId id, Divulger data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, Divulger> getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      // Decodes the record through COMPANION and pairs it with the given id and metadata.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Each default method turns a choice argument into an Update through makeExerciseCmd; the
   * command type Cmd depends on whether an id or a CreateAnd implements it.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseDivulge(Divulge arg) {
      return makeExerciseCmd(CHOICE_Divulge, arg);
    }

    default Update<Exercised<Unit>> exerciseDivulge(
        com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey.ContractId cid) {
      return this.exerciseDivulge(new Divulge(cid));
    }

    default Update<Exercised<Unit>> exerciseArchive(Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    /**
     * Overrides the inherited no-argument archive so it routes through this template's own
     * CHOICE_Archive.
     */
    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return this.exerciseArchive(new Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so outside this package a CreateAnd can only be obtained through
     * createAnd(), which passes the template to exercise right after creating it.
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, Divulger, ?> getCompanion() {
      return COMPANION;
    }
  }
}
