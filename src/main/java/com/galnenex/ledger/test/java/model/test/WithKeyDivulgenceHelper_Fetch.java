/*
 * Holds the argument of the WithKeyDivulgenceHelper_Fetch choice: a single WithKey contract id
 * naming the contract to fetch. It converts to and from a one-field ledger record through toValue
 * and valueDecoder, and to and from a JSON object keyed withKeyToFetch through jsonEncoder and
 * jsonDecoder. WithKeyDivulgenceHelper's choice constant uses these conversions to encode
 * arguments when exercising.
 */
package com.galnenex.ledger.test.java.model.test;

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

public class WithKeyDivulgenceHelper_Fetch extends DamlRecord<WithKeyDivulgenceHelper_Fetch> {
  /**
   * Same package id string as WithKeyDivulgenceHelper.TEMPLATE_ID.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final WithKey.ContractId withKeyToFetch;

  /**
   * No null check happens here; a null id only fails later, when toValue calls
   * withKeyToFetch.toValue().
   */
  public WithKeyDivulgenceHelper_Fetch(WithKey.ContractId withKeyToFetch) {
    this.withKeyToFetch = withKeyToFetch;
  }

  @Deprecated
  public static WithKeyDivulgenceHelper_Fetch fromValue(Value value$) throws
      IllegalArgumentException {
    // Same result as valueDecoder().decode(value$).
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithKeyDivulgenceHelper_Fetch> valueDecoder(
      ) throws IllegalArgumentException {
    return value$ -> {
      // Expects a record shaped for one field; the field is read by position, not by label.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field must hold a contract id; any other value makes orElseThrow raise
      // IllegalArgumentException naming withKeyToFetch. The raw id string is then rewrapped as a
      // WithKey.ContractId.
      WithKey.ContractId withKeyToFetch = new WithKey.ContractId(fields.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected withKeyToFetch to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());

      return new WithKeyDivulgenceHelper_Fetch(withKeyToFetch);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // The label and the index match what jsonEncoder and valueDecoder use.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("withKeyToFetch", this.withKeyToFetch.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<WithKeyDivulgenceHelper_Fetch> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("withKeyToFetch"), name -> {
      switch (name) {
        case "withKeyToFetch":
          // Reads a JSON contract id and wraps it with WithKey.ContractId::new into slot 0, which
          // the constructor lambda then casts back.
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(WithKey.ContractId::new));
        default:
          return null;
      }
    }, javaArgs -> new WithKeyDivulgenceHelper_Fetch(JsonLfDecoders.<com.galnenex.ledger.test.java.model.test.WithKey.ContractId>cast(javaArgs[0])));
  }

  public static WithKeyDivulgenceHelper_Fetch fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("withKeyToFetch", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.withKeyToFetch)));
  }

  /**
   * Two arguments are equal when their contract ids are equal under Objects.equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (null == object)
      return false;
    if (!(object instanceof WithKeyDivulgenceHelper_Fetch))
      return false;
    WithKeyDivulgenceHelper_Fetch other = (WithKeyDivulgenceHelper_Fetch) object;
    return Objects.equals(this.withKeyToFetch, other.withKeyToFetch);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.withKeyToFetch);
  }

  @Override
  public String toString() {
    // Prints the fully qualified class name and the contract id.
    return String.format("com.galnenex.ledger.test.java.model.test.WithKeyDivulgenceHelper_Fetch(%s)", this.withKeyToFetch);
  }
}
