/*
 * Hosts a PreferenceFragmentCompat built from the preferences XML inside the settings layout. The
 * preferences library stores changes in the default shared preferences.
 */
package com.rallemex.lifedots.ui.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceFragmentCompat
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivitySettingsBinding
import com.rallemex.lifedots.ui.generic.BaseActivity

/** The settings screen: the switch "record locations" that LocationHelper follows. */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        setContent(binding.root)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.settings_fragment, SettingsFragment())
                    .commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }
    }
}
