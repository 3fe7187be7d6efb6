/*
 * Holds one 64-bit integer c and converts it to and from a one-field ledger record and a JSON
 * object keyed c, with equality, hashing and toString based on that field.
 */
package com.galnenex.ledger.test.java.semantic.interfaceviews;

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

public class View2 extends DamlRecord<View2> {
  /**
   * Same package id string that T5 and T6 use in their TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Long c;

  public View2(Long c) {
    this.c = c;
  }

  /**
   * @return The decoded {@code View2}.
   * @throws IllegalArgumentException When an unexpected shape of {@code value} is encountered.
   * @deprecated use {@code valueDecoder()} instead.
   */
  @Deprecated
  public static View2 fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * @return A decoder that decodes a {@link Value} into a {@code View2}.
   */
  public static ValueDecoder<View2> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a record of the expected shape and reads c from position 0, so
      // new View2(7L).toValue() decodes back to an equal View2 with c = 7.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      var c = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      return new View2(c);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The single field is named c and wrapped as Int64; it must stay at position 0 to match the
    // decoder.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("c", new Int64(c)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<View2> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("c"),
        name -> {
            switch (name) {
                // Only key c maps to a slot; any other name returns null and is left to
                // JsonLfDecoders.record.
                case "c": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
            }
            return null;
        },
        args -> new View2(
          JsonLfDecoders.cast(args[0])
        )
    );
  }

  public static View2 fromJson(String json)
      throws JsonLfDecoder.Error {
    // Each call builds a new decoder over a fresh JsonLfReader; malformed JSON raises
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("c", JsonLfEncoders.apply(JsonLfEncoders::int64, this.c))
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
    if (!(object instanceof View2)) {
      return false;
    }
    View2 other = (View2) object;
    // Compares c with Objects.equals, so two null values count as equal; hashCode uses the same
    // single field.
    return Objects.equals(this.c, other.c);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.c);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.interfaceviews.View2(%s)", this.c);
  }
}
