/*
 * Converts a single party, held as a String in a, to and from the ledger's record value and its
 * JSON-LF form. The field keeps name "a" and position 0 in valueDecoder, toValue and jsonDecoder,
 * so those three must change together.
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
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Consume extends DamlRecord<Consume> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final String a;

  public Consume(String a) {
    this.a = a;
  }

  @Deprecated
  public static Consume fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Consume> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // The field is read by position rather than by its label, so it must sit where toValue
      // writes it.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String a = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Consume(a);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The string is wrapped as a Party, so the encoded field is typed as a party rather than as
    // Text.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("a", new Party(this.a)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Consume> jsonDecoder() {
    // Maps each JSON field name to an argument slot: "a" fills args[0], which the final lambda
    // casts back to String, and any other name maps to null.
    return JsonLfDecoders.record(Arrays.asList("a"), name -> {
      switch(name) {
        case "a":
          return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
        default:
          return null;
      }
    }, args -> new Consume(JsonLfDecoders.cast(args[0])));
  }

  public static Consume fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("a", JsonLfEncoders.apply(JsonLfEncoders::party, this.a)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Consume)) {
      return false;
    }
    Consume other = (Consume) object;
    // Equality and hashCode both rest only on a, so instances with the same party string behave as
    // the same key in hash-based collections.
    return Objects.equals(this.a, other.a);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.a);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.exceptions.Consume(%s)", this.a);
  }
}
