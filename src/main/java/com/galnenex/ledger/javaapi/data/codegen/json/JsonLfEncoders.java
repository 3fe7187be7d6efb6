/*
 * Builds JSON encoders that produce their text only when toJson is called, so nested encoders run
 * at that moment and not when they are built. Scalars are written as quoted strings, except
 * booleans and unit. The composite builders take an encoder function for each element and join the
 * element texts into JSON arrays or objects. Every string passes through quote for escaping.
 */
package com.galnenex.ledger.javaapi.data.codegen.json;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.codegen.ContractId;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/** JSON encoders for the ledger's values, writing what {@link JsonLfDecoders} reads. */
public final class JsonLfEncoders {
  private JsonLfEncoders() {
  }

  public static JsonLfEncoder text(String value) {
    return () -> quote(value);
  }

  public static JsonLfEncoder party(String value) {
    return () -> quote(value);
  }

  /**
   * Written as a JSON string, not a number: 42 becomes the string "42", and the int64 decoder
   * accepts either form.
   */
  public static JsonLfEncoder int64(Long value) {
    return () -> quote(value.toString());
  }

  /**
   * toPlainString never uses exponent notation, so a value of 1E+3 is written as the string
   * "1000".
   */
  public static JsonLfEncoder numeric(BigDecimal value) {
    return () -> quote(value.toPlainString());
  }

  public static JsonLfEncoder bool(Boolean value) {
    return () -> value.toString();
  }

  /**
   * Instant.toString gives ISO-8601 text in UTC, the form that Instant.parse in the timestamp
   * decoder reads back.
   */
  public static JsonLfEncoder timestamp(Instant value) {
    return () -> quote(value.toString());
  }

  public static JsonLfEncoder unit(Unit value) {
    return () -> "{}";
  }

  public static JsonLfEncoder contractId(ContractId<?> value) {
    return () -> quote(value.contractId);
  }

  /** Encodes {@code value} with {@code encoder} when the JSON text is asked for. */
  public static <T> JsonLfEncoder apply(Function<T, JsonLfEncoder> encoder, T value) {
    return () -> encoder.apply(value).toJson();
  }

  public static <T> Function<List<T>, JsonLfEncoder> list(Function<T, JsonLfEncoder> element) {
    return values -> () -> values.stream().map(v -> element.apply(v).toJson()).collect(Collectors.joining(",", "[", "]"));
  }

  public static <T> Function<Optional<T>, JsonLfEncoder> optional(Function<T, JsonLfEncoder> element) {
    // An empty optional is written as JSON null, which the optional decoder reads back as
    // Optional.empty().
    return value -> () -> value.map(v -> element.apply(v).toJson()).orElse("null");
  }

  public static <K, V> Function<Map<K, V>, JsonLfEncoder> genMap(Function<K, JsonLfEncoder> keyEncoder, Function<V, JsonLfEncoder> valueEncoder) {
    // Each entry becomes a two-element [key, value] array, in the map's iteration order, which is
    // the pair shape that genMap in the decoders requires.
    return map -> () -> map.entrySet().stream()
        .map(e -> "[" + keyEncoder.apply(e.getKey()).toJson() + "," + valueEncoder.apply(e.getValue()).toJson() + "]")
        .collect(Collectors.joining(",", "[", "]"));
  }

  /**
   * Fields are written in the order given; with no fields the result is {}.
   */
  public static JsonLfEncoder record(Field... fields) {
    return () -> Arrays.stream(fields)
        .map(f -> quote(f.name) + ":" + f.value.toJson())
        .collect(Collectors.joining(",", "{", "}"));
  }

  /** Asks the value for its tagged field and writes {"tag": name, "value": body}. */
  public static <T> Function<T, JsonLfEncoder> variant(Function<T, Field> fieldOf) {
    return value -> () -> {
      Field field = fieldOf.apply(value);
      return "{\"tag\":" + quote(field.name) + ",\"value\":" + field.value.toJson() + "}";
    };
  }

  /** A named field of a record, or a variant's constructor and body. */
  public static final class Field {
    public final String name;
    public final JsonLfEncoder value;

    private Field(String name, JsonLfEncoder value) {
      this.name = name;
      this.value = value;
    }

    public static Field of(String name, JsonLfEncoder value) {
      return new Field(name, value);
    }
  }

  /**
   * Jackson's JsonStringEncoder escapes quotes, backslashes and control characters, so a"b is
   * written as "a\"b".
   */
  private static String quote(String text) {
    return "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(text)) + "\"";
  }
}
