package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;

/** Base of the generated record classes; {@code T} is the generated class itself. */
public abstract class DamlRecord<T> {
  public abstract com.galnenex.ledger.javaapi.data.DamlRecord toValue();

  public abstract JsonLfEncoder jsonEncoder();
}
