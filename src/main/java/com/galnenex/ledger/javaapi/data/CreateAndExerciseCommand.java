/*
 * Holds one command that both creates a contract of the named template and exercises a choice on
 * that new contract, so no contract id is needed.
 */
package com.galnenex.ledger.javaapi.data;

/** Creates a contract from its arguments and exercises a choice on it. */
public final class CreateAndExerciseCommand extends Command {
  private final DamlRecord createArguments;
  private final String choice;
  /**
   * The choice argument arrives already encoded as a ledger value, and the choice is named only by
   * its string.
   */
  private final Value choiceArgument;

  public CreateAndExerciseCommand(Identifier templateId, DamlRecord createArguments, String choice, Value choiceArgument) {
    super(templateId);
    this.createArguments = createArguments;
    this.choice = choice;
    this.choiceArgument = choiceArgument;
  }

  public DamlRecord getCreateArguments() {
    return createArguments;
  }

  public String getChoice() {
    return choice;
  }

  public Value getChoiceArgument() {
    return choiceArgument;
  }

  @Override
  public String toString() {
    return "CreateAndExerciseCommand(" + getTemplateId() + ", " + createArguments + ", " + choice + ", " + choiceArgument + ")";
  }
}
