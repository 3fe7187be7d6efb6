/*
 * The S (successor) case of Nat: it carries the preceding Nat as the variant's body, written as
 * Variant("S", <inner>) and as {"tag": "S", "value": <inner>} in JSON; the inner value is encoded
 * by its own toValue and jsonEncoder.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat;

import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat;

import java.util.Objects;

public class S extends Nat {
  public final Nat body;

  public S(Nat body) {
    this.body = body;
  }

  @Override
  public Variant toValue() {
    return new Variant("S", this.body.toValue());
  }

  @Override
  protected JsonLfEncoders.Field fieldForJsonEncoder() {
    return JsonLfEncoders.Field.of("S", JsonLfEncoders.apply(Nat::jsonEncoder, this.body));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof S)) {
      return false;
    }
    S other = (S) object;
    return Objects.equals(this.body, other.body);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.body);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.S(%s)", this.body);
  }
}
