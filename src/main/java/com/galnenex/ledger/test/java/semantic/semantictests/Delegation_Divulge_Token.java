/*
 * Holds the single argument of the Delegation_Divulge_Token choice, a token contract id, and
 * converts it to and from the ledger Value form and JSON. Both directions wrap the raw id string
 * in Token.ContractId, so the field stays typed as a Token id. Delegation's
 * CHOICE_Delegation_Divulge_Token uses toValue and valueDecoder to encode and decode this
 * argument.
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

public class Delegation_Divulge_Token extends DamlRecord<Delegation_Divulge_Token> {
  /**
   * Same identifier string as the one in Delegation's TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Token.ContractId tokenId;

  public Delegation_Divulge_Token(Token.ContractId tokenId) {
    this.tokenId = tokenId;
  }

  @Deprecated
  public static Delegation_Divulge_Token fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<Delegation_Divulge_Token> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // Field 0 must hold a contract id value. If asContractId returns empty, decoding throws
      // IllegalArgumentException with the message shown; otherwise the id string is rewrapped as
      // Token.ContractId.
      Token.ContractId tokenId = new Token.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected tokenId to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new Delegation_Divulge_Token(tokenId);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Encoding calls tokenId.toValue, so a null tokenId throws NullPointerException here.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("tokenId", this.tokenId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Delegation_Divulge_Token> jsonDecoder() {
    return JsonLfDecoders.record(Arrays.asList("tokenId"), name -> {
          switch(name) {
            // The contract id decoder turns the JSON id string into a Token.ContractId through the
            // constructor reference.
            case "tokenId": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Token.ContractId::new));
            default: return null;
          }
        },
        args -> new Delegation_Divulge_Token(JsonLfDecoders.cast(args[0])));
  }

  public static Delegation_Divulge_Token fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("tokenId", JsonLfEncoders.apply(JsonLfEncoders::contractId, this.tokenId))
    );
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (!(object instanceof Delegation_Divulge_Token))
      return false;
    Delegation_Divulge_Token other = (Delegation_Divulge_Token) object;
    // Equality and hashing depend only on tokenId, so two arguments naming the same token compare
    // equal.
    return Objects.equals(this.tokenId, other.tokenId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tokenId);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.semantictests.Delegation_Divulge_Token(%s)",
        this.tokenId);
  }
}
