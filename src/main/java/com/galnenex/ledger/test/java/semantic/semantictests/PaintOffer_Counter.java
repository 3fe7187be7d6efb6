/*
 * Argument record for PaintOffer's counter choice, carrying one Iou contract id. Its shape and
 * codecs match the accept argument, but it is a distinct type. CHOICE_PaintOffer_Counter encodes
 * it with toValue and decodes it with valueDecoder, and JSON goes through jsonEncoder and
 * jsonDecoder.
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

public class PaintOffer_Counter extends DamlRecord<PaintOffer_Counter> {
  /**
   * Same package id as PaintOffer.TEMPLATE_ID.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  public final Iou.ContractId iouCid;

  public PaintOffer_Counter(Iou.ContractId iouCid) {
    this.iouCid = iouCid;
  }

  /**
   * @deprecated use {@code valueDecoder} instead
   */
  @Deprecated
  public static PaintOffer_Counter fromValue(Value value) throws IllegalArgumentException {
    return valueDecoder().decode(value);
  }

  public static ValueDecoder<PaintOffer_Counter> valueDecoder() throws
      IllegalArgumentException {
    return value$ -> {
      // Requires a record with one field; the id is then taken from position 0, not looked up by
      // name.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, value$);
      // A non-contract-id value throws IllegalArgumentException naming iouCid. Otherwise the
      // string id is wrapped as Iou.ContractId.
      Iou.ContractId iouCid = new Iou.ContractId(fields$.get(0).getValue().asContractId().orElseThrow(() -> new IllegalArgumentException("Expected iouCid to be of type com.galnenex.ledger.javaapi.data.ContractId")).getValue());
      return new PaintOffer_Counter(iouCid);
    } ;
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(1);
    // Writes the single iouCid field at position 0, matching what valueDecoder reads.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("iouCid", this.iouCid.toValue()));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<PaintOffer_Counter> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("iouCid"),
        name -> {
          switch (name) {
            case "iouCid":
              // Reads the JSON iouCid field into slot 0 and builds an Iou.ContractId from it.
              return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(Iou.ContractId::new));
              default: return null;
          }
        },
        args -> new PaintOffer_Counter(JsonLfDecoders.cast(args[0]))
      );
  }

  public static PaintOffer_Counter fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Uses the field name jsonDecoder expects, so encoded output decodes back to an equal record.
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
    // An accept argument with the same iouCid is a different class, so it fails this check and is
    // never equal to a counter argument.
    if (!(object instanceof PaintOffer_Counter)) {
      return false;
    }
    PaintOffer_Counter other = (PaintOffer_Counter) object;
    return Objects.equals(this.iouCid, other.iouCid);
  }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares.
    return Objects.hash(this.iouCid);
  }

  @Override
  public String toString() {
    return String
        .format("com.galnenex.ledger.test.java.semantic.semantictests.PaintOffer_Counter(%s)",
            this.iouCid);
  }
}
