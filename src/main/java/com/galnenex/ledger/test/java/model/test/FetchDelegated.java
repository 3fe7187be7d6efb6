/*
 * Holds the single argument of the FetchDelegated choice, a typed id of a Delegated contract, and
 * converts it to and from a ledger record and JSON. valueDecoder and jsonDecoder rebuild the same
 * object that toValue and jsonEncoder write. Delegation's CHOICE_FetchDelegated uses toValue and
 * valueDecoder to carry this argument.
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

public class FetchDelegated extends DamlRecord<FetchDelegated> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Delegated.ContractId delegated;

  public FetchDelegated(Delegated.ContractId delegated) {
    this.delegated = delegated;
  }

  @Deprecated
  public static FetchDelegated fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<FetchDelegated> valueDecoder() throws IllegalArgumentException {
    // A new decoder is built on each call; it expects exactly one field and reads it by position.
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);

      // The field must be a contract id value, otherwise an IllegalArgumentException is thrown.
      // The raw id string is then rewrapped as Delegated.ContractId, because the ledger value does
      // not carry the Java template type.
      Delegated.ContractId delegated = new Delegated.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected delegated to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());

      return new FetchDelegated(delegated);
    } ;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The name "delegated" matches the JSON field name; Value decoding ignores it and reads by
    // position.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("delegated", this.delegated.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<FetchDelegated> jsonDecoder() {
    // Only "delegated" maps to a slot (index 0); any other name gets null from the switch.
    return JsonLfDecoders.record(Arrays.asList("delegated"), name -> {
          switch (name) {
            case "delegated": return JsonLfDecoders.JavaArg.<Delegated.ContractId>at(0, JsonLfDecoders.contractId(Delegated.ContractId::new));
            default: return null;
          }
        },
        args -> new FetchDelegated(
            JsonLfDecoders.cast(args[0]))
        );
  }

  public static FetchDelegated fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Encodes the id as a JSON contract id under the same name that jsonDecoder reads.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("delegated", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.delegated)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    if (!(object instanceof FetchDelegated)) return false;
    FetchDelegated other = (FetchDelegated) object;
    // Objects.equals lets two instances holding null ids compare equal instead of throwing.
    return Objects.equals(this.delegated, other.delegated)
        ;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.delegated);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.FetchDelegated(%s)", this.delegated);
  }
}
