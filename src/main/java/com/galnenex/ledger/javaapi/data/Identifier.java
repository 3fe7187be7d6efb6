/*
 * Names a template or interface by three strings; equality and hashing use all three, so it can
 * key maps such as CreatedEvent's interface views.
 */
package com.galnenex.ledger.javaapi.data;

import java.util.Objects;

/** Names a template or interface by package id, module name and entity name. */
public final class Identifier {
  private final String packageId;
  private final String moduleName;
  private final String entityName;

  public Identifier(String packageId, String moduleName, String entityName) {
    this.packageId = packageId;
    this.moduleName = moduleName;
    this.entityName = entityName;
  }

  public String getPackageId() {
    return packageId;
  }

  public String getModuleName() {
    return moduleName;
  }

  public String getEntityName() {
    return entityName;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Identifier)) {
      return false;
    }
    Identifier other = (Identifier) o;
    // All three parts must match; an id that differs only in package id is another identifier.
    return packageId.equals(other.packageId) && moduleName.equals(other.moduleName) && entityName.equals(other.entityName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(packageId, moduleName, entityName);
  }

  @Override
  public String toString() {
    // Joins the parts with colons: pkg, Mod and Tpl print as pkg:Mod:Tpl.
    return packageId + ":" + moduleName + ":" + entityName;
  }
}
