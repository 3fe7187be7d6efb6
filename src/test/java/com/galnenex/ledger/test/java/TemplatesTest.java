/*
 * Checks the template API of the generated model classes without a ledger. Create, exercise,
 * exercise-by-key and create-and-exercise updates are cast to their concrete command classes and
 * compared with values built directly from records. resultOf must decode a supplied value and
 * reject one of the wrong kind. Contract views are rebuilt from CreatedEvent or from an id plus a
 * record, and a contract filter must refuse another template's event. cid is shared with
 * SemanticTest.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.ContractFilter;
import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.test.java.model.da.internal.template.Archive;
import com.galnenex.ledger.test.java.model.test.MPAddSignatories;
import com.galnenex.ledger.test.java.model.test.MultiPartyContract;
import com.galnenex.ledger.test.java.model.test.PayOut;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** J3-J8 and J10 through the first commit's templates: the commands they build and the answers they read. */
class TemplatesTest {
  /**
   * Serves both as MultiPartyContract create arguments and as that template's key value.
   */
  static final MultiPartyContract MPC = new MultiPartyContract(List.of("alice", "bob"), "v");

  /**
   * Builds an untyped ledger contract id, the form in which results arrive before decoding.
   */
  static com.galnenex.ledger.javaapi.data.ContractId cid(String id) {
    return new com.galnenex.ledger.javaapi.data.ContractId(id);
  }

  @Test
  void createCarriesTheCommandAndReadsTheNewId() {
    Update<Created<PayOut.ContractId>> update = PayOut.create("alice", "bob");
    CreateCommand command = (CreateCommand) update.getCommand();
    assertEquals(PayOut.TEMPLATE_ID, command.getTemplateId());
    assertEquals(new PayOut("alice", "bob").toValue(), command.getCreateArguments());
    // For a create, resultOf reads the new contract id and types it as PayOut's id.
    assertEquals(new PayOut.ContractId("#1:0"), update.resultOf(cid("#1:0")).contractId);
    // A Text holding an id-like string is the wrong value kind and must be rejected.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Text("#1:0")));
  }

  @Test
  void exerciseCarriesTheChoiceAndDecodesTheResult() {
    MultiPartyContract.ContractId id = new MultiPartyContract.ContractId("#2:0");
    // This choice returns the id of a new MultiPartyContract.
    Update<Exercised<MultiPartyContract.ContractId>> update = id.exerciseMPAddSignatories(List.of("carol"));
    ExerciseCommand command = (ExerciseCommand) update.getCommand();
    assertEquals(MultiPartyContract.TEMPLATE_ID, command.getTemplateId());
    assertEquals("#2:0", command.getContractId());
    assertEquals("MPAddSignatories", command.getChoice());
    assertEquals(new MPAddSignatories(List.of("carol")).toValue(), command.getChoiceArgument());
    assertEquals(new MultiPartyContract.ContractId("#3:0"), update.resultOf(cid("#3:0")).exerciseResult);
    // A Party is refused even though its text looks like an id, because the value kind decides.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Party("#3:0")));

    Update<Exercised<Unit>> archive = new PayOut.ContractId("#4:0").exerciseArchive();
    assertEquals("Archive", ((ExerciseCommand) archive.getCommand()).getChoice());
    // Archive takes an empty Archive record. Its Unit result is checked to be the same singleton
    // instance.
    assertEquals(new Archive().toValue(), ((ExerciseCommand) archive.getCommand()).getChoiceArgument());
    assertSame(Unit.getInstance(), archive.resultOf(Unit.getInstance()).exerciseResult);
    assertThrows(IllegalArgumentException.class, () -> archive.resultOf(new Text("done")));
  }

  @Test
  void exerciseByKeyCarriesTheKey() {
    ExerciseByKeyCommand command = (ExerciseByKeyCommand) MultiPartyContract.byKey(MPC).exerciseArchive().getCommand();
    assertEquals(MultiPartyContract.TEMPLATE_ID, command.getTemplateId());
    assertEquals(MPC.toValue(), command.getContractKey());
    assertEquals("Archive", command.getChoice());
    // The deprecated static form must still encode the same choice argument. The annotation covers
    // only this local.
    @SuppressWarnings("deprecation")
    ExerciseByKeyCommand deprecated = (ExerciseByKeyCommand) MultiPartyContract.exerciseByKeyMPAddSignatories(MPC, List.of("x")).getCommand();
    assertEquals(new MPAddSignatories(List.of("x")).toValue(), deprecated.getChoiceArgument());
  }

  @Test
  void createAndExerciseCarriesTheCreateArguments() {
    CreateAndExerciseCommand command = (CreateAndExerciseCommand) MPC.createAnd().exerciseMPAddSignatories(List.of("c")).getCommand();
    assertEquals(MultiPartyContract.TEMPLATE_ID, command.getTemplateId());
    assertEquals(MPC.toValue(), command.getCreateArguments());
    assertEquals("MPAddSignatories", command.getChoice());
    @SuppressWarnings("deprecation")
    CreateAndExerciseCommand archive = (CreateAndExerciseCommand) new PayOut("r", "g").createAndExerciseArchive().getCommand();
    assertEquals(new PayOut("r", "g").toValue(), archive.getCreateArguments());
  }

  @Test
  void contractsAreReadFromCreatedEventsWithTheirKey() {
    // Arguments in order: template, id, payload, agreement text, key, signatories alice, observers
    // bob, and an empty map.
    CreatedEvent event = new CreatedEvent(MultiPartyContract.TEMPLATE_ID, "#5:0", MPC.toValue(), Optional.of("agreed"),
        Optional.of(MPC.toValue()), Set.of("alice"), Set.of("bob"), Map.of());
    MultiPartyContract.Contract contract = MultiPartyContract.Contract.fromCreatedEvent(event);
    assertEquals(new MultiPartyContract.ContractId("#5:0"), contract.id);
    assertEquals(MPC, contract.data);
    assertEquals(Optional.of("agreed"), contract.agreementText);
    assertEquals(Optional.of(MPC), contract.key);
    assertEquals(Set.of("alice"), contract.signatories);
    assertEquals(Set.of("bob"), contract.observers);
    // Decoding through COMPANION must give an equal contract.
    assertEquals(contract, MultiPartyContract.COMPANION.fromCreatedEvent(event));

    // The variant built from an id and a record takes no key argument.
    PayOut.Contract payOut = PayOut.Contract.fromIdAndRecord("#6:0", new PayOut("r", "g").toValue(), Optional.empty(), Set.of("g"), Set.of());
    assertEquals(new PayOut("r", "g"), payOut.data);
    // A record holding only receiver lacks PayOut's other field and must be refused.
    DamlRecord wrongShape = new DamlRecord(List.of(new DamlRecord.Field("receiver", new Party("r"))));
    assertThrows(IllegalArgumentException.class,
        () -> PayOut.Contract.fromIdAndRecord("#6:0", wrongShape, Optional.empty(), Set.of(), Set.of()));
  }

  @Test
  void contractFilterNamesItsTemplateAndDecodesItsEvents() {
    ContractFilter<PayOut.Contract> filter = PayOut.contractFilter();
    assertEquals(PayOut.TEMPLATE_ID, filter.getTemplateId());
    CreatedEvent event = new CreatedEvent(PayOut.TEMPLATE_ID, "#7:0", new PayOut("r", "g").toValue(), Optional.empty(),
        Optional.empty(), Set.of("g"), Set.of(), Map.of());
    assertEquals(new PayOut("r", "g"), filter.toContract(event).data);
    CreatedEvent other = new CreatedEvent(MultiPartyContract.TEMPLATE_ID, "#8:0", MPC.toValue(), Optional.empty(),
        Optional.empty(), Set.of(), Set.of(), Map.of());
    // An event of another template must be refused by toContract.
    assertThrows(IllegalArgumentException.class, () -> filter.toContract(other));
  }

  @Test
  void typedContractIdsCompareByTheirString() {
    PayOut.ContractId id = new PayOut.ContractId("#9:0");
    // fromContractId gives a PayOut.ContractId that equals any id with the same string.
    assertEquals(id, PayOut.ContractId.fromContractId(new PayOut.ContractId("#9:0")));
    assertEquals(PayOut.ContractId.class, PayOut.ContractId.fromContractId(id).getClass());
    assertNotEquals(id, new PayOut.ContractId("#9:1"));
    assertEquals(id.hashCode(), new PayOut.ContractId("#9:0").hashCode());
    // toValue gives the untyped contract id with the same string.
    assertEquals(cid("#9:0"), id.toValue());
  }
}
