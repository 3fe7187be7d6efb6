/*
 * Holds a command that finds a contract through the template's key instead of its id and exercises
 * a named choice with an encoded argument.
 */
package com.galnenex.ledger.javaapi.data;

/** Exercises a choice on the contract of a template that has the given key. */
public final class ExerciseByKeyCommand extends Command {
  /**
   * The key as a ledger value; ByKey fills it from its own contractKey field.
   */
  private final Value contractKey;
  private final String choice;
  private final Value choiceArgument;

  public ExerciseByKeyCommand(Identifier templateId, Value contractKey, String choice, Value choiceArgument) {
    super(templateId);
    this.contractKey = contractKey;
    this.choice = choice;
    this.choiceArgument = choiceArgument;
  }

  public Value getContractKey() {
    return contractKey;
  }

  public String getChoice() {
    return choice;
  }

  public Value getChoiceArgument() {
    return choiceArgument;
  }

  @Override
  public String toString() {
    return "ExerciseByKeyCommand(" + getTemplateId() + ", " + contractKey + ", " + choice + ", " + choiceArgument + ")";
  }
}
