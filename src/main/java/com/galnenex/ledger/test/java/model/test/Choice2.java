/*
 * Holds one 64-bit integer, newInteger, and converts it to and from the ledger's record value form
 * and JSON. valueDecoder and jsonDecoder rebuild an instance, and toValue and jsonEncoder write
 * the same single field under the same name.
 */
package com.galnenex.ledger.test.java.model.test;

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

public class Choice2 extends DamlRecord<Choice2> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Long newInteger;

  public Choice2(Long newInteger) {
    this.newInteger = newInteger;
  }

  @Deprecated
  public static Choice2 fromValue(Value value$) throws IllegalArgumentException {
    // Builds a new decoder on each call and applies it, so it fails in exactly the cases
    // valueDecoder's decoder does.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Choice2> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record with one field and returns its fields. The field is then
      // read by position, not by name, so index 0 must stay newInteger.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ =
          PrimitiveValueDecoders.recordCheck(1, 0, value$);
      Long newInteger = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new Choice2(newInteger);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Unboxing with longValue() for Int64 means a Choice2 built with a null newInteger throws
    // NullPointerException here, not at construction.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newInteger", new Int64(newInteger.longValue())));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Choice2> jsonDecoder() {
    // Decoded arguments land in args at the index given by JavaArg.at, so index 0 here must match
    // args[0] in the constructor lambda.
    return JsonLfDecoders.record(
        Arrays.asList("newInteger"),
        name -> {
          // Maps a JSON field name to its args slot and decoder; any name other than newInteger
          // yields null.
          switch (name) {
            case "newInteger":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
            default:
              return null;
          }
        },
        args -> new Choice2(JsonLfDecoders.cast(args[0])));
  }

  public static Choice2 fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes newInteger through the int64 encoder under the same name that jsonDecoder expects.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("newInteger", JsonLfEncoders.apply(JsonLfEncoders::int64, newInteger)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Choice2)) {
      return false;
    }
    Choice2 other = (Choice2) object;
    // Objects.equals lets two null values compare equal, and hashCode hashes the same single
    // field, so the two stay consistent.
    return Objects.equals(newInteger, other.newInteger);
  }

  @Override
  public int hashCode() {
    return Objects.hash(newInteger);
  }

  @Override
  public String toString() {
    // For newInteger 5 this gives "com.galnenex.ledger.test.java.model.test.Choice2(5)".
    return String.format("com.galnenex.ledger.test.java.model.test.Choice2(%s)", newInteger);
  }
}
