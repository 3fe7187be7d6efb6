package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Value;

/**
 * The id of a contract of template (or interface) {@code T}. Exercises on it become exercise
 * commands that name the companion's id and this contract id. Ids are equal when their strings are.
 */
public abstract class ContractId<T> {
  public final String contractId;

  protected ContractId(String contractId) {
    this.contractId = contractId;
  }

  protected abstract ContractTypeCompanion<?, ?, T, ?> getCompanion();

  public Value toValue() {
    return new com.galnenex.ledger.javaapi.data.ContractId(contractId);
  }

  public <A, R> Update<Exercised<R>> makeExerciseCmd(Choice<?, ? super A, R> choice, A choiceArgument) {
    return new Update.ExerciseUpdate<>(new ExerciseCommand(getCompanion().TEMPLATE_ID, contractId, choice.name,
        choice.encodeArgument.apply(choiceArgument)), choice.returnTypeDecoder);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ContractId && contractId.equals(((ContractId<?>) o).contractId);
  }

  @Override
  public int hashCode() {
    return contractId.hashCode();
  }

  @Override
  public String toString() {
    return "ContractId(" + contractId + ")";
  }
}
