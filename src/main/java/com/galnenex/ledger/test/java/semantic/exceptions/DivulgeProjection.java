/*
 * The argument of ProjectionDivulgenceHelper's DivulgeProjection choice. Its one field, cid, names
 * the WithKey contract to divulge; it is a contract id in the ledger's record value at position 0
 * and a contract id string under "cid" in JSON. valueDecoder, toValue, jsonDecoder and jsonEncoder
 * all rest on that one field, as do equals, hashCode and toString.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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
import java.util.List;
import java.util.Objects;

/**
 * The only state is the final cid field, and no method changes it, so an instance does not change
 * once it is built.
 */
public class DivulgeProjection extends DamlRecord<DivulgeProjection> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  /**
   * toValue calls cid.toValue() directly, so a null cid makes toValue throw NullPointerException,
   * while equals, hashCode and toString accept null.
   */
  public final WithKey.ContractId cid;

  /**
   * Stores the id as given, with no check.
   */
  public DivulgeProjection(WithKey.ContractId cid) {
    this.cid = cid;
  }

  /**
   * Builds a fresh decoder on each call, so it accepts exactly what valueDecoder accepts.
   */
  @Deprecated
  public static DivulgeProjection fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<DivulgeProjection> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // recordCheck returns the field list read below; if slot 0 holds anything other than a
      // contract id, asContractId is empty and orElseThrow raises the IllegalArgumentException
      // with the "Expected cid" message.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field is read by position, so slot 0 must hold a contract id.
      com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId cid =
          new com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId(
              fields$
                  .get(0)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      // Only the raw id string is kept and rewrapped as WithKey.ContractId, so this class fixes
      // the id's template type, not the incoming value.
      return new DivulgeProjection(cid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The label "cid" matches the JSON name, but valueDecoder never reads labels, so decoding
    // relies on position 0 alone.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", this.cid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<DivulgeProjection> jsonDecoder() {
    // "cid" fills args[0]; any other name maps to null.
    return JsonLfDecoders.record(Arrays.asList("cid"), name -> {
      switch(name) {
        case "cid":
          // The constructor reference turns the decoded id string into the WithKey-typed id that
          // args[0] then holds.
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.<com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId>contractId(com.galnenex.ledger.test.java.semantic.exceptions.WithKey.ContractId::new));
        default:
          return null;
      }
    }, args -> new DivulgeProjection(JsonLfDecoders.cast(args[0])));
  }

  /**
   * Wraps the string in a reader and runs the decoder built by jsonDecoder; bad input surfaces as
   * JsonLfDecoder.Error.
   */
  public static DivulgeProjection fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the id under "cid", the same name that jsonDecoder looks up.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.cid)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof DivulgeProjection)) {
      return false;
    }
    DivulgeProjection other = (DivulgeProjection) object;
    // Objects.equals treats two null cids as equal, and a null cid and a non-null cid as unequal.
    return Objects.equals(this.cid, other.cid);
  }

  @Override
  public int hashCode() {
    // Consistent with equals; a null cid hashes as Arrays.hashCode of a one-null array, 31 * 1 + 0
    // = 31.
    return Objects.hash(this.cid);
  }

  @Override
  public String toString() {
    // %s prints the cid's toString, or "null" when cid is null.
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.DivulgeProjection(%s)", this.cid);
  }
}
