/*
 * Represents a two-field ledger record, a party b and a contract id keyCid of WithKey, and
 * converts it in both directions between Java fields, the ledger's Value form and JSON. The Value
 * decoder and toValue agree on field positions (b first, keyCid second), and the JSON decoder and
 * encoder agree on field names, so each encoder's output can be fed back to its matching decoder.
 * Instances are immutable and compare by both fields.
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

public class ProjectionDivulgence extends DamlRecord<ProjectionDivulgence> {
  /**
   * Package identifier of the record's type, kept as an opaque string; none of the methods below
   * read it.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final String b;

  public final WithKey.ContractId keyCid;

  public ProjectionDivulgence(String b, WithKey.ContractId keyCid) {
    this.b = b;
    this.keyCid = keyCid;
  }

  @Deprecated
  public static ProjectionDivulgence fromValue(Value value$) throws IllegalArgumentException {
    // Kept for existing callers; it builds a fresh decoder on every call and can throw
    // IllegalArgumentException on a value of the wrong shape.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ProjectionDivulgence> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are read by position, not by name, so index 0 must hold the party and index 1 the
      // contract id; recordCheck is given the expected count of two fields.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      String b = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId keyCid =
          new com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId(
              fields$
                  .get(1)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected keyCid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      return new ProjectionDivulgence(b, keyCid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    // The order of these adds fixes the positions the value decoder reads; swapping them would
    // make decoding treat keyCid as the party.
    fields$.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("b", new Party(this.b)));
    fields$.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyCid", this.keyCid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields$);
  }

  public static JsonLfDecoder<ProjectionDivulgence> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("b", "keyCid"),
        fieldName$ -> {
          switch (fieldName$) {
            case "b":
              // The JavaArg index picks the constructor slot, so a JSON object that lists keyCid
              // before b still fills the right argument.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            case "keyCid":
              return JsonLfDecoders.JavaArg.at(
                  1,
                  JsonLfDecoders.<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>
                      contractId(
                          com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId::new));
            default:
              // Names other than b and keyCid map to null, leaving JsonLfDecoders.record to decide
              // what an unknown field means.
              return null;
          }
        },
        args$ ->
            new ProjectionDivulgence(
                JsonLfDecoders.cast(args$[0]),
                JsonLfDecoders.cast(args$[1])));
  }

  public static ProjectionDivulgence fromJson(String json) throws JsonLfDecoder.Error {
    // Parses the text with a new JsonLfReader; malformed or mistyped input surfaces as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("b", JsonLfEncoders.apply(JsonLfEncoders::party, this.b)),
        JsonLfEncoders.Field.of("keyCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.keyCid)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Uses instanceof, so an instance of a subclass with equal fields also compares equal.
    if (!(object instanceof ProjectionDivulgence)) {
      return false;
    }
    ProjectionDivulgence other = (ProjectionDivulgence) object;
    return Objects.equals(this.b, other.b) && Objects.equals(this.keyCid, other.keyCid);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal records always hash alike.
    return Objects.hash(this.b, this.keyCid);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.exceptions.ProjectionDivulgence(%s, %s)",
        this.b, this.keyCid);
  }
}
