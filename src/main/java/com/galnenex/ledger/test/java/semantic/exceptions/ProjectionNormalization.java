/*
 * Holds a record of one party b, a WithKeyDelegate contract id and three Informer contract ids
 * (pbInformer, pcInformer, pbcInformer), and converts it between the ledger Value form and
 * JSON-LF. The Value decoder reads the five fields by position 0 to 4, and toValue writes them
 * back in that exact order. The JSON decoder maps each key name to a numbered argument slot and
 * passes the slots to the constructor in order. The three Informer fields share one type, so the
 * compiler cannot catch it if two of them are swapped; only the index and slot numbers keep them
 * apart.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.DamlRecord;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ProjectionNormalization extends DamlRecord<ProjectionNormalization> {
    /**
     * The same package id string is used by the other types in this package.
     */
    public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

    public final String b;

    /**
     * Typed as a WithKeyDelegate id, unlike the three Informer ids that follow.
     */
    public final WithKeyDelegate.ContractId keyDelegate;

    /**
     * pbInformer, pcInformer and pbcInformer are all Informer.ContractId. They differ only by
     * position, and every method below relies on that position.
     */
    public final Informer.ContractId pbInformer;

    public final Informer.ContractId pcInformer;

    public final Informer.ContractId pbcInformer;

    /**
     * The parameter order here is the order that valueDecoder and the JSON args array must follow.
     */
    public ProjectionNormalization(String b, WithKeyDelegate.ContractId keyDelegate,
                                   Informer.ContractId pbInformer, Informer.ContractId pcInformer,
                                   Informer.ContractId pbcInformer) {
        this.b = b;
        this.keyDelegate = keyDelegate;
        this.pbInformer = pbInformer;
        this.pcInformer = pcInformer;
        this.pbcInformer = pbcInformer;
    }

    @Deprecated
    public static ProjectionNormalization fromValue(Value value$) throws IllegalArgumentException {
        return valueDecoder().decode(value$);
    }

    public static ValueDecoder<ProjectionNormalization> valueDecoder() throws IllegalArgumentException {
        return value$ -> {
            // Asks for exactly 5 fields, none optional, before any field is read. The labels
            // inside the Value are not checked, and the fields are taken by index.
            var fields$ = PrimitiveValueDecoders.recordCheck(5, 0, value$);
            // Index 0 is decoded as a party into the String b.
            var b = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
            // Index 1 must be a contract id. If it is not, orElseThrow raises
            // IllegalArgumentException naming keyDelegate, and the later fields are not decoded.
            var keyDelegate = new WithKeyDelegate.ContractId(fields$.get(1).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected keyDelegate to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
            // Indices 2, 3 and 4 go to pbInformer, pcInformer and pbcInformer in that order. Each
            // one raises its own named IllegalArgumentException if it is not a contract id.
            var pbInformer = new Informer.ContractId(fields$.get(2).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected pbInformer to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
            var pcInformer = new Informer.ContractId(fields$.get(3).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected pcInformer to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
            var pbcInformer = new Informer.ContractId(fields$.get(4).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected pbcInformer to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
            return new ProjectionNormalization(b, keyDelegate, pbInformer, pcInformer, pbcInformer);
        };
    }

    @Override
    public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
        // Capacity 5, one slot per field. The add order below must stay b, keyDelegate,
        // pbInformer, pcInformer, pbcInformer to match the decoder indices 0 to 4.
        ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(5);
        // b is kept as a String and is wrapped into a Party value only when it is encoded.
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("b", new Party(b)));
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyDelegate", keyDelegate.toValue()));
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("pbInformer", pbInformer.toValue()));
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("pcInformer", pcInformer.toValue()));
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("pbcInformer", pbcInformer.toValue()));
        return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
    }

    public static JsonLfDecoder<ProjectionNormalization> jsonDecoder() {
        // The key list gives the record's field names. The switch maps each name to its argument
        // slot and its decoder: for example, JSON key "pcInformer" goes to slot 3, which becomes
        // args[3], which becomes the fourth constructor parameter. A name not in the switch
        // returns null from the lookup.
        return JsonLfDecoders.record(Arrays.asList("b", "keyDelegate", "pbInformer", "pcInformer", "pbcInformer"), name -> {
            switch (name) {
                case "b":
                    return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
                case "keyDelegate":
                    // Only slot 1 builds a WithKeyDelegate id. Slots 2 to 4 build Informer ids.
                    return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.contractId(WithKeyDelegate.ContractId::new));
                case "pbInformer":
                    return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.contractId(Informer.ContractId::new));
                case "pcInformer":
                    return JsonLfDecoders.JavaArg.at(3, JsonLfDecoders.contractId(Informer.ContractId::new));
                case "pbcInformer":
                    return JsonLfDecoders.JavaArg.at(4, JsonLfDecoders.contractId(Informer.ContractId::new));
                default:
                    return null;
            }
        }, args -> new ProjectionNormalization(
                JsonLfDecoders.cast(args[0]),
                JsonLfDecoders.cast(args[1]),
                JsonLfDecoders.cast(args[2]),
                JsonLfDecoders.cast(args[3]),
                JsonLfDecoders.cast(args[4])
        ));
    }

    public static ProjectionNormalization fromJson(String json) throws JsonLfDecoder.Error {
        return jsonDecoder().decode(new JsonLfReader(json));
    }

    @Override
    public JsonLfEncoder jsonEncoder() {
        // Writes the five keys under the same names that jsonDecoder looks up.
        return JsonLfEncoders.record(
                JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, b)),
                JsonLfEncoders.Field.of("keyDelegate", JsonLfEncoders.apply(JsonLfEncoders::contractId, keyDelegate)),
                JsonLfEncoders.Field.of("pbInformer", JsonLfEncoders.apply(JsonLfEncoders::contractId, pbInformer)),
                JsonLfEncoders.Field.of("pcInformer", JsonLfEncoders.apply(JsonLfEncoders::contractId, pcInformer)),
                JsonLfEncoders.Field.of("pbcInformer", JsonLfEncoders.apply(JsonLfEncoders::contractId, pbcInformer))
        );
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ProjectionNormalization)) {
            return false;
        }
        ProjectionNormalization other = (ProjectionNormalization) object;
        // Compares all five fields with Objects.equals, so null fields compare equal to null. Two
        // records that differ only by swapped Informer ids are not equal.
        return Objects.equals(this.b, other.b) && Objects.equals(this.keyDelegate, other.keyDelegate)
                && Objects.equals(this.pbInformer, other.pbInformer) && Objects.equals(this.pcInformer, other.pcInformer)
                && Objects.equals(this.pbcInformer, other.pbcInformer);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        return Objects.hash(this.b, this.keyDelegate, this.pbInformer, this.pcInformer, this.pbcInformer);
    }

    @Override
    public String toString() {
        return String.format("com.galnenex.ledger.test.java.semantic.exceptions.ProjectionNormalization(%s, %s, %s, %s, %s)", b, keyDelegate, pbInformer, pcInformer, pbcInformer);
    }
}
