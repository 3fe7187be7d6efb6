/*
 * Record with a single party, anyParty, converted between Java, ledger Values and JSON. The party
 * is kept as a plain string and wrapped as a Party only when encoding. Both decoders unwrap it
 * back to a string, so a round trip through either form gives back an equal object.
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

public class PublicChoice extends DamlRecord<PublicChoice> {
  /**
   * Same package id as the other types in this package.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Party identifier string; the constructor does not check it, and equals and hashCode handle
   * null through Objects.
   */
  public final String anyParty;

  public PublicChoice(String anyParty) {
    this.anyParty = anyParty;
  }

  @Deprecated
  public static PublicChoice fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<PublicChoice> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a one-field record and reads the party by position, so this code does not check
      // the incoming field's label.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String anyParty = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new PublicChoice(anyParty);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The label anyParty matches the JSON field name, so both encodings use one name.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("anyParty", new Party(this.anyParty)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<PublicChoice> jsonDecoder() {
    return JsonLfDecoders.record(
      Arrays.asList(
        "anyParty"),
      name -> {
        switch(name) {
          case "anyParty":
            {
              // Maps the anyParty JSON field to constructor slot 0, decoded as a party string.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            }
          default:
            {
              // Other names yield null, leaving unknown fields to JsonLfDecoders.record.
              return null;
            }
        }
      },
      args -> new PublicChoice(
        JsonLfDecoders.cast(args[0])
      )
    );
  }

  public static PublicChoice fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    // Starts a new reader over the whole string; decoding failures surface as JsonLfDecoder.Error.
    return PublicChoice.jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("anyParty", JsonLfEncoders.apply(JsonLfEncoders::party, this.anyParty))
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
    if (!(object instanceof PublicChoice)) {
      return false;
    }
    PublicChoice other = (PublicChoice) object;
    return
      Objects.equals(this.anyParty, other.anyParty);
    }

  @Override
  public int hashCode() {
    // Hashes only anyParty, consistent with equals.
    return Objects.hash(this.anyParty);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.PublicChoice(%s)", this.anyParty);
  }
}
