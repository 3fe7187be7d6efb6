/*
 * Record holding one contract id that refers to an Asset contract, with conversions to and from
 * ledger Values and JSON. valueDecoder and toValue handle the Value form, and jsonDecoder and
 * jsonEncoder handle the JSON form. Both forms read and write the single field named asset.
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

public class ProposalAccept extends DamlRecord<ProposalAccept> {
  /**
   * Package id of the defining package, the same string used in PayOut's template identifier.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final Asset.ContractId asset;

  public ProposalAccept(Asset.ContractId asset) {
    this.asset = asset;
  }

  @Deprecated
  public static ProposalAccept fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<ProposalAccept> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // asContractId is empty when the field holds another kind of value, and then this throws an
      // IllegalArgumentException naming the field. Otherwise the raw id string is wrapped again as
      // a typed Asset.ContractId.
      Asset.ContractId asset = new Asset.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected asset to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new ProposalAccept(asset);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Encodes the id through its own toValue, which the decoder above reads back as a contract id.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("asset", this.asset.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<ProposalAccept> jsonDecoder() {
    return JsonLfDecoders.record(
      Arrays.asList(
        "asset"),
      name -> {
        switch(name) {
          case "asset":
            {
              // Reads the id string and builds an Asset.ContractId with its constructor, matching
              // the Value path.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Asset.ContractId::new));
            }
          default:
            {
              // Unknown field names yield null, leaving their treatment to JsonLfDecoders.record.
              return null;
            }
        }
      },
      args -> new ProposalAccept(
        JsonLfDecoders.cast(args[0])
      )
    );
  }

  public static ProposalAccept fromJson(String json)
      throws com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder.Error {
    return ProposalAccept.jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("asset", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.asset))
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
    // ProposalAccept is not final, so this test also accepts a subclass instance, which compares
    // equal when the asset ids match.
    if (!(object instanceof ProposalAccept)) {
      return false;
    }
    ProposalAccept other = (ProposalAccept) object;
    return
      Objects.equals(this.asset, other.asset);
    }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares, so equal records get equal hashes.
    return Objects.hash(this.asset);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.ProposalAccept(%s)", this.asset);
  }
}
