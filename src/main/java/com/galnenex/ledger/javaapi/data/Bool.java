/*
 * Wraps a ledger boolean; of hands out one of two shared instances.
 */
package com.galnenex.ledger.javaapi.data;

/** A boolean value; there are exactly two instances. */
public final class Bool extends Value {
  private static final Bool TRUE = new Bool(true);
  private static final Bool FALSE = new Bool(false);

  private final boolean value;

  private Bool(boolean value) {
    this.value = value;
  }

  /**
   * Bool keeps Object's identity equality, which works only because of never builds a new
   * instance.
   */
  public static Bool of(boolean value) {
    return value ? TRUE : FALSE;
  }

  public boolean getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Bool(" + value + ")";
  }
}
