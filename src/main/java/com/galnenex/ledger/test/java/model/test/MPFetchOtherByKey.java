/*
 * Holds a record that pairs a whole MultiPartyContract value with a list of party strings, and
 * converts it between Java objects, ledger Value records and JSON. Unlike a contract-id field,
 * keyToFetch is handled by calling MultiPartyContract's own valueDecoder, toValue, jsonDecoder and
 * jsonEncoder. Its encoded form therefore follows whatever shape that record defines. Both
 * directions use keyToFetch as field 0 and actors as field 1, and equals, hashCode and toString
 * cover both fields.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.DamlCollectors;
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

public class MPFetchOtherByKey extends DamlRecord<MPFetchOtherByKey> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * This is a full nested record, not a contract id, so any change to MultiPartyContract's fields
   * also changes how this record is encoded.
   */
  public final MultiPartyContract keyToFetch;

  public final List<String> actors;

  /**
   * Stores both references without copying or checking them.
   */
  public MPFetchOtherByKey(MultiPartyContract keyToFetch, List<String> actors) {
    this.keyToFetch = keyToFetch;
    this.actors = actors;
  }

  @Deprecated
  public static MPFetchOtherByKey fromValue(Value value$) throws IllegalArgumentException {
    // Same decoding path as valueDecoder, so the results and exceptions are identical.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<MPFetchOtherByKey> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Two fields are expected, and they are read by index rather than by label.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // Nested decode: an IllegalArgumentException raised inside MultiPartyContract's decoder is
      // not caught here and escapes this lambda.
      MultiPartyContract keyToFetch = MultiPartyContract.valueDecoder().decode(fields$.get(0).getValue());
      // Each element must be a party; the result is a list of strings in ledger order.
      List<String> actors = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields$.get(1).getValue());
      return new MPFetchOtherByKey(keyToFetch, actors);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    // The nested record's toValue puts a complete record value inside this field.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToFetch", this.keyToFetch.toValue()));
    // Wraps each string as a Party, keeping list order, to match the decoder at index 1.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("actors", this.actors.stream().collect(
      DamlCollectors.toDamlList(p -> new Party(p)))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<MPFetchOtherByKey> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("keyToFetch", "actors"),
        name -> {
            switch(name) {
                // Reuses MultiPartyContract's JSON decoder for the nested object at slot 0.
                case "keyToFetch": return JsonLfDecoders.JavaArg.at(0, MultiPartyContract.jsonDecoder());
                case "actors": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.list(JsonLfDecoders.party));
            }
            // Unlisted names bind no slot.
            return null;
          },
        args -> new MPFetchOtherByKey(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]))
    );
  }

  public static MPFetchOtherByKey fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("keyToFetch", JsonLfEncoders.apply(MultiPartyContract::jsonEncoder, keyToFetch)),
        JsonLfEncoders.Field.of("actors", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), actors))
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
    if (!(object instanceof MPFetchOtherByKey)) {
      return false;
    }
    MPFetchOtherByKey other = (MPFetchOtherByKey) object;
    // Nested equality depends on MultiPartyContract.equals; the actors comparison is
    // order-sensitive.
    return Objects.equals(this.keyToFetch, other.keyToFetch) &&
        Objects.equals(this.actors, other.actors);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares.
    return Objects.hash(this.keyToFetch, this.actors);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.model.test.MPFetchOtherByKey(%s, %s)", this.keyToFetch,
        this.actors);
  }
}
