/*
 * Argument record of the Divulge choice of Divulgence: one field, the id of a Contract contract
 * (the DivulgenceTests template, not a nested Contract wrapper). It converts both ways between the
 * ledger's Value form and JSON, reading the field by position when decoding a Value.
 */
package com.galnenex.ledger.test.java.semantic.divulgencetests;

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
 * Argument record of the Divulge choice. Its single field is read by position when decoding, so
 * the field order here, in toValue and in jsonDecoder must stay in step.
 */
public class Divulge extends DamlRecord<Divulge> {
  public static final String _packageId =
      "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Contract.ContractId contractId;

  public Divulge(Contract.ContractId contractId) {
    this.contractId = contractId;
  }

  @Deprecated
  public static Divulge fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Divulge> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Rejects a value that is not a record of the expected shape. After that, the field is taken
      // by index 0, not by its label.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Any value other than a contract id makes this throw IllegalArgumentException, with a
      // message naming the field.
      Contract.ContractId contractId =
          new Contract.ContractId(
              fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected contractId to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new Divulge(contractId);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Label and position must match the JSON name below and the index 0 read in valueDecoder.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("contractId", this.contractId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Divulge> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("contractId"),
        name -> {
          switch (name) {
            case "contractId":
              // Index 0 ties this JSON field to args[0] in the constructor lambda below.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Contract.ContractId::new));

            default:
              // Any other field name gets no decoder.
              return null;
          }
        },
        args -> new Divulge(JsonLfDecoders.cast(args[0])));
  }

  public static Divulge fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("contractId", JsonLfEncoders
            .<Contract.ContractId>apply(JsonLfEncoders::contractId, this.contractId)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Divulge)) {
      return false;
    }
    Divulge other = (Divulge) object;
    // Equality and hashCode depend only on the contract id, so two instances holding the same id
    // are interchangeable.
    return Objects.equals(this.contractId, other.contractId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.contractId);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.divulgencetests.Divulge(%s)", this.contractId);
  }
}
