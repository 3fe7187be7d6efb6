/*
 * Holds a record pairing a party b with a contract id for a RollbackNestingHelper contract, and
 * converts it both ways between the ledger Value form and JSON-LF text. The Value path reads
 * fields by position: valueDecoder expects b at index 0 and cid at index 1, and toValue writes
 * them in that same order. The JSON path matches fields by name, puts each into a numbered
 * argument slot, then calls the constructor. equals, hashCode and toString all use both fields.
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

public class ProjectionNestingInner extends DamlRecord<ProjectionNestingInner> {
    /**
     * The same package id string appears in every type of this package.
     */
    public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

    public final String b;

    /**
     * Typed as RollbackNestingHelper.ContractId, so it can only hold ids for that template.
     */
    public final RollbackNestingHelper.ContractId cid;

    public ProjectionNestingInner(String b, RollbackNestingHelper.ContractId cid) {
        this.b = b;
        this.cid = cid;
    }

    @Deprecated
    public static ProjectionNestingInner fromValue(Value value$) throws IllegalArgumentException {
        return valueDecoder().decode(value$);
    }

    public static ValueDecoder<ProjectionNestingInner> valueDecoder() throws IllegalArgumentException {
        return value$ -> {
            // Asks for exactly 2 fields and 0 trailing optional ones. The fields after this are read by
            // index, not by label, so the order must match toValue.
            var fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
            var b = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
            // If field 1 is not a contract id, asContractId is empty and orElseThrow raises
            // IllegalArgumentException with this message. Otherwise the raw id string is wrapped
            // again as a typed RollbackNestingHelper.ContractId.
            var cid = new RollbackNestingHelper.ContractId(fields$.get(1).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
            return new ProjectionNestingInner(b, cid);
        };
    }

    @Override
    public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
        // Capacity 2 matches the two fields. Adding them in the order b, cid keeps them at the
        // indices that valueDecoder reads.
        ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
        // b is stored as a plain String, and it is wrapped as a Party value here.
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("b", new Party(b)));
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", cid.toValue()));
        return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
    }

    public static JsonLfDecoder<ProjectionNestingInner> jsonDecoder() {
        // Maps each JSON key to a constructor slot: "b" goes to 0 and "cid" goes to 1. Any other
        // key returns null from this lookup. The final lambda casts args[0] and args[1] to the
        // constructor's parameter types.
        return JsonLfDecoders.record(Arrays.asList("b", "cid"), name -> {
            switch (name) {
                case "b":
                    return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
                case "cid":
                    return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.contractId(RollbackNestingHelper.ContractId::new));
                default:
                    return null;
            }
        }, args -> new ProjectionNestingInner(
                JsonLfDecoders.cast(args[0]),
                JsonLfDecoders.cast(args[1])
        ));
    }

    public static ProjectionNestingInner fromJson(String json) throws JsonLfDecoder.Error {
        return jsonDecoder().decode(new JsonLfReader(json));
    }

    @Override
    public JsonLfEncoder jsonEncoder() {
        // Uses the same key names that jsonDecoder looks up.
        return JsonLfEncoders.record(
                JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, b)),
                JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, cid))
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
        if (!(object instanceof ProjectionNestingInner)) {
            return false;
        }
        ProjectionNestingInner other = (ProjectionNestingInner) object;
        // Objects.equals treats two null fields as equal, so instances with null fields still
        // compare without throwing.
        return Objects.equals(this.b, other.b) && Objects.equals(this.cid, other.cid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.b, this.cid);
    }

    @Override
    public String toString() {
        return String.format("com.galnenex.ledger.test.java.semantic.exceptions.ProjectionNestingInner(%s, %s)", b, cid);
    }
}
