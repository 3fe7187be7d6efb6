/*
 * Maps a ledger template whose record has a party list `parties` and a text `value` to a Java
 * class, converting between that class and its DamlRecord and JSON forms and building create and
 * exercise commands. Each CHOICE_ constant pairs a choice name with an encoder and decoder for its
 * argument and a decoder for its result. COMPANION gathers these choices with the record, JSON and
 * key decoders, and every nested type returns it from getCompanion. The Exercises interface sends
 * every exercise through makeExerciseCmd, and its three implementers decide the command:
 * ExerciseCommand for a ContractId, CreateAndExerciseCommand for CreateAnd, and
 * ExerciseByKeyCommand for ByKey.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.Choice;
import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractWithKey;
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

public final class MultiPartyContract extends Template {
    public static final Identifier TEMPLATE_ID = new Identifier("af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff", "Test", "MultiPartyContract");

    /**
     * The result decoder accepts only a contract-id value and throws IllegalArgumentException for
     * anything else. It rewraps the id string as this template's ContractId, so the choice returns
     * a typed id instead of a raw Value. The other choices below decode a Unit result.
     */
    public static final Choice<MultiPartyContract, MPAddSignatories, ContractId> CHOICE_MPAddSignatories = Choice.create("MPAddSignatories", value$ -> value$.toValue(), value$ -> MPAddSignatories.valueDecoder().decode(value$), value$ -> new ContractId(value$.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected value$ to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue()));

    public static final Choice<MultiPartyContract, MPFetchOtherByKey, Unit> CHOICE_MPFetchOtherByKey = Choice.create("MPFetchOtherByKey", value$ -> value$.toValue(), value$ -> MPFetchOtherByKey.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    public static final Choice<MultiPartyContract, com.galnenex.ledger.test.java.model.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.model.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    public static final Choice<MultiPartyContract, MPFetchOther, Unit> CHOICE_MPFetchOther = Choice.create("MPFetchOther", value$ -> value$.toValue(), value$ -> MPFetchOther.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    public static final Choice<MultiPartyContract, MPLookupOtherByKey, Unit> CHOICE_MPLookupOtherByKey = Choice.create("MPLookupOtherByKey", value$ -> value$.toValue(), value$ -> MPLookupOtherByKey.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    /**
     * Static fields initialize in textual order, so every CHOICE_ constant must be declared above
     * this line, because List.of throws NullPointerException on a null element. The last argument
     * decodes keys with valueDecoder(), so the key type is a full MultiPartyContract record. That
     * lambda runs only when called, so its use of COMPANION inside valueDecoder() does not hit an
     * unset field.
     */
    public static final ContractCompanion.WithKey<Contract, ContractId, MultiPartyContract, MultiPartyContract> COMPANION = new ContractCompanion.WithKey<>("com.galnenex.ledger.test.java.model.test.MultiPartyContract", TEMPLATE_ID, ContractId::new, v -> MultiPartyContract.templateValueDecoder().decode(v), MultiPartyContract::fromJson, Contract::new, List.of(CHOICE_MPFetchOther, CHOICE_MPAddSignatories, CHOICE_Archive, CHOICE_MPLookupOtherByKey, CHOICE_MPFetchOtherByKey), e -> valueDecoder().decode(e));

    /**
     * The constructor stores this list as given. toValue streams it, so a null list fails only
     * when the record is encoded.
     */
    public final List<String> parties;

    public final String value;

    public MultiPartyContract(List<String> parties, String value) {
        this.parties = parties;
        this.value = value;
    }

    @Override
    public Update<Created<ContractId>> create() {
        // The identity function keeps the ledger's created event as it is, and ContractId::new
        // wraps the new contract's id string in this template's typed id.
        return new Update.CreateUpdate<>(new CreateCommand(TEMPLATE_ID, this.toValue()), x -> x, ContractId::new);
    }


    /**
     * @deprecated use {@code byKey(key).exerciseMPAddSignatories(arg)}
     */
    @Deprecated
    public static Update<Exercised<ContractId>> exerciseByKeyMPAddSignatories(
            MultiPartyContract key, MPAddSignatories arg) {
        // Each deprecated static helper only forwards to the matching method on byKey(key), so it
        // sends the same ExerciseByKeyCommand as the newer call.
        return byKey(key).exerciseMPAddSignatories(arg);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPAddSignatories(newParties)}
     */
    @Deprecated
    public static Update<Exercised<ContractId>> exerciseByKeyMPAddSignatories(
            MultiPartyContract key, List<String> newParties) {
        return byKey(key).exerciseMPAddSignatories(newParties);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPFetchOtherByKey(arg)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPFetchOtherByKey(
            MultiPartyContract key, MPFetchOtherByKey arg) {
        return byKey(key).exerciseMPFetchOtherByKey(arg);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPFetchOtherByKey(keyToFetch, actors)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPFetchOtherByKey(
            MultiPartyContract key, MultiPartyContract keyToFetch, List<String> actors) {
        return byKey(key).exerciseMPFetchOtherByKey(keyToFetch, actors);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseArchive(arg)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyArchive(
            MultiPartyContract key, com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
        return byKey(key).exerciseArchive(arg);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseArchive()}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyArchive(
            MultiPartyContract key) {
        return byKey(key).exerciseArchive();
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPFetchOther(arg)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPFetchOther(
            MultiPartyContract key, MPFetchOther arg) {
        return byKey(key).exerciseMPFetchOther(arg);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPFetchOther(cid, actors)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPFetchOther(
            MultiPartyContract key, ContractId cid, List<String> actors) {
        return byKey(key).exerciseMPFetchOther(cid, actors);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPLookupOtherByKey(arg)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPLookupOtherByKey(
            MultiPartyContract key, MPLookupOtherByKey arg) {
        return byKey(key).exerciseMPLookupOtherByKey(arg);
    }

    /**
     * @deprecated use {@code byKey(key).exerciseMPLookupOtherByKey(keyToFetch, actors, expectedCid)}
     */
    @Deprecated
    public static Update<Exercised<Unit>> exerciseByKeyMPLookupOtherByKey(
            MultiPartyContract key, MultiPartyContract keyToFetch, List<String> actors, Optional<ContractId> expectedCid) {
        return byKey(key).exerciseMPLookupOtherByKey(keyToFetch, actors, expectedCid);
    }

    /**
     * @deprecated use {@code createAnd().exerciseMPAddSignatories(arg)}
     */
    @Deprecated
    public Update<Exercised<ContractId>> createAndExerciseMPAddSignatories(
            MPAddSignatories arg) {
        // The deprecated instance helpers forward to createAnd(). The overloads that take plain
        // fields first wrap them in the choice record, so every path ends in one
        // CreateAndExerciseCommand.
        return createAnd().exerciseMPAddSignatories(arg);
    }

    /**
     * @deprecated use {@code createAndExerciseMPAddSignatories(new MPAddSignatories(newParties))}
     */
    @Deprecated
    public Update<Exercised<ContractId>> createAndExerciseMPAddSignatories(
            List<String> newParties) {
        return createAndExerciseMPAddSignatories(
                new MPAddSignatories(newParties));
    }

    /**
     * @deprecated use {@code createAnd().exerciseMPFetchOtherByKey(arg)}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPFetchOtherByKey(
            MPFetchOtherByKey arg) {
        return createAnd().exerciseMPFetchOtherByKey(arg);
    }

    /**
     * @deprecated use {@code createAndExerciseMPFetchOtherByKey(new MPFetchOtherByKey(keyToFetch, actors))}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPFetchOtherByKey(
            MultiPartyContract keyToFetch, List<String> actors) {
        return createAndExerciseMPFetchOtherByKey(
                new MPFetchOtherByKey(keyToFetch, actors));
    }

    /**
     * @deprecated use {@code createAnd().exerciseArchive(arg)}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseArchive(
            com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
        return createAnd().exerciseArchive(arg);
    }

    /**
     * @deprecated use {@code createAndExerciseArchive(new com.galnenex.ledger.test.java.model.da.internal.template.Archive())}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseArchive() {
        return createAndExerciseArchive(
                new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
    }

    /**
     * @deprecated use {@code createAnd().exerciseMPFetchOther(arg)}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPFetchOther(
            MPFetchOther arg) {
        return createAnd().exerciseMPFetchOther(arg);
    }

    /**
     * @deprecated use {@code createAndExerciseMPFetchOther(new MPFetchOther(cid, actors))}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPFetchOther(
            ContractId cid, List<String> actors) {
        return createAndExerciseMPFetchOther(
                new MPFetchOther(cid, actors));
    }

    /**
     * @deprecated use {@code createAnd().exerciseMPLookupOtherByKey(arg)}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPLookupOtherByKey(
            MPLookupOtherByKey arg) {
        return createAnd().exerciseMPLookupOtherByKey(arg);
    }

    /**
     * @deprecated use {@code createAndExerciseMPLookupOtherByKey(new MPLookupOtherByKey(keyToFetch, actors, expectedCid))}
     */
    @Deprecated
    public Update<Exercised<Unit>> createAndExerciseMPLookupOtherByKey(
            MultiPartyContract keyToFetch, List<String> actors, Optional<ContractId> expectedCid) {
        return createAndExerciseMPLookupOtherByKey(
                new MPLookupOtherByKey(keyToFetch, actors, expectedCid));
    }

    public static Update<Created<ContractId>> create(List<String> parties, String value) {
        // Builds a temporary instance only to reuse the instance create(), so both forms produce
        // the same CreateCommand.
        return new MultiPartyContract(parties, value).create();
    }

    @Override
    public CreateAnd createAnd() {
        return new CreateAnd(this);
    }

    @Override
    protected ContractCompanion.WithKey<Contract, ContractId, MultiPartyContract, MultiPartyContract> getCompanion() {
        return COMPANION;
    }

    /**
     * @deprecated use {@code valueDecoder()}
     */
    @Deprecated
    public static MultiPartyContract fromValue(Value value) throws IllegalArgumentException {
        return valueDecoder().decode(value);
    }

    public static ValueDecoder<MultiPartyContract> valueDecoder() throws IllegalArgumentException {
        // Gets the decoder through COMPANION rather than returning templateValueDecoder directly,
        // so value decoding matches the decoder the companion uses elsewhere.
        return ContractCompanion.valueDecoder(COMPANION);
    }

    @Override
    public DamlRecord toValue() {
        ArrayList<DamlRecord.Field> fields = new ArrayList<>(2);
        // The field order must be parties first and value second, because templateValueDecoder
        // reads fields by position (index 0, then 1) and not by name. Each party string is wrapped
        // in a Party value.
        fields.add(new DamlRecord.Field("parties", parties.stream().collect(DamlCollectors.toDamlList(party -> new Party(party)))));
        fields.add(new DamlRecord.Field("value", new Text(this.value)));
        return new DamlRecord(fields);
    }

    private static ValueDecoder<MultiPartyContract> templateValueDecoder() throws IllegalArgumentException {
        return v$ -> {
            // recordCheck validates the record and returns its field list. Names in the input are
            // never compared, so a record with its two fields swapped would reach the party
            // decoder with text and fail there.
            List<DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, v$);
            List<String> parties = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields$.get(0).getValue());
            String value = PrimitiveValueDecoders.fromText.decode(fields$.get(1).getValue());
            return new MultiPartyContract(parties, value);
        };
    }

    public static JsonLfDecoder<MultiPartyContract> jsonDecoder() {
        // Each JSON field name maps to a constructor argument slot, and an unknown name yields
        // null. For example, {"parties":["p1"],"value":"x"} fills args[0] with ["p1"] and args[1]
        // with "x", and the two casts then feed the constructor.
        return JsonLfDecoders.record(Arrays.asList("parties", "value"), n -> {
            switch (n) {
                case "parties":
                    return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.list(JsonLfDecoders.party));
                case "value":
                    return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
                default:
                    return null;
            }
        }, args -> new MultiPartyContract(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
    }

    public static MultiPartyContract fromJson(String json) throws JsonLfDecoder.Error {
        return jsonDecoder().decode(new JsonLfReader(json));
    }

    @Override
    public JsonLfEncoder jsonEncoder() {
        // Writes parties before value, the same order the record encoding uses.
        return JsonLfEncoders.record(JsonLfEncoders.Field.of("parties", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), parties)), JsonLfEncoders.Field.of("value", JsonLfEncoders.apply(JsonLfEncoders::text, value)));
    }

    public static ContractFilter<Contract> contractFilter() {
        // A filter built from COMPANION, so matched events decode into this template's Contract.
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
        if (!(object instanceof MultiPartyContract)) {
            return false;
        }
        MultiPartyContract other = (MultiPartyContract) object;
        // List.equals compares elements in order, so the same parties in a different order make
        // the objects unequal. This matches hashCode, which hashes the same two fields.
        return Objects.equals(parties, other.parties)
            && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parties, value);
    }

    @Override
    public String toString() {
        return String.format("com.galnenex.ledger.test.java.model.test.MultiPartyContract(%s, %s)", parties, value);
    }

    public static ByKey byKey(MultiPartyContract key) {
        // The key is the whole MultiPartyContract encoded by toValue, so the key passed here needs
        // both fields, and two equal key objects give equal key values.
        return new ByKey(key.toValue());
    }

    /**
     * A typed id that is also an Exercises<ExerciseCommand>, so each exercise method called on it
     * builds a plain ExerciseCommand against this id.
     */
    public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<MultiPartyContract> implements Exercises<ExerciseCommand> {
        public ContractId(String contractId) {
            super(contractId);
        }

        @Override
        protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, MultiPartyContract, ?> getCompanion() {
            return COMPANION;
        }

        public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<MultiPartyContract> contractId) {
            // Converts a generic id for this template into this subclass through the companion.
            return COMPANION.toContractId(contractId);
        }
    }

    /**
     * Each overload that takes plain fields wraps them in the choice record and calls the overload
     * that takes the record. Only the record overloads call makeExerciseCmd, which comes from the
     * inherited interface, so the implementer decides the command type.
     */
    public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
        default Update<Exercised<ContractId>> exerciseMPAddSignatories(
                MPAddSignatories arg) {
            return makeExerciseCmd(CHOICE_MPAddSignatories, arg);
        }

        default Update<Exercised<ContractId>> exerciseMPAddSignatories(
                List<String> newParties) {
            return exerciseMPAddSignatories(
                new MPAddSignatories(newParties));
        }

        default Update<Exercised<Unit>> exerciseMPFetchOtherByKey(
                MPFetchOtherByKey arg) {
            return makeExerciseCmd(CHOICE_MPFetchOtherByKey, arg);
        }

        default Update<Exercised<Unit>> exerciseMPFetchOtherByKey(
                MultiPartyContract keyToFetch, List<String> actors) {
            return exerciseMPFetchOtherByKey(
                new MPFetchOtherByKey(keyToFetch, actors));
        }

        default Update<Exercised<Unit>> exerciseArchive(
                com.galnenex.ledger.test.java.model.da.internal.template.Archive arg) {
            return makeExerciseCmd(CHOICE_Archive, arg);
        }

        /**
         * Overrides the no-argument archive from the inherited Archive interface so it builds an
         * empty Archive record and goes through CHOICE_Archive like the other choices.
         */
        @Override
        default Update<Exercised<Unit>> exerciseArchive() {
            return exerciseArchive(
                new com.galnenex.ledger.test.java.model.da.internal.template.Archive());
        }

        default Update<Exercised<Unit>> exerciseMPFetchOther(
                MPFetchOther arg) {
            return makeExerciseCmd(CHOICE_MPFetchOther, arg);
        }

        default Update<Exercised<Unit>> exerciseMPFetchOther(
                ContractId cid, List<String> actors) {
            return exerciseMPFetchOther(
                new MPFetchOther(cid, actors));
        }

        default Update<Exercised<Unit>> exerciseMPLookupOtherByKey(
                MPLookupOtherByKey arg) {
            return makeExerciseCmd(CHOICE_MPLookupOtherByKey, arg);
        }

        default Update<Exercised<Unit>> exerciseMPLookupOtherByKey(
                MultiPartyContract keyToFetch, List<String> actors, Optional<ContractId> expectedCid) {
            return exerciseMPLookupOtherByKey(
                new MPLookupOtherByKey(keyToFetch, actors, expectedCid));
        }
    }

    /**
     * The constructor is package-private, so callers reach this type only through createAnd(),
     * which passes the instance to be created.
     */
    public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
        CreateAnd(Template createArguments) {
            super(createArguments);
        }

        @Override
        protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, MultiPartyContract, ?> getCompanion() {
            return COMPANION;
        }
    }

    /**
     * Instances come only from byKey, which has already encoded the key to a Value, so any Value
     * given here must be a record in that shape.
     */
    public static final class ByKey extends com.galnenex.ledger.javaapi.data.codegen.ByKey implements Exercises<ExerciseByKeyCommand> {
        ByKey(Value key) {
            super(key);
        }

        @Override
        protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, MultiPartyContract, ?> getCompanion() {
            return COMPANION;
        }
    }

    /**
     * Pairs a ContractId and decoded data with the optional key and the signatory and observer
     * sets. The static factories below leave the decoding to COMPANION.
     */
    public static class Contract extends ContractWithKey<ContractId, MultiPartyContract, MultiPartyContract> {
        public Contract(ContractId id, MultiPartyContract data, Optional<String> agreementText, Optional<MultiPartyContract> key, Set<String> signatories, Set<String> observers) {
            super(id, data, agreementText, key, signatories, observers);
        }

        @Override
        protected ContractCompanion<Contract, ContractId, MultiPartyContract> getCompanion() {
            return COMPANION;
        }

        public static Contract fromIdAndRecord(String contractId, DamlRecord record$, Optional<String> agreementText, Optional<MultiPartyContract> key, Set<String> signatories, Set<String> observers) {
            return COMPANION.fromIdAndRecord(contractId, record$, agreementText, key, signatories, observers);
        }

        public static Contract fromCreatedEvent(CreatedEvent event) {
            return COMPANION.fromCreatedEvent(event);
        }
    }
}
