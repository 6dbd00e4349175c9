package ad.core

/**
 * 广告渲染接口，负责将已加载的广告对象渲染到 UI 上。
 */
interface AdRenderer<AD : AdKeyed, in RenderCallback : AdCallback> {

    /**
     * 渲染已加载的广告到 UI 上。
     *
     * @param ad     已加载的广告对象。
     * @param callback 广告展示回调，参见 [AdCallback]。
     */
    fun render(ad: AD, callback: RenderCallback)
}
