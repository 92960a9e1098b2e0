package app.ads;

import g.c.b.a.a.b;

/**
 * Ad listener that overrides the event with an empty body.
 */
public final class AdOpenedListener extends b {

  @Override
  public void d() {
  }

}
