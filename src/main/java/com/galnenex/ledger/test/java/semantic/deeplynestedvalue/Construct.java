/*
 * Argument of the Construct choice: a single-field record holding a 64-bit integer i, the depth
 * of the Nat to build, convertible to and from ledger values and JSON, with equality on i.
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
 * Type: Construct
 */
public class Construct extends DamlRecord<Construct> {
  /**
   * Same package id as the one in Contract.TEMPLATE_ID and ConstructThenDestruct, so these types
   * share one package.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  /**
   * Boxed Long, stored as given by the constructor; equality, hashing and both encoders read it.
   */
  public final Long i;

  public Construct(Long i) {
    this.i = i;
  }

  /**
   * Builds the decoder from valueDecoder and applies it once to the given value.
   */
  @Deprecated
  public static Construct fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Construct> valueDecoder() throws IllegalArgumentException {
    // Each decode yields a new Construct; the lambda captures nothing and keeps no state.
    return value$ -> {
      // Rejects values that are not a one-field record before the field is read by position 0.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field is read by position, so its name is never checked; an Int64 holding 5 gives
      // Construct(5L).
      Long i = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new Construct(i);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Writes one field named "i" as an Int64, so Construct(5L) becomes a record that valueDecoder
    // reads back as an equal value.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("i", new Int64(this.i)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Construct> jsonDecoder() {
    // Only the name "i" has a slot: index 0, read with the int64 decoder.
    return JsonLfDecoders.record(Arrays.asList("i"), name -> {
      switch (name) {
        case "i": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
        // Returns null for any other field name, so the lookup offers it no slot.
        default: return null;
      }
    }, args -> new Construct(JsonLfDecoders.<Long> cast(args[0])));
  }

  public static Construct fromJson(String json) throws JsonLfDecoder.Error {
    // Parses the whole string, for example one object with the single field i, through
    // jsonDecoder; failures come back as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // A record with the single field "i", written by the int64 encoder, under the same name that
    // jsonDecoder reads.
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
    // A ConstructThenDestruct holding the same i is not an instance of this class, so the two are
    // never equal.
    if (!(object instanceof Construct)) {
      return false;
    }
    Construct other = (Construct) object;
    // Objects.equals compares the boxed Longs by value, so Construct(500L) equals another
    // Construct(500L).
    return Objects.equals(this.i, other.i);
  }

  @Override
  public int hashCode() {
    // Built from i alone, matching equals.
    return Objects.hash(this.i);
  }

  @Override
  public String toString() {
    // Construct(5L) prints as the qualified class name followed by "(5)".
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Construct(%s)", this.i);
  }
}
