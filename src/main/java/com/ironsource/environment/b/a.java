package com.ironsource.environment.b;

import java.util.List;

import kotlin.collections.l;

public final class a {
  /**
   * The event key list holds only "asid"; b_2 copies it at construction.
   */
  final List<String> a = l.b("asid");
}
