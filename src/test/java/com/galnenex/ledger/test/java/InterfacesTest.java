/*
 * Checks how template contract ids convert to interface contract ids and back, and which id the
 * resulting commands name. An exercise on an interface id targets the interface id.
 * Create-and-exercise and by-key commands seen through an interface keep the template id. Created
 * events carry a map from interface id to view value, and each interface reads its own entry from
 * it. Two interface modules both define I, so the second one is written fully qualified.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.codegen.Contract;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.test.java.semantic.da.types.Tuple2;
import com.galnenex.ledger.test.java.semantic.interface$.T;
import com.galnenex.ledger.test.java.semantic.interfaceviews.I;
import com.galnenex.ledger.test.java.semantic.interfaceviews.I2;
import com.galnenex.ledger.test.java.semantic.interfaceviews.T1;
import com.galnenex.ledger.test.java.semantic.interfaceviews.T5;
import com.galnenex.ledger.test.java.semantic.interfaceviews.View2;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** J9: templates seen through their interfaces, and interface views read from created events. */
class InterfacesTest {
  @Test
  void contractIdsConvertToTheInterfaceAndBack() {
    T1.ContractId id = new T1.ContractId("#1:0");
    // toInterface keeps the same contract id string and only changes the Java type, as the next
    // assertion shows.
    I.ContractId asInterface = id.toInterface(I.INTERFACE);
    assertEquals("#1:0", asInterface.contractId);
    // The runtime class is checked as well as equality, so the result must be a real T1.ContractId
    // and not the interface id passed through.
    assertEquals(T1.ContractId.class, T1.ContractId.unsafeFromInterface(asInterface).getClass());
    assertEquals(id, T1.ContractId.unsafeFromInterface(asInterface));
    ExerciseCommand command = (ExerciseCommand) asInterface.exerciseArchive().getCommand();
    // Exercising through the interface id names I's interface id, not T1's template id.
    assertEquals(I.INTERFACE_ID, command.getTemplateId());
    assertEquals("#1:0", command.getContractId());
    assertEquals("Archive", command.getChoice());
    com.galnenex.ledger.test.java.semantic.interface1.I.ContractId other =
        new T.ContractId("#2:0").toInterface(com.galnenex.ledger.test.java.semantic.interface1.I.INTERFACE);
    assertEquals(com.galnenex.ledger.test.java.semantic.interface1.I.INTERFACE_ID,
        other.exerciseArchive().getCommand().getTemplateId());
  }

  @Test
  void createAndAndByKeyThroughTheInterfaceNameTheTemplate() {
    T1 t1 = new T1("alice", 3L);
    // createAnd followed by toInterface still builds a CreateAndExerciseCommand whose template id
    // is T1's, with Archive reached through I.
    CreateAndExerciseCommand created = (CreateAndExerciseCommand) t1.createAnd().toInterface(I.INTERFACE).exerciseArchive().getCommand();
    assertEquals(T1.TEMPLATE_ID, created.getTemplateId());
    assertEquals(t1.toValue(), created.getCreateArguments());
    assertEquals("Archive", created.getChoice());
    // The by-key path is also keyed on the template; the Tuple2 key is encoded with Party for the
    // first element and Int64 for the second.
    ExerciseByKeyCommand byKey = (ExerciseByKeyCommand) T1.byKey(new Tuple2<>("alice", 3L)).toInterface(I.INTERFACE).exerciseArchive().getCommand();
    assertEquals(T1.TEMPLATE_ID, byKey.getTemplateId());
    assertEquals(new Tuple2<>("alice", 3L).toValue(Party::new, Int64::new), byKey.getContractKey());
  }

  @Test
  void interfaceViewsAreReadFromCreatedEvents() {
    // The last argument maps interface ids to views: I2's view is a View2 record and I's view is
    // Unit.
    CreatedEvent event = new CreatedEvent(T5.TEMPLATE_ID, "#3:0", new T5("alice", 4L).toValue(), Optional.empty(),
        Optional.empty(), Set.of("alice"), Set.of(), Map.of(I2.INTERFACE_ID, new View2(4L).toValue(), I.INTERFACE_ID, Unit.getInstance()));
    // fromCreatedEvent takes the view stored under I2's interface id and decodes it as View2,
    // while the id and signatories come from the event itself.
    Contract<I2.ContractId, View2> viewed = I2.INTERFACE.fromCreatedEvent(event);
    assertEquals(new I2.ContractId("#3:0"), viewed.id);
    assertEquals(new View2(4L), viewed.data);
    assertEquals(Set.of("alice"), viewed.signatories);
    assertEquals(Unit.getInstance(), I.INTERFACE.fromCreatedEvent(event).data);
    CreatedEvent noViews = new CreatedEvent(T5.TEMPLATE_ID, "#3:0", new T5("alice", 4L).toValue(), Optional.empty(),
        Optional.empty(), Set.of("alice"), Set.of(), Map.of(I2.INTERFACE_ID, new Text("not a view")));
    // Both reads fail: I2's because its view has the wrong shape, and I's because its view is
    // absent.
    assertThrows(IllegalArgumentException.class, () -> I2.INTERFACE.fromCreatedEvent(noViews));
    assertThrows(IllegalArgumentException.class, () -> I.INTERFACE.fromCreatedEvent(noViews));
  }

  @Test
  void myArchiveResultIsReadAsText() {
    Update<Exercised<String>> update = new T.ContractId("#4:0").exerciseMyArchive();
    assertEquals("MyArchive", ((ExerciseCommand) update.getCommand()).getChoice());
    assertEquals("archived", update.resultOf(new Text("archived")).exerciseResult);
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(Unit.getInstance()));
    // The by-key MyArchive helper is deprecated, hence the suppression; it still yields a by-key
    // command on T's template id.
    @SuppressWarnings("deprecation")
    ExerciseByKeyCommand byKey = (ExerciseByKeyCommand) T.exerciseByKeyMyArchive("owner").getCommand();
    assertEquals(T.TEMPLATE_ID, byKey.getTemplateId());
  }
}
