/*
 * Keeps at most one diary entry running and shows it. Picking an activity ends every open entry at
 * the same instant and inserts a new one. loadCurrent then finds the running entry and publishes
 * its id, activity, note and pictures through DetailViewModel, which the three tab fragments
 * observe. A content observer reloads the activity list on changes. While the screen is resumed, a
 * repeating handler task recomputes the running duration and the day, week and month totals each
 * minute.
 */
package com.rallemex.lifedots.ui.main

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityMainContentBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.helpers.LocationHelper
import com.rallemex.lifedots.helpers.TimeRange
import com.rallemex.lifedots.helpers.TimeSpanFormatter
import com.rallemex.lifedots.model.DetailViewModel
import com.rallemex.lifedots.model.DiaryActivity
import com.rallemex.lifedots.ui.generic.BaseActivity
import com.rallemex.lifedots.ui.manage.EditActivity
import java.util.Calendar

/**
 * The main screen: pick the activity you do now from the list; the card shows the current one, the
 * tabs its stats, the note and the pictures of its running diary entry.
 */
class MainActivity : BaseActivity(), SelectRecyclerViewAdapter.SelectListener {
    lateinit var binding: ActivityMainContentBinding
    private lateinit var viewModel: DetailViewModel
    private lateinit var selectAdapter: SelectRecyclerViewAdapter
    /**
     * Holds the same list in the same order as selectAdapter; onItemClick and onItemLongClick
     * index into it by adapter position.
     */
    private var activities: List<DiaryActivity> = emptyList()

    /**
     * Main-looper handler: the observer callbacks and the stats refresh run on the UI thread, so
     * they may touch views and set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Reloads the list, and the current activity with it, when an activity is added or changed.
    private val activityObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            loadActivities()
        }
    }

    /**
     * Reposts itself every 60 s. onResume starts it at once and onPause removes it, so it runs
     * only while resumed.
     */
    private val statsRefresh = object : Runnable {
        override fun run() {
            updateStats()
            handler.postDelayed(this, 60000L)
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // The entry id is read when the result arrives, so the picture goes to whichever entry
        // runs then.
        val diaryId = viewModel.mCurrentDiaryId.value
        if (result.resultCode == RESULT_OK && data?.data != null && diaryId != null) {
            val uri = data.data!!
            val persistable = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Persistable read access is taken only when the picker granted it, so the URI stays
            // readable later; otherwise only the temporary grant applies.
            if (data.flags and persistable == persistable) {
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val values = ContentValues()
            values.put(Contract.DiaryImage.DIARY_ID, diaryId)
            values.put(Contract.DiaryImage.URI, uri.toString())
            contentResolver.insert(Contract.DiaryImage.CONTENT_URI, values)
            // The picture list is reloaded from the table, so the pictures tab shows the new row.
            loadPictures(diaryId)
        }
    }

    private val askLocation = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            LocationHelper.helper.start(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_content)
        setContent(binding.root)
        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)

        // Starts empty; loadActivities below fills it.
        selectAdapter = SelectRecyclerViewAdapter(this, activities)
        binding.selectRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.selectRecycler.adapter = selectAdapter

        binding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = TAB_TITLES.size

            // Positions match TAB_TITLES: stats, note, pictures.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> DetailStatFragment()
                1 -> DetailNoteFragment()
                else -> DetailPicturesFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(TAB_TITLES[position])
        }
        binding.tablayout.setupWithViewPager(binding.viewpager)

        binding.fabAttachPicture.setOnClickListener {
            // Without a current activity there is no running entry to attach a picture to.
            if (viewModel.mCurrentActivity.value != null) {
                pickPicture.launch(Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*"))
            }
        }

        // notifyForDescendants is true, so a change to a single activity's URI also triggers a
        // reload.
        contentResolver.registerContentObserver(Contract.DiaryActivity.CONTENT_URI, true, activityObserver)
        loadActivities()

        LocationHelper.helper.start(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            askLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onResume() {
        mNavigationView!!.menu.findItem(R.id.nav_main).isChecked = true
        super.onResume()
        handler.post(statsRefresh)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(statsRefresh)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        contentResolver.unregisterContentObserver(activityObserver)
        super.onDestroy()
    }

    override fun onItemClick(adapterPosition: Int) {
        val activity = activities[adapterPosition]
        // Picking the running activity again does nothing, so no zero-length entry is made.
        if (activity.id == viewModel.mCurrentActivity.value?.id) {
            return
        }
        val now = System.currentTimeMillis()
        val end = ContentValues()
        end.put(Contract.Diary.END, now)
        // Ends every open entry at the same now the new entry starts with. The entries then meet
        // without a gap, and only the new one stays open.
        contentResolver.update(Contract.Diary.CONTENT_URI, end, "${Contract.Diary.END} IS NULL", null)
        val values = ContentValues()
        values.put(Contract.Diary.ACT_ID, activity.id)
        values.put(Contract.Diary.START, now)
        contentResolver.insert(Contract.Diary.CONTENT_URI, values)
        // The running entry is read back from the table, which also yields the new row's id.
        loadCurrent()
    }

    override fun onItemLongClick(adapterPosition: Int) {
        val intent = Intent(this, EditActivity::class.java)
        intent.putExtra("ActivityID", activities[adapterPosition].id)
        startActivity(intent)
    }

    /** Called by NoteEditDialog's OK: the text becomes the running entry's note. */
    fun onNoteEditPositiveClick(text: String) {
        // Nothing is saved when no entry runs.
        val diaryId = viewModel.mCurrentDiaryId.value ?: return
        val values = ContentValues()
        values.put(Contract.Diary.NOTE, text)
        contentResolver.update(ContentUris.withAppendedId(Contract.Diary.CONTENT_URI, diaryId), values, null, null)
        // Set directly so the note tab updates without a reload.
        viewModel.mNote.value = text
    }

    private fun loadActivities() {
        activities = DiaryActivity.loadAll(contentResolver)
        selectAdapter.setActivities(activities)
        // Must come after the list is replaced, because loadCurrent maps the running entry's
        // activity id against it.
        loadCurrent()
    }

    /** The current activity is the one of the running entry (end_time IS NULL), if any. */
    private fun loadCurrent() {
        var current: DiaryActivity? = null
        var diaryId: Long? = null
        var note: String? = null
        contentResolver.query(Contract.Diary.CONTENT_URI,
            arrayOf(Contract.Diary._ID, Contract.Diary.ACT_ID, Contract.Diary.NOTE),
            "${Contract.Diary.END} IS NULL", null, "${Contract.Diary.START} DESC")?.use {
            // Ordered by start descending, so if several entries are open the newest counts.
            if (it.moveToFirst()) {
                diaryId = it.getLong(0)
                // Stays null when the id is not in the list; the card then shows the no-activity
                // text and the stats are cleared.
                current = activities.find { a -> a.id == it.getLong(1) }
                note = it.getString(2)
            }
        }
        viewModel.mCurrentDiaryId.value = diaryId
        viewModel.mCurrentActivity.value = current
        viewModel.mNote.value = note
        loadPictures(diaryId)

        binding.row.name.text = current?.name ?: getString(R.string.no_current_activity)
        binding.row.background.setBackgroundColor(current?.color ?: ContextCompat.getColor(this, R.color.row_default))
        updateStats()
    }

    private fun loadPictures(diaryId: Long?) {
        viewModel.mPictures.value = if (diaryId == null) emptyList()
            else DetailRecyclerViewAdapter.urisOf(contentResolver, diaryId)
    }

    /**
     * Runs after each loadCurrent and every minute; it clears all four texts when nothing runs.
     */
    private fun updateStats() {
        val activity = viewModel.mCurrentActivity.value
        val diaryId = viewModel.mCurrentDiaryId.value
        if (activity == null || diaryId == null) {
            viewModel.mDuration.value = ""
            viewModel.mTotalToday.value = ""
            viewModel.mTotalWeek.value = ""
            viewModel.mTotalMonth.value = ""
            return
        }
        val now = System.currentTimeMillis()
        var start = now
        // If the row is missing, start stays now and the duration is zero.
        contentResolver.query(ContentUris.withAppendedId(Contract.Diary.CONTENT_URI, diaryId),
            arrayOf(Contract.Diary.START), null, null, null)?.use {
            if (it.moveToFirst()) {
                start = it.getLong(0)
            }
        }
        viewModel.mDuration.value = TimeSpanFormatter.format(now - start)

        // Each total runs from the start of the current day, week or month up to now. At 10:30,
        // with the activity running since 9:00 and nothing else today, today's total is 1 h 30
        // min.
        viewModel.mTotalToday.value = TimeSpanFormatter.format(timeSince(activity.id,
            TimeRange.startOf(now, Calendar.DAY_OF_MONTH).timeInMillis, now))
        viewModel.mTotalWeek.value = TimeSpanFormatter.format(timeSince(activity.id,
            TimeRange.startOf(now, Calendar.WEEK_OF_YEAR).timeInMillis, now))
        viewModel.mTotalMonth.value = TimeSpanFormatter.format(timeSince(activity.id,
            TimeRange.startOf(now, Calendar.MONTH).timeInMillis, now))
    }

    /** Time of the activity from [since] on: an entry begun before counts from there, the running one to now. */
    private fun timeSince(activityId: Long, since: Long, now: Long): Long =
        DiaryActivity.timesIn(contentResolver, since, Long.MAX_VALUE, now)[activityId] ?: 0L

    companion object {
        /**
         * The order must match getItem's positions.
         */
        private val TAB_TITLES = intArrayOf(R.string.tab_stats, R.string.tab_note, R.string.tab_pictures)
    }
}
