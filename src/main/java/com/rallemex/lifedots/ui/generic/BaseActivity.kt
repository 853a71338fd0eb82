/*
 * Subclasses first set their own layout, then pass its root to setContent. setContent inflates the
 * frame, moves the root into its content area, installs the toolbar, and wires the drawer toggle
 * and the menu. Until setContent runs, mDrawerToggle and mNavigationView are null and baseBinding
 * is unset, so drawer selections cannot arrive before it. Drawer items map to screen classes, and
 * choosing the current screen only closes the drawer.
 */
package com.rallemex.lifedots.ui.generic

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.navigation.NavigationView
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityBaseBinding
import com.rallemex.lifedots.ui.history.AnalyticsActivity
import com.rallemex.lifedots.ui.history.HistoryActivity
import com.rallemex.lifedots.ui.history.MapActivity
import com.rallemex.lifedots.ui.main.MainActivity
import com.rallemex.lifedots.ui.manage.ManageActivity
import com.rallemex.lifedots.ui.settings.SettingsActivity

/**
 * A screen inside the app's frame: the toolbar as action bar, and the navigation drawer whose items
 * start their screens.
 */
open class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Subclasses check their own item here in onResume, which needs setContent to have run.
     */
    var mNavigationView: NavigationView? = null
    private lateinit var baseBinding: ActivityBaseBinding

    /** Puts the screen's root view into the frame's content area, out of its old parent. */
    fun setContent(contentView: View) {
        // The frame is inflated with no parent, and it gets its layout when it is set as content
        // below. A view can have only one parent. A root already made the window's content by
        // DataBindingUtil.setContentView must be detached first, or addView throws
        // IllegalStateException.
        baseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_base, null, false)
        (contentView.parent as ViewGroup?)?.removeView(contentView)
        baseBinding.contentFragment.addView(contentView)
        setContentView(baseBinding.root)
        // The toolbar becomes the action bar before the toggle is built, so the toggle's drawer
        // icon appears on it.
        setSupportActionBar(baseBinding.mainToolbar)
        mNavigationView = baseBinding.navigationView
        baseBinding.navigationView.setNavigationItemSelectedListener(this)
        mDrawerToggle = ActionBarDrawerToggle(this, baseBinding.drawerLayout, baseBinding.mainToolbar,
                R.string.drawer_open, R.string.drawer_close)
        baseBinding.drawerLayout.addDrawerListener(mDrawerToggle!!)
        // Shows the icon that matches the drawer's current open or closed state.
        mDrawerToggle!!.syncState()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = when (item.itemId) {
            R.id.nav_main -> MainActivity::class.java
            R.id.nav_history -> HistoryActivity::class.java
            R.id.nav_analytics -> AnalyticsActivity::class.java
            R.id.nav_map -> MapActivity::class.java
            R.id.nav_manage -> ManageActivity::class.java
            R.id.nav_settings -> SettingsActivity::class.java
            R.id.nav_about -> AboutActivity::class.java
            R.id.nav_privacy -> PrivacyPolicyActivity::class.java
            else -> null
        }
        baseBinding.drawerLayout.closeDrawer(GravityCompat.START)
        // Comparing with javaClass keeps a tap on the current screen from starting a second copy
        // of it.
        if (target != null && target != javaClass) {
            startActivity(Intent(this, target))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle takes the home button to open or close the drawer; other items fall through.
        return mDrawerToggle?.onOptionsItemSelected(item) == true || super.onOptionsItemSelected(item)
    }
}
