/*
 * Represents a two-field record, a decimal amount and a currency text, and converts it both ways
 * between the ledger's Value form and JSON. The Value encoder and decoder are mirror images that
 * agree on position: index 0 is value and index 1 is currency, so the order used to build the
 * record must match the indexes read back. The JSON decoder maps each field name to the same
 * argument position before the constructor runs. Equality, hashing and the string form all use
 * both fields.
 */
package com.galnenex.ledger.test.java.semantic.semantictests;

import com.galnenex.ledger.javaapi.data.Numeric;
import com.galnenex.ledger.javaapi.data.Text;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Amount extends DamlRecord<Amount> {
  /**
   * Same identifier string as the one in Delegation's TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final BigDecimal value;

  public final String currency;

  public Amount(BigDecimal value, String currency) {
    this.value = value;
    this.currency = currency;
  }

  @Deprecated
  public static Amount fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Amount> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Checks that the input is a record with two fields and returns its field list. Decoding
      // then reads fields by position and ignores the labels written by toValue.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // A field whose value has the wrong type makes that primitive decoder fail, so the whole
      // decode fails.
      BigDecimal value = PrimitiveValueDecoders.fromNumeric.decode(fields$.get(0).getValue());
      String currency = PrimitiveValueDecoders.fromText.decode(fields$.get(1).getValue());
      return new Amount(value, currency);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // Adds value first and currency second, which matches indexes 0 and 1 in valueDecoder;
    // swapping them would break round-tripping.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("value", new Numeric(this.value)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("currency", new Text(this.currency)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Amount> jsonDecoder() {
    // The list gives the expected field names, and the lambda maps each name to its argument slot
    // and decoder; any other name gets null.
    return JsonLfDecoders.record(Arrays.asList("value", "currency"), name -> {
          switch(name) {
            case "value": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.numeric(10));
            case "currency": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
            default: return null;
          }
        },
        args -> new Amount(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1])));
  }

  /**
   * Builds a new decoder and a new reader on every call.
   */
  public static Amount fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("value", JsonLfEncoders.apply(JsonLfEncoders::numeric, this.value)),
      JsonLfEncoders.Field.of("currency", JsonLfEncoders.apply(JsonLfEncoders::text, this.currency))
    );
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (!(object instanceof Amount))
      return false;
    Amount other = (Amount) object;
    // Objects.equals lets null fields match null, and BigDecimal equality also compares scale, so
    // 1.0 and 1.00 make two Amounts unequal.
    return Objects.equals(this.value, other.value) && Objects.equals(this.currency, other.currency);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal Amounts hash alike.
    return Objects.hash(this.value, this.currency);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.Amount(%s, %s)",
        this.value, this.currency);
  }
}
