/*
 * Tests generated code from the semantic packages through its public API, with no ledger involved.
 * Each test pairs a well-formed input with a wrongly typed one. Value decoders must reject the bad
 * input with IllegalArgumentException and JSON decoders with JsonLfDecoder.Error. nat builds Nat
 * values of a chosen depth for the key and deep-nesting tests.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlGenMap;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.test.java.semantic.da.types.Tuple2;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.ContractWithKey;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Destruct;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Handler;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.S;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.Z;
import com.galnenex.ledger.test.java.semantic.limits.WithMap;
import com.galnenex.ledger.test.java.semantic.semantictests.Iou;
import com.galnenex.ledger.test.java.semantic.semantictests.PaintAgree;
import com.galnenex.ledger.test.java.semantic.semantictests.PaintOffer;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** The paths the semantic packages add: Tuple2 and Int64 results, a Tuple2 key holding a Nat, Nat and generic maps. */
class SemanticTest {
  /**
   * Wraps a Z in depth layers of S, so nat(2) is S(S(Z)). A depth of zero or less gives a bare Z.
   */
  static Nat nat(int depth) {
    Nat n = new Z(Unit.getInstance());
    for (int i = 0; i < depth; i++) {
      n = new S(n);
    }
    return n;
  }

  @Test
  void paintOfferAcceptDecodesATuple2OfContractIds() {
    // resultOf decodes a supplied value as if the choice had returned it, so no ledger is needed.
    Update<Exercised<Tuple2<Iou.ContractId, PaintAgree.ContractId>>> update =
        new PaintOffer.ContractId("#1:0").exercisePaintOffer_Accept(new Iou.ContractId("#2:0"));
    // A Tuple2 record has fields _1 and _2. Each untyped contract id becomes the matching typed
    // id.
    Tuple2<Iou.ContractId, PaintAgree.ContractId> result = update.resultOf(new DamlRecord(List.of(
        new DamlRecord.Field("_1", TemplatesTest.cid("a")),
        new DamlRecord.Field("_2", TemplatesTest.cid("b"))))).exerciseResult;
    assertEquals(new Tuple2<>(new Iou.ContractId("a"), new PaintAgree.ContractId("b")), result);
    // A Text in place of the second contract id must be rejected.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new DamlRecord(List.of(
        new DamlRecord.Field("_1", TemplatesTest.cid("a")), new DamlRecord.Field("_2", new Text("b"))))));
  }

  @Test
  void constructThenDestructDecodesAnInt64() {
    Update<Exercised<Long>> update = new Handler.ContractId("#3:0").exerciseConstructThenDestruct(5L);
    // Int64(5) decodes to 5L. A Text holding "5" is the wrong kind and is refused.
    assertEquals(5L, update.resultOf(new Int64(5)).exerciseResult);
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Text("5")));
  }

  @Test
  void contractWithKeyUsesATuple2KeyHoldingANat() {
    Tuple2<String, Nat> key = new Tuple2<>("alice", nat(2));
    ExerciseByKeyCommand command = (ExerciseByKeyCommand) ContractWithKey.byKey(key).exerciseArchive().getCommand();
    assertEquals(ContractWithKey.TEMPLATE_ID, command.getTemplateId());
    // The key is encoded with Party for its first element and Nat::toValue for its second. The
    // command must carry exactly that value.
    assertEquals(key.toValue(Party::new, Nat::toValue), command.getContractKey());
    // The event carries the encoded key, and fromCreatedEvent must decode it back into the Tuple2
    // holding the Nat.
    CreatedEvent event = new CreatedEvent(ContractWithKey.TEMPLATE_ID, "#4:0", new ContractWithKey("alice", 2L).toValue(),
        Optional.empty(), Optional.of(command.getContractKey()), Set.of("alice"), Set.of(), Map.of());
    ContractWithKey.Contract contract = ContractWithKey.Contract.fromCreatedEvent(event);
    assertEquals(Optional.of(key), contract.key);
    assertEquals(new ContractWithKey("alice", 2L), contract.data);
  }

  @Test
  void aDeepNatSurvivesValueAndJson() throws JsonLfDecoder.Error {
    // Forty nested S layers exercise deep recursion in both encoders and both decoders.
    Destruct destruct = new Destruct(nat(40));
    assertEquals(destruct, Destruct.valueDecoder().decode(destruct.toValue()));
    assertEquals(destruct, Destruct.fromJson(destruct.jsonEncoder().toJson()));
    // Nat encodes as nested Variants tagged S and Z, with Unit at the bottom.
    assertEquals(new Variant("S", new Variant("Z", Unit.getInstance())), nat(1).toValue());
    // An unknown constructor tag Q inside an S must be rejected.
    assertThrows(IllegalArgumentException.class, () -> Nat.valueDecoder().decode(new Variant("S", new Variant("Q", Unit.getInstance()))));
    // The inner value {} has no tag, so JSON decoding must fail.
    assertThrows(JsonLfDecoder.Error.class, () -> Nat.fromJson("{\"tag\":\"S\",\"value\":{\"tag\":\"S\",\"value\":{}}}"));
  }

  @Test
  void withMapEncodesItsGenericMapIncludingAnEmptyOne() throws JsonLfDecoder.Error {
    WithMap full = new WithMap("alice", Map.of("k1", "bob", "k2", "carol"));
    // Field index 1 is items. Its DamlGenMap is keyed by Text and holds Party values.
    DamlGenMap items = (DamlGenMap) full.toValue().getFields().get(1).getValue();
    assertEquals(new Party("bob"), items.getMap().get(new Text("k1")));
    assertEquals(full, WithMap.valueDecoder().decode(full.toValue()));
    assertEquals(full, WithMap.fromJson(full.jsonEncoder().toJson()));
    WithMap empty = new WithMap("alice", Map.of());
    // An empty map is still encoded as a DamlGenMap, with no entries.
    assertEquals(Map.of(), ((DamlGenMap) empty.toValue().getFields().get(1).getValue()).getMap());
    assertEquals(empty, WithMap.valueDecoder().decode(empty.toValue()));
    assertEquals(empty, WithMap.fromJson(empty.jsonEncoder().toJson()));
    // A Text stands where a Party value is required.
    DamlRecord wrongValue = new DamlRecord(List.of(new DamlRecord.Field("owner", new Party("alice")),
        new DamlRecord.Field("items", new DamlGenMap(Map.of(new Text("k"), new Text("not a party"))))));
    assertThrows(IllegalArgumentException.class, () -> WithMap.valueDecoder().decode(wrongValue));
    // The items entry ["k"] has a key but no value.
    assertThrows(JsonLfDecoder.Error.class, () -> WithMap.fromJson("{\"owner\":\"alice\",\"items\":[[\"k\"]]}"));
  }
}
