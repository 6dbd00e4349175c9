package app.coroutines.internal

object PhoneUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(text: CharSequence) = Regex("1\\d{10}").matches(text)
}
