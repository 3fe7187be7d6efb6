/*
 * Pairs a template id with the record of create arguments that a caller hands on as a create
 * command.
 */
package com.galnenex.ledger.javaapi.data;

/** Creates a contract of a template from its arguments. */
public final class CreateCommand extends Command {
  private final DamlRecord createArguments;

  public CreateCommand(Identifier templateId, DamlRecord createArguments) {
    super(templateId);
    this.createArguments = createArguments;
  }

  public DamlRecord getCreateArguments() {
    return createArguments;
  }

  @Override
  public String toString() {
    // The template prints as package:module:entity, through Identifier's toString.
    return "CreateCommand(" + getTemplateId() + ", " + createArguments + ")";
  }
}
