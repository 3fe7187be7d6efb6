/*
 * Argument of the FetchByKeyDelegated choice of Delegation: a two-field record, a party p and a
 * text k, converted between Java, ledger Value records and JSON. toValue writes p and then k. The
 * Value decoder and the JSON decoder both read them back as positions 0 and 1, so encoding and
 * decoding must keep the same order.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class FetchByKeyDelegated extends DamlRecord<FetchByKeyDelegated> {
  /**
   * Package string for this record type; it is the same string used in the template identifier
   * elsewhere in this package.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Party string, encoded as a Party value at position 0.
   */
  public final String p;

  /**
   * Plain text, encoded as a Text value at position 1.
   */
  public final String k;

  public FetchByKeyDelegated(String p, String k) {
    this.p = p;
    this.k = k;
  }

  /**
   * @deprecated use {@code FetchByKeyDelegated.valueDecoder().decode(value)} instead
   */
  @Deprecated
  public static FetchByKeyDelegated fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<FetchByKeyDelegated> valueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Requires a record shaped for two fields and reads them by index, not by label. Index 0
      // must decode as a party and index 1 as text.
      var fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var p = PrimitiveValueDecoders.fromParty.decode(fields.get(0).getValue());
      var k = PrimitiveValueDecoders.fromText.decode(fields.get(1).getValue());
      return new FetchByKeyDelegated(p, k);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // Order p then k must match the indices used by both decoders; the list is sized for exactly
    // these two fields.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("p", new Party(this.p)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("k", new Text(this.k)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<FetchByKeyDelegated> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList(
            "p",
            "k"
        ),
        name -> {
          // Maps p to slot 0 with the party decoder and k to slot 1 with the text decoder. The
          // slot numbers must match the argument order of the constructor below.
          switch (name) {
              case "p": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
              case "k": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
              default: return null;
          }
        },
        args -> new FetchByKeyDelegated(
            JsonLfDecoders.cast(args[0]),
            JsonLfDecoders.cast(args[1])
        )
    );
  }

  public static FetchByKeyDelegated fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("p", JsonLfEncoders.apply(JsonLfEncoders::party, this.p)),
        JsonLfEncoders.Field.of("k", JsonLfEncoders.apply(JsonLfEncoders::text, this.k))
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
    if (!(object instanceof FetchByKeyDelegated)) {
      return false;
    }
    FetchByKeyDelegated other = (FetchByKeyDelegated) object;
    // Compares both fields with Objects.equals, so null fields in both objects count as equal.
    // hashCode uses the same two fields.
    return Objects.equals(this.p, other.p) && Objects.equals(this.k, other.k);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.p, this.k);
  }

  @Override
  public String toString() {
    // For example, p "p1" and k "key" print as the qualified class name followed by (p1, key).
    return String.format("com.galnenex.ledger.test.java.model.test.FetchByKeyDelegated(%s, %s)", this.p,
        this.k);
  }
}
