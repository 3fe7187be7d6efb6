/*
 * Holds a two-field data record, a street and a city (both text), and converts it between Java,
 * ledger Value records and JSON. WrapWithAddress and AddressWrapper nest it and hand it to the
 * valueDecoder, toValue, jsonDecoder and jsonEncoder below. toValue writes street and then city,
 * and both decoders read them back as positions 0 and 1, so the order must stay the same.
 */
package com.galnenex.ledger.test.java.model.test;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class Address extends DamlRecord<Address> {
  /**
   * Package string for this record type; it is the same string used in the template identifiers
   * elsewhere in this package.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Plain text, encoded as a Text value at position 0.
   */
  public final String street;

  /**
   * Plain text, encoded as a Text value at position 1.
   */
  public final String city;

  public Address(String street, String city) {
    this.street = street;
    this.city = city;
  }

  /**
   * @deprecated use {@code Address.valueDecoder().decode(value)} instead
   */
  @Deprecated
  public static Address fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Address> valueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Requires a record shaped for two fields and reads them by index, not by label. Both
      // indices must decode as text.
      var fields = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      var street = PrimitiveValueDecoders.fromText.decode(fields.get(0).getValue());
      var city = PrimitiveValueDecoders.fromText.decode(fields.get(1).getValue());
      return new Address(street, city);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // Order street then city must match the indices used by both decoders; the list is sized for
    // exactly these two fields.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("street", new Text(this.street)));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("city", new Text(this.city)));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Address> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList(
            "street",
            "city"
        ),
        name -> {
          // Maps street to slot 0 and city to slot 1, both with the text decoder. The slot numbers
          // must match the argument order of the constructor below.
          switch (name) {
              case "street": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.text);
              case "city": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.text);
              default: return null;
          }
        },
        args -> new Address(
            JsonLfDecoders.cast(args[0]),
            JsonLfDecoders.cast(args[1])
        )
    );
  }

  public static Address fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("street", JsonLfEncoders.apply(JsonLfEncoders::text, this.street)),
        JsonLfEncoders.Field.of("city", JsonLfEncoders.apply(JsonLfEncoders::text, this.city))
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
    if (!(object instanceof Address)) {
      return false;
    }
    Address other = (Address) object;
    // Compares both fields with Objects.equals; hashCode uses the same two fields.
    return Objects.equals(this.street, other.street) && Objects.equals(this.city, other.city);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.street, this.city);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Address(%s, %s)", this.street,
        this.city);
  }
}
