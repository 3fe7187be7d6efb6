/*
 * Builds exercise-by-key updates: makeExerciseCmd encodes the choice argument with the choice's
 * encoder and pairs the command with the choice's result decoder.
 */
package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.Value;

/** Exercises on it become exercise-by-key commands on the contract with {@code contractKey}. */
public abstract class ByKey {
  protected final Value contractKey;

  protected ByKey(Value contractKey) {
    this.contractKey = contractKey;
  }

  protected abstract ContractTypeCompanion<?, ?, ?, ?> getCompanion();

  public <A, R> Update<Exercised<R>> makeExerciseCmd(Choice<?, ? super A, R> choice, A choiceArgument) {
    // The companion supplies the template id, so a subclass only chooses the companion and the
    // key.
    return new Update.ExerciseUpdate<>(new ExerciseByKeyCommand(getCompanion().TEMPLATE_ID, contractKey,
        choice.name, choice.encodeArgument.apply(choiceArgument)), choice.returnTypeDecoder);
  }
}
