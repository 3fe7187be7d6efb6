/*
 * Holds a two-field record made of a MultiPartyContract contract id and a list of party strings,
 * and converts it between Java objects, ledger Value records and JSON. valueDecoder and
 * jsonDecoder build an instance from fields read by position, with cid at slot 0 and actors at
 * slot 1. toValue and jsonEncoder write the fields back in that same order. equals, hashCode and
 * toString cover exactly those two fields, so two decodes of the same record compare equal.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.Party;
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

public class MPFetchOther extends DamlRecord<MPFetchOther> {
  /**
   * Fixed identifier string, not derived from any field of the record.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final MultiPartyContract.ContractId cid;

  /**
   * Parties are kept as plain strings here; toValue wraps each one in Party, and both decoders
   * turn them back into strings.
   */
  public final List<String> actors;

  /**
   * Both references are stored as given, without copying or validation, so later changes to the
   * caller's list show through equals, hashCode and the encoders.
   */
  public MPFetchOther(MultiPartyContract.ContractId cid, List<String> actors) {
    this.cid = cid;
    this.actors = actors;
  }

  /**
   * Delegates to valueDecoder, so it accepts and rejects exactly the same inputs.
   */
  @Deprecated
  public static MPFetchOther fromValue(Value value$) throws IllegalArgumentException {
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<MPFetchOther> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Fields are read by position, not by label, so index 0 must hold the contract id and index
      // 1 the party list.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(2, 0, value$);
      // If position 0 is not a contract id, orElseThrow raises IllegalArgumentException with the
      // message below, and decode passes it on to the caller.
      MultiPartyContract.ContractId cid = new MultiPartyContract.ContractId(
          fields$.get(0).getValue().asContractId()
              .orElseThrow(() -> new IllegalArgumentException(
                  "Expected cid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
              .getValue());
      // Every list element must decode as a party, or decoding fails for the whole record.
      List<String> actors = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields$.get(1).getValue());
      return new MPFetchOther(cid, actors);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // The order of the adds must match valueDecoder's positional reads: cid first, then actors.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(2);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("cid", this.cid.toValue()));
    // Each string becomes a Party and the stream collects them into a Daml list, so ["p1","p2"]
    // becomes a list of two Party values in the same order.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("actors", this.actors.stream().collect(
      DamlCollectors.toDamlList(p -> new Party(p)))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<MPFetchOther> jsonDecoder() {
    // The lambda binds each field name to a constructor slot, and the final function reads args[0]
    // and args[1] from those slots.
    return JsonLfDecoders.record(
        Arrays.asList("cid", "actors"),
        name -> {
            switch(name) {
                case "cid": return JsonLfDecoders.JavaArg.at(0, JsonLfDecoders.contractId(MultiPartyContract.ContractId::new));
                case "actors": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.list(JsonLfDecoders.party));
            }
            // A name other than the two listed falls through to null, so no slot is bound for it.
            return null;
          },
        args -> new MPFetchOther(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]))
    );
  }

  /**
   * Decodes a whole JSON string in one call; malformed or mistyped input surfaces as
   * JsonLfDecoder.Error.
   */
  public static MPFetchOther fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Writes the same field names that jsonDecoder looks up.
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("cid", JsonLfEncoders.apply(JsonLfEncoders::contractId, cid)),
        JsonLfEncoders.Field.of("actors", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), actors))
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
    // instanceof also accepts subclasses, because the class is not final.
    if (!(object instanceof MPFetchOther)) {
      return false;
    }
    MPFetchOther other = (MPFetchOther) object;
    // Objects.equals handles null fields, and list equality is element-wise and order-sensitive,
    // so [a,b] and [b,a] are not equal.
    return Objects.equals(this.cid, other.cid) &&
        Objects.equals(this.actors, other.actors);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the two methods consistent.
    return Objects.hash(this.cid, this.actors);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.model.test.MPFetchOther(%s, %s)", this.cid,
        this.actors);
  }
}
