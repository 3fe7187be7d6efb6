package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Unit;

/** Holds the exercise interfaces that every generated {@code Exercises} extends. */
public final class Exercises {
  private Exercises() {
  }

  /**
   * The exercises every template has. {@code Cmd} is the command that an exercise becomes; the
   * implementing base class (ContractId, CreateAnd or ByKey) supplies makeExerciseCmd.
   */
  public interface Archive<Cmd> {
    <A, R> Update<Exercised<R>> makeExerciseCmd(Choice<?, ? super A, R> choice, A choiceArgument);

    Update<Exercised<Unit>> exerciseArchive();
  }
}
