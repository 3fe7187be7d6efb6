/*
 * Argument record for the fetch choice, carrying one WithKey contract id. It converts to and from
 * a ledger value and JSON. WithKeyFetcher's CHOICE_WithKeyFetcher_Fetch uses toValue to encode the
 * argument it sends and valueDecoder to read an argument back.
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
import java.util.List;
import java.util.Objects;

public class WithKeyFetcher_Fetch extends DamlRecord<WithKeyFetcher_Fetch> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  /**
   * Typed as a WithKey id, so this choice can only name a WithKey contract, not an arbitrary
   * contract id.
   */
  public final com.galnenex.ledger.test.java.model.test.WithKey.ContractId contractId;

  public WithKeyFetcher_Fetch(com.galnenex.ledger.test.java.model.test.WithKey.ContractId contractId) {
    this.contractId = contractId;
  }

  /**
   * @deprecated use {@code valueDecoder()} from {@code ValueDecoder<T>} instead:
   * <pre> {@code
   *   T.valueDecoder().decode(value$)
   * } </pre>
   */
  @Deprecated
  public static WithKeyFetcher_Fetch fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<WithKeyFetcher_Fetch> valueDecoder() throws IllegalArgumentException {
    return (Value value$) -> {
      // Expects a one-field record, and the only field is then read at index 0 without checking
      // its name.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field must hold a contract id value; any other value type throws
      // IllegalArgumentException. The raw id string is then re-wrapped as a WithKey.ContractId.
      com.galnenex.ledger.test.java.model.test.WithKey.ContractId contractId = new com.galnenex.ledger.test.java.model.test.WithKey.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected contractId to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new WithKeyFetcher_Fetch(contractId);
    };
  }

  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Stores the id under "contractId", the same name the JSON encoder and decoder use.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("contractId", this.contractId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<WithKeyFetcher_Fetch> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("contractId"),
        name -> {
            switch (name) {
              // Parses the JSON id string and wraps it as a WithKey.ContractId in slot 0; the cast
              // in the constructor lambda depends on this slot holding that type.
              case "contractId": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(com.galnenex.ledger.test.java.model.test.WithKey.ContractId::new));
              default: return null;
            }
        }, args -> new WithKeyFetcher_Fetch((WithKey.ContractId)args[0]));
  }

  public static WithKeyFetcher_Fetch fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  public JsonLfEncoder jsonEncoder() {
    // The field name here must match the one jsonDecoder accepts, so encoded output decodes back.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("contractId", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.contractId))
    );
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof WithKeyFetcher_Fetch)) {
      return false;
    }
    WithKeyFetcher_Fetch other = (WithKeyFetcher_Fetch) object;
    // Two arguments are equal when their contract ids are equal; hashCode below hashes the same
    // field.
    return Objects.equals(this.contractId, other.contractId);
  }

  public int hashCode() {
    return Objects.hash(this.contractId
      );
  }

  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.WithKeyFetcher_Fetch(%s)", contractId);
  }
}
