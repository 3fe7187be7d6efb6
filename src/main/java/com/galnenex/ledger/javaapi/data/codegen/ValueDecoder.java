package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Value;

/** Turns a ledger value into a Java object; a value of the wrong shape throws IllegalArgumentException. */
@FunctionalInterface
public interface ValueDecoder<T> {
  T decode(Value value);
}
