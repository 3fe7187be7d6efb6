/*
 * The SomeInteger case of OptionalInteger: it carries one 64-bit integer as the variant's body,
 * written as Variant("SomeInteger", Int64) and as {"tag": "SomeInteger", "value": ...} in JSON.
 */
package com.galnenex.ledger.test.java.model.test.optionalinteger;

import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.test.java.model.test.OptionalInteger;

import java.util.Objects;

/**
 * The OptionalInteger case that carries a value: a boxed 64-bit integer in body.
 */
public class SomeInteger extends OptionalInteger {
  /**
   * Boxed Long, stored as given by the constructor; toValue, the JSON encoder, equals and hashCode
   * all read it.
   */
  public final Long body;

  public SomeInteger(Long body) {
    this.body = body;
  }

  @Override
  public Variant toValue() {
    // Wraps body in Int64, so SomeInteger(7L) becomes the variant tagged "SomeInteger" whose body
    // is the Int64 7.
    return new Variant("SomeInteger", new Int64(this.body));
  }

  @Override
  protected JsonLfEncoders.Field fieldForJsonEncoder() {
    // The tag is the JSON field name and the int64 encoder writes its content, the same tag that
    // toValue uses.
    return JsonLfEncoders.Field.of("SomeInteger", JsonLfEncoders.apply(JsonLfEncoders::int64, this.body));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // An instance of another case such as NoInteger is never equal to this one, whatever its body.
    if (!(object instanceof SomeInteger)) {
      return false;
    }
    SomeInteger other = (SomeInteger) object;
    // Compares the boxed values with equals rather than ==, so SomeInteger(1000L) equals another
    // SomeInteger(1000L).
    return Objects.equals(this.body, other.body);
  }

  @Override
  public int hashCode() {
    // Built only from body, so equal instances hash alike.
    return Objects.hash(this.body);
  }

  @Override
  public String toString() {
    // SomeInteger(7L) prints as the qualified class name followed by "(7)".
    return String.format("com.galnenex.ledger.test.java.model.test.optionalinteger.SomeInteger(%s)", this.body);
  }
}
