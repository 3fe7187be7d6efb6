package com.galnenex.ledger.javaapi.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;

/** Collectors that turn a stream into a ledger list or generic map. */
public final class DamlCollectors {
  private DamlCollectors() {
  }

  /** Encodes each element with {@code toValue} and keeps the stream's order. */
  public static <T> Collector<T, ?, DamlList> toDamlList(Function<T, Value> toValue) {
    return Collectors.collectingAndThen(
        Collectors.mapping(toValue, Collectors.toCollection(ArrayList<Value>::new)), DamlList::new);
  }

  /** Encodes each element's key and value; an empty stream gives an empty map. */
  public static <T> Collector<T, ?, DamlGenMap> toDamlGenMap(Function<T, Value> keyToValue, Function<T, Value> valueToValue) {
    return Collectors.collectingAndThen(
        Collectors.toMap(keyToValue, valueToValue, (a, b) -> b, LinkedHashMap<Value, Value>::new), DamlGenMap::new);
  }
}
