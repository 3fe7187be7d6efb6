/*
 * Carries a pair of instants, begin and end, and converts them to and from the ledger's record
 * value and JSON forms. Both decoders rebuild the pair by position, with begin first and end
 * second. toValue and jsonEncoder write the fields in that same order under the same names.
 * equals, hashCode and toString all treat the two fields together.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Timestamp;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.DamlRecord;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ConsumeIfTimeIsBetween extends DamlRecord<ConsumeIfTimeIsBetween> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Instant begin;

  public final Instant end;

  /**
   * Stores both instants as given; nothing here compares them or checks them for null.
   */
  public ConsumeIfTimeIsBetween(Instant begin, Instant end) {
    this.begin = begin;
    this.end = end;
  }

  @Deprecated
  public static ConsumeIfTimeIsBetween fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to a freshly built valueDecoder, so it accepts and rejects the same values.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ConsumeIfTimeIsBetween> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks that the value is a two-field record. The fields are then taken by index, so index
      // 0 must be begin and index 1 end, matching the order toValue writes.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ =
          PrimitiveValueDecoders.recordCheck(2, 0, value$);
      Instant begin = PrimitiveValueDecoders.fromTimestamp.decode(fields$.get(0).getValue());
      Instant end = PrimitiveValueDecoders.fromTimestamp.decode(fields$.get(1).getValue());
      return new ConsumeIfTimeIsBetween(begin, end);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(2);
    // Timestamp.fromInstant turns each Instant into the ledger's timestamp value. The order of
    // these two adds is the order valueDecoder relies on.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("begin", Timestamp.fromInstant(begin)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("end", Timestamp.fromInstant(end)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<ConsumeIfTimeIsBetween> jsonDecoder() {
    // The constructor lambda reads args[0] and args[1], so the slot numbers chosen below must keep
    // begin at 0 and end at 1.
    return JsonLfDecoders.record(
        Arrays.asList("begin", "end"),
        name -> {
          // Resolves a JSON field name to its args slot and the timestamp decoder: begin goes to
          // 0, end to 1, and any other name gives null.
          switch (name) {
            case "begin":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.timestamp);
            case "end":
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.timestamp);
            default:
              return null;
          }
        },
        args -> new ConsumeIfTimeIsBetween(
            JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static ConsumeIfTimeIsBetween fromJson(String json) throws JsonLfDecoder.Error {
    // Reads the JSON text through a new JsonLfReader and decodes it as a begin/end record;
    // decoding failures surface as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Encodes both instants with the timestamp encoder under the names jsonDecoder looks up.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("begin", JsonLfEncoders.apply(JsonLfEncoders::timestamp, begin)),
        JsonLfEncoders.Field.of("end", JsonLfEncoders.apply(JsonLfEncoders::timestamp, end)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof ConsumeIfTimeIsBetween)) {
      return false;
    }
    ConsumeIfTimeIsBetween other = (ConsumeIfTimeIsBetween) object;
    // Both instants must match. Objects.equals also lets null fields compare equal, which keeps it
    // in line with Objects.hash in hashCode.
    return Objects.equals(begin, other.begin) && Objects.equals(end, other.end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(begin, end);
  }

  @Override
  public String toString() {
    // Prints begin then end, each in Instant's own toString form, inside the qualified class name.
    return String.format(
        "com.galnenex.ledger.test.java.model.test.ConsumeIfTimeIsBetween(%s, %s)", begin, end);
  }
}
