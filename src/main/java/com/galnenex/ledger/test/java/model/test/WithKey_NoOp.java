/*
 * Choice argument record holding one party, divulgee, which converts to and from a ledger value
 * and JSON. The value decoder reads the single field by position and rebuilds the record. The JSON
 * encoder and decoder use the same field name, so JSON output reads back into an equal instance.
 */
package com.galnenex.ledger.test.java.model.test;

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

public class WithKey_NoOp extends DamlRecord<WithKey_NoOp> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Encoded as a Party value under "divulgee" in both the ledger value and the JSON forms.
   */
  public final String divulgee;

  public WithKey_NoOp(String divulgee) {
    this.divulgee = divulgee;
  }

  /**
   * @deprecated use {@code valueDecoder()} from {@code ValueDecoder<T>} instead:
   * <pre> {@code
   *   T.valueDecoder().decode(value$)
   * } </pre>
   */
  @Deprecated
  public static WithKey_NoOp fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithKey_NoOp> valueDecoder() throws IllegalArgumentException {
    return (Value value$) -> {
      // Expects a record with one field, which is then read at index 0 regardless of its name.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Decodes the field as a party and returns it as a plain String.
      String divulgee = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new WithKey_NoOp(divulgee);
    };
  }

  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // toValue and the decoder above must agree on the single field, or encoding followed by
    // decoding would fail.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("divulgee", new Party(this.divulgee)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<WithKey_NoOp> jsonDecoder() {
    // Maps "divulgee" to argument slot 0; any other name reaches the default branch, which returns
    // null.
    return JsonLfDecoders.record(
        Arrays.asList("divulgee"),
        name -> {
            switch (name) {
              case "divulgee": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              default: return null;
            }
        }, args -> new WithKey_NoOp((String)args[0]));
  }

  public static WithKey_NoOp fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("divulgee", JsonLfEncoders.apply(JsonLfEncoders::party, this.divulgee))
    );
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof WithKey_NoOp)) {
      return false;
    }
    WithKey_NoOp other = (WithKey_NoOp) object;
    // Value equality on the one party field; a null divulgee equals only another null one.
    return Objects.equals(this.divulgee, other.divulgee);
  }

  public int hashCode() {
    // Hashes the same field that equals compares, so equal records hash alike.
    return Objects.hash(this.divulgee
      );
  }

  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.WithKey_NoOp(%s)", divulgee);
  }
}
