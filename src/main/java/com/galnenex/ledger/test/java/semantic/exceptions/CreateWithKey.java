/*
 * Converts a single integer, held as a boxed Long in v, to and from the ledger's record value and
 * its JSON-LF form. Every direction uses the one field named "v" at position 0, so valueDecoder,
 * toValue, jsonDecoder and jsonEncoder must be changed together. equals, hashCode and toString
 * rest on that same field.
 */
package com.galnenex.ledger.test.java.semantic.exceptions;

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

public class CreateWithKey extends DamlRecord<CreateWithKey> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Long v;

  public CreateWithKey(Long v) {
    this.v = v;
  }

  @Deprecated
  public static CreateWithKey fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to valueDecoder, so both paths accept and reject the same values.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<CreateWithKey> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field is read by position rather than by its label, and it is decoded as Int64, so the
      // ledger value must carry a 64-bit integer in that slot.
      Long v = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new CreateWithKey(v);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Wraps v as Int64, so the value carries a 64-bit integer type that fromInt64 in valueDecoder
    // reads back.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("v", new Int64(this.v)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<CreateWithKey> jsonDecoder() {
    // Maps each JSON field name to an argument slot: "v" fills args[0], which the final lambda
    // casts back to Long, and any other name maps to null.
    return JsonLfDecoders.record(Arrays.asList("v"), name -> {
      switch(name) {
        case "v":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
        default:
          return null;
      }
    }, args -> new CreateWithKey(JsonLfDecoders.cast(args[0])));
  }

  public static CreateWithKey fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("v", JsonLfEncoders.apply(JsonLfEncoders::int64, this.v)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof CreateWithKey)) {
      return false;
    }
    CreateWithKey other = (CreateWithKey) object;
    // Objects.equals compares the boxed values, so two instances holding equal numbers are equal
    // even when they hold distinct Long objects.
    return Objects.equals(this.v, other.v);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.v);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.CreateWithKey(%s)", this.v);
  }
}
