package com.rallemex.lifedots.ui.main

import androidx.fragment.app.DialogFragment

class NoteEditDialog : DialogFragment() {
    var inputText: String = ""
}
