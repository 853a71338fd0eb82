/*
 * Inflates the about layout with data binding and puts its root into BaseActivity's frame. It then
 * fills one text view with the app name, the installed version and the about text.
 */
package com.rallemex.lifedots.ui.generic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityAboutBinding

/** The app's name, version and what it is for. */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        // DataBindingUtil.setContentView made this root the window's content; setContent moves it
        // into the frame.
        setContent(binding.root)
        // Read from the installed package.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.aboutTextView.text = getString(R.string.app_name) + "\n" +
                getString(R.string.version, version) + "\n\n" + getString(R.string.about_text)
    }
}
