/*
 * Converts generated records and variants to ledger values with toValue and back with
 * valueDecoder().decode or fromValue. It also checks the value shapes directly: a variant becomes
 * a Variant of constructor name and body, and a list of parties becomes a DamlList of Party.
 * Record decoding checks the field count, and only the trailing optional field may be absent. Each
 * shape mismatch tested raises IllegalArgumentException.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galnenex.ledger.javaapi.data.DamlList;
import com.galnenex.ledger.javaapi.data.DamlOptional;
import com.galnenex.ledger.javaapi.data.DamlRecord;
import com.galnenex.ledger.javaapi.data.Int64;
import com.galnenex.ledger.javaapi.data.Party;
import com.galnenex.ledger.javaapi.data.Text;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Variant;
import com.galnenex.ledger.test.java.model.test.Choice1;
import com.galnenex.ledger.test.java.model.test.Choice2;
import com.galnenex.ledger.test.java.model.test.MPAddSignatories;
import com.galnenex.ledger.test.java.model.test.NestedOptionalInteger;
import com.galnenex.ledger.test.java.model.test.OptionalInteger;
import com.galnenex.ledger.test.java.model.test.optionalinteger.NoInteger;
import com.galnenex.ledger.test.java.model.test.optionalinteger.SomeInteger;
import com.galnenex.ledger.test.java.semantic.semantictests.Amount;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** J1: records and variants to ledger values and back, and the values each decoder refuses. */
class LedgerValuesTest {
  /**
   * Every field is set, including a nested variant, a list and a present optional; JsonTest relies
   * on this exact timestamp text appearing in the JSON.
   */
  static final Choice1 CHOICE1 = new Choice1(7L, new BigDecimal("2.50"), "text", true,
      Instant.parse("2024-05-01T10:15:30.123456Z"), new NestedOptionalInteger(new SomeInteger(3L)),
      List.of(1L, 2L, 3L), Optional.of("opt"));

  @Test
  void recordsAndVariantsComeBackFromTheirValues() {
    // Both decode entry points must give the same record from the same value.
    assertEquals(CHOICE1, Choice1.valueDecoder().decode(CHOICE1.toValue()));
    assertEquals(CHOICE1, Choice1.fromValue(CHOICE1.toValue()));
    OptionalInteger none = new NoInteger(Unit.getInstance());
    // NoInteger is encoded as a Variant whose body is Unit.
    assertEquals(new Variant("NoInteger", Unit.getInstance()), none.toValue());
    assertEquals(none, OptionalInteger.valueDecoder().decode(none.toValue()));
    assertEquals(new Variant("SomeInteger", new Int64(5)), new SomeInteger(5L).toValue());
    Amount amount = new Amount(new BigDecimal("10.5"), "EUR");
    assertEquals(amount, Amount.valueDecoder().decode(amount.toValue()));
    MPAddSignatories signatories = new MPAddSignatories(List.of("p1", "p2"));
    // The parties list is the record's first field, and each String is wrapped as a Party, not as
    // Text.
    assertEquals(List.of(new Party("p1"), new Party("p2")),
        ((DamlList) signatories.toValue().getFields().get(0).getValue()).getValues());
    assertEquals(signatories, MPAddSignatories.valueDecoder().decode(signatories.toValue()));
  }

  @Test
  void trailingOptionalFieldMayBeAbsentAndEmptyOptionalDecodesEmpty() {
    // Copied into an ArrayList so that fields can be removed and added below.
    List<DamlRecord.Field> fields = new ArrayList<>(CHOICE1.toValue().getFields());
    // Index 7 is the eighth and last field, newOptionalText, following CHOICE1's constructor
    // order.
    fields.remove(7);
    // A record one field short still decodes when the dropped field is the trailing optional one.
    Choice1 decoded = Choice1.valueDecoder().decode(new DamlRecord(fields));
    assertEquals(Optional.empty(), decoded.newOptionalText);
    // Putting the field back as an empty DamlOptional also decodes to Optional.empty.
    fields.add(new DamlRecord.Field("newOptionalText", DamlOptional.of(Optional.empty())));
    assertEquals(Optional.empty(), Choice1.valueDecoder().decode(new DamlRecord(fields)).newOptionalText);
  }

  @Test
  void valuesOfTheWrongShapeAreRefused() {
    // a value of the wrong kind
    assertThrows(IllegalArgumentException.class, () -> Choice2.valueDecoder().decode(new Int64(1)));
    // The field holds Text where Int64 is expected, so decoding fails on the value kind.
    assertThrows(IllegalArgumentException.class,
        () -> Choice2.valueDecoder().decode(new DamlRecord(List.of(new DamlRecord.Field("newInteger", new Text("1"))))));
    // A single Party is not accepted where a list of parties is expected.
    assertThrows(IllegalArgumentException.class,
        () -> MPAddSignatories.valueDecoder().decode(new DamlRecord(List.of(new DamlRecord.Field("newParties", new Party("p"))))));
    // the wrong field count: too many, and too few beyond the trailing optional one
    assertThrows(IllegalArgumentException.class, () -> Choice2.valueDecoder().decode(new DamlRecord(
        List.of(new DamlRecord.Field("a", new Int64(1)), new DamlRecord.Field("b", new Int64(2))))));
    // Keeping the first six fields drops both the list field and the optional, so one required
    // field is absent and decoding fails.
    List<DamlRecord.Field> fields = new ArrayList<>(CHOICE1.toValue().getFields().subList(0, 6));
    assertThrows(IllegalArgumentException.class, () -> Choice1.valueDecoder().decode(new DamlRecord(fields)));
    // the wrong variant constructor, a variant body of the wrong kind, and a non-variant
    assertThrows(IllegalArgumentException.class,
        () -> OptionalInteger.valueDecoder().decode(new Variant("Other", Unit.getInstance())));
    assertThrows(IllegalArgumentException.class,
        () -> OptionalInteger.valueDecoder().decode(new Variant("NoInteger", new Int64(1))));
    // fromValue refuses a non-variant value just as decode does.
    assertThrows(IllegalArgumentException.class, () -> OptionalInteger.fromValue(new Int64(1)));
  }
}
