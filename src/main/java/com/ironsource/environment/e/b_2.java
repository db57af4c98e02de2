/*
 * HandlerThread carrying its own Handler for delayed tasks; until a() creates that Handler, the
 * two-argument a returns without posting anything.
 */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.HandlerThread;

public final class b_2 extends HandlerThread {
  private Handler b;

  // Must run after start() so that the looper exists.
  public final void a() {
    this.b = new Handler(getLooper());
  }

  public final void a(Runnable task, long delayMillis) {
    Handler handler = this.b;
    if (handler == null)
      return;
    handler.postDelayed(task, delayMillis);
  }

  public b_2(String name) {
    super(name);
  }
}
