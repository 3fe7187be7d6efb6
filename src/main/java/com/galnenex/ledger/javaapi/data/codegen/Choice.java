package com.galnenex.ledger.javaapi.data.codegen;

import com.galnenex.ledger.javaapi.data.Value;

import java.util.function.Function;

/** A choice of template {@code Tpl}: its name, how its argument is encoded and decoded, and how its result is decoded. */
public final class Choice<Tpl, ArgType, ResType> {
  public final String name;
  public final Function<ArgType, Value> encodeArgument;
  public final ValueDecoder<ArgType> argTypeDecoder;
  public final ValueDecoder<ResType> returnTypeDecoder;

  private Choice(String name, Function<ArgType, Value> encodeArgument, ValueDecoder<ArgType> argTypeDecoder,
      ValueDecoder<ResType> returnTypeDecoder) {
    this.name = name;
    this.encodeArgument = encodeArgument;
    this.argTypeDecoder = argTypeDecoder;
    this.returnTypeDecoder = returnTypeDecoder;
  }

  public static <Tpl, ArgType, ResType> Choice<Tpl, ArgType, ResType> create(String name,
      Function<ArgType, Value> encodeArgument, ValueDecoder<ArgType> argTypeDecoder,
      ValueDecoder<ResType> returnTypeDecoder) {
    return new Choice<>(name, encodeArgument, argTypeDecoder, returnTypeDecoder);
  }
}
