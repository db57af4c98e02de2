/*
 * Two-key list, "asid" and "lat", that b_2 here copies as its init key list.
 */
package com.ironsource.environment.d;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a {
  final List<String> a = CollectionsKt.listOf(new String[] { "asid", "lat" });
}
