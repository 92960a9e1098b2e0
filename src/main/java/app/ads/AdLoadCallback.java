package app.ads;

import g.c.b.a.a.k;

/**
 * Load callback that overrides the event with an empty body.
 */
public final class AdLoadCallback extends k.a {

  @Override
  public void a() {
  }
}
