/*
 * A generic pair of two values, _1 and _2. Its element types are only known where it is used, so
 * the decoders and encoders take one function for each element; the pair itself is a two-field
 * record as a ledger value and {"_1": ..., "_2": ...} in JSON. No file here shows the package id
 * of its module, so it carries none.
 */
package com.galnenex.ledger.test.java.model.da.types;

import com.galnenex.ledger.javaapi.data.Value;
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
import java.util.function.Function;

public class Tuple2<t1, t2> {
  public final t1 _1;

  public final t2 _2;

  /**
   * Both elements are stored as given with no checks, so a null element stays null until an
   * encoder or toValue function meets it.
   */
  public Tuple2(t1 _1, t2 _2) {
    this._1 = _1;
    this._2 = _2;
  }

  @Deprecated
  public static <t1, t2> Tuple2<t1, t2> fromValue(Value value$, ValueDecoder<t1> fromValuet1,
      ValueDecoder<t2> fromValuet2) throws IllegalArgumentException {
    // Builds a fresh decoder and runs it once, so it throws the same errors as valueDecoder.
    return valueDecoder(fromValuet1, fromValuet2).decode(value$);
  }

  public static <t1, t2> ValueDecoder<Tuple2<t1, t2>> valueDecoder(ValueDecoder<t1> fromValuet1,
      ValueDecoder<t2> fromValuet2) throws IllegalArgumentException {
    return value$ -> {
      // A two-field record; the elements are read by position with the decoders given.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // recordCheck has already thrown unless there are exactly two fields, so these indexes stay
      // in range. Field labels are not compared, and _1 is decoded before _2.
      t1 _1 = fromValuet1.decode(fields$.get(0).getValue());
      t2 _2 = fromValuet2.decode(fields$.get(1).getValue());
      return new Tuple2<t1, t2>(_1, _2);
    };
  }

  public com.galnenex.ledger.javaapi.data.DamlRecord toValue(Function<t1, Value> toValuet1,
      Function<t2, Value> toValuet2) {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(2);
    // The labels _1 and _2 are written here, though valueDecoder reads the fields back by position
    // only.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("_1", toValuet1.apply(this._1)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("_2", toValuet2.apply(this._2)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static <t1, t2> JsonLfDecoder<Tuple2<t1, t2>> jsonDecoder(JsonLfDecoder<t1> t1,
      JsonLfDecoder<t2> t2) {
    // JSON fields may come in either order, and any other name maps to null and is refused. An
    // absent field is decoded from JSON null, so {"_1":"a"} works only if the _2 decoder accepts
    // null, as an optional decoder does, which gives Optional.empty().
    return JsonLfDecoders.record(Arrays.asList("_1", "_2"), name -> {
      switch (name) {
        case "_1": return JsonLfDecoders.JavaArg.at(0, t1);
        case "_2": return JsonLfDecoders.JavaArg.at(1, t2);
        default: return null;
      }
    }, args -> new Tuple2<t1, t2>(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  public static <t1, t2> Tuple2<t1, t2> fromJson(String json, JsonLfDecoder<t1> t1,
      JsonLfDecoder<t2> t2) throws JsonLfDecoder.Error {
    // The text is parsed in full before decoding, so malformed JSON fails before any element
    // decoder runs.
    return jsonDecoder(t1, t2).decode(new JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder(Function<t1, JsonLfEncoder> makeEncoder_t1,
      Function<t2, JsonLfEncoder> makeEncoder_t2) {
    // The element encoders run only when toJson is called; with text and int64 encoders, ("a", 1L)
    // becomes {"_1":"a","_2":"1"}.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("_1", JsonLfEncoders.apply(makeEncoder_t1, _1)),
        JsonLfEncoders.Field.of("_2", JsonLfEncoders.apply(makeEncoder_t2, _2)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Element types are erased, so only the elements are compared: a Tuple2<String, String> and a
    // Tuple2<Object, Object> holding equal values are equal.
    if (!(object instanceof Tuple2<?, ?>)) {
      return false;
    }
    Tuple2<?, ?> other = (Tuple2<?, ?>) object;
    return Objects.equals(this._1, other._1) && Objects.equals(this._2, other._2);
  }

  @Override
  public int hashCode() {
    // Hashes the same two elements that equals compares, so equal pairs hash alike.
    return Objects.hash(this._1, this._2);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.da.types.Tuple2(%s, %s)", this._1, this._2);
  }
}
