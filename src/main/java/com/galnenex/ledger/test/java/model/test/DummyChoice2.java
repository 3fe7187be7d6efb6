/*
 * Holds a single Text argument, paramString, as a Daml record and converts it to and from both
 * ledger Value records and JSON. toValue and valueDecoder must agree on one positional field, and
 * jsonEncoder and jsonDecoder must agree on the key paramString. Equality, hashing and printing
 * all rest on that one field.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Text;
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

public class DummyChoice2 extends DamlRecord<DummyChoice2> {
  /**
   * Holds the same package id string as the package part of Dummy.TEMPLATE_ID.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final String paramString;

  public DummyChoice2(String paramString) {
    this.paramString = paramString;
  }

  @java.lang.Deprecated
  public static DummyChoice2 fromValue(Value value$) throws
      IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<DummyChoice2> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks for a one-field record before field 0 is read. fromText then rejects any value that
      // is not Text, such as a party, with an exception.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String paramString = PrimitiveValueDecoders.fromText.decode(fields$.get(0).getValue());
      return new DummyChoice2(paramString);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Writes the single field under the name paramString in position 0, which is the position
    // valueDecoder reads.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("paramString", new Text(this.paramString)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<DummyChoice2> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("paramString"),
        name -> {
          switch (name) {
            // Only paramString maps to a slot, args[0], decoded as text; any other name returns
            // null, so no decoder is supplied for it.
            case "paramString": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.text);
            default: return null;
          }
        },
        args -> new DummyChoice2(JsonLfDecoders.cast(args[0])));
  }

  public static DummyChoice2 fromJson(String json) throws JsonLfDecoder.Error {
    // Malformed JSON or a non-text paramString raises JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("paramString", JsonLfEncoders.apply(JsonLfEncoders::text, this.paramString)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof DummyChoice2)) {
      return false;
    }
    DummyChoice2 other = (DummyChoice2) object;
    // Uses only paramString, so two instances with equal strings are equal, and two instances
    // whose strings are both null are also equal.
    return Objects.equals(this.paramString, other.paramString);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.paramString);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.DummyChoice2(%s)", this.paramString);
  }
}
