/*
 * Holds the argument of a choice with eight fields: an integer, a decimal, text, a boolean, a
 * timestamp, a nested NestedOptionalInteger, an integer list and optional text. It converts both
 * ways between the Java object and a ledger DamlRecord, where fields are matched by position, and
 * both ways with JSON, where fields are matched by name. The field order in toValue must match the
 * indexes read by valueDecoder, and the slot indexes in jsonDecoder must match the constructor's
 * parameter order. equals, hashCode and toString all cover the same eight fields in that order.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Bool;
import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.DamlOptional;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Numeric;
import com.galnenex.ledger.javaapi.data.Text;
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

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class Choice1 extends DamlRecord<Choice1> {
  /**
   * Same package id as the CallablePayout template identifier.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Long newInteger;

  public final BigDecimal newDecimal;

  public final String newText;

  public final Boolean newBool;

  public final Instant newTime;

  /**
   * Nested record; it is encoded and decoded through NestedOptionalInteger's own methods, not
   * inline here.
   */
  public final NestedOptionalInteger newNestedOptionalInteger;

  public final List<Long> newIntegerList;

  /**
   * Must be an Optional, never null: toValue calls map on it, and empty encodes as an empty
   * DamlOptional.
   */
  public final Optional<String> newOptionalText;

  /**
   * Assigns the fields as given without copying or null checks, so callers must not change the
   * list they pass in.
   */
  public Choice1(Long newInteger, BigDecimal newDecimal, String newText, Boolean newBool,
      Instant newTime, NestedOptionalInteger newNestedOptionalInteger, List<Long> newIntegerList,
      Optional<String> newOptionalText) {
    this.newInteger = newInteger;
    this.newDecimal = newDecimal;
    this.newText = newText;
    this.newBool = newBool;
    this.newTime = newTime;
    this.newNestedOptionalInteger = newNestedOptionalInteger;
    this.newIntegerList = newIntegerList;
    this.newOptionalText = newOptionalText;
  }

  @Deprecated
  public static Choice1 fromValue(Value value$) throws IllegalArgumentException {
    // Same as valueDecoder().decode, kept as a static shortcut.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Choice1> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Demands a record of 8 fields, with 1 trailing optional field, which matches the one
      // Optional field at the end of Choice1.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(8, 1, value$);
      // Each field is read by index, so index 0 must hold newInteger; a value of the wrong type
      // throws from the primitive decoder.
      Long newInteger = PrimitiveValueDecoders.fromInt64.decode(fields$.get(0).getValue());
      BigDecimal newDecimal = PrimitiveValueDecoders.fromNumeric.decode(fields$.get(1).getValue());
      String newText = PrimitiveValueDecoders.fromText.decode(fields$.get(2).getValue());
      Boolean newBool = PrimitiveValueDecoders.fromBool.decode(fields$.get(3).getValue());
      Instant newTime = PrimitiveValueDecoders.fromTimestamp.decode(fields$.get(4).getValue());
      NestedOptionalInteger newNestedOptionalInteger =
          NestedOptionalInteger.valueDecoder().decode(fields$.get(5).getValue());
      // Builds a list decoder around the Int64 decoder, so every element must be an Int64.
      List<Long> newIntegerList = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromInt64)
          .decode(fields$.get(6).getValue());
      // The Optional wrapper decodes a present value as Text and an absent one as
      // Optional.empty().
      Optional<String> newOptionalText =
          PrimitiveValueDecoders.fromOptional(PrimitiveValueDecoders.fromText)
              .decode(fields$.get(7).getValue());
      return new Choice1(newInteger, newDecimal, newText, newBool, newTime,
          newNestedOptionalInteger, newIntegerList, newOptionalText);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // Sized for the eight fields, which are added in the same order valueDecoder reads them.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(8);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newInteger",
        new Int64(this.newInteger)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newDecimal",
        new Numeric(this.newDecimal)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newText", new Text(this.newText)));
    // Bool.of takes a primitive, so a null newBool unboxes and throws NullPointerException.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newBool",
        Bool.of(this.newBool)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newTime",
        Timestamp.fromInstant(this.newTime)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newNestedOptionalInteger",
        this.newNestedOptionalInteger.toValue()));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newIntegerList",
        this.newIntegerList.stream().collect(DamlCollectors.toDamlList(v$0 -> new Int64(v$0)))));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newOptionalText",
        DamlOptional.of(this.newOptionalText.map(v$0 -> new Text(v$0)))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Choice1> jsonDecoder() {
    // Field names go to fixed slots 0 to 7, and the final lambda reads args in that order, so slot
    // numbers must match the constructor's parameters.
    return JsonLfDecoders.record(
        Arrays.asList(
          "newInteger",
          "newDecimal",
          "newText",
          "newBool",
          "newTime",
          "newNestedOptionalInteger",
          "newIntegerList",
          "newOptionalText"
        ),
        name -> {
          switch(name) {
            case "newInteger":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.int64);
            case "newDecimal":
              // Decimal JSON is decoded with numeric(10), while jsonEncoder writes it with plain
              // numeric.
              return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.numeric(10));
            case "newText":
              return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.text);
            case "newBool":
              return JsonLfDecoders.JavaArg.at(3, JsonLfDecoders.bool);
            case "newTime":
              return JsonLfDecoders.JavaArg.at(4, JsonLfDecoders.timestamp);
            case "newNestedOptionalInteger":
              // The nested record is read with its own JSON decoder.
              return JsonLfDecoders.JavaArg.at(5, NestedOptionalInteger.jsonDecoder());
            case "newIntegerList":
              return JsonLfDecoders.JavaArg.at(6, JsonLfDecoders.list(JsonLfDecoders.int64));
            case "newOptionalText":
              return JsonLfDecoders.JavaArg.at(7, JsonLfDecoders.optional(JsonLfDecoders.text));
            default:
              // Names other than the eight listed get no decoder.
              return null;
          }
        },
        args -> new Choice1(
          JsonLfDecoders.cast(args[0]),
          JsonLfDecoders.cast(args[1]),
          JsonLfDecoders.cast(args[2]),
          JsonLfDecoders.cast(args[3]),
          JsonLfDecoders.cast(args[4]),
          JsonLfDecoders.cast(args[5]),
          JsonLfDecoders.cast(args[6]),
          JsonLfDecoders.cast(args[7])
        ));
  }

  public static Choice1 fromJson(String json) throws JsonLfDecoder.Error {
    // Wraps the string in a reader; a malformed document or a wrong field type raises
    // JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes each field under the same name jsonDecoder reads, so output from one feeds back into
    // the other.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of(
          "newInteger",
          JsonLfEncoders.apply(JsonLfEncoders::int64, this.newInteger)
        ),
        JsonLfEncoders.Field.of(
          "newDecimal",
          JsonLfEncoders.apply(JsonLfEncoders::numeric, this.newDecimal)
        ),
        JsonLfEncoders.Field.of(
          "newText",
          JsonLfEncoders.apply(JsonLfEncoders::text, this.newText)
        ),
        JsonLfEncoders.Field.of(
          "newBool",
          JsonLfEncoders.apply(JsonLfEncoders::bool, this.newBool)
        ),
        JsonLfEncoders.Field.of(
          "newTime",
          JsonLfEncoders.apply(JsonLfEncoders::timestamp, this.newTime)
        ),
        JsonLfEncoders.Field.of(
          "newNestedOptionalInteger",
          JsonLfEncoders.apply(NestedOptionalInteger::jsonEncoder, this.newNestedOptionalInteger)
        ),
        JsonLfEncoders.Field.of(
          "newIntegerList",
          JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::int64), this.newIntegerList)
        ),
        JsonLfEncoders.Field.of(
          "newOptionalText",
          JsonLfEncoders.apply(JsonLfEncoders.optional(JsonLfEncoders::text), this.newOptionalText)
        ));
  }

  @Override
  public boolean equals(Object object) {
    if(this == object)
      return true;
    if(object == null)
      return false;
    if(!(object instanceof Choice1))
      return false;
    Choice1 other = (Choice1) object;
    // Compares field by field with Objects.equals, so BigDecimal equality counts scale: 1.0 and
    // 1.00 are not equal.
    return Objects.equals(this.newInteger, other.newInteger)
        && Objects.equals(this.newDecimal, other.newDecimal)
        && Objects.equals(this.newText, other.newText)
        && Objects.equals(this.newBool, other.newBool)
        && Objects.equals(this.newTime, other.newTime)
        && Objects.equals(this.newNestedOptionalInteger, other.newNestedOptionalInteger)
        && Objects.equals(this.newIntegerList, other.newIntegerList)
        && Objects.equals(this.newOptionalText, other.newOptionalText);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, keeping the two consistent.
    return Objects.hash(this.newInteger,this.newDecimal,this.newText,this.newBool,this.newTime,this.newNestedOptionalInteger,this.newIntegerList,this.newOptionalText);
  }

  @Override
  public String toString() {
    // Lists the eight fields in constructor order after the qualified record name.
    return String.format("com.galnenex.ledger.test.java.model.test.Choice1(%s, %s, %s, %s, %s, %s, %s, %s)", this.newInteger, this.newDecimal, this.newText, this.newBool, this.newTime, this.newNestedOptionalInteger, this.newIntegerList, this.newOptionalText);
  }
}
