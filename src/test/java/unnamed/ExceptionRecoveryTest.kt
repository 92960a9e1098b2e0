package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ExceptionRecoveryTest {
    private val original = IllegalStateException("boom")

    private fun copy(kind: Int, type: Class<*>, vararg params: Class<*>) =
        ExceptionRecovery(kind, type.getConstructor(*params)).invoke(original)

    @Test
    fun copiesThroughEachConstructorShape() {
        val str = String::class.java
        val thr = Throwable::class.java
        val copies = listOf(
            copy(0, IllegalArgumentException::class.java, str, thr),
            copy(1, RuntimeException::class.java, thr),
            copy(2, UnsupportedOperationException::class.java, str),
            copy(3, ArithmeticException::class.java))
        assertEquals(
            listOf(IllegalArgumentException::class.java, RuntimeException::class.java,
                UnsupportedOperationException::class.java, ArithmeticException::class.java),
            copies.map { it!!.javaClass })
        assertEquals(listOf("boom", original.toString(), "boom", null), copies.map { it!!.message })
        copies.forEach { assertSame(original, it!!.cause) }
    }

    @Test
    fun givesNullWhenTheCopyFails() {
        // a (String) constructor called with the cause alone
        assertNull(copy(1, IllegalStateException::class.java, String::class.java))
        // initCause on an exception that already has its cause
        assertNull(copy(3, ExceptionInInitializerError::class.java))
    }
}
