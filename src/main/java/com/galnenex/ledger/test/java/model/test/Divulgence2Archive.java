/*
 * Holds the argument of the Divulgence2Archive choice, a single Divulgence1 contract id, and
 * converts it to and from ledger values and JSON. toValue and valueDecoder mirror each other by
 * field position, while jsonEncoder and jsonDecoder mirror each other by the field name
 * div1ToArchive. Divulgence2 uses the value pair through its CHOICE_Divulgence2Archive constant.
 */
package com.galnenex.ledger.test.java.model.test;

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

public class Divulgence2Archive extends DamlRecord<Divulgence2Archive> {
  /**
   * The same package id as the template identifier in Divulgence2.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Divulgence1.ContractId div1ToArchive;

  public Divulgence2Archive(Divulgence1.ContractId div1ToArchive) {
    this.div1ToArchive = div1ToArchive;
  }

  /**
   * @deprecated use {@code valueDecoder()} instead
   */
  @Deprecated
  public static Divulgence2Archive fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Divulgence2Archive> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Expects exactly one field. A value that is not a contract id throws
      // IllegalArgumentException rather than yielding an empty result, and the raw id string is
      // rewrapped as a typed Divulgence1.ContractId.
      var fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      var div1ToArchive = new Divulgence1.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected div1ToArchive to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new Divulgence2Archive(div1ToArchive);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The id's own toValue produces the contract id value. It is the only field, so it lands at
    // index 0, where valueDecoder reads it.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("div1ToArchive", this.div1ToArchive.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Divulgence2Archive> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("div1ToArchive"), name -> {
      switch (name) {
        // The JSON string is turned into a typed id by Divulgence1.ContractId::new and placed in
        // constructor slot 0.
        case "div1ToArchive": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Divulgence1.ContractId::new));
        default: return null;
      }
    }, args -> new Divulgence2Archive(JsonLfDecoders.cast(args[0])));
  }

  public static Divulgence2Archive fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("div1ToArchive", JsonLfEncoders.apply(JsonLfEncoders::contractId, div1ToArchive)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Divulgence2Archive)) {
      return false;
    }
    Divulgence2Archive other = (Divulgence2Archive) object;
    // Two arguments are equal exactly when they name the same Divulgence1 contract id, or when
    // both are null.
    return Objects.equals(this.div1ToArchive, other.div1ToArchive);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.div1ToArchive);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Divulgence2Archive(%s)", div1ToArchive);
  }
}
