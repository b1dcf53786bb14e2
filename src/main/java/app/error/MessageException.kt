/*
 * An exception whose message is a mutable property supplied at construction.
 */
package app.error

class MessageException(
  override var message: String,
) : Exception()
