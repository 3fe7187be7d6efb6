package com.galnenex.ledger.javaapi.data;

/** A command for the ledger: what an Update carries and a caller hands on. */
public abstract class Command {
  private final Identifier templateId;

  protected Command(Identifier templateId) {
    this.templateId = templateId;
  }

  /** The template, or for an exercise through an interface the interface, that the command names. */
  public Identifier getTemplateId() {
    return templateId;
  }
}
