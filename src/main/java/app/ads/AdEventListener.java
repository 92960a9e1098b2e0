package app.ads;

import e.a.j0;

import g.c.b.a.a.b;

import h.l;

/**
 * Ad listener whose only action is on the no-argument event.
 */
public final class AdEventListener extends b {

  @Override
  public void a(int errorCode) {
  }

  @Override
  public void a() {
    // run the pending callback, if one is set
    h.p.b.a<l> action = j0.b;
    // The pending callback may be unset, in which case nothing runs.
    if (action != null) action.invoke();
  }

  @Override
  public void d() {
  }
}
