package com.galnenex.ledger.example;

import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.CreatedEvent;
import com.galnenex.ledger.javaapi.data.ExerciseCommand;
import com.galnenex.ledger.javaapi.data.codegen.json.JsonLfDecoder;
import com.galnenex.ledger.test.java.model.test.Dummy;
import com.galnenex.ledger.test.java.model.test.PublicChoice;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Uses the generated Dummy bindings the way a caller does, with no ledger: it builds the commands
 * that a caller would hand on, reads a contract back from a created event as a ledger would report
 * it, and turns a record into JSON and back. The parties come from the arguments (operator, then
 * another party); with none given it uses alice and bob.
 */
public final class Example {
  private Example() {
  }

  public static void main(String[] args) throws JsonLfDecoder.Error {
    String operator = args.length > 0 ? args[0] : "alice";
    String other = args.length > 1 ? args[1] : "bob";

    Dummy dummy = new Dummy(operator);
    CreateCommand create = (CreateCommand) dummy.create().getCommand();
    System.out.println("create command:   " + create);

    Dummy.ContractId id = new Dummy.ContractId("#" + operator + ":0");
    ExerciseCommand exercise = (ExerciseCommand) id.exercisePublicChoice(other).getCommand();
    System.out.println("exercise command: " + exercise);

    CreatedEvent event = new CreatedEvent(Dummy.TEMPLATE_ID, id.contractId, create.getCreateArguments(),
        Optional.empty(), Optional.empty(), Set.of(operator), Set.of(other), Map.of());
    System.out.println("contract read:    " + Dummy.Contract.fromCreatedEvent(event));

    PublicChoice choice = new PublicChoice(other);
    String json = choice.jsonEncoder().toJson();
    System.out.println("record as JSON:   " + json);
    System.out.println("read back:        " + PublicChoice.fromJson(json));
  }
}
