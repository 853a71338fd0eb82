/*
 * Holds the shared state as LiveData fields. JvmField lets Java binding code read them as plain
 * fields. The class loads nothing itself, so the screen that owns it must fill the fields.
 * mPictures starts as an empty list, never null.
 */
package com.rallemex.lifedots.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the main screen and its tabs share: the current activity and its running diary entry. */
class DetailViewModel : ViewModel() {
    @JvmField val mCurrentActivity = MutableLiveData<DiaryActivity?>()
    /** Id of the running diary entry, null while no activity is current. */
    @JvmField val mCurrentDiaryId = MutableLiveData<Long?>()
    @JvmField val mNote = MutableLiveData<String>()
    @JvmField val mDuration = MutableLiveData<String>()
    @JvmField val mTotalToday = MutableLiveData<String>()
    @JvmField val mTotalWeek = MutableLiveData<String>()
    @JvmField val mTotalMonth = MutableLiveData<String>()
    /** URIs of the running entry's pictures. */
    @JvmField val mPictures = MutableLiveData<List<String>>(emptyList())
}
