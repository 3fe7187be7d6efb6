/*
 * Argument of the Fetch choice: a single-field record holding the typed id cid of a Contract,
 * convertible to and from ledger values and JSON, with equality and hashing based on cid.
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
 * Type: Fetch
 */
public class Fetch extends DamlRecord<Fetch> {
  /**
   * The same package id string as Create and Nat.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Contract.ContractId cid;

  public Fetch(Contract.ContractId cid) {
    this.cid = cid;
  }

  /**
   * Only builds a decoder with valueDecoder and applies it, so it returns and throws exactly what
   * that decoder does.
   */
  @Deprecated
  public static Fetch fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Fetch> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // The same one-field shape check as Create, after which the field is read at index 0 and its
      // label is ignored.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field must be a contract id value; its raw id string is rewrapped as
      // Contract.ContractId, since the ledger value does not carry the Java template type.
      Contract.ContractId cid = new Contract.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new Fetch(cid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // cid.toValue() yields the contract id value that valueDecoder reads back with asContractId; a
    // null cid throws NullPointerException here.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", this.cid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  /**
   * The JSON key "cid" fills slot 0, and ContractId::new gives the decoded id string its Java
   * type, as valueDecoder does by hand.
   */
  public static JsonLfDecoder<Fetch> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("cid"), name -> {
      switch (name) {
        case "cid": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Contract.ContractId::new));
        default: return null;
      }
    }, args -> new Fetch(JsonLfDecoders.<Contract.ContractId> cast(args[0])));
  }

  /**
   * Decodes a complete JSON string, and failures surface as JsonLfDecoder.Error.
   */
  public static Fetch fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the typed id under the key "cid", the key that jsonDecoder expects.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.cid)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Fetch)) {
      return false;
    }
    Fetch other = (Fetch) object;
    // Equality is left to the equals of cid, so two Fetch instances are equal when their ids are.
    return Objects.equals(this.cid, other.cid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.cid);
  }

  @Override
  public String toString() {
    // Formats cid through its own toString inside the qualified class name.
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Fetch(%s)", this.cid);
  }
}
