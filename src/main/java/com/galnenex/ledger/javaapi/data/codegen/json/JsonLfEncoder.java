package com.galnenex.ledger.javaapi.data.codegen.json;

/** Writes a Java object as JSON text, the form that the matching JsonLfDecoder reads. */
@FunctionalInterface
public interface JsonLfEncoder {
  String toJson();
}
