/*
 * Holds one contract id, toFetch, that points at a Witnesses contract, and converts it to and from
 * ledger values and JSON. valueDecoder and toValue handle the single field by position, while
 * jsonDecoder and jsonEncoder handle it by the name toFetch.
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

public class Divulge extends DamlRecord<Divulge> {

  /**
   * Package identifier string, identical to the one in Delegation's TEMPLATE_ID.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";
  public final Witnesses.ContractId toFetch;

  public Divulge(Witnesses.ContractId toFetch) {
    this.toFetch = toFetch;
  }

  @Deprecated
  public static Divulge fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Divulge> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // asContractId is empty for any value that is not a contract id, and that case becomes an
      // IllegalArgumentException naming the field; otherwise the raw id string is rewrapped as a
      // Witnesses.ContractId.
      Witnesses.ContractId toFetch = new Witnesses.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected toFetch to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new Divulge(toFetch);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Encodes the id through its own toValue, so toFetch has to be non-null when this is called.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("toFetch", this.toFetch.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Divulge> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("toFetch"),
        name -> {
          switch(name) {
            // Only the name toFetch is known. It maps to slot 0 and is decoded with
            // Witnesses.ContractId::new, and the builder reads that slot back as args[0].
            case "toFetch": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Witnesses.ContractId::new));
            default: return null;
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
      JsonLfEncoders.Field.of("toFetch", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.toFetch))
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
    if (!(object instanceof Divulge)) {
      return false;
    }
    Divulge other = (Divulge) object;
    // Compares only toFetch, in a null-safe way; hashCode uses the same field.
    return Objects.equals(this.toFetch, other.toFetch);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.toFetch);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.Divulge(%s)", this.toFetch);
  }
}
