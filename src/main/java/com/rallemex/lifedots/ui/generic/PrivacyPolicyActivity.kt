/*
 * Inflates the privacy policy layout with data binding and hands its root to
 * BaseActivity.setContent, so the text shows inside the toolbar-and-drawer frame.
 */
package com.rallemex.lifedots.ui.generic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityPrivacyPolicyBinding

/** The privacy policy; its text is in the layout. */
class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPrivacyPolicyBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy)
        setContent(binding.root)
    }
}
