/*
 * Builds a replacement Throwable for a given one through a reflected constructor, with kind
 * choosing which arguments are passed.
 */
package unnamed

import java.lang.reflect.Constructor

internal class ExceptionRecovery(
  private val kind: Int,
  private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {

  /**
   * Kinds 0 to 3 pass message and cause, cause only, message then initCause, or nothing then
   * initCause; any reflective or initCause failure gives null.
   */
  override fun invoke(original: Throwable): Throwable? = when (kind) {
    0 -> runCatching {
      constructor.newInstance(original.message, original) as Throwable
    }.getOrNull()
    1 -> runCatching {
      constructor.newInstance(original) as Throwable
    }.getOrNull()
    2 -> runCatching {
      (constructor.newInstance(original.message) as Throwable).also { it.initCause(original) }
    }.getOrNull()
    3 -> runCatching {
      (constructor.newInstance() as Throwable).also { it.initCause(original) }
    }.getOrNull()
    else -> throw NullPointerException()
  }
}
