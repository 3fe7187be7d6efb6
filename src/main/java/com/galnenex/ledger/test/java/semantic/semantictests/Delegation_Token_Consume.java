/*
 * Holds a one-field Daml record, a Token contract id, and converts it both ways between the Java
 * object and two wire forms: the ledger Value tree and JSON. Incoming data passes through
 * valueDecoder or jsonDecoder, and each checks the single field before building a new immutable
 * instance. Outgoing data comes from toValue and jsonEncoder, which rebuild the record with the
 * one field labelled tokenId. Equality, hashing and printing depend only on that id.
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

public class Delegation_Token_Consume extends DamlRecord<Delegation_Token_Consume> {
  /**
   * Fixed package id string of the Daml package this record belongs to; nothing here parses or
   * checks it.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Token.ContractId tokenId;

  public Delegation_Token_Consume(Token.ContractId tokenId) {
    this.tokenId = tokenId;
  }

  @Deprecated
  public static Delegation_Token_Consume fromValue(Value value) throws IllegalArgumentException {
    // Deprecated entry point that only runs valueDecoder, so it throws the same
    // IllegalArgumentException on malformed input.
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<Delegation_Token_Consume> valueDecoder()
      throws IllegalArgumentException {
    return value$ -> {
      // Fields are read by position rather than by label, so index 0 must be tokenId, matching the
      // order toValue writes.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ =
          PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // If the field holds anything other than a contract id, asContractId is empty and the lambda
      // throws IllegalArgumentException naming tokenId instead of failing later with a cast error.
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
      return new Delegation_Token_Consume(tokenId);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
    // The label written here is the same one the JSON encoder and decoder use, so both wire forms
    // name the field alike.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("tokenId", tokenId.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<Delegation_Token_Consume> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("tokenId"),
        name -> {
          // Maps each JSON key to a constructor argument slot; any key other than tokenId returns
          // null, meaning no slot matches it.
          switch (name) {
            case "tokenId":
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Token.ContractId::new));
            default:
              return null;
          }
        },
        args -> new Delegation_Token_Consume(JsonLfDecoders.<Token.ContractId>cast(args[0])));
  }

  public static Delegation_Token_Consume fromJson(String json) throws JsonLfDecoder.Error {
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
    if (!(object instanceof Delegation_Token_Consume)) {
      return false;
    }
    Delegation_Token_Consume other = (Delegation_Token_Consume) object;
    // Only tokenId is compared, and Objects.equals makes two null ids count as equal.
    return Objects.equals(this.tokenId, other.tokenId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tokenId);
  }

  @Override
  public String toString() {
    return String.format(
        "com.galnenex.ledger.test.java.semantic.semantictests.Delegation_Token_Consume(%s)", this.tokenId);
  }
}
