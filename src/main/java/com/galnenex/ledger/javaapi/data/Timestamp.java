package com.galnenex.ledger.javaapi.data;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** A point in time, held in the ledger's precision of microseconds since the epoch. */
public final class Timestamp extends Value {
  private final long microseconds;

  public Timestamp(long microseconds) {
    this.microseconds = microseconds;
  }

  /** Turns an Instant into a timestamp; any part below a microsecond is dropped. */
  public static Timestamp fromInstant(Instant instant) {
    return new Timestamp(ChronoUnit.MICROS.between(Instant.EPOCH, instant));
  }

  public Instant toInstant() {
    return Instant.EPOCH.plus(microseconds, ChronoUnit.MICROS);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Timestamp && microseconds == ((Timestamp) o).microseconds;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(microseconds);
  }

  @Override
  public String toString() {
    return "Timestamp(" + toInstant() + ")";
  }
}
