/*
 * Maps a two-party ledger template, receiver and giver, to and from the ledger's value forms:
 * instances become a DamlRecord for create commands or a JSON object, and records, JSON and
 * created events decode back into instances. The static COMPANION gathers the template identifier,
 * the contract-id and contract constructors, both decoders and the three choices. Every
 * getCompanion override returns it, so the library base classes find all of these in one place.
 * Choice exercises come from the Exercises interface. ContractId implements it to build plain
 * exercise commands, and CreateAnd implements it to build create-and-exercise commands, so the
 * same methods serve both.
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

public final class Agreement extends Template {
  /**
   * Identifies the template by package id, module "Test" and entity "Agreement"; it goes into
   * every create command built here and into COMPANION.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "Agreement");

  /**
   * Party identifiers are kept as plain strings and are wrapped in Party only when toValue encodes
   * them.
   */
  public final String receiver;

  public final String giver;

  /**
   * Stores both parties exactly as given, with no checks on either value.
   */
  public Agreement(String receiver, String giver) {
    this.receiver = receiver;
    this.giver = giver;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The create command carries the record from toValue. The identity function passes the Created
    // result through unchanged, and ContractId::new turns the new contract's id string into a
    // typed Agreement.ContractId.
    return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID,
        this.toValue()), x -> x, ContractId::new);
  }

  /**
   * @deprecated use {@code createAnd().exerciseAcceptTriProposal} instead.
   */
  @Deprecated
  public Update<Exercised<TriAgreement.ContractId>> createAndExerciseAcceptTriProposal(
      AcceptTriProposal arg) {
    return createAnd().exerciseAcceptTriProposal(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseAcceptTriProposal} instead.
   */
  @Deprecated
  public Update<Exercised<TriAgreement.ContractId>> createAndExerciseAcceptTriProposal(
      TriProposal.ContractId cid) {
    // Wraps the proposal id in the choice argument record and then follows the same path as the
    // overload above.
    return createAndExerciseAcceptTriProposal(new AcceptTriProposal(cid));
  }

  /**
   * @deprecated use {@code createAnd().exerciseUnrestrictedAcceptTriProposal} instead.
   */
  @Deprecated
  public Update<Exercised<TriAgreement.ContractId>> createAndExerciseUnrestrictedAcceptTriProposal(
      UnrestrictedAcceptTriProposal arg) {
    return createAnd().exerciseUnrestrictedAcceptTriProposal(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseUnrestrictedAcceptTriProposal} instead.
   */
  @Deprecated
  public Update<Exercised<TriAgreement.ContractId>> createAndExerciseUnrestrictedAcceptTriProposal(
      TriProposal.ContractId cid) {
    return createAndExerciseUnrestrictedAcceptTriProposal(new
        UnrestrictedAcceptTriProposal(cid));
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd().exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Archive takes no fields, so a fresh empty argument record is enough.
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String receiver, String giver) {
    // Shortcut for building an instance and calling create on it in one step.
    return new Agreement(receiver, giver).create();
  }

  @Override
  public Agreement.CreateAnd createAnd() {
    // Holds this instance as the create arguments, so each exercise method on the result yields a
    // single create-and-exercise command.
    return new Agreement.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Agreement.Contract, Agreement.ContractId, Agreement> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder().decode(value)} instead.
   */
  @Deprecated
  public static Agreement fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Agreement> valueDecoder() throws IllegalArgumentException {
    // Delegates to COMPANION, which wraps templateValueDecoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters because templateValueDecoder reads by position. For example,
    // Agreement("p1", "p2") encodes as the record [receiver: Party p1, giver: Party p2], and
    // decoding reads p1 from index 0 and p2 from index 1.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(2);
    fields.add(new DamlRecord.Field("receiver", new Party(this.receiver)));
    fields.add(new DamlRecord.Field("giver", new Party(this.giver)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<Agreement> templateValueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks the shape for two fields before the positional reads below, which take index 0 as
      // receiver and index 1 as giver.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String receiver = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String giver = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new Agreement(receiver, giver);
    };
  }

  public static JsonLfDecoder<Agreement> jsonDecoder() {
    // The lambda maps each JSON key to its constructor slot and party decoder: receiver goes to
    // slot 0 and giver to slot 1. Any other key gets null from this lookup.
    return JsonLfDecoders.record(Arrays.asList("receiver", "giver"), name -> {
      switch (name) {
        case "receiver": {
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        }
        case "giver": {
          return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
        }
      }
      return null;
    }, args -> new Agreement(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static Agreement fromJson(String json) throws JsonLfDecoder.Error {
    // Builds a new decoder and reader on each call; the whole string is read as one Agreement.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes a JSON object with the keys receiver and giver, each encoded as a party, which is the
    // same shape that jsonDecoder reads.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("receiver", JsonLfEncoders.apply(JsonLfEncoders::party, receiver)),
      JsonLfEncoders.Field.of("giver", JsonLfEncoders.apply(JsonLfEncoders::party, giver)));
  }

  public static ContractFilter<Agreement.Contract> contractFilter() {
    // Filter for Agreement contracts, built from COMPANION so it uses the template id and decoders
    // above.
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
    // The class is final, so this test passes only for other Agreement instances.
    if (!(object instanceof Agreement)) {
      return false;
    }
    Agreement other = (Agreement) object;
    // Objects.equals treats two null fields as equal, so instances with null parties can still
    // compare equal.
    return Objects.equals(this.receiver, other.receiver) && Objects.equals(this.giver, other.giver);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the two consistent.
    return Objects.hash(this.receiver, this.giver);
  }

  @Override
  public String toString() {
    // Prints the fully qualified class name, then receiver, then giver.
    return String.format("com.galnenex.ledger.test.java.model.test.Agreement(%s, %s)", this.receiver,
        this.giver);
  }

  /**
   * Typed id of an existing Agreement contract; because it implements Exercises with
   * ExerciseCommand, the exercise methods on it target that contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<Agreement> implements
      Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Agreement.ContractId, ?>, Agreement.ContractId, Agreement, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<Agreement> contractId) {
      // Converts an id typed only by template into this class through the companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Pairs a typed contract id with the decoded payload, optional agreement text and the signatory
   * and observer sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<Agreement.ContractId, Agreement> {
    public Contract(Agreement.ContractId id, Agreement data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Agreement.Contract, Agreement.ContractId, Agreement> getCompanion(
        ) {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // The companion decodes the event's create arguments into an Agreement and wraps them
      // together with the event's id and metadata.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Every exercise method here ends in makeExerciseCmd, which comes from the base Archive
   * exercises interface. The type parameter Cmd decides whether the command exercises an existing
   * contract or creates one and exercises it.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<
      Cmd> {
    default Update<Exercised<TriAgreement.ContractId>> exerciseAcceptTriProposal(
        AcceptTriProposal arg) {
      // The result decoder in CHOICE_AcceptTriProposal turns the returned value into a
      // TriAgreement.ContractId.
      return makeExerciseCmd(CHOICE_AcceptTriProposal, arg);
    }

    default Update<Exercised<TriAgreement.ContractId>> exerciseAcceptTriProposal(
        TriProposal.ContractId cid) {
      return exerciseAcceptTriProposal(new AcceptTriProposal(cid));
    }

    default Update<Exercised<TriAgreement.ContractId>> exerciseUnrestrictedAcceptTriProposal(
        UnrestrictedAcceptTriProposal arg) {
      return makeExerciseCmd(CHOICE_UnrestrictedAcceptTriProposal, arg);
    }

    default Update<Exercised<TriAgreement.ContractId>> exerciseUnrestrictedAcceptTriProposal(
        TriProposal.ContractId cid) {
      return exerciseUnrestrictedAcceptTriProposal(new UnrestrictedAcceptTriProposal(cid));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Overrides the base no-argument archive and routes it through CHOICE_Archive with an empty
      // argument record.
      return exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements
      Agreement.Exercises<CreateAndExerciseCommand> {
    /**
     * Package-private, so callers obtain instances only through createAnd().
     */
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<Agreement.ContractId, ?>, Agreement.ContractId, Agreement, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }

  /**
   * Gives the choice name, the argument encoder, the argument decoder and the result decoder. The
   * result must be a contract id value, or an IllegalArgumentException is thrown; its string is
   * then wrapped as a TriAgreement.ContractId.
   */
  public static final Choice<Agreement, AcceptTriProposal, TriAgreement.ContractId> CHOICE_AcceptTriProposal =
      Choice.create("AcceptTriProposal", value$ -> value$.toValue(), value$ -> AcceptTriProposal.valueDecoder().decode(value$), value$ -> new TriAgreement.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Same shape as CHOICE_AcceptTriProposal; only the choice name and the argument type differ.
   */
  public static final Choice<Agreement, UnrestrictedAcceptTriProposal, TriAgreement.ContractId> CHOICE_UnrestrictedAcceptTriProposal =
      Choice.create("UnrestrictedAcceptTriProposal", value$ -> value$.toValue(), value$ -> UnrestrictedAcceptTriProposal.valueDecoder().decode(value$), value$ -> new TriAgreement.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * Archive returns Unit, so the result decoder only checks that the returned value is unit.
   */
  public static final Choice<Agreement, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay below the CHOICE_ constants: it names them, and javac rejects a forward reference
   * to a static field declared later.
   */
  public static final ContractCompanion.WithoutKey<Agreement.Contract, Agreement.ContractId, Agreement> COMPANION =
      new ContractCompanion.WithoutKey<>("com.galnenex.ledger.test.java.model.test.Agreement", TEMPLATE_ID, ContractId::new, v -> templateValueDecoder().decode(v), Agreement::fromJson, Contract::new, List.of(CHOICE_AcceptTriProposal, CHOICE_UnrestrictedAcceptTriProposal, CHOICE_Archive));
}
