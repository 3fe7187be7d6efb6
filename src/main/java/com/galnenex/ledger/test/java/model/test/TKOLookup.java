/*
 * Holds a two-field Daml record value: a key made of a party and a text, and an optional TextKey
 * contract id named expected. It converts between Java, ledger API values and JSON-LF. toValue and
 * valueDecoder work by field position, while jsonEncoder and jsonDecoder or fromJson work by the
 * names keyToLookup and expected. The optional field is a Java Optional on this side and a
 * DamlOptional in ledger values. Instances are immutable, and equality and hashing cover both
 * fields.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.DamlOptional;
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
import java.util.Optional;

public class TKOLookup extends DamlRecord<TKOLookup> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Tuple2<String, String> keyToLookup;

  /**
   * Must not itself be null; absence is written as Optional.empty(), since toValue maps over it
   * and would otherwise throw NullPointerException.
   */
  public final Optional<TextKey.ContractId> expected;

  public TKOLookup(Tuple2<String, String> keyToLookup,
      Optional<TextKey.ContractId> expected) {
    this.keyToLookup = keyToLookup;
    this.expected = expected;
  }

  @Deprecated
  public static TKOLookup fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TKOLookup> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Passes 2 and 1 where the sibling records pass 0 as the second count; the one Optional
      // field here is the last field. Fields are then taken by index, not by name.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 1,
          value$);
      Tuple2<String, String> keyToLookup = Tuple2.valueDecoder(PrimitiveValueDecoders.fromParty, PrimitiveValueDecoders.fromText).decode(fields$.get(0).getValue());
      // A present element must be a contract id or decoding fails with IllegalArgumentException;
      // its raw id is rewrapped as a TextKey.ContractId, and an empty optional decodes to
      // Optional.empty().
      Optional<TextKey.ContractId> expected = PrimitiveValueDecoders.fromOptional((v$0) -> new TextKey.ContractId(v$0.asContractId().orElseThrow(() -> new IllegalArgumentException("Expected expected to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue())).decode(fields$.get(1).getValue());
      return new TKOLookup(keyToLookup, expected);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord 
    toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToLookup", keyToLookup.toValue((v$0) -> new Party(v$0), (v$1) -> new Text(v$1))));
    // Example: Optional.empty() becomes an empty DamlOptional, and Optional.of(cid) becomes a
    // DamlOptional holding cid.toValue(); valueDecoder turns either back into the same Optional.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("expected", DamlOptional.of(expected.map((v$0) -> v$0.toValue()))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<TKOLookup> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("keyToLookup", "expected"), (java.lang.String name) -> {
      switch (name) {
        case "keyToLookup": return JsonLfDecoders.JavaArg.at(0, Tuple2.jsonDecoder(JsonLfDecoders.party, JsonLfDecoders.text));
        // The optional decoder wraps the contract id decoder, so slot 1 holds an Optional, which
        // matches the cast in the constructor lambda below.
        case "expected": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.optional(JsonLfDecoders.contractId(TextKey.ContractId::new)));
        default: return null;
      }
    }, args -> {
      return new TKOLookup(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]));
    });
  }

  public static TKOLookup fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("keyToLookup", JsonLfEncoders.apply((q) -> q.jsonEncoder(JsonLfEncoders::party, JsonLfEncoders::text), keyToLookup)),
      JsonLfEncoders.Field.of("expected", JsonLfEncoders.apply(JsonLfEncoders.optional(JsonLfEncoders::contractId), expected))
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
    if (!(object instanceof TKOLookup)) {
      return false;
    }
    TKOLookup other = (TKOLookup) object;
    return Objects.equals(this.keyToLookup, other.keyToLookup) && Objects.equals(this.expected, other.expected);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.keyToLookup, this.expected);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.TKOLookup(%s, %s)", this.keyToLookup, this.expected);
  }
}
