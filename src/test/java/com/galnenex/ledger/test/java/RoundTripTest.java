/*
 * Loads every top-level class compiled under ROOT and checks each concrete one that has a public
 * constructor and a static valueDecoder. For each, it builds a sample through reflection, encodes
 * it to a ledger Value and to JSON, and asserts that both decode to an equal object. build and
 * sample call each other: build takes the first public constructor and asks sample for each
 * parameter, and sample makes leaf values or hands nested classes back to build. A per-instance
 * counter makes every leaf distinct, and a depth count bounds recursion through variants that
 * contain themselves.
 */
package com.galnenex.ledger.test.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.ContractId;
import com.galnenex.ledger.javaapi.data.codegen.ValueDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfEncoder;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/**
 * Builds every generated class in the build that has a public constructor and a static
 * no-argument valueDecoder() from distinct sample values, and checks that its ledger value and its
 * JSON text both decode back to an equal object, so a slip in any class's field order, names or
 * decoders fails.
 */
class RoundTripTest {
  /**
   * Package path under the classes root. It is resolved as a filesystem path, so it uses slashes
   * rather than dots.
   */
  private static final String ROOT = "com/galnenex/ledger/test/java";
  /**
   * Also read by sample to find the concrete cases of an abstract variant.
   */
  private final List<Class<?>> generated = generatedClasses();
  /**
   * Raised on every sample call, so two fields of the same type get different values (for example
   * "s3" and "s4"). A swapped field order then fails the equality check.
   */
  private int counter;

  @Test
  void everyGeneratedClassSurvivesTheValueAndJsonRoundTrips() throws Exception {
    int checked = 0;
    for (Class<?> type : generated) {
      // A null result means the class has no such method or has it only as an instance method.
      // Classes without one, such as the test classes in this package, are skipped.
      Method valueDecoder = staticNoArg(type, "valueDecoder");
      // Abstract variant parents are skipped here because their concrete cases appear as separate
      // classes. build needs at least one public constructor.
      if (valueDecoder == null || Modifier.isAbstract(type.getModifiers()) || type.getConstructors().length == 0) {
        continue;
      }
      // A top-level sample starts at depth 0 with no type arguments.
      Object sample = build(type, new Type[0], 0);
      Value value = (Value) type.getMethod("toValue").invoke(sample);
      // valueDecoder is static, so it is invoked with a null receiver. The class name labels any
      // failure.
      assertEquals(sample, ((ValueDecoder<?>) valueDecoder.invoke(null)).decode(value), type.getName());
      String json = ((JsonLfEncoder) type.getMethod("jsonEncoder").invoke(sample)).toJson();
      JsonLfDecoder<?> jsonDecoder = (JsonLfDecoder<?>) staticNoArg(type, "jsonDecoder").invoke(null);
      // The JSON text goes into the failure message so a bad encoding is visible.
      assertEquals(sample, jsonDecoder.decode(new JsonLfReader(json)), type.getName() + " " + json);
      checked++;
    }
    // The floor stops the test from passing with few or no checks if the class walk finds too
    // little.
    assertTrue(checked >= 170, "only " + checked + " classes checked");
  }

  /**
   * Builds one value for a declared type. Containers get a single element, and records and
   * variants go back to build with depth raised by one.
   */
  private Object sample(Type type, int depth) throws Exception {
    counter++;
    if (type instanceof ParameterizedType) {
      Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
      Type[] args = ((ParameterizedType) type).getActualTypeArguments();
      if (raw == List.class) {
        return List.of(sample(args[0], depth));
      }
      if (raw == Optional.class) {
        return Optional.of(sample(args[0], depth));
      }
      if (raw == Map.class) {
        // Key and value are sampled separately, so they draw different counter values.
        return Map.of(sample(args[0], depth), sample(args[1], depth));
      }
      // Any other generic class is built with its actual type arguments, so build can replace its
      // type variables.
      return build(raw, args, depth + 1);
    }
    Class<?> c = (Class<?>) type;
    if (c == String.class) {
      // With counter 7 this gives "s7", 7L, 7.25, false (7 is odd) and 7 microseconds past second
      // 1_700_000_007.
      return "s" + counter;
    } else if (c == Long.class) {
      return (long) counter;
    } else if (c == BigDecimal.class) {
      return new BigDecimal(counter + ".25");
    } else if (c == Boolean.class) {
      return counter % 2 == 0;
    } else if (c == Instant.class) {
      return Instant.ofEpochSecond(1_700_000_000L + counter, 1000L * counter);
    } else if (c == Unit.class) {
      return Unit.getInstance();
    } else if (ContractId.class.isAssignableFrom(c)) {
      // Typed contract ids are made through their String constructor, for example "#7:0".
      return c.getConstructor(String.class).newInstance("#" + counter + ":0");
    } else if (Modifier.isAbstract(c.getModifiers())) {
      // A variant: one of its cases, one that does not hold the variant again once deep enough.
      Class<?> choice = generated.stream()
          .filter(k -> c.isAssignableFrom(k) && !Modifier.isAbstract(k.getModifiers()))
          .filter(k -> depth < 3 || Arrays.stream(k.getConstructors()[0].getParameterTypes()).noneMatch(c::isAssignableFrom))
          .findFirst().orElseThrow(() -> new AssertionError("no case of " + c));
      // generated is sorted by path, so the same case is picked on every run. Past depth 3, only
      // cases whose constructor takes no parameter of the variant type qualify, which ends the
      // nesting.
      return build(choice, new Type[0], depth + 1);
    }
    // Any other class is treated as a record and built one level deeper.
    return build(c, new Type[0], depth + 1);
  }

  /**
   * Fills the first constructor reported by reflection. A parameter that is a type variable is
   * looked up by its position among the class's type parameters. For example, with <T>, a
   * parameter T and typeArguments [String], sample(String) supplies it.
   */
  private Object build(Class<?> type, Type[] typeArguments, int depth) throws Exception {
    Constructor<?> constructor = type.getConstructors()[0];
    List<TypeVariable<?>> variables = Arrays.asList(type.getTypeParameters());
    Type[] parameters = constructor.getGenericParameterTypes();
    Object[] args = new Object[parameters.length];
    for (int i = 0; i < parameters.length; i++) {
      Type parameter = parameters[i];
      if (parameter instanceof TypeVariable) {
        parameter = typeArguments[variables.indexOf(parameter)];
      }
      args[i] = sample(parameter, depth);
    }
    return constructor.newInstance(args);
  }

  /**
   * Returns null both when the method is missing and when it is not static, so callers treat the
   * two cases alike.
   */
  private static Method staticNoArg(Class<?> type, String name) {
    try {
      Method method = type.getMethod(name);
      return Modifier.isStatic(method.getModifiers()) ? method : null;
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Finds the location that holds Value's compiled class and walks ROOT beneath it.
   */
  private static List<Class<?>> generatedClasses() {
    try {
      Path root = Path.of(Value.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      try (Stream<Path> files = Files.walk(root.resolve(ROOT))) {
        List<Class<?>> classes = new ArrayList<>();
        // Names with $ are nested classes and are left out. Sorting by path keeps the class order,
        // and so the variant choice, stable.
        for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().contains("$"))
            .sorted(Comparator.comparing(Path::toString)).collect(Collectors.toList())) {
          // Turns a relative path such as com/galnenex/ledger/test/java/X.class into the class
          // name com.galnenex.ledger.test.java.X.
          String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
          classes.add(Class.forName(name));
        }
        return classes;
      }
    } catch (Exception e) {
      // Any I/O, URI or class-loading failure is wrapped unchecked, because the field initializer
      // that calls this method cannot throw checked exceptions.
      throw new IllegalStateException(e);
    }
  }
}
