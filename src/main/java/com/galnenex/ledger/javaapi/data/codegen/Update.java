package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Command;
import com.galnenex.ledger.javaapi.data.CreateCommand;
import com.galnenex.ledger.javaapi.data.Value;

import java.util.function.Function;

/**
 * A command for the ledger and the way its answer becomes the result {@code U}. Nothing is sent
 * here: a caller hands {@link #getCommand()} on and passes the ledger's answer to
 * {@link #resultOf(Value)}.
 */
public abstract class Update<U> {
  private final Command command;

  protected Update(Command command) {
    this.command = command;
  }

  public Command getCommand() {
    return command;
  }

  /** Turns the ledger's answer into the result; an answer of the wrong kind throws IllegalArgumentException. */
  public abstract U resultOf(Value answer);

  /** A create: the answer is the new contract's id, which becomes {@code Created<CtId>} and then {@code U}. */
  public static final class CreateUpdate<CtId, U> extends Update<U> {
    private final Function<Created<CtId>, U> fromCreated;
    private final Function<String, CtId> newContractId;

    public CreateUpdate(CreateCommand command, Function<Created<CtId>, U> fromCreated, Function<String, CtId> newContractId) {
      super(command);
      this.fromCreated = fromCreated;
      this.newContractId = newContractId;
    }

    @Override
    public U resultOf(Value answer) {
      String id = answer.asContractId()
          .orElseThrow(() -> new IllegalArgumentException("Expected a contract id but got " + answer)).getValue();
      return fromCreated.apply(new Created<>(newContractId.apply(id)));
    }
  }

  /** An exercise: the answer is the choice's result, decoded by the choice's result decoder. */
  public static final class ExerciseUpdate<R> extends Update<Exercised<R>> {
    private final ValueDecoder<R> resultDecoder;

    public ExerciseUpdate(Command command, ValueDecoder<R> resultDecoder) {
      super(command);
      this.resultDecoder = resultDecoder;
    }

    @Override
    public Exercised<R> resultOf(Value answer) {
      return new Exercised<>(resultDecoder.decode(answer));
    }
  }
}
