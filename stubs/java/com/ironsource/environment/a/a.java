// Stand-in for the ironSource SDK's auction key list (the SDK is not served): the auction
// request reads the metadata entry "md" (see b_2 in this package).
package com.ironsource.environment.a;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a {
  final List<String> a = CollectionsKt.listOf("md");
}
