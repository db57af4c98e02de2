/*
 * One-key list, "asid", that b_2 here copies as its events key list.
 */
package com.ironsource.environment.b;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a {
  final List<String> a = CollectionsKt.listOf("asid");
}
