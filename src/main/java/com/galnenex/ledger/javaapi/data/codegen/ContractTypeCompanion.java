package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Identifier;

import java.util.List;

/**
 * What a template's or interface's generated classes share: its id, its Java class name and its
 * choices. {@code Ct} is its contract type, {@code Id} its contract id type, {@code Data} the
 * template or interface, and {@code View} what a contract's payload is read as.
 */
public abstract class ContractTypeCompanion<Ct, Id, Data, View> {
  /** The template or interface id that commands through this companion name. */
  public final Identifier TEMPLATE_ID;
  public final String TEMPLATE_CLASS_NAME;
  public final List<Choice<Data, ?, ?>> choices;

  protected ContractTypeCompanion(String templateClassName, Identifier templateId, List<Choice<Data, ?, ?>> choices) {
    this.TEMPLATE_CLASS_NAME = templateClassName;
    this.TEMPLATE_ID = templateId;
    this.choices = List.copyOf(choices);
  }
}
