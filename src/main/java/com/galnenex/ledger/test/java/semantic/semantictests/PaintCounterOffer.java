/*
 * Maps a ledger contract record of five fields (an Iou contract id, three parties held as strings,
 * and an Amount) to and from the ledger's value form and JSON, and builds the commands that create
 * it or exercise its two choices. Every codec keeps one field order: iouCid, painter, houseOwner,
 * obligor, amount. The value decoder reads fields by that position, and the JSON decoder maps
 * names onto it. The static COMPANION bundles the template id, id constructor, decoders and choice
 * list, and ContractId, Contract and CreateAnd all return it from getCompanion. The Exercises
 * default methods turn a choice descriptor and its argument into an Update, so one set of exercise
 * methods serves both an existing contract id and a create-and-exercise.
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
import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;
import com.galnenex.ledger.test.java.semantic.da.types.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class PaintCounterOffer extends Template {
        /**
         * Identifier for module "SemanticTests" and entity "PaintCounterOffer". It goes into every
         * CreateCommand built here and into COMPANION, so it is what ties ledger events back to
         * this class.
         */
        public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "SemanticTests", "PaintCounterOffer");

        /**
         * Holds a typed Iou id. toValue calls its toValue, so a null here only fails when the
         * record is serialized.
         */
        public final Iou.ContractId iouCid;

        /**
         * Party names are kept as plain strings and wrapped in Party only inside toValue.
         */
        public final String painter;

        public final String houseOwner;

        public final String obligor;

        /**
         * Encoded and decoded entirely by Amount's own toValue, valueDecoder, jsonEncoder and
         * jsonDecoder.
         */
        public final Amount amount;

        /**
         * Stores the arguments as given, with no null or validity checks. The value decoder and
         * the JSON decoder both end here, passing arguments in the same five-field order.
         */
        public PaintCounterOffer(Iou.ContractId iouCid, String painter, String houseOwner,
                        String obligor, Amount amount) {
                this.iouCid = iouCid;
                this.painter = painter;
                this.houseOwner = houseOwner;
                this.obligor = obligor;
                this.amount = amount;
        }

        @Override
        public Update<Created<ContractId>> create() {
                // Wraps the record from toValue in a CreateCommand. The identity function passes
                // the create result through unchanged, and ContractId::new types the returned id
                // string as a PaintCounterOffer.ContractId.
                return new Update.CreateUpdate<>(
                        new CreateCommand(TEMPLATE_ID, this.toValue()),
                        x -> x,
                        ContractId::new);
        }

        @Deprecated
        public Update<Exercised<Tuple2<Iou.ContractId, PaintAgree.ContractId>>> createAndExercisePaintCounterOffer_Accept(
                        PaintCounterOffer_Accept arg) {
                // Goes through createAnd, so one CreateAndExerciseCommand both creates this
                // contract and exercises the accept choice on it. The result is decoded by
                // CHOICE_PaintCounterOffer_Accept.
                return createAnd().exercisePaintCounterOffer_Accept(arg);
        }

        @Deprecated
        public Update<Exercised<Tuple2<Iou.ContractId, PaintAgree.ContractId>>> createAndExercisePaintCounterOffer_Accept(
                        ) {
                // Same as above, with a default-constructed PaintCounterOffer_Accept argument.
                return createAndExercisePaintCounterOffer_Accept(new PaintCounterOffer_Accept());
        }

        @Deprecated
        public Update<Exercised<Unit>> createAndExerciseArchive(
                        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
                // Create-and-exercise for the Archive choice; its exercise result decodes to Unit.
                return createAnd().exerciseArchive(arg);
        }

        @Deprecated
        public Update<Exercised<Unit>> createAndExerciseArchive(
                        ) {
                // Uses a default-constructed Archive argument.
                return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
        }

        public static Update<Created<ContractId>> create(Iou.ContractId iouCid, String painter,
                        String houseOwner, String obligor, Amount amount) {
                // Builds a throwaway instance only to call create(); nothing is kept.
                return new PaintCounterOffer(iouCid, painter, houseOwner, obligor, amount).create();
        }

        @Override
        public CreateAnd createAnd() {
                // Hands this instance to CreateAnd, whose inherited Exercises methods then produce
                // CreateAndExerciseCommand instead of ExerciseCommand.
                return new CreateAnd(this);
        }

        /**
         * Descriptor passed to makeExerciseCmd. It encodes the argument with the argument's own
         * toValue and decodes arguments with PaintCounterOffer_Accept's decoder. The choice result
         * is decoded as a Tuple2 whose two slots must each be contract ids. For example, a tuple
         * of ids "a" and "b" becomes (Iou.ContractId("a"), PaintAgree.ContractId("b")), and any
         * non-id value in either slot throws IllegalArgumentException.
         */
        public static final com.galnenex.ledger.javaapi.data.codegen.Choice<PaintCounterOffer, PaintCounterOffer_Accept, Tuple2<Iou.ContractId, PaintAgree.ContractId>> CHOICE_PaintCounterOffer_Accept = com.galnenex.ledger.javaapi.data.codegen.Choice.create(
                // choice name
                "PaintCounterOffer_Accept",
                // toValue
                value$ -> value$.toValue(),
                // fromValue
                value$ -> PaintCounterOffer_Accept.valueDecoder().decode(value$),
                // result decoder
                value$ -> Tuple2.valueDecoder(
                                iouCidValue -> new Iou.ContractId(iouCidValue
                                                .asContractId().orElseThrow(() -> new IllegalArgumentException(
                                                                "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()),
                                paintAgreeCidValue -> new PaintAgree.ContractId(paintAgreeCidValue
                                                .asContractId().orElseThrow(() -> new IllegalArgumentException(
                                                                "Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()))
                                .decode(value$));

        /**
         * Archive descriptor; its result decoder accepts only a unit value.
         */
        public static final com.galnenex.ledger.javaapi.data.codegen.Choice<PaintCounterOffer, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = com.galnenex.ledger.javaapi.data.codegen.Choice.create(
                // choice name
                "Archive",
                // toValue
                value$ -> value$.toValue(),
                // fromValue
                value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
                // result decoder
                value$ -> com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromUnit
                                .decode(value$));

        /**
         * Both CHOICE_ fields are declared above this one, so static initialization has already
         * set them when List.of runs. Moving COMPANION above them would pass nulls, which List.of
         * rejects with NullPointerException. WithoutKey means the companion carries no
         * contract-key decoder. Its fromValue is templateValueDecoder, and its fromJson is
         * fromJson below.
         */
        public static final com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<PaintCounterOffer.Contract, PaintCounterOffer.ContractId, PaintCounterOffer> COMPANION = new com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<>(
                // template class name
                "com.galnenex.ledger.test.java.semantic.semantictests.PaintCounterOffer",
                // templateId
                PaintCounterOffer.TEMPLATE_ID,
                // toContractId
                PaintCounterOffer.ContractId::new,
                // fromValue
                v -> PaintCounterOffer.templateValueDecoder().decode(v),
                // fromJson
                PaintCounterOffer::fromJson,
                // Contract.fromIdAndRecord
                PaintCounterOffer.Contract::new,
                // choices
                List.of(PaintCounterOffer.CHOICE_PaintCounterOffer_Accept,
                                PaintCounterOffer.CHOICE_Archive));

        /**
         * Lets the Template base class reach the same companion that the static helpers use.
         */
        @Override protected final com.galnenex.ledger.javaapi.data.codegen.ContractCompanion.WithoutKey<PaintCounterOffer.Contract, PaintCounterOffer.ContractId, PaintCounterOffer> getCompanion() {
                return COMPANION;
        }

        /**
         * @deprecated use {@code valueDecoder()}.
         */
        @Deprecated
        public static PaintCounterOffer fromValue(Value value$)
                        throws IllegalArgumentException {
                // Identical to valueDecoder().decode, kept only under the deprecated name.
                return PaintCounterOffer.valueDecoder().decode(value$);
        }

        public static ValueDecoder<PaintCounterOffer> valueDecoder()
                        throws IllegalArgumentException {
                // Delegates to the companion, which decodes with the templateValueDecoder
                // registered as its fromValue. Malformed input surfaces as
                // IllegalArgumentException.
                return ContractCompanion.valueDecoder(COMPANION);
        }

        @Override
        public DamlRecord toValue() {
                // Fields are added in the order templateValueDecoder reads them by index.
                // Reordering these lines without changing the decoder would assign values to the
                // wrong members.
                ArrayList<DamlRecord.Field> fields =
                                new ArrayList<DamlRecord.Field>(5);
                fields.add(new DamlRecord.Field("iouCid", this.iouCid.toValue()));
                fields.add(new DamlRecord.Field("painter", new Party(this.painter)));
                fields.add(new DamlRecord.Field("houseOwner", new Party(this.houseOwner)));
                fields.add(new DamlRecord.Field("obligor", new Party(this.obligor)));
                fields.add(new DamlRecord.Field("amount", this.amount.toValue()));
                return new DamlRecord(fields);
        }

        private static ValueDecoder<PaintCounterOffer> templateValueDecoder()
                        throws IllegalArgumentException {
                return value$ -> {
                        // Checks the record shape against the expected field count of 5 before any
                        // field is read, so the indexes 0 to 4 below address the intended fields.
                        List<DamlRecord.Field> fields$ = com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders
                                        .recordCheck(5, 0, value$);

                        // Field 0 must be a contract id; otherwise orElseThrow raises
                        // IllegalArgumentException naming iouCid. The bare id string is then
                        // rewrapped as an Iou.ContractId.
                        Iou.ContractId iouCid =
                                        new com.galnenex.ledger.test.java.semantic.semantictests.Iou.ContractId(
                                                        fields$.get(
                                                                        0)
                                                                        .getValue()
                                                                        .asContractId()
                                                                        .orElseThrow(
                                                                                        () -> new IllegalArgumentException(
                                                                                                        "Expected iouCid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                                                                        .getValue());

                        // Fields 1 to 3 are party values decoded to plain strings, in the painter,
                        // houseOwner, obligor order that toValue wrote.
                        String painter =
                                        com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty
                                                        .decode(fields$.get(1)
                                                                        .getValue());

                        String houseOwner =
                                        com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty
                                                        .decode(fields$.get(2)
                                                                        .getValue());

                        String obligor =
                                        com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders.fromParty
                                                        .decode(fields$.get(3)
                                                                        .getValue());

                        // Field 4 is delegated wholly to Amount's decoder, so its errors propagate
                        // from there.
                        Amount amount = Amount.valueDecoder().decode(fields$.get(4).getValue());

                        // Fields are matched by position, not by the record's field labels.
                        return new PaintCounterOffer(iouCid, painter, houseOwner, obligor, amount);
                };
        }

        public static JsonLfDecoder<PaintCounterOffer> jsonDecoder() {
                // Unlike the value decoder, JSON fields are matched by name, and JavaArg.at maps
                // each name to a constructor slot. The collected args array is then cast slot by
                // slot into the constructor. For example, an "obligor" key lands in args$[3] and
                // becomes the fourth constructor argument. The casts are unchecked, so each slot's
                // decoder must produce the constructor's parameter type at that position.
                return JsonLfDecoders.record(Arrays.asList("iouCid", "painter", "houseOwner",
                                                "obligor", "amount"),
                                name -> {
                                        switch (name) {
                                                case "iouCid":
                                                        return JsonLfDecoders.JavaArg.at(0,
                                                                        JsonLfDecoders.contractId(
                                                                                        Iou.ContractId::new));
                                                case "painter":
                                                        return JsonLfDecoders.JavaArg.at(1,
                                                                        JsonLfDecoders.party);
                                                case "houseOwner":
                                                        return JsonLfDecoders.JavaArg.at(2,
                                                                        JsonLfDecoders.party);
                                                case "obligor":
                                                        return JsonLfDecoders.JavaArg.at(3,
                                                                        JsonLfDecoders.party);
                                                case "amount":
                                                        return JsonLfDecoders.JavaArg.at(4,
                                                                        Amount.jsonDecoder());
                                                default:
                                                        // Names outside the five listed fields get no
                                                        // decoder.
                                                        return null;
                                        }
                                }, args$ -> new PaintCounterOffer(
                                                JsonLfDecoders.cast(args$[0]),
                                                JsonLfDecoders.cast(args$[1]),
                                                JsonLfDecoders.cast(args$[2]),
                                                JsonLfDecoders.cast(args$[3]),
                                                JsonLfDecoders.cast(args$[4])));
        }

        public static PaintCounterOffer fromJson(String json)
                        throws JsonLfDecoder.Error {
                // Registered as COMPANION's fromJson. Malformed or mistyped JSON surfaces as
                // JsonLfDecoder.Error.
                return jsonDecoder().decode(new JsonLfReader(json));
        }

        @Override
        public JsonLfEncoder jsonEncoder() {
                // Emits the same five names that jsonDecoder accepts, so output from here decodes
                // back through fromJson to an equal instance.
                return JsonLfEncoders.record(
                                JsonLfEncoders.Field.of("iouCid",
                                                JsonLfEncoders.apply(JsonLfEncoders::contractId,
                                                                this.iouCid)),
                                JsonLfEncoders.Field.of("painter",
                                                JsonLfEncoders.apply(JsonLfEncoders::party,
                                                                this.painter)),
                                JsonLfEncoders.Field.of("houseOwner",
                                                JsonLfEncoders.apply(JsonLfEncoders::party,
                                                                this.houseOwner)),
                                JsonLfEncoders.Field.of("obligor",
                                                JsonLfEncoders.apply(JsonLfEncoders::party,
                                                                this.obligor)),
                                JsonLfEncoders.Field.of("amount",
                                                JsonLfEncoders.apply(Amount::jsonEncoder,
                                                                this.amount)));
        }

        public static ContractFilter<PaintCounterOffer.Contract> contractFilter() {
                // Builds the filter from COMPANION, so it uses the same template id and decoders
                // as the rest of this class.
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
                if (!(object instanceof PaintCounterOffer)) {
                        return false;
                }
                PaintCounterOffer other = (PaintCounterOffer) object;
                // Compares all five fields with Objects.equals, so two null fields in the same
                // position count as equal.
                return Objects.equals(this.iouCid, other.iouCid) && Objects.equals(this.painter,
                                other.painter) && Objects.equals(this.houseOwner,
                                                other.houseOwner) && Objects.equals(this.obligor,
                                                                other.obligor) && Objects.equals(
                                                                                this.amount,
                                                                                other.amount);
        }

        @Override
        public int hashCode() {
                // Hashes exactly the fields that equals compares, keeping equal instances' hashes
                // equal.
                return Objects.hash(this.iouCid, this.painter, this.houseOwner, this.obligor,
                                this.amount);
        }

        @Override
        public String toString() {
                // Prints the fields positionally in declaration order, without field names.
                return String.format("com.galnenex.ledger.test.java.semantic.semantictests.PaintCounterOffer(%s, %s, %s, %s, %s)",
                                this.iouCid, this.painter, this.houseOwner, this.obligor,
                                this.amount);
        }

        /**
         * Typed handle to an existing contract. Implementing Exercises with ExerciseCommand makes
         * its exercise methods target this id rather than a new contract.
         */
        public static final class ContractId
                        extends com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintCounterOffer>
                        implements Exercises<ExerciseCommand> {
                public ContractId(String contractId) {
                        super(contractId);
                }

                @Override protected final com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintCounterOffer.ContractId, ?>, PaintCounterOffer.ContractId, PaintCounterOffer, ?> getCompanion() {
                        return COMPANION;
                }

                public static ContractId fromContractId(
                                com.galnenex.ledger.javaapi.data.codegen.ContractId<PaintCounterOffer> contractId) {
                        // Converts a generic contract id for this template into the concrete
                        // ContractId through the companion.
                        return COMPANION.toContractId(contractId);
                }
        }

        /**
         * Pairs a ContractId with decoded PaintCounterOffer data and the agreement text,
         * signatories and observers as supplied to the constructor.
         */
        public static class Contract extends
                        com.galnenex.ledger.javaapi.data.codegen.Contract<PaintCounterOffer.ContractId, PaintCounterOffer> {
                public Contract(PaintCounterOffer.ContractId id, PaintCounterOffer data,
                                Optional<String> agreementText, Set<String> signatories,
                                Set<String> observers) {
                        super(id, data, agreementText, signatories, observers);
                }

                @Override
                protected ContractCompanion<Contract, PaintCounterOffer.ContractId, PaintCounterOffer> getCompanion() {
                        return COMPANION;
                }

                public static Contract fromIdAndRecord(String contractId$, DamlRecord record$,
                                Optional<String> agreementText, Set<String> signatories,
                                Set<String> observers) {
                        // Decodes record$ with the companion's fromValue and then builds a
                        // Contract through the Contract::new registered on COMPANION.
                        return COMPANION.fromIdAndRecord(contractId$, record$, agreementText,
                                        signatories, observers);
                }

                public static Contract fromCreatedEvent(CreatedEvent event) {
                        // Builds a Contract from a ledger CreatedEvent, decoding its arguments
                        // through the companion.
                        return COMPANION.fromCreatedEvent(event);
                }
        }

        /**
         * makeExerciseCmd comes from the inherited base interface. Its Cmd parameter decides
         * whether a call yields an exercise on an existing id (ContractId) or a
         * create-and-exercise (CreateAnd).
         */
        public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
                default Update<Exercised<Tuple2<Iou.ContractId, PaintAgree.ContractId>>> exercisePaintCounterOffer_Accept(
                                PaintCounterOffer_Accept arg) {
                        // The descriptor supplies both the argument encoding and the decoding of
                        // the Tuple2 result.
                        return makeExerciseCmd(CHOICE_PaintCounterOffer_Accept, arg);
                }

                default Update<Exercised<Tuple2<Iou.ContractId, PaintAgree.ContractId>>> exercisePaintCounterOffer_Accept(
                                ) {
                        return exercisePaintCounterOffer_Accept(new PaintCounterOffer_Accept());
                }

                default Update<Exercised<Unit>> exerciseArchive(
                                com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
                        return makeExerciseCmd(CHOICE_Archive, arg);
                }

                @Override
                default Update<Exercised<Unit>> exerciseArchive() {
                        return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
                }
        }

        /**
         * Carries the template's create arguments so that inherited exercise methods produce
         * CreateAndExerciseCommand. The constructor is package-private, so outside callers obtain
         * one through createAnd().
         */
        public static final class CreateAnd
                        extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd
                        implements Exercises<CreateAndExerciseCommand> {
                CreateAnd(Template createArguments) {
                        super(createArguments);
                }

                @Override protected final com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<PaintCounterOffer.ContractId, ?>, PaintCounterOffer.ContractId, PaintCounterOffer, ?> getCompanion() {
                        // Returns the same COMPANION, so choices exercised here resolve against
                        // this template's choice list.
                        return COMPANION;
                }
        }
}
