/*
 * Holds two arguments: the id of a TextKey contract to consume and a (party, text) tuple to look
 * up as a key. It converts them to and from ledger records and JSON. The tuple's element types are
 * fixed only by the calls here: every encoder and decoder passes party for the first element and
 * text for the second. All four conversion paths must therefore change together if either type
 * changes.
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

public class TKOConsumeAndLookup extends DamlRecord<TKOConsumeAndLookup> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Typed id of a TextKey contract, rebuilt from an untyped contract id value when decoding.
   */
  public final TextKey.ContractId cidToConsume;

  /**
   * The first element is a party and the second a text, as every conversion below assumes.
   */
  public final Tuple2<String, String> keyToLookup;

  public TKOConsumeAndLookup(TextKey.ContractId cidToConsume,
      Tuple2<String, String> keyToLookup) {
    this.cidToConsume = cidToConsume;
    this.keyToLookup = keyToLookup;
  }

  @Deprecated
  public static TKOConsumeAndLookup fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<TKOConsumeAndLookup> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Two fields are read by position, index 0 the id and index 1 the tuple, matching the add
      // order in toValue.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);

      // Throws IllegalArgumentException when the first field is not a contract id; otherwise the
      // id string is rewrapped as TextKey.ContractId.
      TextKey.ContractId cidToConsume = new TextKey.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected cidToConsume to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());

      // Tuple2 is generic, so its element decoders are passed in: fromParty for the first element
      // and fromText for the second.
      Tuple2<String, String> keyToLookup = Tuple2.valueDecoder(PrimitiveValueDecoders.fromParty, PrimitiveValueDecoders.fromText).decode(fields$.get(1).getValue());

      return new TKOConsumeAndLookup(cidToConsume, keyToLookup);
    } ;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cidToConsume", this.cidToConsume.toValue()));
    // Element encoders are supplied the same way; for example, a tuple of "p1" and "k" is stored
    // as Party p1 and Text k. Swapping them would make the stored value disagree with
    // valueDecoder.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToLookup", this.keyToLookup.toValue(v$0 -> new Party(v$0), v$1 -> new Text(v$1))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<TKOConsumeAndLookup> jsonDecoder() {
    // cidToConsume maps to args[0] and keyToLookup to args[1]; any other name gets null from the
    // switch.
    return JsonLfDecoders.record(Arrays.asList("cidToConsume", "keyToLookup"), name -> {
          switch (name) {
            case "cidToConsume": return JsonLfDecoders.JavaArg.<TextKey.ContractId>at(0, JsonLfDecoders.contractId(TextKey.ContractId::new));
            case "keyToLookup": return JsonLfDecoders.JavaArg.<Tuple2<String, String>>at(1, Tuple2.<String, String>jsonDecoder(JsonLfDecoders.party, JsonLfDecoders.text));
            default: return null;
          }
        },
        args -> new TKOConsumeAndLookup(
            JsonLfDecoders.cast(args[0]),
            JsonLfDecoders.cast(args[1]))
        );
  }

  public static TKOConsumeAndLookup fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // The tuple encodes itself through its own jsonEncoder, given the party and text encoders in
    // the same order that jsonDecoder uses.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("cidToConsume", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.cidToConsume)), JsonLfEncoders.Field.of("keyToLookup", JsonLfEncoders.apply(_x0 -> _x0.jsonEncoder(JsonLfEncoders::party, JsonLfEncoders::text), this.keyToLookup)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    if (!(object instanceof TKOConsumeAndLookup)) return false;
    TKOConsumeAndLookup other = (TKOConsumeAndLookup) object;
    return Objects.equals(this.cidToConsume, other.cidToConsume) &&
        Objects.equals(this.keyToLookup, other.keyToLookup);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal records share a hash code.
    return Objects.hash(this.cidToConsume, this.keyToLookup
        );
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.TKOConsumeAndLookup(%s, %s)", this.cidToConsume, this.keyToLookup);
  }
}
