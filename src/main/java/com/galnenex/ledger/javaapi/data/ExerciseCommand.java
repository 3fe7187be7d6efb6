/*
 * Holds a command that exercises a named choice, with its argument already encoded as a ledger
 * value, on one contract given by its id string.
 */
package com.galnenex.ledger.javaapi.data;

/** Exercises a choice on the contract with the given id. */
public final class ExerciseCommand extends Command {
  private final String contractId;
  private final String choice;
  private final Value choiceArgument;

  /**
   * The codegen ContractId passes its companion's TEMPLATE_ID here when it builds the command.
   */
  public ExerciseCommand(Identifier templateId, String contractId, String choice, Value choiceArgument) {
    super(templateId);
    this.contractId = contractId;
    this.choice = choice;
    this.choiceArgument = choiceArgument;
  }

  public String getContractId() {
    return contractId;
  }

  public String getChoice() {
    return choice;
  }

  public Value getChoiceArgument() {
    return choiceArgument;
  }

  @Override
  public String toString() {
    return "ExerciseCommand(" + getTemplateId() + ", " + contractId + ", " + choice + ", " + choiceArgument + ")";
  }
}
