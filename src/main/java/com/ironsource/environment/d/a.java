package com.ironsource.environment.d;

import java.util.List;

import kotlin.collections.l;

public final class a {
  /**
   * Init keys "asid" and "lat"; b_2 in this package copies this list.
   */
  final List<String> a = l.g(new String[] { "asid", "lat" });
}
