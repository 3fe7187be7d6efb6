/*
 * Checks the commands and decoded results of model-module templates: exercise by a Tuple2 key,
 * contracts read from created events with their key, and Tuple2 JSON. It also covers create
 * results typed as each template's own contract id, record and contract-id choice results, and
 * create-and-exercise. KEY and SHOWCASE are shared by several tests. A key is encoded with the
 * element constructors passed to toValue, here Party then Text, and a key with other element kinds
 * is refused with IllegalArgumentException.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.test.java.model.da.types.Tuple2;
import com.galnenex.ledger.test.java.model.test.CallablePayout;
import com.galnenex.ledger.test.java.model.test.Delegated;
import com.galnenex.ledger.test.java.model.test.Delegation;
import com.galnenex.ledger.test.java.model.test.Dummy;
import com.galnenex.ledger.test.java.model.test.FetchDelegated;
import com.galnenex.ledger.test.java.model.test.NestedOptionalInteger;
import com.galnenex.ledger.test.java.model.test.ParameterShowcase;
import com.galnenex.ledger.test.java.model.test.TKOLookup;
import com.galnenex.ledger.test.java.model.test.TextKey;
import com.galnenex.ledger.test.java.model.test.TextKeyOperations;
import com.galnenex.ledger.test.java.model.test.optionalinteger.SomeInteger;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** The paths model.test adds: a Tuple2 key, record and contract-id results, create-and-exercise. */
class ModelTest {
  /**
   * Both elements are Java Strings, so the first is told apart as a party only by how it is
   * encoded.
   */
  static final Tuple2<String, String> KEY = new Tuple2<>("alice", "k1");
  static final ParameterShowcase SHOWCASE = new ParameterShowcase("alice", 1L, new BigDecimal("1.5"), "t", false,
      Instant.parse("2024-01-01T00:00:00Z"), new NestedOptionalInteger(new SomeInteger(2L)), List.of(3L), Optional.empty());

  @Test
  void exerciseByATuple2KeyEncodesItAsPartyAndText() {
    // byKey takes the Java key, and the command carries it as a DamlRecord with fields _1 and _2.
    ExerciseByKeyCommand command = (ExerciseByKeyCommand) ParameterShowcase.byKey(KEY).exerciseArchive().getCommand();
    assertEquals(ParameterShowcase.TEMPLATE_ID, command.getTemplateId());
    // The key is spelled out field by field, so the first element must encode as Party and the
    // second as Text.
    assertEquals(new DamlRecord(List.of(new DamlRecord.Field("_1", new Party("alice")), new DamlRecord.Field("_2", new Text("k1")))),
        command.getContractKey());
    // The TKOLookup choice takes the key and an optional TextKey id as its arguments.
    ExerciseCommand lookup = (ExerciseCommand) new TextKeyOperations.ContractId("#1:0")
        .exerciseTKOLookup(KEY, Optional.of(new TextKey.ContractId("#2:0"))).getCommand();
    // Decoding the choice argument back into a TKOLookup checks that both the key and the optional
    // id survive encoding.
    assertEquals(new TKOLookup(KEY, Optional.of(new TextKey.ContractId("#2:0"))), TKOLookup.valueDecoder().decode(lookup.getChoiceArgument()));
  }

  @Test
  void contractsAreReadWithTheirTuple2Key() {
    // The key is encoded with Party and Text to match the template's key type; the empty map means
    // no interface views.
    CreatedEvent event = new CreatedEvent(ParameterShowcase.TEMPLATE_ID, "#3:0", SHOWCASE.toValue(), Optional.empty(),
        Optional.of(KEY.toValue(Party::new, Text::new)), Set.of("alice"), Set.of(), Map.of());
    // fromCreatedEvent decodes the payload into data and the optional key into a Tuple2.
    ParameterShowcase.Contract contract = ParameterShowcase.Contract.fromCreatedEvent(event);
    assertEquals(SHOWCASE, contract.data);
    assertEquals(Optional.of(KEY), contract.key);
    // Same event, but the key's first element is encoded as Text instead of Party.
    CreatedEvent wrongKey = new CreatedEvent(ParameterShowcase.TEMPLATE_ID, "#3:0", SHOWCASE.toValue(), Optional.empty(),
        Optional.of(KEY.toValue(Text::new, Text::new)), Set.of("alice"), Set.of(), Map.of());
    // The key's first element is refused because Text is given where Party is expected, so reading
    // the whole contract fails.
    assertThrows(IllegalArgumentException.class, () -> ParameterShowcase.Contract.fromCreatedEvent(wrongKey));
  }

  @Test
  void tuple2JsonKeepsItsElementsInOrder() throws JsonLfDecoder.Error {
    TKOLookup lookup = new TKOLookup(KEY, Optional.empty());
    // The key is nested inside TKOLookup's JSON, so this round trip covers a Tuple2 within a
    // record.
    assertEquals(lookup, TKOLookup.fromJson(lookup.jsonEncoder().toJson()));
    // Tuple2.fromJson takes one decoder per element; _2 comes before _1 but fields are matched by
    // name, giving ("b", "a").
    assertEquals(new Tuple2<>("b", "a"), Tuple2.fromJson("{\"_2\":\"a\",\"_1\":\"b\"}", JsonLfDecoders.party,
        JsonLfDecoders.text));
  }

  @Test
  void createReadsTheNewIdAsTheTemplatesOwnContractId() {
    // The static create builds a CreateCommand whose arguments equal the record made from the same
    // two parties.
    Update<Created<CallablePayout.ContractId>> payout = CallablePayout.create("alice", "bob");
    assertEquals(new CallablePayout("alice", "bob").toValue(), ((CreateCommand) payout.getCommand()).getCreateArguments());
    // resultOf reads the created id as a CallablePayout.ContractId rather than a generic id.
    assertEquals(new CallablePayout.ContractId("#8:0"), payout.resultOf(TemplatesTest.cid("#8:0")).contractId);
    // The instance create() yields the same kind of Update as the static form.
    Update<Created<Delegation.ContractId>> delegation = new Delegation("alice", "bob").create();
    assertEquals(Delegation.TEMPLATE_ID, ((CreateCommand) delegation.getCommand()).getTemplateId());
    assertEquals(new Delegation.ContractId("#9:0"), delegation.resultOf(TemplatesTest.cid("#9:0")).contractId);
  }

  @Test
  void fetchDelegatedDecodesARecordResult() {
    // FetchDelegated's result is the Delegated record, so the result type is Exercised<Delegated>.
    Update<Exercised<Delegated>> update = new Delegation.ContractId("#4:0").exerciseFetchDelegated(new Delegated.ContractId("#5:0"));
    ExerciseCommand command = (ExerciseCommand) update.getCommand();
    assertEquals("FetchDelegated", command.getChoice());
    assertEquals(new FetchDelegated(new Delegated.ContractId("#5:0")).toValue(), command.getChoiceArgument());
    Delegated delegated = new Delegated("alice", "k");
    // The record encoded with toValue decodes back to an equal Delegated.
    assertEquals(delegated, update.resultOf(delegated.toValue()).exerciseResult);
    // A bare Party is not a Delegated record.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Party("alice")));
  }

  @Test
  void cloneDecodesAContractIdResult() {
    Update<Exercised<Dummy.ContractId>> update = new Dummy.ContractId("#6:0").exerciseClone();
    assertEquals("Clone", ((ExerciseCommand) update.getCommand()).getChoice());
    // The value from TemplatesTest.cid decodes to a Dummy.ContractId holding the same string.
    assertEquals(new Dummy.ContractId("#7:0"), update.resultOf(TemplatesTest.cid("#7:0")).exerciseResult);
    // Text with the same characters as an id is still refused, so the decoder checks the value
    // kind, not only its content.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Text("#7:0")));
  }

  @Test
  void createAndExerciseOnAModelTemplate() {
    Dummy dummy = new Dummy("alice");
    // "bob" becomes the PublicChoice argument, while dummy's record becomes the create arguments.
    CreateAndExerciseCommand command = (CreateAndExerciseCommand) dummy.createAnd().exercisePublicChoice("bob").getCommand();
    assertEquals(Dummy.TEMPLATE_ID, command.getTemplateId());
    assertEquals(dummy.toValue(), command.getCreateArguments());
    assertEquals("PublicChoice", command.getChoice());
    // The createAndExerciseClone helper is deprecated, hence the suppression; it still builds a
    // create-and-exercise command with the Clone choice.
    @SuppressWarnings("deprecation")
    CreateAndExerciseCommand clone = (CreateAndExerciseCommand) dummy.createAndExerciseClone().getCommand();
    assertEquals("Clone", clone.getChoice());
  }
}
