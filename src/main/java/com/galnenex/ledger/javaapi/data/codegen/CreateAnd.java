/*
 * Turns a choice and its argument into one create-and-exercise update, pairing the stored template
 * arguments with the template id that the subclass's companion supplies.
 */
package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.Template;

/** Exercises on it become create-and-exercise commands that create a contract from {@code createArguments}. */
public abstract class CreateAnd {
  protected final Template createArguments;

  protected CreateAnd(Template createArguments) {
    this.createArguments = createArguments;
  }

  protected abstract ContractTypeCompanion<?, ?, ?, ?> getCompanion();

  public <A, R> Update<Exercised<R>> makeExerciseCmd(Choice<?, ? super A, R> choice, A choiceArgument) {
    // The argument goes through the choice's encoder, and the ledger's answer is later read by the
    // choice's result decoder.
    return new Update.ExerciseUpdate<>(new CreateAndExerciseCommand(getCompanion().TEMPLATE_ID,
        createArguments.toValue(), choice.name, choice.encodeArgument.apply(choiceArgument)), choice.returnTypeDecoder);
  }
}
