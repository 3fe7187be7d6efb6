package com.galnenex.ledger.javaapi.data.codegen.json;

/** Reads a Java object from JSON; malformed JSON or JSON of the wrong shape throws {@link Error}. */
@FunctionalInterface
public interface JsonLfDecoder<T> {
  T decode(JsonLfReader reader) throws Error;

  /** Malformed JSON, an unknown or missing field, or a value of the wrong type. */
  class Error extends Exception {
    public Error(String message) {
      super(message);
    }
  }
}
