/*
 * Holds the argument of the WithMap_Expand choice, a single map from text keys to party values,
 * and converts it to and from ledger record values and JSON. WithMap's CHOICE_WithMap_Expand sends
 * it with toValue and reads it back with valueDecoder. For that reason the single field at
 * position 0, named newItems, must stay consistent across toValue, valueDecoder, jsonEncoder and
 * jsonDecoder.
 */
package com.galnenex.ledger.test.java.semantic.limits;

import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.DamlRecord;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WithMap_Expand extends DamlRecord<WithMap_Expand> {
  /**
   * Holds the same package id string as WithMap's TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  /**
   * Stored by reference from the constructor with no copy taken, so changes the caller makes to
   * the map show up in encoding, equality and hash.
   */
  public final Map<String, String> newItems;

  public WithMap_Expand(Map<String, String> newItems) {
    this.newItems = newItems;
  }

  @Deprecated
  public static WithMap_Expand fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithMap_Expand> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Checks the value against the expected one-field record shape before reading the field by
      // position.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Decodes keys as text and values as parties, mirroring toValue.
      Map<String, String> newItems = PrimitiveValueDecoders.fromGenMap(PrimitiveValueDecoders.fromText, PrimitiveValueDecoders.fromParty).decode(fields$.get(0).getValue());
      return new WithMap_Expand(newItems);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // A null newItems throws here at entrySet; an empty map encodes as an empty generic map.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("newItems", this.newItems.entrySet().stream().collect(DamlCollectors.toDamlGenMap(v$0 -> new Text(v$0.getKey()), v$0 -> new Party(v$0.getValue())))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<WithMap_Expand> jsonDecoder() {
    // Only the name newItems has a slot, at index 0, and the builder lambda reads that slot from
    // args[0]; null means no slot exists for any other name.
    return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.record(Arrays.asList("newItems"), name -> {
          switch (name) {
            case "newItems":  return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.JavaArg.at(0, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.genMap(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.text, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.party));
            default:  return null;
          }
        },
        args -> new WithMap_Expand(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders.cast(args[0])));
  }

  public static WithMap_Expand fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Emits the same field name and text-to-party map encoding that jsonDecoder reads.
    return com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.record(
        com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.Field.of("newItems", com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.apply(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders.genMap(com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders::text, com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders::party), this.newItems))
    );
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
        return true;
    if (object == null)
        return false;
    // Unlike WithMap, this class is not final, so an instance of a subclass also passes this
    // check.
    if (!(object instanceof WithMap_Expand))
        return false;
    WithMap_Expand other = (WithMap_Expand) object;
    return Objects.equals(this.newItems, other.newItems);
  }

  @Override
  public int hashCode() {
    // Hashes the single field that equals compares, so equal objects get equal hashes.
    return Objects.hash(this.newItems);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.limits.WithMap_Expand(%s)", this.newItems);
  }
}
