package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;

/** Base of the generated variant classes; {@code T} is the generated variant type. */
public abstract class Variant<T> {
  public abstract com.galnenex.ledger.javaapi.data.Variant toValue();

  public abstract JsonLfEncoder jsonEncoder();
}
