package com.welveno.novel.view.weight.flow

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/** Lays the flow out again once a tag's add or remove animation ends. */
class TransitionListener(private val flow: FlowLayout) : LayoutTransition.TransitionListener {
    override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {}

    override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) =
        flow.requestLayout()
}
