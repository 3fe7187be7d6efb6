/*
 * The argument of the Archive choice that every template offers. It has no fields, so it is an
 * empty record as a ledger value and {} in JSON, and any two instances are equal. No file here
 * shows the package id of its module, so it carries none.
 */
package com.galnenex.ledger.test.java.model.da.internal.template;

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

public class Archive extends DamlRecord<Archive> {
  public Archive() {
  }

  @Deprecated
  public static Archive fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Archive> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a record with no fields.
      PrimitiveValueDecoders.recordCheck(0, 0, value$);
      return new Archive();
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(0);
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Archive> jsonDecoder() {
    // No field names are known, so any field is refused.
    return JsonLfDecoders.record(Arrays.asList(), name -> null, args -> new Archive());
  }

  public static Archive fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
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
    return object instanceof Archive;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }

  @Override
  public String toString() {
    return "com.galnenex.ledger.test.java.model.da.internal.template.Archive";
  }
}
