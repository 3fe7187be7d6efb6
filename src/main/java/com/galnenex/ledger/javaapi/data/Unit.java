package com.galnenex.ledger.javaapi.data;

/** The unit value, the result of choices that return nothing; there is one instance. */
public final class Unit extends Value {
  private static final Unit INSTANCE = new Unit();

  private Unit() {
  }

  public static Unit getInstance() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return "Unit";
  }
}
