/*
 * Binds a ledger template with a fetching party and a PaintOffer contract id to a Java value type,
 * with conversion to and from ledger records and JSON. Static state, namely TEMPLATE_ID, the two
 * Choice descriptors and COMPANION, is shared by all instances and nested classes, and every
 * getCompanion override hands back COMPANION. Outgoing data flows through toValue or jsonEncoder,
 * incoming data through templateValueDecoder or jsonDecoder. Commands come from create(), from
 * ContractId for an existing contract, or from CreateAnd for a combined create-and-exercise, and
 * the latter two reuse one set of Exercises default methods.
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

public final class FetchPaintOffer extends Template {
  /**
   * Carried by every CreateCommand and by COMPANION, so created events and filters are matched
   * against this package, module and entity triple.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "FetchPaintOffer");

  /**
   * The argument is encoded with toValue, and the choice's result is decoded as a PaintOffer
   * record, giving Exercised<PaintOffer>.
   */
  public static final Choice<FetchPaintOffer, FetchPaintOffer_Fetch, PaintOffer> CHOICE_FetchPaintOffer_Fetch = 
      Choice.create(
          "FetchPaintOffer_Fetch",
          value$ -> value$.toValue(),
          (value$) -> FetchPaintOffer_Fetch.valueDecoder().decode(value$),
          (value$) -> PaintOffer.valueDecoder().decode(value$)
      );

  /**
   * Uses the shared Archive argument record; the result decodes to Unit.
   */
  public static final Choice<FetchPaintOffer, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = 
      Choice.create(
          "Archive",
          value$ -> value$.toValue(),
          (value$) -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
          (value$) -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  /**
   * Declared after both Choice fields on purpose: statics initialise in source order, and a null
   * choice would make List.of throw during class initialisation.
   */
  public static final ContractCompanion.WithoutKey<FetchPaintOffer.Contract, FetchPaintOffer.ContractId, FetchPaintOffer> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.semantictests.FetchPaintOffer",
      TEMPLATE_ID,
      FetchPaintOffer.ContractId::new,
      (v) -> FetchPaintOffer.templateValueDecoder().decode(v),
      FetchPaintOffer::fromJson,
      FetchPaintOffer.Contract::new,
      List.of(
          FetchPaintOffer.CHOICE_FetchPaintOffer_Fetch,
          FetchPaintOffer.CHOICE_Archive
      )
      
  );

  public final String fetcher;
  /**
   * Typed id of a PaintOffer contract; encoding calls methods on it, so a null value fails there.
   */
  public final PaintOffer.ContractId offerCid;
  

  public FetchPaintOffer(String fetcher, PaintOffer.ContractId offerCid) {
    this.fetcher = fetcher;
    this.offerCid = offerCid;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // x -> x returns the create result unchanged, and the id string from the ledger is wrapped by
    // FetchPaintOffer.ContractId::new.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        FetchPaintOffer.ContractId::new
    );
  }

  
  /**
   * Routed through CreateAnd, so creation and the choice go out as a single command.
   */
  @Deprecated

  public Update<Exercised<PaintOffer>> createAndExerciseFetchPaintOffer_Fetch(FetchPaintOffer_Fetch arg) {
    return createAnd().exerciseFetchPaintOffer_Fetch(arg);
  }

  @Deprecated

  public Update<Exercised<PaintOffer>> createAndExerciseFetchPaintOffer_Fetch() {
    // FetchPaintOffer_Fetch takes no fields, so a new instance serves as the default argument.
    return createAndExerciseFetchPaintOffer_Fetch(new FetchPaintOffer_Fetch());
  }

  @Deprecated

  public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return createAnd().exerciseArchive(arg);
  }

  @Deprecated

  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Builds an instance and immediately calls create() on it.
   */
  public static Update<Created<FetchPaintOffer.ContractId>> create(String fetcher,
      PaintOffer.ContractId offerCid) {
    return new FetchPaintOffer(fetcher, offerCid).create();
  }

  @Override
  public FetchPaintOffer.CreateAnd createAnd() {
    return new FetchPaintOffer.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<FetchPaintOffer.Contract, FetchPaintOffer.ContractId, FetchPaintOffer> getCompanion(
      ) {
    return COMPANION;
  }

  @Deprecated
  public static FetchPaintOffer fromValue(Value value$) throws IllegalArgumentException {
    return FetchPaintOffer.valueDecoder().decode(value$);
  }

  public static ValueDecoder<FetchPaintOffer> valueDecoder() throws IllegalArgumentException {
    // COMPANION applies templateValueDecoder to the record.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Field order fetcher, offerCid is relied on by templateValueDecoder, which reads positions 0
    // and 1.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("fetcher", new Party(this.fetcher)));
    fields.add(new DamlRecord.Field("offerCid", this.offerCid.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<FetchPaintOffer> templateValueDecoder() throws IllegalArgumentException {
    return (value$) -> {
      // Demands exactly two fields and ignores their labels, so the decoding depends only on
      // position.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String fetcher;
      fetcher =
          PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      PaintOffer.ContractId offerCid;
      // A value that is not a contract id leaves asContractId empty, which is turned into an
      // IllegalArgumentException.
      offerCid =
          new PaintOffer.ContractId(fields.get(1).getValue().asContractId().orElseThrow(
              () -> new IllegalArgumentException("Expected offerCid to be of type com.galnenex.ledger.javaapi.data.ContractId")
          ).getValue());
      return new FetchPaintOffer(fetcher, offerCid);
    };
  }

  public static JsonLfDecoder<FetchPaintOffer> jsonDecoder() {
    // JSON field names are mapped to argument slots, fetcher to 0 and offerCid to 1, and the last
    // lambda casts those slots into the constructor.
    return JsonLfDecoders.record(Arrays.asList("fetcher", "offerCid"),
        name -> switch(name) {
          case "fetcher" -> JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          case "offerCid" -> JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.contractId(PaintOffer.ContractId::new));
          // Names other than the two expected fields get no argument slot.
          default -> null;
        },
        javaArgs -> new FetchPaintOffer(
            JsonLfDecoders.cast(javaArgs[0]),
            JsonLfDecoders.cast(javaArgs[1])));
  }

  public static FetchPaintOffer fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() { 
    // Writes the two field names jsonDecoder reads, so encoding and decoding round-trip through
    // fromJson.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("fetcher", JsonLfEncoders.apply(JsonLfEncoders::party, this.fetcher)),
        JsonLfEncoders.Field.of("offerCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.offerCid)));
  }

  public static ContractFilter<FetchPaintOffer.Contract> contractFilter() {
    // Uses COMPANION, so matching events decode into FetchPaintOffer.Contract.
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

    if (!(object instanceof FetchPaintOffer)) {
      return false;
    }
    FetchPaintOffer other = (FetchPaintOffer) object;
    // Compares both fields by value; Objects.equals makes two nulls equal.
    return Objects.equals(this.fetcher, other.fetcher) && Objects.equals(this.offerCid, other.offerCid);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields compared in equals, so equal instances hash alike.
    return Objects.hash(this.fetcher, this.offerCid);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.FetchPaintOffer(%s, %s)", this.fetcher, this.offerCid);
  }

  /**
   * As an Exercises<ExerciseCommand>, this id builds choice commands against an existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchPaintOffer> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, FetchPaintOffer.ContractId, FetchPaintOffer, ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchPaintOffer> contractId) {
      // Converts a generic id for this template into the typed ContractId through COMPANION.
      return COMPANION.toContractId(contractId);

    }

  }

  /**
   * A decoded active contract: id, template data, optional agreement text, and the signatory and
   * observer sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, FetchPaintOffer> {
    public Contract(FetchPaintOffer.ContractId id, FetchPaintOffer data,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<FetchPaintOffer.Contract, FetchPaintOffer.ContractId, FetchPaintOffer> getCompanion(
        ) {
      return COMPANION;
    }

    public static FetchPaintOffer.Contract fromIdAndRecord(String contractId, DamlRecord record$,
        Optional<String> agreementText, Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static FetchPaintOffer.Contract fromCreatedEvent(CreatedEvent event) {
      // COMPANION decodes the event's create arguments and wraps its contract id.
      return COMPANION.fromCreatedEvent(event);
    }

  }

  /**
   * Defaults build commands through makeExerciseCmd from a Choice descriptor and argument; the
   * implementing class fixes Cmd.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<PaintOffer>> exerciseFetchPaintOffer_Fetch(FetchPaintOffer_Fetch arg) {
      return makeExerciseCmd(CHOICE_FetchPaintOffer_Fetch, arg);
    }

    default Update<Exercised<PaintOffer>> exerciseFetchPaintOffer_Fetch() {
      return exerciseFetchPaintOffer_Fetch(new FetchPaintOffer_Fetch());
    }

    default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

  }

  /**
   * Obtainable only through createAnd(), since the constructor is package-private; its Exercises
   * methods yield CreateAndExerciseCommand.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, FetchPaintOffer.ContractId, FetchPaintOffer, ?> getCompanion(
        ) {
      return COMPANION;
    }

  }
}
