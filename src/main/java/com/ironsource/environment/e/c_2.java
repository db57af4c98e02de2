package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

/**
 * Static posting helper for the main thread and one started background b_2 thread, both created by
 * the static block on first use. a(Runnable) removes pending posts of that Runnable from the main
 * handler only, so it cannot cancel a task posted to the background thread.
 */
public final class c_2 {
  public static final c_2 a;

  private static final b_2 c;

  private static final Handler b;

  private c_2() {}

  public static void a(Runnable action) {
    b.removeCallbacks(action);
  }

  public static void a(Runnable action, long delayMillis) {
    b.postDelayed(action, delayMillis);
  }

  public static void b(Runnable action, long delayMillis) {
    c.a(action, delayMillis);
  }

  /**
   * Despite its name, it runs the action on the main thread through a(action, 0L), while the
   * static b goes to the background thread.
   */
  public final void b(Runnable action) {
    a(action, 0L);
  }

  /**
   * Posts to the background thread with no delay.
   */
  public final void c(Runnable action) {
    b(action, 0L);
  }

  static {
    c_2 poster = new c_2();
    a = poster;
    b = new Handler(Looper.getMainLooper());
    b_2 looperThread = new b_2("background");
    looperThread.start();
    looperThread.a();
    c = looperThread;
  }
}
