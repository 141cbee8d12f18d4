/*
 * Creates one BufferPool and holds it for callers to share.
 */
package app.image;

import pools.BufferPool;

public final class PoolProvider  {

  public final BufferPool pool;

  public PoolProvider() {
    this.pool =  new BufferPool();
  }

}
