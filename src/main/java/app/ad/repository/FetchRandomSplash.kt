/*
 * Requests one random splash ad from the API, sending no parameters.
 */
package app.ad.repository

import com.telrovia.android.mc.repository.impl.AdRepositoryImpl

internal suspend fun AdRepositoryImpl.fetchRandomSplash() =
    api().getRandomSplash(hashMapOf())
