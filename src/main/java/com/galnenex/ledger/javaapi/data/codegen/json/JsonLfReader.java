package com.galnenex.ledger.javaapi.data.codegen.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One JSON document, parsed when the reader is made, positioned at one of its values. A value is
 * held as a Map (object), List (array), String, BigDecimal (number), Boolean, or null.
 */
public final class JsonLfReader {
  private static final JsonFactory FACTORY = new JsonFactory();

  final Object node;

  /** Parses the whole text; malformed JSON or trailing content throws JsonLfDecoder.Error. */
  public JsonLfReader(String json) throws JsonLfDecoder.Error {
    try (JsonParser parser = FACTORY.createParser(json)) {
      JsonToken first = parser.nextToken();
      if (first == null) {
        throw new JsonLfDecoder.Error("Malformed JSON: no value");
      }
      this.node = read(parser, first);
      if (parser.nextToken() != null) {
        throw new JsonLfDecoder.Error("Malformed JSON: content after the value");
      }
    } catch (IOException e) {
      throw new JsonLfDecoder.Error("Malformed JSON: " + e.getMessage());
    }
  }

  JsonLfReader(Object node) {
    this.node = node;
  }

  private static Object read(JsonParser parser, JsonToken token) throws IOException {
    switch (token) {
      case START_OBJECT:
        Map<String, Object> object = new LinkedHashMap<>();
        while (parser.nextToken() != JsonToken.END_OBJECT) {
          String name = parser.currentName();
          object.put(name, read(parser, parser.nextToken()));
        }
        return object;
      case START_ARRAY:
        List<Object> array = new ArrayList<>();
        for (JsonToken t = parser.nextToken(); t != JsonToken.END_ARRAY; t = parser.nextToken()) {
          array.add(read(parser, t));
        }
        return array;
      case VALUE_STRING:
        return parser.getText();
      case VALUE_NUMBER_INT:
      case VALUE_NUMBER_FLOAT:
        return parser.getDecimalValue();
      case VALUE_TRUE:
        return Boolean.TRUE;
      case VALUE_FALSE:
        return Boolean.FALSE;
      default:
        return null;
    }
  }
}
