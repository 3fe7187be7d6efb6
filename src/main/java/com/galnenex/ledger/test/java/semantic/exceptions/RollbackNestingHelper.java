/*
 * Describes a ledger template whose contract holds three parties a, b and c, offers the choices
 * Rollback and Archive (both returning Unit), and has no contract key. COMPANION ties together the
 * template id, the id and contract constructors, the Value and JSON decoders, and the list of
 * choices. Most static helpers go through it. create() turns the payload into a create command.
 * Exercise commands come from the default methods in Exercises. That interface is shared by
 * ContractId, which targets an existing contract, and CreateAnd, which creates a contract and
 * exercises a choice in one command. The static fields must stay in their current order, because
 * COMPANION reads the CHOICE_ fields while it is built.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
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

public final class RollbackNestingHelper extends Template {
    /**
     * Made from the package id, the module name "Exceptions" and the template name. Both create()
     * and COMPANION use it.
     */
    public static final Identifier TEMPLATE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", 
                                                                             "Exceptions",
                                                                             "RollbackNestingHelper");

    /**
     * Choice.create takes the choice name, an encoder for the argument (its toValue), a decoder
     * for the argument, and a decoder for the result, which here is Unit.
     */
    public static final Choice<RollbackNestingHelper, Rollback, Unit> CHOICE_Rollback = 
            Choice.create("Rollback", value$ -> value$.toValue(), value$ -> Rollback.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    /**
     * Built the same way as CHOICE_Rollback, but it uses the shared internal Archive argument
     * type.
     */
    public static final Choice<RollbackNestingHelper, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = 
            Choice.create("Archive", value$ -> value$.toValue(), value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$), value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

    /**
     * CHOICE_Rollback and CHOICE_Archive must be declared above this line: it names them, and javac
     * rejects a forward reference to a static field declared later. The decoder is wrapped in a
     * lambda, so templateValueDecoder is only
     * called when a value is decoded. WithoutKey matches the fact that this template has no key.
     */
    public static final ContractCompanion.WithoutKey<Contract, ContractId, RollbackNestingHelper> COMPANION = 
            new ContractCompanion.WithoutKey<>(
                    "com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper",
                    TEMPLATE_ID,
                    ContractId::new,
                    v -> templateValueDecoder().decode(v),
                    RollbackNestingHelper::fromJson,
                    Contract::new,
                    List.of(
                        CHOICE_Rollback,
                        CHOICE_Archive
                    )
            );

    /**
     * a, b and c are party identifiers kept as Strings. toValue wraps each one as a Party.
     */
    public final String a;

    public final String b;

    public final String c;

    public RollbackNestingHelper(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Update<Created<ContractId>> create() {
        // Wraps a CreateCommand for this template's payload. The identity function x -> x passes
        // the result through, and ContractId::new turns the new contract's id string into a typed
        // id.
        return new Update.CreateUpdate<>(
                new CreateCommand(TEMPLATE_ID, this.toValue()),
                x -> x,
                ContractId::new
        );
    }

    @Deprecated()
    public Update<Exercised<Unit>> createAndExerciseRollback(Rollback arg) {
        // Deprecated shortcut that produces the same command as createAnd().exerciseRollback(arg).
        return createAnd().exerciseRollback(arg);
    }

    @Deprecated()
    public Update<Exercised<Unit>> createAndExerciseRollback() {
        // The no-argument form sends a newly built, field-free Rollback argument.
        return createAndExerciseRollback(new Rollback());
    }

    @Deprecated()
    public Update<Exercised<Unit>> createAndExerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
        return createAnd().exerciseArchive(arg);
    }

    @Deprecated()
    public Update<Exercised<Unit>> createAndExerciseArchive() {
        return createAndExerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }

    /**
     * Static convenience method that builds the payload and returns its create update in one call.
     */
    public static Update<Created<ContractId>> create(String a, String b, String c) {
        return new RollbackNestingHelper(a, b, c).create();
    }

    @Override
    public CreateAnd createAnd() {
        return new CreateAnd(this);
    }

    @Override
    protected ContractCompanion.WithoutKey<Contract, ContractId, RollbackNestingHelper> getCompanion() {
        return COMPANION;
    }

    @Deprecated()
    public static RollbackNestingHelper fromValue(Value value$) throws IllegalArgumentException {
        return valueDecoder().decode(value$);
    }

    public static ValueDecoder<RollbackNestingHelper> valueDecoder() throws IllegalArgumentException {
        // Decodes through COMPANION, which in turn calls templateValueDecoder.
        return ContractCompanion.valueDecoder(COMPANION);
    }

    @Override
    public DamlRecord toValue() {
        // Adds a, b and c at indices 0 to 2, the same indices that templateValueDecoder reads.
        ArrayList<DamlRecord.Field> fields = new ArrayList<DamlRecord.Field>(3);
        fields.add(new DamlRecord.Field("a", new Party(a)));
        fields.add(new DamlRecord.Field("b", new Party(b)));
        fields.add(new DamlRecord.Field("c", new Party(c)));
        return new DamlRecord(fields);
    }

    private static ValueDecoder<RollbackNestingHelper> templateValueDecoder() throws IllegalArgumentException {
        return (Value value$) -> {
            // Asks for exactly three fields, none optional, then decodes each one as a
            // party by position.
            var fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
            var a = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
            var b = PrimitiveValueDecoders.fromParty.decode(fields$.get(1).getValue());
            var c = PrimitiveValueDecoders.fromParty.decode(fields$.get(2).getValue());
            return new RollbackNestingHelper(a,b,c);
        };
    }

    public static JsonLfDecoder<RollbackNestingHelper> jsonDecoder() {
        // Maps JSON keys "a", "b" and "c" to constructor slots 0, 1 and 2. Any other name returns
        // null from the lookup.
        return JsonLfDecoders.record(Arrays.asList("a", "b", "c"), name -> {
            switch(name) {
                case "a": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
                case "b": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.party);
                case "c": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.party);
                default: return null;
            }
        }, args -> new RollbackNestingHelper(
      JsonLfDecoders.cast(args[0]),      JsonLfDecoders.cast(args[1]),      JsonLfDecoders.cast(args[2])    ));}

    public static RollbackNestingHelper fromJson(String json) throws JsonLfDecoder.Error {
        return jsonDecoder().decode(new JsonLfReader(json));
    }

    @Override 
    public JsonLfEncoder jsonEncoder() {
        return JsonLfEncoders.record(
            JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::party, a)),
            JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, b)),
            JsonLfEncoders.Field.of("c", JsonLfEncoders.apply(JsonLfEncoders::party, c))
        );
    }

    /**
     * Builds a filter for this template's contracts from COMPANION, so the results are decoded as
     * Contract.
     */
    public static ContractFilter<Contract> contractFilter() {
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
        if (!(object instanceof RollbackNestingHelper)) {
            return false;
        }
        RollbackNestingHelper other = (RollbackNestingHelper) object;
        // Equality depends only on the three parties.
        return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b)
                && Objects.equals(this.c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c);
    }

    @Override
    public String toString() {
        return String.format("com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper(%s, %s, %s)", a, b, c);
    }

    /**
     * A typed id for an existing contract of this template. Because it implements
     * Exercises<ExerciseCommand>, calling exerciseRollback or exerciseArchive on it gives an
     * ExerciseCommand against this contract.
     */
    public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<RollbackNestingHelper> implements Exercises<ExerciseCommand> {
        public ContractId(String contractId) {
            super(contractId);
        }

        @Override
        protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, RollbackNestingHelper, ?> getCompanion() {
            return COMPANION;
        }

        public static ContractId fromContractId(com.galnenex.ledger.javaapi.data.codegen.ContractId<RollbackNestingHelper> contractId) {
            // Converts an id already typed to this template into this specific ContractId class,
            // using COMPANION.
            return COMPANION.toContractId(contractId);
        }
    }

    /**
     * Pairs a contract id with its decoded payload, plus the agreement text, signatories and
     * observers passed to the constructor.
     */
    public static class Contract extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, RollbackNestingHelper> {
        public Contract(ContractId id, RollbackNestingHelper data,
                        Optional<String> agreementText, Set<String> signatories,
                        Set<String> observers) {
            super(id, data, agreementText, signatories, observers);
        }

        @Override
        protected ContractCompanion<Contract, ContractId, RollbackNestingHelper> getCompanion() {
            return COMPANION;
        }

        public static Contract fromIdAndRecord(String contractId,
                                               com.galnenex.ledger.javaapi.data.DamlRecord record$,
                                               Optional<String> agreementText,
                                               Set<String> signatories,
                                               Set<String> observers) {
            // Hands decoding of the raw record to COMPANION, which uses the template decoder and
            // Contract::new.
            return COMPANION.fromIdAndRecord(contractId, record$, agreementText, signatories, observers);
        }

        public static Contract fromCreatedEvent(com.galnenex.ledger.javaapi.data.CreatedEvent event) {
            // Builds a Contract from a created event through COMPANION, so the same decoder and
            // constructor are used here too.
            return COMPANION.fromCreatedEvent(event);
        }
    }

    /**
     * Supplies the exercise methods as default methods over makeExerciseCmd, which the
     * implementing class provides. As a result, ContractId and CreateAnd share one definition and
     * differ only in the command type Cmd.
     */
    public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
        default Update<Exercised<Unit>> exerciseRollback(Rollback arg) {
            // Pairs CHOICE_Rollback with arg. The choice's encoder turns arg into a Value, and its
            // result decoder reads back Unit.
            return makeExerciseCmd(CHOICE_Rollback, arg);
        }

        default Update<Exercised<Unit>> exerciseRollback() {
            return exerciseRollback(new Rollback());
        }

        default Update<Exercised<Unit>> exerciseArchive(com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
            return makeExerciseCmd(CHOICE_Archive, arg);
        }

        /**
         * Overrides the no-argument Archive from the base interface, so it goes through this
         * template's CHOICE_Archive with a new, empty Archive argument.
         */
        @Override
        default Update<Exercised<Unit>> exerciseArchive() {
            return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
        }
    }

    public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
        /**
         * The constructor is package-private, so callers outside this package obtain instances
         * through createAnd(). It keeps the template payload that the create-and-exercise commands
         * will carry.
         */
        CreateAnd(Template createArguments) {
            super(createArguments);
        }

        @Override
        protected ContractTypeCompanion<? extends com.galnenex.ledger.javaapi.data.codegen.Contract<ContractId, ?>, ContractId, RollbackNestingHelper, ?> getCompanion() {
            // Returns the same COMPANION, so commands built here use this template's id and
            // choices.
            return COMPANION;
        }
    }
}
