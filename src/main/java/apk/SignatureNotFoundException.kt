/*
 * Thrown by SigningBlockReader when an APK's signing block is absent or malformed.
 */
package apk

class SignatureNotFoundException(message: String) : Exception(message)
