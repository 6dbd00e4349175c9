/*
 * Holds the blacklist state, a nullable string, as the server answers it.
 */
package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep

@Keep
data class BlackBean(val isBlack: String? = null)
