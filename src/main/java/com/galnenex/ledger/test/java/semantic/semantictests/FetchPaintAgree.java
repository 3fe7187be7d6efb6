/*
 * Maps a two-field ledger template, a fetching party plus a contract id of the PaintAgree
 * template, to Java and back, both as ledger values and as JSON. The static TEMPLATE_ID, the two
 * Choice descriptors and COMPANION are shared by every instance and nested class; each
 * getCompanion override returns COMPANION. Data goes out through toValue or jsonEncoder and comes
 * back through templateValueDecoder or jsonDecoder. Commands are built by create(), by ContractId
 * (exercise on an existing contract) or by CreateAnd (create and exercise in one command), and the
 * last two share the Exercises default methods.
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

public final class FetchPaintAgree extends Template {
  /**
   * Sent in every CreateCommand and passed to COMPANION, so created events and filters are matched
   * against this exact package, module and entity triple.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "FetchPaintAgree");

  /**
   * Exercising this choice sends the encoded FetchPaintAgree_Fetch argument and decodes the choice
   * result as a PaintAgree record, so the Update yields Exercised<PaintAgree>.
   */
  public static final Choice<FetchPaintAgree, FetchPaintAgree_Fetch, PaintAgree> CHOICE_FetchPaintAgree_Fetch = 
      Choice.create(
          "FetchPaintAgree_Fetch",
          value$ -> value$.toValue(),
          (value$) -> FetchPaintAgree_Fetch.valueDecoder().decode(value$),
          (value$) -> PaintAgree.valueDecoder().decode(value$)
      );

  /**
   * Archive takes the shared Archive argument record and its result decodes to Unit.
   */
  public static final Choice<FetchPaintAgree, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = 
      Choice.create(
          "Archive",
          value$ -> value$.toValue(),
          (value$) -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
          (value$) -> PrimitiveValueDecoders.fromUnit.decode(value$)
      );

  /**
   * Must stay below both Choice fields: static fields initialise in source order, so moving it up
   * would hand nulls to List.of, which throws and fails class initialisation.
   */
  public static final ContractCompanion.WithoutKey<FetchPaintAgree.Contract, FetchPaintAgree.ContractId, FetchPaintAgree> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.semantictests.FetchPaintAgree",
      TEMPLATE_ID,
      FetchPaintAgree.ContractId::new,
      (v) -> FetchPaintAgree.templateValueDecoder().decode(v),
      FetchPaintAgree::fromJson,
      FetchPaintAgree.Contract::new,
      List.of(
          FetchPaintAgree.CHOICE_FetchPaintAgree_Fetch,
          FetchPaintAgree.CHOICE_Archive
      )
      
  );

  public final String fetcher;
  /**
   * A typed id of a PaintAgree contract; toValue and jsonEncoder call methods on it, so a null
   * here fails encoding.
   */
  public final PaintAgree.ContractId agreeCid;
  

  public FetchPaintAgree(String fetcher, PaintAgree.ContractId agreeCid) {
    this.fetcher = fetcher;
    this.agreeCid = agreeCid;
  }

  @Override
  public Update<Created<ContractId>> create() {
    // The identity mapping keeps the raw create result, and ContractId::new wraps the returned id
    // string into this template's typed id.
    return new Update.CreateUpdate<>(
        new CreateCommand(TEMPLATE_ID, this.toValue()),
        x -> x,
        FetchPaintAgree.ContractId::new
    );
  }

  
  /**
   * Delegates to CreateAnd, so the template is created and the choice exercised in one command.
   */
  @Deprecated

  public Update<Exercised<PaintAgree>> createAndExerciseFetchPaintAgree_Fetch(FetchPaintAgree_Fetch arg) {
    return createAnd().exerciseFetchPaintAgree_Fetch(arg);
  }

  @Deprecated

  public Update<Exercised<PaintAgree>> createAndExerciseFetchPaintAgree_Fetch() {
    // The choice argument has no fields, so a fresh instance is enough for the no-argument form.
    return createAndExerciseFetchPaintAgree_Fetch(new FetchPaintAgree_Fetch());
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
   * Shortcut for building an instance and calling create() on it.
   */
  public static Update<Created<FetchPaintAgree.ContractId>> create(String fetcher, PaintAgree.ContractId agreeCid) {
    return new FetchPaintAgree(fetcher, agreeCid).create();
  }

  @Override
  public FetchPaintAgree.CreateAnd createAnd() {
    return new FetchPaintAgree.CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<FetchPaintAgree.Contract, FetchPaintAgree.ContractId, FetchPaintAgree> getCompanion() {
    return COMPANION;
  }

  @Deprecated
  public static FetchPaintAgree fromValue(Value value$) throws IllegalArgumentException {
    return FetchPaintAgree.valueDecoder().decode(value$);
  }

  public static ValueDecoder<FetchPaintAgree> valueDecoder() throws IllegalArgumentException {
    // Goes through COMPANION, which runs templateValueDecoder on the record.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // The order must stay fetcher then agreeCid: templateValueDecoder reads fields by position 0
    // and 1, not by name.
    ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new DamlRecord.Field("fetcher", new Party(this.fetcher)));
    fields.add(new DamlRecord.Field("agreeCid", this.agreeCid.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<FetchPaintAgree> templateValueDecoder() throws IllegalArgumentException {
    return (value$) -> {
      // Requires exactly two record fields; field labels are not checked, so a record with swapped
      // fields would be decoded by position.
      List<DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String fetcher;
      fetcher =
          PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      PaintAgree.ContractId agreeCid;
      // asContractId is empty for any non-contract-id value, and that case becomes an
      // IllegalArgumentException instead of a null id.
      agreeCid =
          new PaintAgree.ContractId(fields.get(1).getValue().asContractId().orElseThrow(
              () -> new IllegalArgumentException("Expected agreeCid to be of type com.galnenex.ledger.javaapi.data.ContractId")
          ).getValue());
      return new FetchPaintAgree(fetcher, agreeCid);
    };
  }



  public static JsonLfDecoder<FetchPaintAgree> jsonDecoder() {
    // Each JSON field name is bound to a constructor argument slot, fetcher to 0 and agreeCid to
    // 1; the final lambda builds the instance from those slots.
    return JsonLfDecoders.record(Arrays.asList("fetcher", "agreeCid"),
        name -> switch(name) {
          case "fetcher" -> JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
          case "agreeCid" -> JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.contractId(PaintAgree.ContractId::new));
          // A field name outside the two listed gets no argument slot.
          default -> null;
        },
        javaArgs -> new FetchPaintAgree(
            JsonLfDecoders.cast(javaArgs[0]),
            JsonLfDecoders.cast(javaArgs[1])));
  }

  public static FetchPaintAgree fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() { 
    // Emits the same two field names that jsonDecoder expects, so the output can be decoded again
    // by fromJson.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("fetcher", JsonLfEncoders.apply(JsonLfEncoders::party, this.fetcher)),
        JsonLfEncoders.Field.of("agreeCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.agreeCid)));
  }

  public static ContractFilter<FetchPaintAgree.Contract> contractFilter() {
    // Built from COMPANION, so matching events are decoded into FetchPaintAgree.Contract.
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

    if (!(object instanceof FetchPaintAgree)) {
      return false;
    }
    FetchPaintAgree other = (FetchPaintAgree) object;
    // Value equality over both fields; Objects.equals treats two null fields as equal.
    return Objects.equals(this.fetcher, other.fetcher) && Objects.equals(this.agreeCid, other.agreeCid);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping equal instances in the same hash
    // bucket.
    return Objects.hash(this.fetcher, this.agreeCid);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.FetchPaintAgree(%s, %s)", this.fetcher, this.agreeCid);
  }

  /**
   * Implementing Exercises with ExerciseCommand makes each exercise method target this already
   * existing contract.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchPaintAgree> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, FetchPaintAgree.ContractId, FetchPaintAgree, ?> getCompanion() {
      return COMPANION;
    }

    public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<FetchPaintAgree> contractId) {
      // Lets COMPANION turn a generic id of this template into the typed form.
      return COMPANION.toContractId(contractId);

    }

  }

  /**
   * Holds a decoded active contract: its id, the template data, optional agreement text and the
   * signatory and observer party sets.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, FetchPaintAgree> {
    public Contract(FetchPaintAgree.ContractId id, FetchPaintAgree data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<FetchPaintAgree.Contract, FetchPaintAgree.ContractId, FetchPaintAgree> getCompanion() {
      return COMPANION;
    }

    public static FetchPaintAgree.Contract fromIdAndRecord(String contractId, DamlRecord record$, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static FetchPaintAgree.Contract fromCreatedEvent(CreatedEvent event) {
      // COMPANION decodes the event's arguments with templateValueDecoder and wraps its id with
      // ContractId::new.
      return COMPANION.fromCreatedEvent(event);
    }

  }

  /**
   * Each default method passes a Choice descriptor and its argument to makeExerciseCmd; the
   * command type Cmd comes from the implementing class.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<PaintAgree>> exerciseFetchPaintAgree_Fetch(FetchPaintAgree_Fetch arg) {
      return makeExerciseCmd(CHOICE_FetchPaintAgree_Fetch, arg);
    }

    default Update<Exercised<PaintAgree>> exerciseFetchPaintAgree_Fetch() {
      return exerciseFetchPaintAgree_Fetch(new FetchPaintAgree_Fetch());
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
   * The constructor is package-private, so instances come from createAnd(); the same Exercises
   * methods here produce CreateAndExerciseCommand.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, FetchPaintAgree.ContractId, FetchPaintAgree, ?> getCompanion(
        ) {
      return COMPANION;
    }

  }
}
