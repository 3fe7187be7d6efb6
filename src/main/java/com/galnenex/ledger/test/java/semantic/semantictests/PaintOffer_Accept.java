/*
 * Argument record for PaintOffer's accept choice, holding one Iou contract id. It converts to and
 * from the ledger's DamlRecord form through toValue and valueDecoder, and to and from JSON through
 * jsonEncoder and jsonDecoder. PaintOffer's CHOICE_PaintOffer_Accept uses the value pair to send
 * the argument and read it back.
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

public class PaintOffer_Accept extends DamlRecord<PaintOffer_Accept> {
  /**
   * Same package id as PaintOffer.TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Iou.ContractId iouCid;

  public PaintOffer_Accept(Iou.ContractId iouCid) {
    this.iouCid = iouCid;
  }

  /**
   * @deprecated use {@code valueDecoder} instead
   */
  @Deprecated
  public static PaintOffer_Accept fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<PaintOffer_Accept> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Requires a record with one field; the id is then read from position 0.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // The field must hold a contract id; any other value throws IllegalArgumentException naming
      // iouCid. The raw id string is re-wrapped as a typed Iou.ContractId.
      Iou.ContractId iouCid = new Iou.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected iouCid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new PaintOffer_Accept(iouCid);
    } ;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // The single field is named iouCid and sits at position 0, which is where valueDecoder reads
    // it.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("iouCid", this.iouCid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<PaintOffer_Accept> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("iouCid"),
        name -> {
          switch (name) {
            case "iouCid":
              // The JSON iouCid field fills slot 0, turning the id string into an Iou.ContractId.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Iou.ContractId::new));
              default: return null;
          }
        },
        args -> new PaintOffer_Accept(JsonLfDecoders.cast(args[0]))
      );
  }

  public static PaintOffer_Accept fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the id under the same field name that jsonDecoder expects.
    return JsonLfEncoders.record(
      JsonLfEncoders.Field.of("iouCid", JsonLfEncoders.apply(JsonLfEncoders::contractId, iouCid))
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
    if (!(object instanceof PaintOffer_Accept)) {
      return false;
    }
    PaintOffer_Accept other = (PaintOffer_Accept) object;
    // Equality and hashCode rest only on iouCid, so two accepts of the same Iou are equal.
    return Objects.equals(this.iouCid, other.iouCid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.iouCid);
  }

  @Override
  public String toString() {
    return String
        .format("com.galnenex.ledger.test.java.semantic.semantictests.PaintOffer_Accept(%s)", this.iouCid);
  }
}
