/*
 * Wraps a single key, a party paired with a text, as a one-field Daml record and converts it
 * between Java, ledger API values and JSON-LF. toValue and valueDecoder form one round trip that
 * works by field position. jsonEncoder with jsonDecoder or fromJson form another that works by the
 * field name keyToFetch. Both paths treat the first tuple element as a Party and the second as
 * Text. The object is immutable and compares by its key only.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Party;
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
import com.galnenex.ledger.test.java.model.da.types.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TKOFetchAndRecreate extends DamlRecord<TKOFetchAndRecreate> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Tuple2<String, String> keyToFetch;

  public TKOFetchAndRecreate(Tuple2<String, String> keyToFetch) {
    this.keyToFetch = keyToFetch;
  }

  /**
   * Builds a fresh decoder on each call and decodes with it, so its results and
   * IllegalArgumentException failures are exactly those of valueDecoder.
   */
  @Deprecated
  public static TKOFetchAndRecreate fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TKOFetchAndRecreate> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Expects one field and reads it at position 0; the field name carried in the value is not
      // compared.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0,
          value$);
      Tuple2<String, String> keyToFetch = Tuple2.valueDecoder(PrimitiveValueDecoders.fromParty, PrimitiveValueDecoders.fromText).decode(fields$.get(0).getValue());
      return new TKOFetchAndRecreate(keyToFetch);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord 
    toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // The Party and Text wrappers here must match fromParty and fromText in valueDecoder; swapping
    // either side would break the round trip.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToFetch", keyToFetch.toValue((v$0) -> new Party(v$0), (v$1) -> new Text(v$1))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<TKOFetchAndRecreate> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("keyToFetch"), (java.lang.String name) -> {
      switch (name) {
        case "keyToFetch": return JsonLfDecoders.JavaArg.at(0, Tuple2.jsonDecoder(JsonLfDecoders.party, JsonLfDecoders.text));
        // Any other JSON field name maps to null here; how the record decoder handles that is up
        // to JsonLfDecoders.
        default: return null;
      }
    }, args -> {
      return new TKOFetchAndRecreate(JsonLfDecoders.cast(args[0]));
    });
  }

  public static TKOFetchAndRecreate fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("keyToFetch", JsonLfEncoders.apply((q) -> q.jsonEncoder(JsonLfEncoders::party, JsonLfEncoders::text), keyToFetch))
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
    if (!(object instanceof TKOFetchAndRecreate)) {
      return false;
    }
    TKOFetchAndRecreate other = (TKOFetchAndRecreate) object;
    // Objects.equals lets two instances whose key is null compare equal instead of throwing.
    return Objects.equals(this.keyToFetch, other.keyToFetch);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.keyToFetch);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.TKOFetchAndRecreate(%s)", this.keyToFetch);
  }
}
