/*
 * The NoInteger case of OptionalInteger: its body is unit, written as Variant("NoInteger", Unit)
 * and as {"tag": "NoInteger", "value": {}} in JSON.
 */
package com.galnenex.ledger.test.java.model.test.optionalinteger;

import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.test.java.model.test.OptionalInteger;

import java.util.Objects;

/**
 * One case of OptionalInteger, holding a Unit body so that it can be written as a tagged variant.
 */
public class NoInteger extends OptionalInteger {
  /**
   * Stored exactly as given; equals, hashCode and both encoders read it directly.
   */
  public final Unit body;

  public NoInteger(Unit body) {
    this.body = body;
  }

  @Override
  public Variant toValue() {
    // Uses the same tag string as fieldForJsonEncoder, so the ledger value and the JSON name the
    // same case.
    return new Variant("NoInteger", this.body);
  }

  @Override
  protected JsonLfEncoders.Field fieldForJsonEncoder() {
    // The JSON field name is the tag, and its content is the Unit body encoded by the unit
    // encoder.
    return JsonLfEncoders.Field.of("NoInteger", JsonLfEncoders.apply(JsonLfEncoders::unit, this.body));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Rejects other OptionalInteger cases such as SomeInteger, so two different cases are never
    // equal.
    if (!(object instanceof NoInteger)) {
      return false;
    }
    NoInteger other = (NoInteger) object;
    // Objects.equals also treats two null bodies as equal.
    return Objects.equals(this.body, other.body);
  }

  @Override
  public int hashCode() {
    // Built from the body alone, in line with equals.
    return Objects.hash(this.body);
  }

  @Override
  public String toString() {
    // For example, a body whose toString is "X" prints as the qualified class name followed by
    // "(X)".
    return String.format("com.galnenex.ledger.test.java.model.test.optionalinteger.NoInteger(%s)", this.body);
  }
}
