/*
 * Holds a three-field record: a whole MultiPartyContract value, a list of party strings and an
 * optional MultiPartyContract contract id. It converts this record between Java objects, ledger
 * Value records and JSON. The optional id is a java.util.Optional in Java and a DamlOptional in
 * ledger values, and an empty Optional stands for no id. Decoders read the fields at fixed
 * positions 0, 1 and 2, and the encoders write them in the same order. equals, hashCode and
 * toString include all three fields.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.DamlCollectors;
import com.galnenex.ledger.javaapi.data.DamlOptional;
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
import java.util.Optional;

public class MPLookupOtherByKey extends DamlRecord<MPLookupOtherByKey> {
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  public final MultiPartyContract keyToFetch;

  public final List<String> actors;

  /**
   * Optional.empty() means no id. The field itself must not be null, because toValue calls map on
   * it.
   */
  public final Optional<MultiPartyContract.ContractId> expectedCid;

  /**
   * Stores all three references as given, with no copying or null checks.
   */
  public MPLookupOtherByKey(MultiPartyContract keyToFetch, List<String> actors,
      Optional<MultiPartyContract.ContractId> expectedCid) {
    this.keyToFetch = keyToFetch;
    this.actors = actors;
    this.expectedCid = expectedCid;
  }

  @Deprecated
  public static MPLookupOtherByKey fromValue(Value value$) throws IllegalArgumentException {
    // Delegates to valueDecoder, so the accepted inputs and exceptions are the same.
    return valueDecoder().decode(value$);
  }

  public static ValueDecoder<MPLookupOtherByKey> valueDecoder() throws IllegalArgumentException {
    return value$ -> {
      // Three fields are read by position: index 0 is the nested record, index 1 the parties,
      // index 2 the optional id.
      List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(3, 1, value$);
      // Delegates to MultiPartyContract's decoder, and its exceptions propagate unchanged.
      MultiPartyContract keyToFetch = MultiPartyContract.valueDecoder().decode(fields$.get(0).getValue());
      List<String> actors = PrimitiveValueDecoders.fromList(PrimitiveValueDecoders.fromParty).decode(fields$.get(1).getValue());
      // fromOptional applies the inner lambda only to a present value, so an empty optional
      // decodes to Optional.empty(). A present value that is not a contract id throws
      // IllegalArgumentException.
      Optional<MultiPartyContract.ContractId> expectedCid = PrimitiveValueDecoders.fromOptional(value -> new MultiPartyContract.ContractId(
          value.asContractId()
              .orElseThrow(() -> new IllegalArgumentException(
                  "Expected expectedCid to be of type com.galnenex.ledger.javaapi.data.ContractId"))
              .getValue())).decode(fields$.get(2).getValue());
      return new MPLookupOtherByKey(keyToFetch, actors, expectedCid);
    };
  }

  @Override
  public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
    // The capacity matches the three fields, and the add order must follow the decoder's indexes.
    ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field>(3);
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("keyToFetch", this.keyToFetch.toValue()));
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("actors", this.actors.stream().collect(
      DamlCollectors.toDamlList(p -> new Party(p)))));
    // Optional.map turns a present id into its Value and leaves an empty one empty. So
    // Optional.of(cid) becomes a DamlOptional holding cid.toValue(), and Optional.empty() becomes
    // an empty DamlOptional.
    fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("expectedCid", DamlOptional.of(this.expectedCid.map(cid -> cid.toValue()))));
    return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
  }

  public static JsonLfDecoder<MPLookupOtherByKey> jsonDecoder() {
    return JsonLfDecoders.record(
        Arrays.asList("keyToFetch", "actors", "expectedCid"),
        name -> {
            switch(name) {
                // The nested record reuses its own JSON decoder at slot 0.
                case "keyToFetch": return JsonLfDecoders.JavaArg.at(0, MultiPartyContract.jsonDecoder());
                case "actors": return JsonLfDecoders.JavaArg.at(1, JsonLfDecoders.list(JsonLfDecoders.party));
                // The optional decoder wraps contractId, so this JSON field may carry no id and
                // still fill slot 2 with an Optional.
                case "expectedCid": return JsonLfDecoders.JavaArg.at(2, JsonLfDecoders.optional(JsonLfDecoders.contractId(MultiPartyContract.ContractId::new)));
            }
            // Names other than the three listed bind no slot.
            return null;
          },
        args -> new MPLookupOtherByKey(JsonLfDecoders.cast(args[0]), JsonLfDecoders.cast(args[1]), JsonLfDecoders.cast(args[2]))
    );
  }

  public static MPLookupOtherByKey fromJson(String json) throws JsonLfDecoder.Error {
    // Malformed or mistyped JSON surfaces as JsonLfDecoder.Error.
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  @Override
  public JsonLfEncoder jsonEncoder() {
    return JsonLfEncoders.record(
        JsonLfEncoders.Field.of("keyToFetch", JsonLfEncoders.apply(MultiPartyContract::jsonEncoder, keyToFetch)),
        JsonLfEncoders.Field.of("actors", JsonLfEncoders.apply(JsonLfEncoders.list(JsonLfEncoders::party), actors)),
        JsonLfEncoders.Field.of("expectedCid", JsonLfEncoders.apply(JsonLfEncoders.optional(JsonLfEncoders::contractId), expectedCid))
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
    if (!(object instanceof MPLookupOtherByKey)) {
      return false;
    }
    MPLookupOtherByKey other = (MPLookupOtherByKey) object;
    // Optional.equals compares the contained ids, and two empty Optionals are equal, so records
    // differing only in a present versus absent expectedCid are unequal.
    return Objects.equals(this.keyToFetch, other.keyToFetch) &&
        Objects.equals(this.actors, other.actors) &&
        Objects.equals(this.expectedCid, other.expectedCid);
  }

  @Override
  public int hashCode() {
    // Hashes all three fields, consistent with equals.
    return Objects.hash(this.keyToFetch, this.actors, this.expectedCid);
  }

  @Override
  public String toString() {
    // Prints the Optional with its own toString, which shows whether an id is present or empty.
    return String.format(
        "com.galnenex.ledger.test.java.model.test.MPLookupOtherByKey(%s, %s, %s)", this.keyToFetch,
        this.actors, this.expectedCid);
  }
}
