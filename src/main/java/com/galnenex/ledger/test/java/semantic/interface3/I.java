/*
 * The interface I of module interface3, which T in interface$ implement. Its only choice is Archive.
 * Its view is unit, as no view record is shown for it. An exercise through I.ContractId names the interface id;
 * through I.CreateAnd it creates the template with its arguments, and through I.ByKey it
 * names the template and its key. INTERFACE reads the view of a contract from a created event.
 */
package com.galnenex.ledger.test.java.semantic.interface3;

import com.galnenex.ledger.javaapi.data.CreateAndExerciseCommand;
import com.galnenex.ledger.javaapi.data.ExerciseByKeyCommand;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.Identifier;
import com.galnenex.ledger.javaapi.data.Template;
import com.galnenex.ledger.javaapi.data.Unit;
import com.galnenex.ledger.javaapi.data.Value;
import com.galnenex.ledger.javaapi.data.codegen.Choice;
import com.galnenex.ledger.javaapi.data.codegen.ContractCompanion;
import com.galnenex.ledger.javaapi.data.codegen.ContractTypeCompanion;
import com.galnenex.ledger.javaapi.data.codegen.Exercised;
import com.galnenex.ledger.javaapi.data.codegen.InterfaceCompanion;
import com.galnenex.ledger.javaapi.data.codegen.PrimitiveValueDecoders;
import com.galnenex.ledger.javaapi.data.codegen.Update;

import java.util.List;

public final class I {
  /**
   * Names the interface by package id, module interface3 and entity I.
   */
  public static final Identifier INTERFACE_ID = new Identifier("bd75cbb72452eb54c92fe4cda118c6f524e821228a6b9af976b6b724f3545956", "interface3", "I");

  public static final Choice<I, com.galnenex.ledger.test.java.semantic.da.internal.template.Archive, Unit> CHOICE_Archive = Choice.create(
      "Archive",
      value$ -> value$.toValue(),
      value$ -> com.galnenex.ledger.test.java.semantic.da.internal.template.Archive.valueDecoder().decode(value$),
      value$ -> PrimitiveValueDecoders.fromUnit.decode(value$));

  /**
   * Declared after CHOICE_Archive, so its choice list does not capture a null.
   */
  public static final INTERFACE_ INTERFACE = new INTERFACE_();

  private I() {
  }

  /**
   * A contract id seen through the interface; exercises on it name the interface id.
   */
  public static final class ContractId extends com.galnenex.ledger.javaapi.data.codegen.ContractId<I> implements Exercises<ExerciseCommand> {
    public ContractId(String contractId) {
      super(contractId);
    }

    @Override
    protected ContractTypeCompanion<?, ContractId, I, ?> getCompanion() {
      return INTERFACE;
    }
  }

  public interface Exercises<Cmd> extends com.galnenex.ledger.javaapi.data.codegen.Exercises.Archive<Cmd> {
    default Update<Exercised<Unit>> exerciseArchive(
        com.galnenex.ledger.test.java.semantic.da.internal.template.Archive arg) {
      return makeExerciseCmd(CHOICE_Archive, arg);
    }

    @Override
    default Update<Exercised<Unit>> exerciseArchive() {
      return exerciseArchive(new com.galnenex.ledger.test.java.semantic.da.internal.template.Archive());
    }
  }

  /**
   * Creates a contract of the template whose companion is given, with its create arguments, and
   * exercises an interface choice on it.
   */
  public static final class CreateAnd extends com.galnenex.ledger.javaapi.data.codegen.CreateAnd implements Exercises<CreateAndExerciseCommand> {
    private final ContractCompanion<?, ?, ?> companion;

    public CreateAnd(ContractCompanion<?, ?, ?> companion, Template createArguments) {
      super(createArguments);
      this.companion = companion;
    }

    @Override
    protected ContractTypeCompanion<?, ?, ?, ?> getCompanion() {
      return companion;
    }
  }

  /**
   * Exercises an interface choice on the contract of the given template with the given key.
   */
  public static final class ByKey extends com.galnenex.ledger.javaapi.data.codegen.ByKey implements Exercises<ExerciseByKeyCommand> {
    private final ContractCompanion<?, ?, ?> companion;

    public ByKey(ContractCompanion<?, ?, ?> companion, Value contractKey) {
      super(contractKey);
      this.companion = companion;
    }

    @Override
    protected ContractTypeCompanion<?, ?, ?, ?> getCompanion() {
      return companion;
    }
  }

  /**
   * The interface's companion: its id, its choices and the decoder of its view.
   */
  public static final class INTERFACE_ extends InterfaceCompanion<I, ContractId, Unit> {
    INTERFACE_() {
      super("com.galnenex.ledger.test.java.semantic.interface3.I", INTERFACE_ID, ContractId::new,
          PrimitiveValueDecoders.fromUnit, List.of(CHOICE_Archive));
    }
  }
}
