/*
 * The Z (zero) case of Nat: its body is unit, written as Variant("Z", Unit) and as
 * {"tag": "Z", "value": {}} in JSON.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat;

import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat;

import java.util.Objects;

public class Z extends Nat {
  /**
   * Unit carries no data of its own, but it is kept so that toValue and the JSON encoder can emit
   * it as the payload.
   */
  public final Unit body;

  public Z(Unit body) {
    this.body = body;
  }

  @Override
  public Variant toValue() {
    // The constructor name "Z" must match the name that Nat.valueDecoder dispatches on.
    return new Variant("Z", this.body);
  }

  @Override
  protected JsonLfEncoders.Field fieldForJsonEncoder() {
    // The tag "Z" is paired with the unit encoder, the mirror of Nat.jsonDecoderZ, which reads
    // unit back.
    return JsonLfEncoders.Field.of("Z", JsonLfEncoders.apply(JsonLfEncoders::unit, this.body));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof Z)) {
      return false;
    }
    Z other = (Z) object;
    // Bodies are compared through Objects.equals, so a null body equals only another null body.
    return Objects.equals(this.body, other.body);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.body);
  }

  @Override
  public String toString() {
    return String.format("com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.Z(%s)", this.body);
  }
}
