/*
 * Carries a single field, newParties, a list of party strings, and converts it to and from ledger
 * Values and JSON. Encoding turns each string into a Party and gathers them into a ledger list.
 * Both decoders rebuild a Java list of strings in the same order, and an empty list encodes as an
 * empty list.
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

public class MPAddSignatories extends DamlRecord<MPAddSignatories> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * The constructor stores the caller's list reference without copying it. Later changes to that
   * list therefore show up in toValue, equals and hashCode.
   */
  public final List<String> newParties;

  public MPAddSignatories(List<String> newParties) {
    this.newParties = newParties;
  }

  /**
   * @deprecated use {@code MPAddSignatories.valueDecoder().decode(value)} instead
   */
  @Deprecated
  public static MPAddSignatories fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<MPAddSignatories> valueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Requires a one-field record and reads index 0 as a list whose every element must decode as
      // a party.
      var fields = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      var newParties =
          PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields.get(0).getValue());
      return new MPAddSignatories(newParties);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Streams the strings in order and maps each to a Party before collecting them with
    // toDamlList. For example, ["p1", "p2"] becomes a ledger list of two Party values in that
    // order.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newParties", this.newParties.stream().collect(
        DamlCollectors.toDamlList(party -> new Party(party)))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<MPAddSignatories> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList(
            "newParties"
        ),
        name -> {
          switch (name) {
              // Reads the JSON array under newParties into slot 0, decoding each element as a
              // party.
              case "newParties": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.list(JsonLfDecoders.party));
              default: return null;
          }
        },
        args -> new MPAddSignatories(
            JsonLfDecoders.cast(args[0])
        )
    );
  }

  public static MPAddSignatories fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("newParties", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), this.newParties))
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
    if (!(object instanceof MPAddSignatories)) {
      return false;
    }
    MPAddSignatories other = (MPAddSignatories) object;
    // List equality depends on order, so [p1, p2] and [p2, p1] are not equal even though they hold
    // the same parties.
    return Objects.equals(this.newParties, other.newParties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.newParties);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.MPAddSignatories(%s)", this.newParties);
  }
}
