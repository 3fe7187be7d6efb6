package com.galnenex.ledger.javaapi.data;

import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.CreateAnd;
import com.galnenex.ledger.javaapi.data.codegen.Created;
import com.galnenex.ledger.javaapi.data.codegen.Update;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;

/** Base of the generated template classes: a template's create arguments. */
public abstract class Template {
  /** The update that creates a contract of this template with these arguments. */
  public abstract Update<? extends Created<? extends com.galnenex.ledger.javaapi.data.codegen.ContractId<?>>> create();

  /** Exercises on the result create the contract and exercise a choice on it in one command. */
  public abstract CreateAnd createAnd();

  protected abstract ContractCompanion<?, ?, ?> getCompanion();

  public abstract DamlRecord toValue();

  public abstract JsonLfEncoder jsonEncoder();
}
