/*
 * Round-trips generated records and variants through jsonEncoder().toJson() and the matching
 * fromJson, and pins the exact JSON for a few shapes. Int64 is written as a quoted string, and a
 * variant as an object with tag and value. Decoding accepts fields in any order, surrounding
 * whitespace, unquoted numbers, and an optional field that is left out or null. It throws
 * JsonLfDecoder.Error for malformed text, unknown or absent required fields, and values of the
 * wrong type.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.test.java.model.test.Choice1;
import com.galnenex.ledger.test.java.model.test.Choice2;
import com.galnenex.ledger.test.java.model.test.OptionalInteger;
import com.galnenex.ledger.test.java.model.test.optionalinteger.NoInteger;
import com.galnenex.ledger.test.java.model.test.optionalinteger.SomeInteger;
import com.galnenex.ledger.test.java.semantic.semantictests.Amount;

import java.math.BigDecimal;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** J2: records and variants to JSON text and back, and the JSON each decoder refuses. */
class JsonTest {
  @Test
  void recordsAndVariantsComeBackFromTheirJson() throws JsonLfDecoder.Error {
    Choice1 choice1 = LedgerValuesTest.CHOICE1;
    // CHOICE1 is shared with LedgerValuesTest, so both encodings are checked against the same
    // record with every field set.
    assertEquals(choice1, Choice1.fromJson(choice1.jsonEncoder().toJson()));
    // The Int64 5 is written as the string "5", not as a JSON number.
    assertEquals("{\"newInteger\":\"5\"}", new Choice2(5L).jsonEncoder().toJson());
    assertEquals("{\"tag\":\"SomeInteger\",\"value\":\"4\"}", new SomeInteger(4L).jsonEncoder().toJson());
    OptionalInteger none = new NoInteger(Unit.getInstance());
    assertEquals(none, OptionalInteger.fromJson(none.jsonEncoder().toJson()));
    // Quotes and a newline in the text must be escaped on output and restored on input for the
    // round trip to hold.
    Amount quoted = new Amount(new BigDecimal("1.5"), "say \"hi\"\n");
    assertEquals(quoted, Amount.fromJson(quoted.jsonEncoder().toJson()));
  }

  @Test
  void fieldsMatchByNameInAnyOrderAndOptionalOnesMayBeLeftOut() throws JsonLfDecoder.Error {
    // The fields arrive in the reverse order and the decimal is an unquoted number, yet both are
    // accepted.
    assertEquals(new Amount(new BigDecimal("3.25"), "USD"), Amount.fromJson("{\"currency\":\"USD\",\"value\":3.25}"));
    assertEquals(new Choice2(9L), Choice2.fromJson(" { \"newInteger\" : 9 } "));
    // Removing the optional field by text replacement relies on it being encoded last with its
    // leading comma; if the encoder placed it elsewhere, replace would change nothing and the next
    // assertion would fail.
    String withoutOptional = LedgerValuesTest.CHOICE1.jsonEncoder().toJson().replace(",\"newOptionalText\":\"opt\"", "");
    assertEquals(Optional.empty(), Choice1.fromJson(withoutOptional).newOptionalText);
    // replaceFirst anchors on the final closing brace, so an explicit null optional field is
    // appended, and it also decodes to empty.
    assertEquals(Optional.empty(), Choice1.fromJson(withoutOptional.replaceFirst("}$", ",\"newOptionalText\":null}")).newOptionalText);
  }

  @Test
  void badJsonIsRefused() {
    // malformed JSON and trailing content
    assertThrows(JsonLfDecoder.Error.class, () -> Choice2.fromJson("{\"newInteger\": "));
    // A complete object followed by another value is refused rather than the extra value being
    // ignored.
    assertThrows(JsonLfDecoder.Error.class, () -> Choice2.fromJson("{\"newInteger\": 1} 2"));
    // an unknown field, and a missing required one
    assertThrows(JsonLfDecoder.Error.class, () -> Choice2.fromJson("{\"newInteger\": 1, \"other\": 2}"));
    // Amount without currency lacks a required field.
    assertThrows(JsonLfDecoder.Error.class, () -> Amount.fromJson("{\"value\": \"1\"}"));
    // values of the wrong type: text for int64, a fraction for int64, too many decimals, a bad time
    assertThrows(JsonLfDecoder.Error.class, () -> Choice2.fromJson("{\"newInteger\": \"abc\"}"));
    // 1.5 is a valid JSON number but not an integer, so Int64 refuses it.
    assertThrows(JsonLfDecoder.Error.class, () -> Choice2.fromJson("{\"newInteger\": 1.5}"));
    assertThrows(JsonLfDecoder.Error.class, () -> Amount.fromJson("{\"value\": \"0.12345678901\", \"currency\": \"X\"}"));
    // This depends on CHOICE1's timestamp appearing verbatim, microseconds included, in its JSON;
    // otherwise nothing would be replaced.
    assertThrows(JsonLfDecoder.Error.class, () -> Choice1.fromJson(
        LedgerValuesTest.CHOICE1.jsonEncoder().toJson().replace("2024-05-01T10:15:30.123456Z", "yesterday")));
    // an unknown variant tag, and a variant body of the wrong type
    assertThrows(JsonLfDecoder.Error.class, () -> OptionalInteger.fromJson("{\"tag\":\"Other\",\"value\":{}}"));
    // NoInteger carries Unit, so a number as its value is refused.
    assertThrows(JsonLfDecoder.Error.class, () -> OptionalInteger.fromJson("{\"tag\":\"NoInteger\",\"value\":5}"));
  }
}
