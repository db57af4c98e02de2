/*
 * a() returns a new b_2 each call; the static block builds one a_2 at class load and keeps no
 * reference to it.
 */
package com.ironsource.c;

public final class a {
  public static final b_2 a() {
    return new b_2();
  }

  public static final class a_2 {
    private a_2() {}

    public a_2(byte marker) {
      this();
    }
  }

  static {
    new a_2((byte) 0);
  }
}
