/*
 * The argument of FetchIou's FetchIou_Fetch choice. It has no fields, so it is an empty record as
 * a ledger value and {} in JSON, and any two instances are equal.
 */
package com.galnenex.ledger.test.java.semantic.semantictests;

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
import java.util.Objects;

public class FetchIou_Fetch extends DamlRecord<FetchIou_Fetch> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  /**
   * There are no fields to set, so every instance built here equals every other one.
   */
  public FetchIou_Fetch() {
  }

  @Deprecated
  public static FetchIou_Fetch fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  /**
   * Apart from the throws clause, building the lambda checks nothing; the record check runs only
   * when decode is called on the returned decoder.
   */
  public static ValueDecoder<FetchIou_Fetch> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a record with no fields.
      PrimitiveValueDecoders.recordCheck(0, 0, value$);
      return new FetchIou_Fetch();
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // Adds no fields, so the ledger value is a record with zero fields, the shape valueDecoder
    // requires.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(0);
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<FetchIou_Fetch> jsonDecoder() {
    // No field names are known, so any field is refused.
    return JsonLfDecoders.record(Arrays.asList(), name -> null, args -> new FetchIou_Fetch());
  }

  public static FetchIou_Fetch fromJson(String json) throws JsonLfDecoder.Error {
    // Reads the whole string through a JsonLfReader; a failure to decode reaches the caller as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // An encoder with no fields writes an empty JSON object, the input jsonDecoder accepts.
    return JsonLfEncoders.record();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Null was handled above; otherwise any instance of this class or a subclass counts as equal.
    return object instanceof FetchIou_Fetch;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }

  @Override
  public String toString() {
    // Only the qualified class name, with no argument list, as there are no fields to print.
    return "com.galnenex.ledger.test.java.semantic.semantictests.FetchIou_Fetch";
  }
}
