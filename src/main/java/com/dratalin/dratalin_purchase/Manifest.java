/*
 * Holds a custom permission name as a string constant that code can reference.
 */
package com.dratalin.dratalin_purchase;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dratalin.dratalin_purchase.permission.JPUSH_MESSAGE";
  }
}
