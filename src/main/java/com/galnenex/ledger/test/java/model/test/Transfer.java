/*
 * Argument of the Transfer choice of CallablePayout: a single party, newReceiver, converted between
 * Java, ledger Values and JSON. The party is kept as a plain string and wrapped as a Party only
 * when encoding. Both decoders unwrap it back to a string, so a round trip through either form
 * gives back an equal object.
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

public class Transfer extends DamlRecord<Transfer> {
  /**
   * Same package id as the other types in this package.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Party identifier string of the new receiver; the constructor does not check it, and equals
   * and hashCode handle null through Objects.
   */
  public final String newReceiver;

  public Transfer(String newReceiver) {
    this.newReceiver = newReceiver;
  }

  @Deprecated
  public static Transfer fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Transfer> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Requires a one-field record and reads the party by position, so this code does not check
      // the incoming field's label.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      String newReceiver = PrimitiveValueDecoders.fromParty.decode(fields$.get(0).getValue());
      return new Transfer(newReceiver);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The label newReceiver matches the JSON field name, so both encodings use one name.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newReceiver", new Party(this.newReceiver)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Transfer> jsonDecoder() {
    return JsonLfDecoders.record(
      Arrays.asList(
        "newReceiver"),
      name -> {
        switch(name) {
          case "newReceiver":
            {
              // Maps the newReceiver JSON field to constructor slot 0, decoded as a party string.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.party);
            }
          default:
            {
              // Other names yield null, leaving unknown fields to JsonLfDecoders.record.
              return null;
            }
        }
      },
      args -> new Transfer(
        JsonLfDecoders.cast(args[0])
      )
    );
  }

  public static Transfer fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    // Starts a new reader over the whole string; decoding failures surface as JsonLfDecoder.Error.
    return Transfer.jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("newReceiver", JsonLfEncoders.apply(JsonLfEncoders::party, this.newReceiver))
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
    if (!(object instanceof Transfer)) {
      return false;
    }
    Transfer other = (Transfer) object;
    return
      Objects.equals(this.newReceiver, other.newReceiver);
    }

  @Override
  public int hashCode() {
    // Hashes only newReceiver, consistent with equals.
    return Objects.hash(this.newReceiver);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Transfer(%s)", this.newReceiver);
  }
}
