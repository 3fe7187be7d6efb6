/*
 * A single-field record wrapping a Nat value n; conversion to and from ledger values and JSON is
 * handed to Nat's own decoders and encoders.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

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

/**
 * Module: DeeplyNestedValue
 * <br/>
 * Type: Destruct
 */
public class Destruct extends DamlRecord<Destruct> {
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Nat n;

  /**
   * Stores n as given; toValue and jsonEncoder later call into n, so it must be non-null before
   * encoding.
   */
  public Destruct(Nat n) {
    this.n = n;
  }

  @Deprecated
  public static Destruct fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to valueDecoder and throws IllegalArgumentException on a malformed value.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Destruct> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Decoding of the nested value is left entirely to Nat.valueDecoder, so its depth and shape
      // rules are whatever that decoder enforces.
      Nat n = Nat.valueDecoder().decode(fields$.get(0).getValue());
      return new Destruct(n);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Calls n.toValue() directly, so a null n raises NullPointerException here rather than
    // producing an empty field.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("n", this.n.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Destruct> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("n"), name -> {
      switch (name) {
        // Only the name "n" maps to a slot (index 0) and is parsed with Nat's JSON decoder; other
        // names give null.
        case "n": return JsonLfDecoders.JavaArg.at(0, Nat.jsonDecoder());
        default: return null;
      }
    }, args -> new Destruct(JsonLfDecoders.<Nat> cast(args[0])));
  }

  public static Destruct fromJson(String json) throws
      JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Encodes n lazily through Nat::jsonEncoder, mirroring the Nat decoder used when reading JSON.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("n", JsonLfEncoders.apply(Nat::jsonEncoder, this.n)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Destruct)) {
      return false;
    }
    Destruct other = (Destruct) object;
    // Equality rests entirely on Nat's equals, and hashCode on its hashCode.
    return Objects.equals(this.n, other.n);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.n);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Destruct(%s)", this.n);
  }
}
