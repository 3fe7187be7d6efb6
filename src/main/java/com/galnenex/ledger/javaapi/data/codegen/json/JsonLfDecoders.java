package com.galnenex.ledger.javaapi.data.codegen.json;

import com.galnenex.ledger.javaapi.data.Unit;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * JSON decoders for the ledger's values. Int64 and numeric values are read from a JSON string or
 * number; timestamps from ISO-8601 text; optionals from null or the value; generic maps from an
 * array of [key, value] pairs; variants from {"tag": constructor, "value": body}.
 */
public final class JsonLfDecoders {
  private JsonLfDecoders() {
  }

  public static final JsonLfDecoder<String> text = r -> expect(String.class, r, "text");
  public static final JsonLfDecoder<String> party = r -> expect(String.class, r, "party");
  public static final JsonLfDecoder<Boolean> bool = r -> expect(Boolean.class, r, "bool");
  public static final JsonLfDecoder<Unit> unit = r -> {
    if (!expect(Map.class, r, "unit").isEmpty()) {
      throw new JsonLfDecoder.Error("Expected unit {} but got " + r.node);
    }
    return Unit.getInstance();
  };
  public static final JsonLfDecoder<Long> int64 = r -> {
    try {
      return decimal(r, "int64").longValueExact();
    } catch (ArithmeticException e) {
      throw new JsonLfDecoder.Error("Expected int64 but got " + r.node);
    }
  };
  public static final JsonLfDecoder<Instant> timestamp = r -> {
    try {
      return Instant.parse(expect(String.class, r, "timestamp"));
    } catch (DateTimeParseException e) {
      throw new JsonLfDecoder.Error("Expected timestamp but got " + r.node);
    }
  };

  /** A decimal with at most {@code scale} digits after the point. */
  public static JsonLfDecoder<BigDecimal> numeric(int scale) {
    return r -> {
      BigDecimal value = decimal(r, "numeric");
      if (value.stripTrailingZeros().scale() > scale) {
        throw new JsonLfDecoder.Error("Expected numeric of scale " + scale + " but got " + r.node);
      }
      return value;
    };
  }

  public static <T> JsonLfDecoder<List<T>> list(JsonLfDecoder<T> element) {
    return r -> {
      List<T> result = new ArrayList<>();
      for (Object item : expect(List.class, r, "list")) {
        result.add(element.decode(new JsonLfReader(item)));
      }
      return result;
    };
  }

  /** JSON null decodes to Optional.empty(); any other value through {@code element}. */
  public static <T> JsonLfDecoder<Optional<T>> optional(JsonLfDecoder<T> element) {
    return r -> r.node == null ? Optional.empty() : Optional.of(element.decode(r));
  }

  public static <K, V> JsonLfDecoder<Map<K, V>> genMap(JsonLfDecoder<K> keyDecoder, JsonLfDecoder<V> valueDecoder) {
    return r -> {
      Map<K, V> result = new LinkedHashMap<>();
      for (Object entry : expect(List.class, r, "genMap")) {
        if (!(entry instanceof List) || ((List<?>) entry).size() != 2) {
          throw new JsonLfDecoder.Error("Expected a [key, value] pair but got " + entry);
        }
        List<?> pair = (List<?>) entry;
        result.put(keyDecoder.decode(new JsonLfReader(pair.get(0))), valueDecoder.decode(new JsonLfReader(pair.get(1))));
      }
      return result;
    };
  }

  public static <C> JsonLfDecoder<C> contractId(Function<String, C> fromString) {
    return r -> fromString.apply(expect(String.class, r, "contract id"));
  }

  /**
   * Reads a JSON object whose fields may come in any order. {@code slotOf} gives each known field
   * name its slot in the argument array and its decoder, and null for any other name, which is an
   * error. A field of {@code names} that is absent is read as JSON null, so only an optional one
   * may be left out. {@code build} makes the object from the decoded arguments.
   */
  public static <T> JsonLfDecoder<T> record(List<String> names, Function<String, JavaArg<?>> slotOf, Function<Object[], T> build) {
    return r -> {
      Map<?, ?> object = expect(Map.class, r, "record");
      Object[] args = new Object[names.size()];
      boolean[] seen = new boolean[names.size()];
      for (Map.Entry<?, ?> field : object.entrySet()) {
        JavaArg<?> slot = slotOf.apply((String) field.getKey());
        if (slot == null) {
          throw new JsonLfDecoder.Error("Unknown field " + field.getKey());
        }
        args[slot.index] = slot.decoder.decode(new JsonLfReader(field.getValue()));
        seen[slot.index] = true;
      }
      for (String name : names) {
        JavaArg<?> slot = slotOf.apply(name);
        if (!seen[slot.index]) {
          try {
            args[slot.index] = slot.decoder.decode(new JsonLfReader((Object) null));
          } catch (JsonLfDecoder.Error e) {
            throw new JsonLfDecoder.Error("Missing field " + name);
          }
        }
      }
      return build.apply(args);
    };
  }

  /** Reads {"tag": constructor, "value": body}; {@code decoderOf} gives the body's decoder for a tag of {@code tags}. */
  public static <T> JsonLfDecoder<T> variant(List<String> tags, Function<String, JsonLfDecoder<? extends T>> decoderOf) {
    return r -> {
      Map<?, ?> object = expect(Map.class, r, "variant");
      Object tag = object.get("tag");
      if (!tags.contains(tag) || !List.of("tag", "value").containsAll(object.keySet())) {
        throw new JsonLfDecoder.Error("Expected a variant with a tag of " + tags + " but got " + r.node);
      }
      return decoderOf.apply((String) tag).decode(new JsonLfReader(object.get("value")));
    };
  }

  @SuppressWarnings("unchecked")
  public static <T> T cast(Object value) {
    return (T) value;
  }

  /** A field's slot in the argument array, and the decoder of its value. */
  public static final class JavaArg<T> {
    final int index;
    final JsonLfDecoder<T> decoder;

    private JavaArg(int index, JsonLfDecoder<T> decoder) {
      this.index = index;
      this.decoder = decoder;
    }

    public static <T> JavaArg<T> at(int index, JsonLfDecoder<T> decoder) {
      return new JavaArg<>(index, decoder);
    }
  }

  private static BigDecimal decimal(JsonLfReader r, String what) throws JsonLfDecoder.Error {
    if (r.node instanceof BigDecimal) {
      return (BigDecimal) r.node;
    }
    try {
      return new BigDecimal(expect(String.class, r, what));
    } catch (NumberFormatException e) {
      throw new JsonLfDecoder.Error("Expected " + what + " but got " + r.node);
    }
  }

  private static <V> V expect(Class<V> kind, JsonLfReader r, String what) throws JsonLfDecoder.Error {
    if (!kind.isInstance(r.node)) {
      throw new JsonLfDecoder.Error("Expected " + what + " but got " + r.node);
    }
    return kind.cast(r.node);
  }
}
