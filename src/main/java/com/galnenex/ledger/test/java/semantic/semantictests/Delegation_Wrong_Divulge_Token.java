/*
 * Holds a Daml record with a single Token contract id field and converts it both ways between Java
 * and the ledger Value and JSON forms. Both decoders check the one field and build a new immutable
 * instance, and the encoders write it back under the label tokenId. Apart from the class name, the
 * record's shape and conversions are identical to Delegation_Token_Consume, so the two are not
 * interchangeable only because equals checks the exact type.
 */
package com.galnenex.ledger.test.java.semantic.semantictests;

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

public class Delegation_Wrong_Divulge_Token extends DamlRecord<Delegation_Wrong_Divulge_Token> {
  /**
   * Package id string identifying the Daml package of this record; it is used as is.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Token.ContractId tokenId;

  public Delegation_Wrong_Divulge_Token(Token.ContractId tokenId) {
    this.tokenId = tokenId;
  }

  @Deprecated
  public static Delegation_Wrong_Divulge_Token fromValue(Value value)
      throws IllegalArgumentException {
    // Kept for older callers; it builds a fresh decoder on every call and applies it once.
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Delegation_Wrong_Divulge_Token> valueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ =
          PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // A value that is not a contract id makes orElseThrow raise IllegalArgumentException with a
      // message naming tokenId.
      Token.ContractId tokenId =
          new Token.ContractId(
              fields$
                  .get(0)
                  .getValue()
                  .asContractId()
                  .orElseThrow(
                      () ->
                          new IllegalArgumentException(
                              "Expected tokenId to be of type com.galnenex.ledger.javaapi.data.ContractId"))
                  .getValue());
      return new Delegation_Wrong_Divulge_Token(tokenId);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // Written at position 0 so the value decoder, which reads index 0, gets tokenId back on a
    // round trip.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("tokenId", tokenId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Delegation_Wrong_Divulge_Token> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("tokenId"),
        name -> {
          // Returns the slot and decoder for tokenId; unknown keys get null, so they match no
          // constructor argument.
          switch (name) {
            case "tokenId":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Token.ContractId::new));
            default:
              return null;
          }
        },
        args -> new Delegation_Wrong_Divulge_Token(JsonLfDecoders.<Token.ContractId>cast(args[0])));
  }

  public static Delegation_Wrong_Divulge_Token fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("tokenId", JsonLfEncoders.apply(JsonLfEncoders::contractId, tokenId)));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // The instanceof test also rejects Delegation_Token_Consume, even when it holds the same
    // tokenId.
    if (!(object instanceof Delegation_Wrong_Divulge_Token)) {
      return false;
    }
    Delegation_Wrong_Divulge_Token other = (Delegation_Wrong_Divulge_Token) object;
    return Objects.equals(this.tokenId, other.tokenId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tokenId);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.Delegation_Wrong_Divulge_Token(%s)", this.tokenId);
  }
}
