/*
 * Describes a ledger contract between two parties, receiver and giver, and converts it between
 * Java objects, ledger Value records and JSON. COMPANION gathers the template identifier, the
 * decoders and the constructors for ContractId and Contract, and the nested types and static
 * helpers reach this shared metadata through it. Creation goes through create(), which sends this
 * object's toValue() record. The Archive choice is exercised through the Exercises interface.
 * ContractId implements it to act on an existing contract, and CreateAnd implements it to create
 * and exercise in one command. Decoding from a Value or from JSON rebuilds an immutable PayOut
 * from the two party strings.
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

public final class PayOut extends Template {
  /**
   * Names the template by package id, module Test and entity PayOut; CreateCommand and COMPANION
   * use it to tie this class to ledger contracts.
   */
  public static final Identifier TEMPLATE_ID =
      new Identifier(
          "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "PayOut");

  /**
   * Describes the Archive choice with three functions: the argument is encoded by its own toValue,
   * it is decoded with the Archive record decoder, and the choice result is decoded as Unit.
   */
  public static final Choice<PayOut, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit>
      CHOICE_Archive =
          Choice.create(
              "Archive",
              value$ -> value$.toValue(),
              value$ ->
                  com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$),
              value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Must stay declared after CHOICE_Archive. Static fields are initialised in textual order, and
   * List.of rejects a null element, so reading the choice before it is set would make class
   * initialisation fail.
   */
  public static final ContractCompanion.WithoutKey<
          Contract, ContractId, PayOut>
      COMPANION =
          new ContractCompanion.WithoutKey<>(
              "com.galnenex.ledger.test.java.model.test.PayOut",
              TEMPLATE_ID,
              ContractId::new,
              v -> PayOut.templateValueDecoder().decode(v),
              PayOut::fromJson,
              Contract::new,
              List.of(
                  PayOut.CHOICE_Archive
                  ));

  /**
   * Party identifier kept as a plain string; it is wrapped as a Party only when encoding.
   */
  public final String receiver;

  public final String giver;

  public PayOut(String receiver, String giver) {
    this.receiver = receiver;
    this.giver = giver;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // Sends the full record from toValue as the create arguments. The identity function passes the
    // result through unchanged, and ContractId::new gives the new contract's id its typed form.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
  }

  /** @deprecated use {@code createAnd().exerciseArchive(arg)} instead. */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /** @deprecated use {@code createAnd().exerciseArchive()} instead. */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    // Passes a fresh Archive with no fields, the same default that exerciseArchive() supplies.
    return this.createAndExerciseArchive(
        new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
  }

  public static Update<Created<ContractId>> create(String receiver, String giver) {
    // Builds a PayOut from the two parties and returns its create update; nothing is sent by this
    // call itself.
    return new PayOut(receiver, giver).create();
  }

  @Override
  public CreateAnd createAnd() {
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<Contract, ContractId, PayOut>
      getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static PayOut fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<PayOut> valueDecoder()
      throws IllegalArgumentException {
    // Decodes through COMPANION, which applies templateValueDecoder, so the positional field rules
    // there hold here too.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order matters: templateValueDecoder reads receiver at index 0 and giver at index 1, so
    // reordering these adds would swap the parties on a round trip.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("receiver", new Party(this.receiver)));
    fields.add(new DamlRecord.Field("giver", new Party(this.giver)));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<PayOut> templateValueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a two-field record before the reads below, which take each field
      // by position, not by label.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String receiver = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String giver = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      return new PayOut(receiver, giver);
    };
  }

  public static JsonLfDecoder<PayOut> jsonDecoder() {
    // Combines the list of known field names, a lookup from each name to its argument slot and
    // party decoder, and a constructor over the filled slots. With these, receiver lands in
    // args[0] and giver in args[1].
    return JsonLfDecoders.record(
        Arrays.asList("receiver", "giver"),
        name -> {
          switch (name) {
            case "receiver":
              {
                return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              }
            case "giver":
              {
                return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
              }
            default:
              {
                // Any other field name yields null; what then happens to that field is left to
                // JsonLfDecoders.record.
                return null;
              }
          }
        },
        args -> new PayOut(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static PayOut fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    // Parses the whole string with a fresh reader; decoding failures surface as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the same field names the JSON decoder looks up, so fromJson accepts this encoder's
    // output.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("receiver", JsonLfEncoders.apply(JsonLfEncoders::party, this.receiver)),
        JsonLfEncoders.Field.of("giver", JsonLfEncoders.apply(JsonLfEncoders::party, this.giver)));
  }

  public static ContractFilter<Contract> contractFilter() {
    // Builds the filter from COMPANION, which ties it to this template's identifier and to
    // decoding into Contract.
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
    // Because PayOut is final, this test admits only PayOut itself and never a subclass.
    if (!(object instanceof PayOut)) {
      return false;
    }
    PayOut other = (PayOut) object;
    // Objects.equals tolerates null parties; hashCode hashes the same two fields, so equal objects
    // hash alike.
    return Objects.equals(this.receiver, other.receiver)
        && Objects.equals(this.giver, other.giver);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.receiver, this.giver);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.model.test.PayOut(%s, %s)", this.receiver, this.giver);
  }

  /**
   * Typed id of an existing PayOut contract. Through Exercises<ExerciseCommand>, its
   * exerciseArchive methods produce commands that act on that contract.
   */
  public static final class ContractId
      extends com.galnenex.ledger.javaapi.data.codegen.ContractId<PayOut>
      implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            PayOut,
            ?>
        getCompanion() {
      return COMPANION;
    }

    /**
     * @param contractId the contract id to be converted.
     * @return a typed contract id.
     */
    public static ContractId fromContractId(
        com.galnenex.ledger.javaapi.data.codegen.ContractId<PayOut> contractId) {
      // Converts an untyped ContractId<PayOut> into this class through COMPANION.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * A contract as read from the ledger: its typed id, the PayOut payload, optional agreement text,
   * and the signatory and observer party sets.
   */
  public static class Contract
      extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, PayOut> {
    public Contract(
        ContractId id,
        PayOut data,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<Contract, ContractId, PayOut>
        getCompanion() {
      return COMPANION;
    }

    public static Contract fromIdAndRecord(
        String contractId,
        DamlRecord record$,
        Optional<String> agreementText,
        Set<String> signatories,
        Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static Contract fromCreatedEvent(CreatedEvent event) {
      // Delegates to COMPANION, whose record decoder is templateValueDecoder.
      return COMPANION.fromCreatedEvent(event);
    }
  }

  /**
   * Choice methods shared by ContractId and CreateAnd. The Cmd type of the implementor decides
   * whether makeExerciseCmd yields a plain exercise or a create-and-exercise command.
   */
  public interface Exercises<Cmd>
      extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
      return makeExerciseCmd(PayOut.CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Supplies an empty Archive, so both overloads produce the same command.
      return this.exerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }
  }

  /**
   * Holds a PayOut's create arguments so the Exercises methods can join creation and the choice
   * into one CreateAndExerciseCommand. Its constructor is package-private, and createAnd() passes
   * the current PayOut in.
   */
  public static final class CreateAnd
      extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
      implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<
            ? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>,
            ContractId,
            PayOut,
            ?>
        getCompanion() {
      return COMPANION;
    }
  }
}
