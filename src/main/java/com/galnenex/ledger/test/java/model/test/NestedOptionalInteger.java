/*
 * Wraps one OptionalInteger field named `value` as a record and converts it to and from DamlRecord
 * and JSON form. All conversion of the inner value goes to OptionalInteger's own decoders and
 * encoders, so this type adds only the one-field record layer and value-based equality.
 */
package com.galnenex.ledger.test.java.model.test;

import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.DamlRecord;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoders;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NestedOptionalInteger extends DamlRecord<NestedOptionalInteger> {
    public static final String _packageId = "af62490c088111e8fe6528835a6f743fe49cc94185572d4ffbf3025f1e9a2eff";

    public final OptionalInteger value;

    public NestedOptionalInteger(OptionalInteger value) {
        this.value = value;
    }

    /**
     * @deprecated use {@code valueDecoder()}
     */
    @Deprecated
    public static NestedOptionalInteger fromValue(Value value) throws IllegalArgumentException {
        return valueDecoder().decode(value);
    }

    public static ValueDecoder<NestedOptionalInteger> valueDecoder() throws IllegalArgumentException {
        return v$ -> {
            // recordCheck expects exactly one field and returns the field list. The field is read
            // by position 0, so its name is not checked.
            List<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields$ = PrimitiveValueDecoders.recordCheck(1, 0, v$);
            OptionalInteger value = OptionalInteger.valueDecoder().decode(fields$.get(0).getValue());
            return new NestedOptionalInteger(value);
        };
    }

    @Override
    public com.galnenex.ledger.javaapi.data.DamlRecord toValue() {
        ArrayList<com.galnenex.ledger.javaapi.data.DamlRecord.Field> fields = new ArrayList<>(1);
        // Calls toValue on the field, so a null value throws NullPointerException here, not at
        // construction.
        fields.add(new com.galnenex.ledger.javaapi.data.DamlRecord.Field("value", this.value.toValue()));
        return new com.galnenex.ledger.javaapi.data.DamlRecord(fields);
    }

    public static JsonLfDecoder<NestedOptionalInteger> jsonDecoder() {
        // Only the name "value" maps to slot 0; any other name yields null. For example, {"value":
        // ...} passes the inner JSON to OptionalInteger.jsonDecoder, and the result becomes the
        // constructor argument.
        return JsonLfDecoders.record(Arrays.asList("value"), n -> {
            switch (n) {
                case "value":
                    return JsonLfDecoders.JavaArg.at(0, OptionalInteger.jsonDecoder());
                default:
                    return null;
            }
        }, args -> new NestedOptionalInteger(JsonLfDecoders.cast(args[0])));
    }

    public static NestedOptionalInteger fromJson(String json) throws JsonLfDecoder.Error {
        return jsonDecoder().decode(new JsonLfReader(json));
    }

    @Override
    public JsonLfEncoder jsonEncoder() {
        return JsonLfEncoders.record(JsonLfEncoders.Field.of("value", JsonLfEncoders.apply(OptionalInteger::jsonEncoder, value)));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof NestedOptionalInteger)) {
            return false;
        }
        NestedOptionalInteger other = (NestedOptionalInteger) object;
        // Equality and hashCode both rest only on the wrapped value, so they stay consistent with
        // each other.
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return String.format("com.galnenex.ledger.test.java.model.test.NestedOptionalInteger(%s)", value);
    }
}
