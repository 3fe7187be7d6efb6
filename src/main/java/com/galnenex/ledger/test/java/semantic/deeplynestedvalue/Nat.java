/*
 * Models a recursive natural number as a two-case sum type, `Z` for zero carrying unit and `S`
 * for successor carrying another Nat, and converts it to and from ledger variant values and
 * JSON-LF. Both decoders pick a case by constructor name and hand off to a private per-case
 * decoder; the `S` decoders call back into this class for the inner value, so any depth can be
 * built and read. Encoding is left to the subclasses through `toValue` and `fieldForJsonEncoder`.
 */
package com.galnenex.ledger.test.java.semantic.deeplynestedvalue;

import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.Variant;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.S;
import com.galnenex.ledger.test.java.semantic.deeplynestedvalue.nat.Z;

import java.util.Arrays;

public abstract class Nat extends Variant<Nat> {
  /**
   * The package id of the module that declares this variant.
   */
  public static final String _packageId = "bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956";

  @Override
  public abstract com.galnenex.ledger.javaapi.data.Variant toValue();

  @Deprecated
  public static Nat fromValue(Value value1$) {
    com.galnenex.ledger.javaapi.data.Variant variant =
        value1$
            .asVariant()
            .orElseThrow(
                () ->
                    new IllegalArgumentException(
                        "Expected Variant to build an instance of the Variant"
                            + " com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat"));
    // Decoding itself is done by `valueDecoder`.
    return Nat.valueDecoder().decode(value1$);
  }

  public static ValueDecoder<Nat> valueDecoder() {
    return value1$ -> {
      com.galnenex.ledger.javaapi.data.Variant variant =
          value1$
              .asVariant()
              .orElseThrow(
                  () ->
                      new IllegalArgumentException(
                          "Expected Variant to build an instance of the Variant"
                              + " com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat"));
      // Dispatches on the constructor name. For example, `Variant("S", Variant("Z", Unit))`
      // becomes `S(Z(Unit))`, while a name such as `"Other"` falls through to an
      // `IllegalArgumentException` listing the accepted names.
      if ("Z".equals(variant.getConstructor())) {
        return Nat.valueDecoderZ().decode(variant);
      } else {
        if ("S".equals(variant.getConstructor())) {
          return Nat.valueDecoderS().decode(variant);
        } else {
          throw new IllegalArgumentException(
              "Found unknown constructor "
                  + variant.getConstructor()
                  + " for variant "
                  + "com.galnenex.ledger.test.java.semantic.deeplynestedvalue.Nat"
                  + ", expected one of [Z, S]");
        }
      }
    };
  }

  public static JsonLfDecoder<Nat> jsonDecoder() {
    // Selects the case decoder by JSON tag; an unknown tag yields null, and
    // `JsonLfDecoders.variant` decides how to handle it.
    return JsonLfDecoders.variant(
      Arrays.asList("Z", "S"),
      name -> {
        switch (name) {
          case "Z":
            return Nat.jsonDecoderZ();
          case "S":
            return Nat.jsonDecoderS();
          default:
            return null;
        }
      }
    );
  }

  public static Nat fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  /**
   * Each subclass supplies its own tag and body here, which `jsonEncoder` wraps into a variant.
   */
  protected abstract JsonLfEncoders.Field fieldForJsonEncoder();

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Passes this instance to the variant encoder, which asks it for its tagged field.
    return JsonLfEncoders.variant(Nat::fieldForJsonEncoder).apply(this);
  }

  private static ValueDecoder<Z> valueDecoderZ()
      throws IllegalArgumentException {
    return value1$ -> {
      // The `Z` body must decode as `Unit`; any other value is rejected by `fromUnit`.
      Value variantValue$ = PrimitiveValueDecoders.variantCheck("Z", value1$);
      Unit body = PrimitiveValueDecoders.fromUnit.decode(variantValue$);
      return new Z(body);
    };
  }

  private static JsonLfDecoder<Z> jsonDecoderZ() {
    // Decodes the unit body from JSON before wrapping it in `Z`.
    return r ->
        new Z(JsonLfDecoders.unit.decode(r));
  }

  private static ValueDecoder<S> valueDecoderS()
      throws IllegalArgumentException {
    return value1$ -> {
      // `variantCheck` confirms the constructor is `S` and returns the body, which is itself a
      // Nat and is decoded by a fresh call to `valueDecoder`.
      Value variantValue$ = PrimitiveValueDecoders.variantCheck("S", value1$);
      Nat body = Nat.valueDecoder().decode(variantValue$);
      return new S(body);
    };
  }

  private static JsonLfDecoder<S> jsonDecoderS() {
    // The inner Nat is read with `jsonDecoder`, looked up only when a body is decoded.
    return r ->
        new S(Nat.jsonDecoder().decode(r));
  }
}
