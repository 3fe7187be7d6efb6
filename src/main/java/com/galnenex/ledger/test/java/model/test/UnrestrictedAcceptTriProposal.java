/*
 * Holds the argument of the UnrestrictedAcceptTriProposal choice, a single TriProposal contract
 * id, and converts it to and from ledger values and JSON. It has the same shape as
 * AcceptTriProposal: toValue and valueDecoder mirror each other by field position, and
 * jsonEncoder and jsonDecoder by the field name cid. Agreement uses the value pair through its
 * CHOICE_UnrestrictedAcceptTriProposal constant.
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

public class UnrestrictedAcceptTriProposal extends DamlRecord<UnrestrictedAcceptTriProposal> {
  /**
   * The same package id as the template identifier in Agreement.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final TriProposal.ContractId cid;

  public UnrestrictedAcceptTriProposal(TriProposal.ContractId cid) {
    this.cid = cid;
  }

  /**
   * @deprecated use {@code valueDecoder()} instead
   */
  @Deprecated
  public static UnrestrictedAcceptTriProposal fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<UnrestrictedAcceptTriProposal> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Expects exactly one field. A value that is not a contract id throws
      // IllegalArgumentException, and the raw id string is rewrapped as a typed
      // TriProposal.ContractId.
      var fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      var cid = new TriProposal.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new UnrestrictedAcceptTriProposal(cid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The id's own toValue produces the contract id value. It is the only field, so it sits at
    // index 0, where valueDecoder reads it.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", this.cid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<UnrestrictedAcceptTriProposal> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("cid"), name -> {
      switch (name) {
        // The JSON string becomes a typed id through TriProposal.ContractId::new and fills
        // constructor slot 0.
        case "cid": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(TriProposal.ContractId::new));
        default: return null;
      }
    }, args -> new UnrestrictedAcceptTriProposal((TriProposal.ContractId) JsonLfDecoders.cast(args[0])));
  }

  public static UnrestrictedAcceptTriProposal fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the id under cid, the name jsonDecoder looks up, so fromJson can read back this
    // output.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, cid)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof UnrestrictedAcceptTriProposal)) {
      return false;
    }
    UnrestrictedAcceptTriProposal other = (UnrestrictedAcceptTriProposal) object;
    // Two arguments are equal exactly when they name the same TriProposal contract id, or when
    // both are null.
    return Objects.equals(this.cid, other.cid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.cid);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.UnrestrictedAcceptTriProposal(%s)", cid);
  }
}
