package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Identifier;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a template's or interface's generated classes share: its id, its Java class name and its
 * choices by name. {@code Ct} is its contract type, {@code Id} its contract id type, {@code Data}
 * the template or interface, and {@code View} what a contract's payload is read as.
 */
public abstract class ContractTypeCompanion<Ct, Id, Data, View> {
  /** The template or interface id that commands through this companion name. */
  public final Identifier TEMPLATE_ID;
  public final String TEMPLATE_CLASS_NAME;
  public final Map<String, Choice<Data, ?, ?>> choices;

  protected ContractTypeCompanion(String templateClassName, Identifier templateId, List<Choice<Data, ?, ?>> choices) {
    this.TEMPLATE_CLASS_NAME = templateClassName;
    this.TEMPLATE_ID = templateId;
    Map<String, Choice<Data, ?, ?>> byName = new LinkedHashMap<>();
    for (Choice<Data, ?, ?> choice : choices) {
      byName.put(choice.name, choice);
    }
    this.choices = Collections.unmodifiableMap(byName);
  }
}
