package com.rallemex.lifedots.ui.main

import com.rallemex.lifedots.ui.generic.BaseActivity

class MainActivity : BaseActivity()
