package com.galnenex.ledger.javaapi.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map whose keys and values are any ledger values, in insertion order; built by {@link DamlCollectors#toDamlGenMap}. */
public final class DamlGenMap extends Value {
  private final Map<Value, Value> map;

  public DamlGenMap(Map<Value, Value> map) {
    this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
  }

  public Map<Value, Value> getMap() {
    return map;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DamlGenMap && map.equals(((DamlGenMap) o).map);
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  @Override
  public String toString() {
    return "DamlGenMap" + map;
  }
}
