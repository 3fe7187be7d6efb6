/*
 * A single-field record holding a 64-bit integer i, convertible to and from ledger values and
 * JSON, with equality and hashing based on i.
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
 * Type: CreateKey
 */
public class CreateKey extends DamlRecord<CreateKey> {
  /**
   * Package id of the module this record belongs to; the same value appears in the other records
   * and the template of this module.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Long i;

  /**
   * Stores i as given; a null is kept until encoding or comparison.
   */
  public CreateKey(Long i) {
    this.i = i;
  }

  @Deprecated
  public static CreateKey fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to valueDecoder, so it throws the same IllegalArgumentException on a malformed
    // value.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<CreateKey> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Rejects values that are not a one-field record of the expected shape before the field is
      // read by position 0.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      Long i = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new CreateKey(i);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // A one-element list with field name "i" wrapped as Int64; the decoder ignores the name and
    // relies on position.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("i", new Int64(this.i)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<CreateKey> jsonDecoder() {
    // Field "i" fills constructor slot 0 with a 64-bit integer; the lookup returns null for any
    // other field name.
    return JsonLfDecoders.record(Arrays.asList("i"), name -> {
      switch (name) {
        case "i": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
        default: return null;
      }
    }, args -> new CreateKey(JsonLfDecoders.<Long> cast(args[0])));
  }

  public static CreateKey fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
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
    if (!(object instanceof CreateKey)) {
      return false;
    }
    CreateKey other = (CreateKey) object;
    // Objects.equals treats two null values of i as equal, consistent with Objects.hash below.
    return Objects.equals(this.i, other.i);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.i);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.CreateKey(%s)", this.i);
  }
}
