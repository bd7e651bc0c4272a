/*
 * Something that releases what it holds when dispose is called.
 */
package disposal

interface Disposable {
    fun dispose()
}
