package com.rallemex.lifedots.ui.manage

import com.rallemex.lifedots.ui.generic.BaseActivity

class EditActivity : BaseActivity()
