/*
 * Posting helper whose static block builds one instance, a main-thread Handler and two started b_2
 * threads named background and publisher-callbacks. Each instance method posts a Runnable with no
 * delay: a to the main thread, b to background, c to publisher-callbacks.
 */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

public final class a {
  public static final a a;

  private static final b_2 c;

  private static final b_2 d;

  private static final Handler b;

  private a() {}

  /**
   * Returns the background thread's looper, not the main one.
   */
  public static Looper a() {
    return c.getLooper();
  }

  public final void a(Runnable action) {
    b.postDelayed(action, 0L);
  }

  public final void b(Runnable action) {
    c.a(action, 0L);
  }

  public final void c(Runnable action) {
    d.a(action, 0L);
  }

  static {
    a threads = new a();
    a = threads;
    b = new Handler(Looper.getMainLooper());
    b_2 looperThread = new b_2("isadplayer-background");
    looperThread.start();
    // Creates the thread's handler; without this, posts to this thread would be dropped.
    looperThread.a();
    c = looperThread;
    looperThread = new b_2("isadplayer-publisher-callbacks");
    looperThread.start();
    looperThread.a();
    d = looperThread;
  }
}
