/*
 * Holds the single argument of the ShowIt choice, a typed id of a Delegated contract, and converts
 * it to and from a ledger record and JSON. valueDecoder and jsonDecoder rebuild the same object
 * that toValue and jsonEncoder write. ShowDelegated's CHOICE_ShowIt uses toValue and valueDecoder
 * to carry this argument.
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

public class ShowIt extends DamlRecord<ShowIt> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Delegated.ContractId delegatedId;

  public ShowIt(Delegated.ContractId delegatedId) {
    this.delegatedId = delegatedId;
  }

  @Deprecated
  public static ShowIt fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ShowIt> valueDecoder() throws IllegalArgumentException {
    // A new decoder is built on each call; it expects exactly one field and reads it by position.
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);

      // The field must be a contract id value, otherwise an IllegalArgumentException is thrown.
      // The raw id string is then rewrapped as Delegated.ContractId, because the ledger value does
      // not carry the Java template type.
      Delegated.ContractId delegatedId = new Delegated.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected delegatedId to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());

      return new ShowIt(delegatedId);
    } ;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The name "delegatedId" matches the JSON field name; Value decoding ignores it and reads by
    // position.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("delegatedId", this.delegatedId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<ShowIt> jsonDecoder() {
    // Only "delegatedId" maps to a slot (index 0); any other name gets null from the switch.
    return JsonLfDecoders.record(Arrays.asList("delegatedId"), name -> {
          switch (name) {
            case "delegatedId": return JsonLfDecoders.JavaArg.<Delegated.ContractId>at(0, JsonLfDecoders.contractId(Delegated.ContractId::new));
            default: return null;
          }
        },
        args -> new ShowIt(
            JsonLfDecoders.cast(args[0]))
        );
  }

  public static ShowIt fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Encodes the id as a JSON contract id under the same name that jsonDecoder reads.
    return JsonLfEncoders.record(JsonLfEncoders.Field.of("delegatedId", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.delegatedId)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    if (!(object instanceof ShowIt)) return false;
    ShowIt other = (ShowIt) object;
    // Objects.equals lets two instances holding null ids compare equal instead of throwing.
    return Objects.equals(this.delegatedId, other.delegatedId)
        ;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.delegatedId);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.ShowIt(%s)", this.delegatedId);
  }
}
