package com.galnenex.ledger.javaapi.data.codegen;

/** The result of an exercise: the choice's decoded result. */
public final class Exercised<R> {
  public final R exerciseResult;

  public Exercised(R exerciseResult) {
    this.exerciseResult = exerciseResult;
  }
}
