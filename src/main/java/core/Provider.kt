package core

/**
 * The ad SDK's provider as the caches read it: its config and that config's app settings.
 */
class AdSdkProvider(val requireConfig: AdSdkConfig = AdSdkConfig())

class AdSdkConfig(val appConfig: Map<String, String> = emptyMap())

private val sdkProvider = AdSdkProvider()

fun provider(): AdSdkProvider = sdkProvider
