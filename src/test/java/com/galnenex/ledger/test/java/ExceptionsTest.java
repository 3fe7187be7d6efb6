/*
 * Checks the commands and result decoding for the exceptions-module choices. Each test builds an
 * Update from a contract id or a fresh template and casts its command to the concrete command
 * class. It then compares the template id, choice name and argument. Where a result is decoded,
 * resultOf is fed one ledger value of the right kind and one of the wrong kind, which must raise
 * IllegalArgumentException. The results covered are a Text, a contract id and a WithSimpleKey
 * record.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.test.java.semantic.exceptions.ExceptionTester;
import com.galnenex.ledger.test.java.semantic.exceptions.Fetch;
import com.galnenex.ledger.test.java.semantic.exceptions.Fetcher;
import com.galnenex.ledger.test.java.semantic.exceptions.RollbackFetch;
import com.galnenex.ledger.test.java.semantic.exceptions.WithSimpleKey;

import org.junit.jupiter.api.Test;

/** The paths semantic.exceptions adds: Text, contract-id and record results, and create-and-exercise on ExceptionTester. */
class ExceptionsTest {
  @Test
  void throwCaughtDecodesAText() {
    // The result type Exercised<String> means the choice's result is read as a Java String from a
    // Text value.
    Update<Exercised<String>> update = new ExceptionTester.ContractId("#1:0").exerciseThrowCaught();
    ExerciseCommand command = (ExerciseCommand) update.getCommand();
    assertEquals(ExceptionTester.TEMPLATE_ID, command.getTemplateId());
    assertEquals("ThrowCaught", command.getChoice());
    // resultOf decodes the ledger value into the Java result, so Text "caught" comes back as the
    // plain String "caught".
    assertEquals("caught", update.resultOf(new Text("caught")).exerciseResult);
    // A Party is a different value kind from Text even with the same characters, so decoding
    // refuses it.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Party("caught")));
  }

  @Test
  void rolledBackChoiceDecodesAContractId() {
    Update<Exercised<ExceptionTester.ContractId>> update = new ExceptionTester.ContractId("#2:0").exerciseRolledBackChoice();
    // The decoded id must equal one built directly from the same string, so ids compare by value.
    assertEquals(new ExceptionTester.ContractId("#3:0"),
        update.resultOf(TemplatesTest.cid("#3:0")).exerciseResult);
    // Unit is not a contract id, so the decoder throws.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(Unit.getInstance()));
  }

  @Test
  void fetcherFetchDecodesAWithSimpleKeyRecord() {
    Update<Exercised<WithSimpleKey>> update = new Fetcher.ContractId("#4:0").exerciseFetch(new WithSimpleKey.ContractId("#5:0"));
    ExerciseCommand command = (ExerciseCommand) update.getCommand();
    assertEquals(Fetcher.TEMPLATE_ID, command.getTemplateId());
    // The choice argument is the Fetch record wrapping the target id, compared through its encoded
    // value.
    assertEquals(new Fetch(new WithSimpleKey.ContractId("#5:0")).toValue(), command.getChoiceArgument());
    assertEquals(new WithSimpleKey("alice"), update.resultOf(new WithSimpleKey("alice").toValue()).exerciseResult);
    // An Int64 cannot be read as a WithSimpleKey record.
    assertThrows(IllegalArgumentException.class, () -> update.resultOf(new Int64(1)));
  }

  @Test
  void createAndExerciseOnExceptionTester() {
    ExceptionTester tester = new ExceptionTester("alice");
    // createAnd() starts a create-and-exercise, so the single command carries both the create
    // arguments and the RollbackFetch choice.
    CreateAndExerciseCommand command = (CreateAndExerciseCommand) tester.createAnd()
        .exerciseRollbackFetch(new ExceptionTester.ContractId("#6:0")).getCommand();
    assertEquals(ExceptionTester.TEMPLATE_ID, command.getTemplateId());
    assertEquals(tester.toValue(), command.getCreateArguments());
    assertEquals("RollbackFetch", command.getChoice());
    assertEquals(new RollbackFetch(new ExceptionTester.ContractId("#6:0")).toValue(), command.getChoiceArgument());
  }
}
