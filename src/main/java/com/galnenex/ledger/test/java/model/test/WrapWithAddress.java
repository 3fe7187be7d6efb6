/*
 * Wraps a single Address in a record and converts it to and from the ledger's Value form and JSON.
 * Each direction hands the nested field to Address's own valueDecoder, toValue, jsonDecoder or
 * jsonEncoder, so this class adds only the one-field record around it.
 */
package com.galnenex.ledger.test.java.model.test;

import static com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.cast;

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

public class WrapWithAddress extends DamlRecord<WrapWithAddress> {
  /**
   * Same package id as the Witnesses template id.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Address address;

  public WrapWithAddress(Address address) {
    this.address = address;
  }

  @Deprecated
  public static WrapWithAddress fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WrapWithAddress> valueDecoder() throws IllegalArgumentException {
    return (value$) -> {
      // recordCheck confirms a one-field record; that field is then read by position and decoded
      // as an Address.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      Address address = Address.valueDecoder().decode(fields$.get(0).getValue());
      return new WrapWithAddress(address);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Calls address.toValue directly, so a null address throws NullPointerException here.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("address", this.address.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<WrapWithAddress> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("address"), name -> {
          switch (name) { 
            // The "address" key fills slot 0 through Address's JSON decoder; any other key yields
            // null, leaving its handling to JsonLfDecoders.record.
            case "address": return JsonLfDecoders.JavaArg.at(0, Address.jsonDecoder());
            default: return null;
          }
        }, 
        args -> new WrapWithAddress(
            cast(args[0])
        )
    );
  }

  public static WrapWithAddress fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // The single field is written by applying Address's jsonEncoder to the held value.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("address", JsonLfEncoders.apply(Address::jsonEncoder, address))
      );
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (!(object instanceof WrapWithAddress))
      return false;
    WrapWithAddress other = (WrapWithAddress) object;
    // Equality and hashCode both rest only on the wrapped address, using Address's own equals and
    // hashCode.
    return Objects.equals(this.address, other.address);
  }

  @Override
  public int hashCode() {
    return Objects.hash(address);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.WrapWithAddress(%s)", address);
  }
}
