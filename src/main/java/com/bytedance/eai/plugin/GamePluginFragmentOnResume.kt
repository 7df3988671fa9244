package com.bytedance.eai.plugin

// Empty callback handed to the cover scheduler on resume.
object GamePluginFragmentOnResume : () -> Unit {
    /**
     * Does nothing; as a () -> Unit it can be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
    }
}
