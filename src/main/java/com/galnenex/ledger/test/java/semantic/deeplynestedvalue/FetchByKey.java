/*
 * A one-field record carrying a 64-bit integer i, with ledger-value and JSON encoding and decoding
 * plus equality on i; its structure matches CreateKey's.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

import com.galnenex.ledger.javaapi.data.Int64;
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
 * Module: DeeplyNestedValue
 * <br/>
 * Type: FetchByKey
 */
public class FetchByKey extends DamlRecord<FetchByKey> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Long i;

  /**
   * No checks on i; a null is accepted here and only matters once the record is encoded.
   */
  public FetchByKey(Long i) {
    this.i = i;
  }

  @Deprecated
  public static FetchByKey fromValue(Value value$) throws IllegalArgumentException {
    // Thin wrapper over valueDecoder, throwing IllegalArgumentException when the value does not
    // fit.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<FetchByKey> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // The shape check runs first, so fields$.get(0) always exists when reached; the field is
      // then read as Int64.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      Long i = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new FetchByKey(i);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Builds a record with the single field "i"; position 0 is what valueDecoder reads back.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("i", new Int64(this.i)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<FetchByKey> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("i"), name -> {
      switch (name) {
        // Maps JSON field "i" to argument index 0 using the int64 decoder; no other field name is
        // recognised.
        case "i": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
        default: return null;
      }
    }, args -> new FetchByKey(JsonLfDecoders.<Long> cast(args[0])));
  }

  public static FetchByKey fromJson(String json) throws
      JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes i as the only JSON field, the inverse of jsonDecoder.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("i", JsonLfEncoders.apply(JsonLfEncoders::int64, this.i)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof FetchByKey)) {
      return false;
    }
    FetchByKey other = (FetchByKey) object;
    // Equal when both i values are equal or both are null, matching hashCode's use of
    // Objects.hash.
    return Objects.equals(this.i, other.i);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.i);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.FetchByKey(%s)", this.i);
  }
}
