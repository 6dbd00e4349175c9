/*
 * Exception with a numeric errorCode; errorMessage doubles as its message.
 */
package network

data class BusinessException(
	val errorCode: Int = 0, val errorMessage: String? = null
) : Exception(errorMessage)
