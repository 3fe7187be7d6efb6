/*
 * Holds the single Int64 argument i of the LookupByKey choice and converts it between a Java Long,
 * a ledger record value and JSON. Handler's exercise methods encode it with toValue and decode it
 * with valueDecoder.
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

public class LookupByKey extends DamlRecord<LookupByKey> {
  /**
   * Same package id as Handler's template, since both types come from one package.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Long i;

  public LookupByKey(Long i) {
    this.i = i;
  }

  /**
   * @deprecated use {@code valueDecoder().decode(value)} instead.
   */
  @Deprecated
  public static LookupByKey fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<LookupByKey> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a record of the expected shape; field 0 is read as the Int64 i, and a value of
      // any other kind fails with IllegalArgumentException.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      Long i = PrimitiveValueDecoders.fromInt64.decode(fields.get(0).getValue());
      return new LookupByKey(i);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // The label i matches the JSON field name, while valueDecoder ignores labels and reads
    // position 0.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("i", new Int64(this.i)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<LookupByKey> jsonDecoder() {
    // Only the JSON field i is accepted; it fills argument slot 0 through the int64 decoder, and
    // any other name maps to null.
    return JsonLfDecoders.record(Arrays.asList("i"),
        fieldName -> {
          switch(fieldName) {
            case "i":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
            default:
              return null;
          }
        },
        args -> new LookupByKey(
          JsonLfDecoders.cast(args[0])
        )
      );
  }

  public static LookupByKey fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("i", JsonLfEncoders.apply(JsonLfEncoders::int64, this.i))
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
    if (!(object instanceof LookupByKey)) {
      return false;
    }
    LookupByKey other = (LookupByKey) object;
    // Compares the boxed Long with Objects.equals, so two null values count as equal instead of
    // throwing.
    return Objects.equals(this.i, other.i);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.i);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.LookupByKey(%s)", this.i);
  }
}
