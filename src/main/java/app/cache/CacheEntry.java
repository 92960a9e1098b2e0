/*
 * Cache row holding an id, type, key, value and creation time. The constructor requires a key and
 * a value, and value equality and hashing both cover all five fields.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {

  public final long id;

  public final int type;

  public final String key;

  public final String value;

  /**
   * This is the only mutable field, and equals and hashCode include it, so changing it alters the
   * entry's hash; don't change it while the entry sits in a hash-based set or map.
   */
  public long createdAt;

  public final int getType() {
    return type;
  }

  public String toString() {
    return "Cache(id=" + this.id + ", type=" + this.type + ", key=" + this.key + ", value=" + this.value + ", createdAt=" + this.createdAt + ")";
  }

  public int hashCode() {
    return (((Long.hashCode(id) * 31 + Integer.hashCode(type)) * 31 + (key != null ? key.hashCode() : 0)) * 31 + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(createdAt);
  }

  public boolean equals( Object o) {
    if (this != o) {
      if (o instanceof CacheEntry) {
        CacheEntry cache = (CacheEntry) o;
        if (id == cache.id && type == cache.type && Intrinsics.areEqual(key, cache.key) && Intrinsics.areEqual(value, cache.value) && createdAt == cache.createdAt) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * Rejects a null key or value through Intrinsics.checkNotNullParameter before any field is set,
   * so every entry built here has both.
   */
  public CacheEntry( long id,  int type,  String key,
                     String value,  long createdAt) {
    if (key == null) {
      Intrinsics.checkNotNullParameter(key, "key");
      throw null;
    } else if (value == null) {
      Intrinsics.checkNotNullParameter(value, "value");
      throw null;
    } else {
      this.id = id;
      this.type = type;
      this.key = key;
      this.value = value;
      this.createdAt = createdAt;
    }
  }
}
