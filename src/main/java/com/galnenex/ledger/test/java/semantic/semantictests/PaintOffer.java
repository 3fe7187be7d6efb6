/*
 * Java binding for a ledger template whose payload is three party identifiers and an Amount. The
 * payload moves to and from the ledger's DamlRecord form through toValue and templateValueDecoder,
 * and to and from JSON through jsonEncoder and jsonDecoder. COMPANION ties together the template
 * id, those decoders, the id constructor and the three choices, and every nested class returns it
 * from getCompanion. Commands are built as Update objects: create() wraps a CreateCommand,
 * ContractId exercises choices on an existing contract, and CreateAnd creates and exercises in one
 * command; both share the default methods of Exercises. Contract pairs a decoded payload with its
 * id and metadata when events are read back.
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

public final class PaintOffer extends Template {
  /**
   * Names the template by package id, module "SemanticTests" and entity "PaintOffer". Create
   * commands and the companion use it to address this template.
   */
  public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "PaintOffer");

  /**
   * The argument is encoded with its own toValue and decoded with PaintOffer_Accept.valueDecoder.
   * The result is decoded as a two-element tuple: the first element becomes an Iou.ContractId and
   * the second a PaintAgree.ContractId. If either element is not a contract id, decoding throws
   * IllegalArgumentException.
   */
  public static final Choice<PaintOffer, PaintOffer_Accept, com.galnenex.ledger.test.java.semantic.da.types.Tuple2<Iou.ContractId, PaintAgree.ContractId>> CHOICE_PaintOffer_Accept =
      Choice.create("PaintOffer_Accept", value -> value.toValue(), value -> PaintOffer_Accept.valueDecoder().decode(value), value$ -> com.galnenex.ledger.test.java.semantic.da.types.Tuple2.valueDecoder(value$0 -> new Iou.ContractId(value$0.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()), value$1 -> new PaintAgree.ContractId(value$1.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue())).decode(value$));

  /**
   * Same argument handling as the accept choice. Here the result is a single contract id, wrapped
   * as PaintCounterOffer.ContractId, and a non-id result throws IllegalArgumentException.
   */
  public static final Choice<PaintOffer, PaintOffer_Counter, PaintCounterOffer.ContractId> CHOICE_PaintOffer_Counter =
      Choice.create("PaintOffer_Counter", value -> value.toValue(), value -> PaintOffer_Counter.valueDecoder().decode(value), value$ -> new PaintCounterOffer.ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

  /**
   * The archive choice's result carries no data and is decoded as Unit.
   */
  public static final Choice<PaintOffer, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive =
      Choice.create("Archive", value -> value.toValue(), value -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * WithoutKey marks a template with no contract key. The choice constants are declared above so
   * they are already initialized when this list is built. Reading a record goes through
   * templateValueDecoder, and reading JSON goes through fromJson.
   */
  public static final ContractCompanion.WithoutKey<PaintOffer.Contract, PaintOffer.ContractId, PaintOffer> COMPANION = new ContractCompanion.WithoutKey<>(
      "com.galnenex.ledger.test.java.semantic.semantictests.PaintOffer",
      TEMPLATE_ID,
      PaintOffer.ContractId::new,
      v -> PaintOffer.templateValueDecoder().decode(v),
      PaintOffer::fromJson,
      PaintOffer.Contract::new,
      List.of(CHOICE_PaintOffer_Accept,
          CHOICE_PaintOffer_Counter,
          CHOICE_Archive)
  );

  /**
   * Party fields are held as plain identifier strings. toValue wraps each one in Party, and both
   * decoders read it back as a party.
   */
  public final String painter;

  public final String houseOwner;

  public final String obligor;

  /**
   * Encoded and decoded through Amount's own value and JSON codecs.
   */
  public final Amount amount;

  /**
   * Stores the arguments as given, with no validation.
   */
  public PaintOffer(String painter, String houseOwner, String obligor, Amount amount) {
    this.painter = painter;
    this.houseOwner = houseOwner;
    this.obligor = obligor;
    this.amount = amount;
  }

  @Override
  public Update<Created<PaintOffer.ContractId>> create() {
    // The identity function hands the Created result back unchanged. The raw id string returned by
    // the ledger is wrapped as a typed PaintOffer.ContractId.
    return new Update.CreateUpdate<PaintOffer.ContractId, Created<PaintOffer.ContractId>>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, x$ -> new PaintOffer.ContractId(x$));
  }

  /**
   * @deprecated use {@code createAnd.exercisePaintOffer_Accept} instead.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.da.types.Tuple2<Iou.ContractId, PaintAgree.ContractId>>> createAndExercisePaintOffer_Accept(
      PaintOffer_Accept arg) {
    // The deprecated createAndExercise methods only forward to createAnd(). The overloads that
    // take an Iou id first wrap it in the matching argument record.
    return this.createAnd().exercisePaintOffer_Accept(arg);
  }

  /**
   * @deprecated use {@code createAnd.exercisePaintOffer_Accept} instead.
   */
  @Deprecated
  public Update<Exercised<com.galnenex.ledger.test.java.semantic.da.types.Tuple2<Iou.ContractId, PaintAgree.ContractId>>> createAndExercisePaintOffer_Accept(
      Iou.ContractId iouCid) {
    return createAndExercisePaintOffer_Accept(new PaintOffer_Accept(iouCid));
  }

  /**
   * @deprecated use {@code createAnd.exercisePaintOffer_Counter} instead.
   */
  @Deprecated
  public Update<Exercised<PaintCounterOffer.ContractId>> createAndExercisePaintOffer_Counter(
      PaintOffer_Counter arg) {
    return this.createAnd().exercisePaintOffer_Counter(arg);
  }

  /**
   * @deprecated use {@code createAnd.exercisePaintOffer_Counter} instead.
   */
  @Deprecated
  public Update<Exercised<PaintCounterOffer.ContractId>> createAndExercisePaintOffer_Counter(
      Iou.ContractId iouCid) {
    return createAndExercisePaintOffer_Counter(new PaintOffer_Counter(iouCid));
  }

  /**
   * @deprecated use {@code createAnd.exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive(
      com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
    return this.createAnd().exerciseArchive(arg);
  }

  /**
   * @deprecated use {@code createAnd.exerciseArchive} instead.
   */
  @Deprecated
  public Update<Exercised<Unit>> createAndExerciseArchive() {
    return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
  }

  /**
   * Shorthand that builds the payload and returns its create update; nothing is sent here.
   */
  public static Update<Created<PaintOffer.ContractId>> create(String painter, String houseOwner,
      String obligor, Amount amount) {
    return new PaintOffer(painter, houseOwner, obligor, amount).create();
  }

  @Override
  public CreateAnd createAnd() {
    // Wraps this payload so that each exercise method builds one create-and-exercise command
    // carrying both the payload and the choice.
    return new CreateAnd(this);
  }

  @Override
  protected ContractCompanion.WithoutKey<PaintOffer.Contract, PaintOffer.ContractId, PaintOffer> getCompanion(
      ) {
    return COMPANION;
  }

  /**
   * @deprecated use {@code valueDecoder} instead
   */
  @Deprecated
  public static PaintOffer fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<PaintOffer> valueDecoder() throws IllegalArgumentException {
    // Decoding goes through COMPANION, which ends in templateValueDecoder.
    return ContractCompanion.valueDecoder(COMPANION);
  }

  @Override
  public DamlRecord toValue() {
    // Fields are written in the order painter, houseOwner, obligor, amount. templateValueDecoder
    // reads them back by position 0 to 3, so reordering here without changing it would swap or
    // mistype fields.
    ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(4);
    fields.add(new DamlRecord.Field("painter", new Party(this.painter)));
    fields.add(new DamlRecord.Field("houseOwner", new Party(this.houseOwner)));
    fields.add(new DamlRecord.Field("obligor", new Party(this.obligor)));
    fields.add(new DamlRecord.Field("amount", this.amount.toValue()));
    return new DamlRecord(fields);
  }

  private static ValueDecoder<PaintOffer> templateValueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // recordCheck confirms the value is a record with four fields and returns its field list.
      // After that, fields are taken by index, not by name.
      List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(4, 0, value$);
      String painter = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      String houseOwner = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
      String obligor = PrimitiveValueDecoders.fromParty.decode(fields$.get(2).getValue());
      // A nested decode failure in Amount propagates out of this decoder.
      Amount amount = Amount.valueDecoder().decode(fields$.get(3).getValue());
      return new PaintOffer(painter, houseOwner, obligor, amount);
    } ;
  }

  public static JsonLfDecoder<PaintOffer> jsonDecoder() {
    // Each listed JSON field name maps to a slot index and a decoder. Once the fields are read,
    // the args array is filled by slot and passed to the constructor in that order: painter 0,
    // houseOwner 1, obligor 2, amount 3.
    return JsonLfDecoders.record(
        Arrays.asList("painter", "houseOwner", "obligor", "amount"),
        name -> {
            switch (name) {
              case "painter": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              case "houseOwner": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
              case "obligor": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.party);
              case "amount": return JsonLfDecoders.JavaArg.at(3, Amount.jsonDecoder());
              // A name outside the four listed gets no decoder.
              default: return null;
            }
        },
        args -> new PaintOffer(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]), JsonLfDecoders.cast(args[2]), JsonLfDecoders.cast(args[3]))
    );
  }

  public static PaintOffer fromJson(String json) throws JsonLfDecoder.Error {
    // Parses the whole string with jsonDecoder. Malformed or mistyped input surfaces as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits the same four field names used by jsonDecoder, so output from this encoder can be read
    // back by fromJson.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("painter", JsonLfEncoders.apply(JsonLfEncoders::party, painter)),
        JsonLfEncoders.Field.of("houseOwner", JsonLfEncoders.apply(JsonLfEncoders::party, houseOwner)),
        JsonLfEncoders.Field.of("obligor", JsonLfEncoders.apply(JsonLfEncoders::party, obligor)),
        JsonLfEncoders.Field.of("amount", JsonLfEncoders.apply(Amount::jsonEncoder, amount)));
  }

  public static ContractFilter<PaintOffer.Contract> contractFilter() {
    // Selects contracts of this template, using COMPANION for the template id and for decoding.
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
    if (!(object instanceof PaintOffer)) {
      return false;
    }
    PaintOffer other = (PaintOffer) object;
    // Compares all four fields with Objects.equals, which handles nulls. hashCode hashes the same
    // four fields, so equal instances hash equally.
    return Objects.equals(this.painter, other.painter) &&
        Objects.equals(this.houseOwner, other.houseOwner) &&
        Objects.equals(this.obligor, other.obligor) &&
        Objects.equals(this.amount, other.amount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.painter, this.houseOwner, this.obligor, this.amount);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.PaintOffer(%s, %s, %s, %s)", painter, houseOwner, obligor, amount);
  }

  /**
   * Implementing Exercises with ExerciseCommand means every exercise method builds a command
   * against this existing contract id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintOffer> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintOffer.ContractId, ?>, PaintOffer.ContractId, PaintOffer, ?> getCompanion(
        ) {
      return COMPANION;
    }

    public static PaintOffer.ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintOffer> contractId) {
      // Re-types a generic id of this template through the companion.
      return COMPANION.toContractId(contractId);
    }
  }

  /**
   * Each default method pairs a CHOICE constant with its argument through makeExerciseCmd. The Cmd
   * type parameter decides whether the result is a plain exercise or a create-and-exercise. The
   * overloads taking an Iou.ContractId build the argument record first.
   */
  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<com.galnenex.ledger.test.java.semantic.da.types.Tuple2<Iou.ContractId, PaintAgree.ContractId>>> exercisePaintOffer_Accept(
        PaintOffer_Accept arg) {
      return makeExerciseCmd(CHOICE_PaintOffer_Accept, arg);
    }

    default Update<Exercised<com.galnenex.ledger.test.java.semantic.da.types.Tuple2<Iou.ContractId, PaintAgree.ContractId>>> exercisePaintOffer_Accept(
        Iou.ContractId iouCid) {
      return exercisePaintOffer_Accept(new PaintOffer_Accept(iouCid));
    }

    default Update<Exercised<PaintCounterOffer.ContractId>> exercisePaintOffer_Counter(
        PaintOffer_Counter arg) {
      return makeExerciseCmd(CHOICE_PaintOffer_Counter, arg);
    }

    default Update<Exercised<PaintCounterOffer.ContractId>> exercisePaintOffer_Counter(
        Iou.ContractId iouCid) {
      return exercisePaintOffer_Counter(new PaintOffer_Counter(iouCid));
    }

    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      // Satisfies the inherited no-argument archive by passing an empty Archive record.
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * The constructor is package-private, so callers obtain an instance through createAnd().
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    CreateAnd(Template createArguments) {
      super(createArguments);
    }

    @Override
    protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintOffer.ContractId, ?>, PaintOffer.ContractId, PaintOffer, ?> getCompanion(
        ) {
      return COMPANION;
    }
  }

  /**
   * Holds a contract's typed id, decoded payload, optional agreement text, signatories and
   * observers.
   */
  public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintOffer.ContractId, PaintOffer> {
    public Contract(PaintOffer.ContractId id, PaintOffer data, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      super(id, data, agreementText, signatories, observers);
    }

    @Override
    protected ContractCompanion<PaintOffer.Contract, PaintOffer.ContractId, PaintOffer> getCompanion(
        ) {
      return COMPANION;
    }

    public static PaintOffer.Contract fromIdAndRecord(String contractId, DamlRecord record$, Optional<String> agreementText,
        Set<String> signatories, Set<String> observers) {
      // Decodes the record through COMPANION and attaches the id and metadata.
      return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
    }

    public static PaintOffer.Contract fromCreatedEvent(CreatedEvent event) {
      // Builds a Contract from a ledger create event, decoding its arguments through COMPANION.
      return COMPANION.fromCreatedEvent(event);
    }
  }
}
