/*
 * Holds one text value, k2, and converts it to and from the ledger's record value and JSON forms.
 * The two decoders rebuild it by position and the two encoders write it under the name k2. The
 * field's name and its single slot must therefore stay aligned across all four.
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

public class CreateAnotherAndArchive extends DamlRecord<CreateAnotherAndArchive> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final String k2;

  /**
   * Stores k2 as given; nothing here rejects null, and toValue passes it straight to Text.
   */
  public CreateAnotherAndArchive(String k2) {
    this.k2 = k2;
  }

  @Deprecated
  public static CreateAnotherAndArchive fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to a freshly built valueDecoder, so it accepts and rejects the same values.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<CreateAnotherAndArchive> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a record with exactly one field and reads the text at index 0, where toValue puts
      // k2.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ =
          PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String k2 = PrimitiveValueDecoders.fromText.decode(fields$.get(0).getValue());
      return new CreateAnotherAndArchive(k2);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The value side is a Text and decoding uses fromText, so these two must stay paired if the
    // field's type changes.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("k2", new Text(k2)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<CreateAnotherAndArchive> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("k2"),
        name -> {
          // JSON field k2 maps to args slot 0 with the text decoder; any other name gives null.
          switch (name) {
            case "k2":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.text);
            default:
              return null;
          }
        },
        args -> new CreateAnotherAndArchive(JsonLfDecoders.cast(args[0])));
  }

  public static CreateAnotherAndArchive fromJson(String json) throws JsonLfDecoder.Error {
    // Wraps the JSON string in a JsonLfReader and decodes it; decoding failures surface as
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Encodes k2 with the text encoder under the name jsonDecoder looks up, so output from here
    // decodes back to an equal instance.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("k2", JsonLfEncoders.apply(JsonLfEncoders::text, k2)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof CreateAnotherAndArchive)) {
      return false;
    }
    CreateAnotherAndArchive other = (CreateAnotherAndArchive) object;
    // Objects.equals compares the strings by content and treats two nulls as equal, which matches
    // Objects.hash in hashCode.
    return Objects.equals(k2, other.k2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(k2);
  }

  @Override
  public String toString() {
    // For k2 "a" this gives "com.galnenex.ledger.test.java.model.test.CreateAnotherAndArchive(a)",
    // without quotes around the text.
    return String.format("com.galnenex.ledger.test.java.model.test.CreateAnotherAndArchive(%s)", k2);
  }
}
