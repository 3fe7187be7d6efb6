/*
 * Models a two-case sum type, `SomeInteger` carrying a 64-bit integer and `NoInteger` carrying
 * unit, and converts it to and from ledger variant values and JSON-LF. Both decoders pick a case
 * by constructor name and hand off to a private per-case decoder. Encoding is left to the
 * subclasses through `toValue` and `fieldForJsonEncoder`.
 */
package com.galnenex.ledger.test.java.model.test;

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
import com.galnenex.ledger.test.java.model.test.optionalinteger.NoInteger;
import com.galnenex.ledger.test.java.model.test.optionalinteger.SomeInteger;

import java.util.Arrays;

public abstract class OptionalInteger extends Variant<OptionalInteger> {
  /**
   * The package id of the module that declares this variant.
   */
  public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

  @Override
  public abstract com.galnenex.ledger.javaapi.data.Variant toValue();

  @Deprecated
  public static OptionalInteger fromValue(Value value1$) {
    com.galnenex.ledger.javaapi.data.Variant variant =
        value1$
            .asVariant()
            .orElseThrow(
                () ->
                    new IllegalArgumentException(
                        "Expected Variant to build an instance of the Variant"
                            + " com.galnenex.ledger.test.java.model.test.OptionalInteger"));
    // Decoding itself is done by `valueDecoder`.
    return OptionalInteger.valueDecoder().decode(value1$);
  }

  public static ValueDecoder<OptionalInteger> valueDecoder() {
    return value1$ -> {
      com.galnenex.ledger.javaapi.data.Variant variant =
          value1$
              .asVariant()
              .orElseThrow(
                  () ->
                      new IllegalArgumentException(
                          "Expected Variant to build an instance of the Variant"
                              + " com.galnenex.ledger.test.java.model.test.OptionalInteger"));
      // Dispatches on the constructor name. For example, `Variant("SomeInteger", Int64 5)` becomes
      // `SomeInteger(5L)`, while a name such as `"Other"` falls through to an
      // `IllegalArgumentException` listing the accepted names.
      if ("SomeInteger".equals(variant.getConstructor())) {
        return OptionalInteger.valueDecoderSomeInteger().decode(variant);
      } else {
        if ("NoInteger".equals(variant.getConstructor())) {
          return OptionalInteger.valueDecoderNoInteger().decode(variant);
        } else {
          throw new IllegalArgumentException(
              "Found unknown constructor "
                  + variant.getConstructor()
                  + " for variant "
                  + "com.galnenex.ledger.test.java.model.test.OptionalInteger"
                  + ", expected one of [SomeInteger, NoInteger]");
        }
      }
    };
  }

  public static JsonLfDecoder<OptionalInteger> jsonDecoder() {
    // Selects the case decoder by JSON tag; an unknown tag yields null, and
    // `JsonLfDecoders.variant` decides how to handle it.
    return JsonLfDecoders.variant(
      Arrays.asList("SomeInteger", "NoInteger"),
      name -> {
        switch (name) {
          case "SomeInteger":
            return OptionalInteger.jsonDecoderSomeInteger();
          case "NoInteger":
            return OptionalInteger.jsonDecoderNoInteger();
          default:
            return null;
        }
      }
    );
  }

  public static OptionalInteger fromJson(String json) throws JsonLfDecoder.Error {
    return jsonDecoder().decode(new JsonLfReader(json));
  }

  /**
   * Each subclass supplies its own tag and body here, which `jsonEncoder` wraps into a variant.
   */
  protected abstract JsonLfEncoders.Field fieldForJsonEncoder();

  @Override
  public JsonLfEncoder jsonEncoder() {
    // Passes this instance to the variant encoder, which asks it for its tagged field.
    return JsonLfEncoders.variant(OptionalInteger::fieldForJsonEncoder).apply(this);
  }

  private static ValueDecoder<SomeInteger> valueDecoderSomeInteger()
      throws IllegalArgumentException {
    return value1$ -> {
      // `variantCheck` confirms the constructor is `SomeInteger` and returns the body, which must
      // then decode as `Int64`.
      Value variantValue$ = PrimitiveValueDecoders.variantCheck("SomeInteger", value1$);
      Long body = PrimitiveValueDecoders.fromInt64.decode(variantValue$);
      return new SomeInteger(body);
    };
  }

  private static JsonLfDecoder<SomeInteger> jsonDecoderSomeInteger() {
    return r ->
        new SomeInteger(JsonLfDecoders.int64.decode(r));
  }

  private static ValueDecoder<NoInteger> valueDecoderNoInteger()
      throws IllegalArgumentException {
    return value1$ -> {
      // The `NoInteger` body must decode as `Unit`; any other value is rejected by `fromUnit`.
      Value variantValue$ = PrimitiveValueDecoders.variantCheck("NoInteger", value1$);
      Unit body = PrimitiveValueDecoders.fromUnit.decode(variantValue$);
      return new NoInteger(body);
    };
  }

  private static JsonLfDecoder<NoInteger> jsonDecoderNoInteger() {
    // Decodes the unit body from JSON before wrapping it in `NoInteger`.
    return r ->
        new NoInteger(JsonLfDecoders.unit.decode(r));
  }
}
