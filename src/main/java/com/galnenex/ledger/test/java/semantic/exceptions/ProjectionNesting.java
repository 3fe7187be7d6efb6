/*
 * Represents a three-field ledger record: a party b, a contract id keyDelegate of WithKeyDelegate
 * and a contract id cid of RollbackNestingHelper. It converts between Java fields, the ledger
 * Value form and JSON. The Value path matches fields by position (b, keyDelegate, cid) and the
 * JSON path matches them by name, so each encoder's output is accepted by its matching decoder.
 * Instances are immutable and compare field by field.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ProjectionNesting extends DamlRecord<ProjectionNesting> {
  /**
   * Opaque package identifier, the same value as ProjectionDivulgence._packageId; none of the
   * methods below read it.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final String b;

  public final WithKeyDelegate.ContractId keyDelegate;

  public final RollbackNestingHelper.ContractId cid;

  public ProjectionNesting(String b, WithKeyDelegate.ContractId keyDelegate,
      RollbackNestingHelper.ContractId cid) {
    this.b = b;
    this.keyDelegate = keyDelegate;
    this.cid = cid;
  }

  @Deprecated
  public static ProjectionNesting fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ProjectionNesting> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // The three fields are read strictly by index, so the order must match toValue: 0 is the
      // party, 1 is keyDelegate and 2 is cid.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 0, value$);
      String b = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      // Both ids are plain contract ids in Value form, so only position tells keyDelegate from
      // cid; if the fields were swapped they would decode without error into the wrong typed ids.
      com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate.ContractId keyDelegate =
          new com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate.ContractId(
              fields$
                  .get(1)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected keyDelegate to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper.ContractId cid =
          new com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper.ContractId(
              fields$
                  .get(2)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      return new ProjectionNesting(b, keyDelegate, cid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(3);
    fields$.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("b", new Party(this.b)));
    fields$.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyDelegate", this.keyDelegate.toValue()));
    // Adding cid last keeps it at index 2, where valueDecoder reads it.
    fields$.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", this.cid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields$);
  }

  public static JsonLfDecoder<ProjectionNesting> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("b", "keyDelegate", "cid"),
        fieldName$ -> {
          switch (fieldName$) {
            case "b":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "keyDelegate":
              // Slot 1 of args$ receives the WithKeyDelegate id and slot 2 below receives the
              // RollbackNestingHelper id, matching the constructor's parameter order.
              return JsonLfDecoders.JavaArg.at(
                  1,
                  JsonLfDecoders
                      .<com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate.ContractId>
                          contractId(
                          com.galnenex.ledger.test.java.semantic.exceptions.WithKeyDelegate.ContractId::new));
            case "cid":
              return JsonLfDecoders.JavaArg.at(
                  2,
                  JsonLfDecoders
                      .<com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper.ContractId>
                          contractId(
                          com.galnenex.ledger.test.java.semantic.exceptions.RollbackNestingHelper.ContractId::new));
            default:
              // Any other key maps to null, and its handling is left to JsonLfDecoders.record.
              return null;
          }
        },
        args$ ->
            new ProjectionNesting(
                JsonLfDecoders.cast(args$[0]),
                JsonLfDecoders.cast(args$[1]),
                JsonLfDecoders.cast(args$[2])));
  }

  public static ProjectionNesting fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, this.b)),
        JsonLfEncoders.Field.of("keyDelegate", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.keyDelegate)),
        JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.cid)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof ProjectionNesting)) {
      return false;
    }
    ProjectionNesting other = (ProjectionNesting) object;
    // All three fields must match; two records that differ only in cid are unequal.
    return Objects.equals(this.b, other.b)
        && Objects.equals(this.keyDelegate, other.keyDelegate)
        && Objects.equals(this.cid, other.cid);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal records always hash alike.
    return Objects.hash(this.b, this.keyDelegate, this.cid);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.exceptions.ProjectionNesting(%s, %s, %s)", this.b,
        this.keyDelegate, this.cid);
  }
}
