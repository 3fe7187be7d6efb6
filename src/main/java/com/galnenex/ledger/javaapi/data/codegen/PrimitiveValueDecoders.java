package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Bool;
import com.galnenex.ledger.javaapi.data.DamlGenMap;
import com.galnenex.ledger.javaapi.data.DamlList;
import com.galnenex.ledger.javaapi.data.DamlOptional;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Numeric;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Timestamp;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.Variant;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** Decoders for the ledger's primitive and built-in values; each throws IllegalArgumentException on a value of another kind. */
public final class PrimitiveValueDecoders {
  private PrimitiveValueDecoders() {
  }

  public static final ValueDecoder<Unit> fromUnit = value -> expect(Unit.class, value, "Unit");
  public static final ValueDecoder<String> fromParty = value -> expect(Party.class, value, "Party").getValue();
  public static final ValueDecoder<String> fromText = value -> expect(Text.class, value, "Text").getValue();
  public static final ValueDecoder<Long> fromInt64 = value -> expect(Int64.class, value, "Int64").getValue();
  public static final ValueDecoder<BigDecimal> fromNumeric = value -> expect(Numeric.class, value, "Numeric").getValue();
  public static final ValueDecoder<Boolean> fromBool = value -> expect(Bool.class, value, "Bool").getValue();
  public static final ValueDecoder<Instant> fromTimestamp = value -> expect(Timestamp.class, value, "Timestamp").toInstant();

  /** Decodes every element with {@code element}, in list order. */
  public static <T> ValueDecoder<List<T>> fromList(ValueDecoder<T> element) {
    return value -> {
      List<T> result = new ArrayList<>();
      for (Value v : expect(DamlList.class, value, "List").getValues()) {
        result.add(element.decode(v));
      }
      return result;
    };
  }

  /** Applies {@code element} only to a present value; an empty optional decodes to Optional.empty(). */
  public static <T> ValueDecoder<Optional<T>> fromOptional(ValueDecoder<T> element) {
    return value -> expect(DamlOptional.class, value, "Optional").getValue().map(element::decode);
  }

  /** Decodes each key and value, keeping the map's order. */
  public static <K, V> ValueDecoder<Map<K, V>> fromGenMap(ValueDecoder<K> keyDecoder, ValueDecoder<V> valueDecoder) {
    return value -> {
      Map<K, V> result = new LinkedHashMap<>();
      for (Map.Entry<Value, Value> e : expect(DamlGenMap.class, value, "GenMap").getMap().entrySet()) {
        result.put(keyDecoder.decode(e.getKey()), valueDecoder.decode(e.getValue()));
      }
      return result;
    };
  }

  /**
   * Checks that the value is a record of {@code expectedFields} fields, of which up to
   * {@code trailingOptionalFields} trailing optional ones may be absent, and returns its fields.
   * Absent trailing fields are given as empty optionals, so the list always has
   * {@code expectedFields} entries.
   */
  public static List<DamlRecord.Field> recordCheck(int expectedFields, int trailingOptionalFields, Value value) {
    List<DamlRecord.Field> fields = expect(DamlRecord.class, value, "Record").getFields();
    int count = fields.size();
    if (count > expectedFields || count < expectedFields - trailingOptionalFields) {
      throw new IllegalArgumentException("Expected a record of " + expectedFields + " fields"
          + (trailingOptionalFields > 0 ? " (" + trailingOptionalFields + " trailing optional)" : "") + " but got " + count);
    }
    if (count == expectedFields) {
      return fields;
    }
    List<DamlRecord.Field> padded = new ArrayList<>(fields);
    while (padded.size() < expectedFields) {
      padded.add(new DamlRecord.Field(null, DamlOptional.EMPTY));
    }
    return padded;
  }

  /** Checks that the value is a variant with the given constructor and returns its body. */
  public static Value variantCheck(String constructor, Value value) {
    Variant variant = expect(Variant.class, value, "Variant");
    if (!constructor.equals(variant.getConstructor())) {
      throw new IllegalArgumentException("Expected constructor " + constructor + " but got " + variant.getConstructor());
    }
    return variant.getValue();
  }

  private static <V extends Value> V expect(Class<V> kind, Value value, String name) {
    if (!kind.isInstance(value)) {
      throw new IllegalArgumentException("Expected a " + name + " value but got " + value);
    }
    return kind.cast(value);
  }
}
