/*
 * Holds a two-field Daml record value and converts it to and from ledger API values and JSON-LF;
 * the fields are a key made of a party and a text, and a TextKey contract id. Ledger values go out
 * through toValue and come back through valueDecoder, which reads fields by position. JSON goes
 * out through jsonEncoder and comes back through jsonDecoder or fromJson, which match fields by
 * name. Both paths must agree on field order, on field names and on the first tuple element being
 * a Party and the second a Text, or round trips fail. Instances are immutable, and equality covers
 * both fields.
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

public class TKOFetch extends DamlRecord<TKOFetch> {
  /**
   * Constant shared by the records of this package; none of the conversion methods in this class
   * read it.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Tuple2<String, String> keyToFetch;

  public final TextKey.ContractId expectedCid;

  /**
   * Stores both arguments as given, with no null checks; equals and hashCode tolerate a null
   * field, but toValue would then throw NullPointerException.
   */
  public TKOFetch(Tuple2<String, String> keyToFetch, TextKey.ContractId expectedCid) {
    this.keyToFetch = keyToFetch;
    this.expectedCid = expectedCid;
  }

  @Deprecated
  public static TKOFetch fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TKOFetch> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are read by index below, so the field names carried in the value are not compared;
      // the key's first element is decoded as a Party and the second as Text, mirroring toValue.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0,
          value$);
      Tuple2<String, String> keyToFetch = Tuple2.valueDecoder(PrimitiveValueDecoders.fromParty, PrimitiveValueDecoders.fromText).decode(fields$.get(0).getValue());
      // Fails with IllegalArgumentException when the second field is not a contract id; otherwise
      // its raw id string is rewrapped as a TextKey.ContractId.
      TextKey.ContractId expectedCid = new TextKey.ContractId(fields$.get(1).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected expectedCid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new TKOFetch(keyToFetch, expectedCid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord 
    toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    // Example: a key ("p1", "k") becomes a field keyToFetch holding Party p1 then Text k, which
    // valueDecoder reads back in that same order.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToFetch", keyToFetch.toValue((v$0) -> new Party(v$0), (v$1) -> new Text(v$1))));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("expectedCid", expectedCid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<TKOFetch> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("keyToFetch", "expectedCid"), (java.lang.String name) -> {
      switch (name) {
        // The index given to JavaArg.at is the slot in the args array that the constructor lambda
        // below reads, so names, indexes and casts must stay in step.
        case "keyToFetch": return JsonLfDecoders.JavaArg.at(0, Tuple2.jsonDecoder(JsonLfDecoders.party, JsonLfDecoders.text));
        case "expectedCid": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.contractId(TextKey.ContractId::new));
        default: return null;
      }
    }, args -> {
      return new TKOFetch(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]));
    });
  }

  public static TKOFetch fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("keyToFetch", JsonLfEncoders.apply((q) -> q.jsonEncoder(JsonLfEncoders::party, JsonLfEncoders::text), keyToFetch)),
      JsonLfEncoders.Field.of("expectedCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, expectedCid))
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
    if (!(object instanceof TKOFetch)) {
      return false;
    }
    TKOFetch other = (TKOFetch) object;
    return Objects.equals(this.keyToFetch, other.keyToFetch) && Objects.equals(this.expectedCid, other.expectedCid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.keyToFetch, this.expectedCid);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.TKOFetch(%s, %s)", this.keyToFetch, this.expectedCid);
  }
}
